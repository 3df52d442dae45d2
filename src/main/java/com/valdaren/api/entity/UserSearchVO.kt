package com.valdaren.api.entity

/**
 * Answer data of searchByKeyword (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserSearchVO
