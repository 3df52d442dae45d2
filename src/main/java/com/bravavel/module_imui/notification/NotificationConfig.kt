package com.bravavel.module_imui.notification

import android.content.Intent

/**
 * Per-app override of a notification; a null field keeps the default.
 */
data class NotificationConfig(
        var intent: Intent? = null,
        var title: String? = null,
        var contnet: String? = null
)
