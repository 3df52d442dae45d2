package com.valdaren.api.entity

/**
 * Answer data of searchCheckStatus (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class CheckInfoVO
