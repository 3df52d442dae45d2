/*
 * Carries one IM session to-do entry: its type, count, state, owner ids and dates, with the dates
 * held as strings.
 */
package com.valdaren.api.entity

/**
 * All fields are mutable and nullable and default to null, so partial data still builds an
 * instance.
 */
data class ImSessionTodoVo(
        var accountWrapper: ChatUserAccountWrapper? = null,
        var todoType: String? = null,
        var lastUpdateDate: String? = null,
        var kid: Long? = null,
        var todoExt: String? = null,
        var todoCount: Long? = null,
        var userName: String? = null,
        var userId: String? = null,
        var bindId: String? = null,
        var todoContent: String? = null,
        var adminId: String? = null,
        var sessionType: String? = null,
        var state: Int? = null,
        var channelCode: String? = null,
        var createDate: String? = null
)
