package com.valdaren.api.entity

/**
 * Answer data of list, listByUserId (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserRelationVO
