package com.valdaren.im.http

/**
 * The sessions of a full or incremental load, and the session-log kid to continue from.
 */
data class ChatSessionWrapper(
    var sessions: List<SessionStatus>? = null,
    var latestLogKid: Long? = null
)
