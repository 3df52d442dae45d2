package com.valdaren.api.entity

/**
 * Request body of resetPassword, resetPayPassword (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class ResetPasswordDTO
