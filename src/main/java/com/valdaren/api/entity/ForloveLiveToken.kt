package com.valdaren.api.entity

/**
 * Answer data of createHosterToken (PlatformImApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class ForloveLiveToken
