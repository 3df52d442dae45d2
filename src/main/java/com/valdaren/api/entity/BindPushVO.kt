package com.valdaren.api.entity

/**
 * Request body of bindJpushId (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class BindPushVO
