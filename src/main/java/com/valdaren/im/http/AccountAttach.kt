/*
 * Nullable account details for one chat party, where every property is mutable and defaults to
 * null.
 */
package com.valdaren.im.http

data class AccountAttach(
    var proxyNimAccount: String? = null,
    var userAccount: String? = null,
    var userPhone: String? = null,
    var avatar: String? = null,
    var userName: String? = null,
    var favorite: Boolean? = null,
    var cooperationId: Long? = null
)
