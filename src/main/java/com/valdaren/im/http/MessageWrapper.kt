/*
 * Holds one message as the server returns it, for instance in AppPullResp's list: sender and
 * receiver, session, payload, and the server's kid and timestamp.
 */
package com.valdaren.im.http

/**
 * Any field may be null, kid and payload included.
 */
data class MessageWrapper(
    var fromVisible: Int? = null,
    var toAccount: String? = null,
    var toType: String? = null,
    var fromAccountName: String? = null,
    var kid: Long? = null,
    var fromAccount: String? = null,
    var sessionId: String? = null,
    var userId: String? = null,
    var toAccountName: String? = null,
    var fromType: String? = null,
    var payload: MessagePayload? = null,
    var toVisible: Int? = null,
    var sessionType: String? = null,
    var cooperationId: String? = null,
    var state: Int? = null,
    var channelCode: String? = null,
    var timestamp: Long? = null
)
