package com.valdaren.api.entity

/**
 * Answer data of appUserGet, listPage, listPagePb (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserSitNutritionistInfoAppVO
