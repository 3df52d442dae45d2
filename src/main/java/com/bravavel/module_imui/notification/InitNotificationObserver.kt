package com.bravavel.module_imui.notification

import com.valdaren.im.db.datatable.IMChat
import com.valdaren.im.engine.serve.Observer

/**
 * The app badge: the unread total of the recent contacts. Stock Android has no launcher badge
 * API, so the total is kept here.
 */
object InitNotificationObserver : Observer<List<IMChat>> {

    var badgeCount: Int = 0
        private set

    override fun onEvent(chats: List<IMChat>) {
        badgeCount = chats.sumOf { it.unReadCount }
    }
}
