package com.valdaren.im.http

/**
 * The kid and time the server gave a pushed message, and the session it went to.
 */
data class AppPushResp(
    var kid: Long? = null,
    var sessionId: String? = null,
    var timestamp: Long? = null
)
