/*
 * Bundles a session status with related and target accounts, an unacknowledged count and a
 * message.
 */
package com.valdaren.api.entity

data class SessionStatus(
        var actionType: String? = null,
        var session: ImSessionStatus? = null,
        var relationAccount: ChatUserAccountWrapper? = null,
        var unAckCount: Long? = null,
        var targetAccount: ChatUserAccountWrapper? = null,
        var message: ChatMessageWrapper? = null
)
