package com.bravavel.module_imui.notification

/**
 * The payload of one IM notification.
 */
data class NotificationModule(
        var cmd: Int? = null,
        var fromAccount: String? = null,
        var fromName: String? = null,
        var messageKid: Long? = null,
        var sessionId: String? = null,
        var sessionType: String? = null,
        var messageTimestamp: Long? = null,
        var messageType: String = "",
        var summary: String = "",
        var messageTypeCustom: String? = null
)
