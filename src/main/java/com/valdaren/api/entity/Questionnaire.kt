package com.valdaren.api.entity

/**
 * Answer data of getUserQuestionnaires, listPage (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class Questionnaire
