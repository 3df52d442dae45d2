package com.valdaren.api.entity

/**
 * Request body of apply, register (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserNutritionistDTO
