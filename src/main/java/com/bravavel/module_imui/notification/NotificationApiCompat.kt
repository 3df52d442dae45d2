/*
 * Wraps a platform Notification.Builder and a NotificationManager so that one notification can be
 * posted and then updated in place. The nested Builder creates the channel on API 26 and later,
 * sets the small icon and forwards each setter. builder() then hands that same
 * Notification.Builder to a new NotificationApiCompat. notify and updateNotification build from it
 * again, so fields set earlier stay until they are overwritten, and notify records the id that
 * cancel uses.
 */
package com.bravavel.module_imui.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build

/**
 * A notification on its own channel (API 26+). Later messages update it under the same id.
 */
class NotificationApiCompat private constructor(
        private val manager: NotificationManager,
        private val builder: Notification.Builder
) {

    /**
     * This stays 0 until notify runs, so cancel before any notify targets id 0.
     */
    private var notifyId = 0

    fun notify(id: Int) {
        notifyId = id
        manager.notify(id, builder.build())
    }

    fun updateNotification(id: Int, title: String, content: String?, intent: PendingIntent) {
        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
        // Posting again under an id that is already shown replaces that notification instead of
        // adding another.
        notify(id)
    }

    /**
     * Cancels the notification last posted.
     */
    fun cancel() {
        manager.cancel(notifyId)
    }

    class Builder(
            context: Context,
            private val manager: NotificationManager,
            channelId: String,
            channelName: String,
            smallIcon: Int
    ) {
        private val builder: Notification.Builder

        init {
            builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists leaves its importance as it was.
                manager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT))
                Notification.Builder(context, channelId)
            } else {
                // Below API 26 there are no channels, so channelId and channelName go unused.
                Notification.Builder(context)
            }
            builder.setSmallIcon(smallIcon)
        }

        fun setContentTitle(title: String): Builder = apply { builder.setContentTitle(title) }

        fun setContentText(text: CharSequence?): Builder = apply { builder.setContentText(text) }

        fun setAutoCancel(autoCancel: Boolean): Builder = apply { builder.setAutoCancel(autoCancel) }

        fun setTicker(ticker: String): Builder = apply { builder.setTicker(ticker) }

        fun setOngoing(ongoing: Boolean): Builder = apply { builder.setOngoing(ongoing) }

        fun setPriority(priority: Int): Builder = apply { builder.setPriority(priority) }

        fun setLargeIcon(icon: Bitmap?): Builder = apply { builder.setLargeIcon(icon) }

        fun setOnlyAlertOnce(onlyAlertOnce: Boolean): Builder = apply { builder.setOnlyAlertOnce(onlyAlertOnce) }

        fun setContentIntent(intent: PendingIntent): Builder = apply { builder.setContentIntent(intent) }

        fun builder(): NotificationApiCompat = NotificationApiCompat(manager, builder)
    }
}
