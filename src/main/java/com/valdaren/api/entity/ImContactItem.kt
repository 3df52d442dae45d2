/*
 * Holds one contact entry: user and admin ids, an optional session status, an account wrapper and
 * an extra tag, each nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class ImContactItem (
        /**
         * adminUserId
         */
        var adminUserId: String? = null,
        /**
         * session
         */
        var session: ImSessionStatus? = null,
        /**
         * userAccount
         */
        var userAccount: ChatUserAccountWrapper? = null,
        /**
         * userId
         */
        var userId: String? = null,
        /**
         * 附加标签
         */
        var payTag:String?=null

)
