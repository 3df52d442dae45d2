/*
 * Holds one user record; every property is mutable, nullable and defaults to null, so an instance
 * can be built empty and filled field by field.
 */
package com.valdaren.api.entity

/**
 * The generated equals, hashCode, copy and toString span all properties, password included, and
 * dates stay unparsed strings.
 */
data class CooperationManagerUser(
        var headIcon: String? = null,
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var kid: Long? = null,
        var multiLoginFlag: Int? = null,
        var loginFlag: Int? = null,
        var lastLoginDate: String? = null,
        var delFlag: Int? = null,
        var lastLoginIp: String? = null,
        var password: String? = null,
        var loginName: String? = null,
        var customerId: Long? = null,
        var userPosition: String? = null,
        var departmentKid: Long? = null,
        var cooperationId: Long? = null,
        var authType: String? = null,
        var email: String? = null,
        var createDate: String? = null,
        var bindAppUserId: Long? = null,
        var lastUpdateUserId: Long? = null,
        var phone: String? = null,
        var name: String? = null,
        var tenantId: String? = null,
        var userGender: Int? = null,
        var enterpriseId: Long? = null,
        var remarks: String? = null
)
