package com.valdaren.api.entity

/**
 * Answer data of appGet (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserSitNutritionistInfoVO
