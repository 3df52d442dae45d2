package com.valdaren.im.http

/**
 * Asks for the session's messages with kid >= messageKid; a null messageKid asks for all of them.
 */
data class PullMessageReq(
    var sessionId: String? = null,
    var sessionType: String? = null,
    var messageKid: Long? = null
)
