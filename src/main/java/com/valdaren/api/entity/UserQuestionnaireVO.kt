package com.valdaren.api.entity

/**
 * Answer data of getDemandGuideQuestionnaire, getDemandQuestionnaire, getQuestionnaireHistory
 * (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserQuestionnaireVO
