package com.bravavel.module_imui.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.activity.ChatP2PMessageActivity
import com.valdaren.im.NIMClient
import com.valdaren.im.config.NIMConfig
import com.valdaren.im.constant.CmdEnum
import com.valdaren.im.db.DbManager
import com.valdaren.im.engine.message.MessageBuilder
import com.valdaren.im.engine.serve.IMUserService
import com.valdaren.im.engine.serve.MsgService
import com.valdaren.im.engine.serve.MsgServiceObserve
import com.valdaren.im.engine.serve.Observer
import com.valdaren.im.model.CmdEventData
import com.valdaren.im.model.MQTTCmd
import com.valdaren.im.model.SessionStatusCmdEventData
import java.util.Objects

/**
 *  全局通知控制类
 */
class NotificationUtils {
    private val IM_CHANNEL_ID = "IMChannelId"
    /**
     * A fixed id keeps all IM messages in one notification slot.
     */
    private val IM_NOTIFY_ID = 1002
    private lateinit var context: Context
    private lateinit var appName: String
    private var icLauncher = 0// 图标
    private var notificationIntentCall: NotificationIntentCall? = null
    private var mNotificationApiCompat: NotificationApiCompat? = null

    private fun showNotification(notificationModule: NotificationModule) {
        val config = notificationIntentCall?.buildNotificationConfig(notificationModule)
        var intent = config?.intent
        var title = "客户服务互动"
        // The default chat intent is built only when no config is given or the config has no
        // intent.
        if (intent == null) {
            intent = Intent()
            //这里需要goto shop chat p2p activity
            intent.setClass(context, ChatP2PMessageActivity::class.java)
            intent.putExtra("sessionId", notificationModule.sessionId)
            intent.putExtra("sessionType", notificationModule.sessionType)
            intent.putExtra("fromType", NIMConfig.configInterface().fromType)
            intent.putExtra("toType", NIMConfig.configInterface().toType)
            if (NIMClient.isUserApp()) {
                intent.putExtra("sessionName", "客户服务互动")
            } else {
                intent.putExtra("sessionName", notificationModule.fromName ?: "")
            }
        }

        // The user app always shows the fixed title; otherwise the config title is used, then
        // fromName, then an empty string.
        if (!NIMClient.isUserApp()) {
            title = config?.title ?: notificationModule.fromName ?: ""
        }

        //拼接消息内容
        var contents = MessageBuilder.getContents(
            notificationModule.messageType,
            notificationModule.messageTypeCustom,
            notificationModule.summary
        )
        // Content from the config overrides the builder text; the default text is used only when
        // both are null.
        config?.contnet?.let {
            contents = it
        }
        if (contents == null) {
            contents = "您有一条新消息"
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so its extras are
        // replaced by the latest message's and tapping any earlier notification opens the newest
        // session.
        val pendingIntent = PendingIntent.getActivity(
            context.applicationContext, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        // After the first build, every later message only updates the same IM_NOTIFY_ID entry, so
        // at most one IM notification is shown at a time.
        mNotificationApiCompat?.apply {
            updateNotification(IM_NOTIFY_ID, title, contents, pendingIntent)
        } ?: run {
            NotificationApiCompat.Builder(
                context,
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                IM_CHANNEL_ID,
                appName,
                icLauncher
            )
                .setContentTitle(title)
                .setContentText(contents)
                .setAutoCancel(true)
                .setTicker(appName)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MIN)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, icLauncher))
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .builder().apply {
                    // Caching the built instance sends later calls down the update path above and
                    // gives cancelNotification something to cancel.
                    mNotificationApiCompat = this
                }.notify(
                    IM_NOTIFY_ID
                )
        }


    }

    /**
     * 取消通知
     */
    private fun cancelNotification() {
        mNotificationApiCompat?.cancel()
    }

    /**
     * The returned config may override the intent, title and content; any null field falls back to
     * the defaults in showNotification.
     */
    interface NotificationIntentCall {
        fun buildNotificationConfig(notificationModule: NotificationModule): NotificationConfig
    }

    fun initNotification() {
        NIMClient.getService(MsgServiceObserve::class.java).attachMQTTCmdObserve(
            javaClass.simpleName,
            object : Observer<MQTTCmd<Any>> {
                override fun onEvent(cmd: MQTTCmd<Any>) {
                    //获取正在会话的id
                    val currentSessionId =
                        NIMClient.getService(MsgService::class.java).currentSessionId

                    val eventData = cmd.event
                    val cmdStr = cmd.cmd

                    if (eventData is CmdEventData) {
                        //消息通知
                        if (cmdStr != null && cmdStr == CmdEnum.PULL_MESSAGE.value) {
                            //收到消息
                            if (Objects.equals(
                                    currentSessionId,
                                    eventData.sessionId + eventData.sessionType
                                )
                            ) {
                                //如果当前的会话正在交流,则阻止消息带来的通知
                                return
                            }
                            if (NIMConfig.configInterface()
                                    .filterSystemMessge() && "SYSTEM".equals(
                                    eventData.tip?.messageType,
                                    true
                                )
                            ) {
                                // System messages are dropped only when the filter is enabled; the
                                // type match ignores case.
                                return
                            }

                            val attachType = eventData.tip?.attachType

                            val extType = eventData.tip?.extType
                            val notificationModule = NotificationModule()
                            notificationModule.cmd = CmdEnum.PULL_MESSAGE.value
                            notificationModule.fromAccount = eventData.fromAccount
                            notificationModule.fromName = NIMClient.getService(IMUserService::class.java)
                                ?.getUserByUserIdInCache(
                                    eventData.sessionId,
                                    eventData.sessionType
                                )
                                ?.userName
                            notificationModule.messageKid = eventData.messageKid
                            notificationModule.sessionId = eventData.sessionId
                            notificationModule.sessionType = eventData.sessionType
                            notificationModule.messageTimestamp = eventData.messageTimestamp
                            notificationModule.messageType = eventData.tip?.messageType ?: ""
                            notificationModule.summary = eventData.tip?.summary ?: ""
                            // attachType wins unless it is null or empty; only then is extType
                            // used, which may itself be null.
                            notificationModule.messageTypeCustom =
                                if (attachType.isNullOrEmpty()) {
                                    extType
                                } else {
                                    attachType
                                }

                            showNotification(notificationModule)
                        } else if (cmdStr != null && cmdStr == CmdEnum.REVOKE_MESSAGE.value) {
                            //撤回消息通知
                            //例如 xxx撤回了一条消息
                            val messageKid = eventData.messageKid
                            val imChatBySessionId = DbManager.get()
                                .chatDbSession
                                .getIMChatBySessionId(eventData.sessionId, eventData.sessionType)
                            imChatBySessionId?.let {
                                // A revoke raises a notification only when the revoked message is
                                // still the session's last message; revoking an older message
                                // changes nothing shown.
                                if (it.lastMessageKid == messageKid) {
                                    // Same open-session key as for PULL_MESSAGE: sessionId and
                                    // sessionType concatenated, compared with the current session
                                    // id.
                                    if (Objects.equals(
                                            currentSessionId,
                                            eventData.sessionId + eventData.sessionType
                                        )
                                    ) {
                                        //如果当前的会话正在交流,则阻止消息带来的通知
                                        return
                                    }
                                    // This local shadows the field and uses the application
                                    // instance to format the revoke text.
                                    val context = NIMClient.getApplication()

                                    val format =
                                        context.resources.getString(R.string.str_messgae_revoke, it.sessionName)
                                    //构造对象
                                    NotificationModule().apply {
                                        this.cmd = CmdEnum.REVOKE_MESSAGE.value
                                        fromAccount = eventData.fromAccount
                                        fromName = it.sessionName
                                        this.messageKid = eventData.messageKid
                                        sessionId = eventData.sessionId
                                        sessionType = eventData.sessionType
                                        messageTimestamp = eventData.messageTimestamp
                                        summary = format
                                    }.apply {
                                        showNotification(this)
                                    }
                                }
                            }
                        }

                    } else if (eventData is SessionStatusCmdEventData) {
                        // 聊天状态消息通知(未知含义)
                        if (cmdStr != null && cmdStr == CmdEnum.TOC_IM_NOTICE_SESSION_CREATE.value) {
                            // 创建聊天状态

                        } else if (cmdStr != null && cmdStr == CmdEnum.TOC_IM_NOTICE_SESSION_CHANGE.value) {
                            // 变更聊天状态

                        }
                    }
                }
            })

        // The badge observer is attached only when setBadge is on, but destroyNotification always
        // detaches it.
        if (NIMConfig.configInterface().setBadge()) {
            NIMClient.getService(MsgServiceObserve::class.java)
                .attachRecentContactObserve(javaClass.simpleName, InitNotificationObserver)
        }

    }

    fun destroyNotification() {
        // Detaching uses the same simpleName key as initNotification, so it matches what was
        // attached there.
        NIMClient.getService(MsgServiceObserve::class.java)
            .dettachRecentContactObserve(javaClass.simpleName)
        NIMClient.getService(MsgServiceObserve::class.java)
            .dettachMQTTCmdObserve(javaClass.simpleName)
        // Does nothing if no notification has been built yet.
        cancelNotification()
    }

    companion object {
        /**
         * Use this factory rather than the bare constructor, because context and appName are
         * lateinit and showNotification would fail before they are set.
         */
        fun buildNotification(
            context: Context,
            appName: String,
            icLauncher: Int,
            notificationIntentCall: NotificationIntentCall? = null
        ): NotificationUtils {
            return NotificationUtils().apply {
                this.context = context
                this.appName = appName
                this.icLauncher = icLauncher
                this.notificationIntentCall = notificationIntentCall
            }
        }
    }

}
