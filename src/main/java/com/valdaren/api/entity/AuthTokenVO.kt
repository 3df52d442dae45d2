package com.valdaren.api.entity

/**
 * Request body of refreshToken and answer data of refreshToken (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class AuthTokenVO
