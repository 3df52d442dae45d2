package com.valdaren.api.entity

/**
 * Request body of delUserQuestionnaires and answer data of listPage (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserQuestionnaire
