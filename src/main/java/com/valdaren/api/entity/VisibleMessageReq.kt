/*
 * Names a list of message ids within one session, which is given by its type and id.
 */
package com.valdaren.api.entity

data class VisibleMessageReq(
        var messageKids: List<Long>? = null,
        var sessionType: String? = null,
        var sessionId: String? = null
)
