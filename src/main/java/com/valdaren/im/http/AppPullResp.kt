package com.valdaren.im.http

/**
 * Pulled messages, oldest first.
 */
data class AppPullResp(
    var messages: List<MessageWrapper>? = null
)
