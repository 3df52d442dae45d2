package com.valdaren.api.entity

/**
 * Request body of logout (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class LogoutDTO
