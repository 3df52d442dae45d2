/*
 * Holds one outgoing message: sender and receiver with their names and types, the session type,
 * channel code and payload.
 */
package com.valdaren.im.http

/**
 * Every field defaults to null.
 */
data class AppPushReq(
        var toAccountName: String? = null,
        var toAccount: String? = null,
        var toType: String? = null,
        var fromAccountName: String? = null,
        var fromType: String? = null,
        var payload: MessagePayload? = null,
        var fromAccount: String? = null,
        var sessionType: String? = null,
        var channelCode: String? = null
)
