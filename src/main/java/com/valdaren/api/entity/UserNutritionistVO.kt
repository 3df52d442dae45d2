package com.valdaren.api.entity

/**
 * Answer data of hotNutritionist, nutritionistDetail (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserNutritionistVO
