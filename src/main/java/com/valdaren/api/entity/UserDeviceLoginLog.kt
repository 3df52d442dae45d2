package com.valdaren.api.entity

/**
 * Answer data of detail, divList (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserDeviceLoginLog
