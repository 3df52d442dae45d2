package com.valdaren.api.entity

/**
 * Request body of loginByPassword (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class PwdLoginDTO
