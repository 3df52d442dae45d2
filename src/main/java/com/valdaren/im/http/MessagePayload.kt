package com.valdaren.im.http

/**
 * The body of one message. attach and ext are JSON texts.
 */
data class MessagePayload(
    var messageId: String? = null,
    var messageType: String? = null,
    var body: String? = null,
    var attach: String? = null,
    var ext: String? = null
)
