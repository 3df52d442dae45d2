package com.valdaren.api.entity

/**
 * Request body of create (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class QuestionnaireAnswerDTO
