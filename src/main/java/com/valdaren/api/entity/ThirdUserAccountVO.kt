package com.valdaren.api.entity

/**
 * Answer data of getUserAccountMsg (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class ThirdUserAccountVO
