package com.valdaren.api.entity

/**
 * Request body of modifySettings (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class DietitianServiceSettingDTO
