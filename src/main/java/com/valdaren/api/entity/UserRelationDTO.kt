package com.valdaren.api.entity

/**
 * Request body of star, unStar (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserRelationDTO
