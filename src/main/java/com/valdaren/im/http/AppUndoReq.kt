/*
 * Request to revoke one message, naming its kid and session.
 */
package com.valdaren.im.http

data class AppUndoReq(
    var messageKid: Long? = null,
    var sessionId: String? = null,
    var sessionType: String? = null
)
