package com.valdaren.api.entity

/**
 * Request body of registerByPhone, registerOrLoginByPhone (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class RegisterDTO
