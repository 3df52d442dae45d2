package com.valdaren.api.entity

/**
 * Answer data of getDemandQuestionnaireList (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserQuestionnaireBatch
