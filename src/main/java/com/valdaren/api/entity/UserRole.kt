package com.valdaren.api.entity

/**
 * Element type of UserBaseInfoVO.roles; not the login entity
 * com.valdaren.login.db.database.UserRole.
 * Nothing in the app reads its fields, so none are declared.
 */
class UserRole
