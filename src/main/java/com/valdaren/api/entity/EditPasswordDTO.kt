package com.valdaren.api.entity

/**
 * Request body of editPassword, editPayPassword (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class EditPasswordDTO
