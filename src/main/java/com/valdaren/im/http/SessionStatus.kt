/*
 * Payload of sessionQuery: session state, an unacknowledged count, two attached accounts and one
 * message, each nullable.
 */
package com.valdaren.im.http

data class SessionStatus(
    var actionType: String? = null,
    var session: ImSessionStatus? = null,
    var unAckCount: Long? = null,
    var targetAccount: AccountAttach? = null,
    var relationAccount: AccountAttach? = null,
    var message: MessageWrapper? = null
)
