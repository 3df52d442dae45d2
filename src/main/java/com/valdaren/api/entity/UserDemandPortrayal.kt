package com.valdaren.api.entity

/**
 * Request body of update and answer data of detail, listPage (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserDemandPortrayal
