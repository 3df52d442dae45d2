/*
 * Publishes MQTT commands from a separate Paho client and checks the notifications that
 * NotificationUtils posts for them. The IM client, logged in as m1 by ImTestBase, receives
 * commands on topic im/m1. A test observer counts every command, so send can wait until each one
 * has been handled. A pull command makes the client fetch message 5 through pullMessage. No
 * notification is expected while c1 is the current session, the revoke is expected to replace the
 * message notification, and destroying the notifications removes everything posted.
 */
package com.bravavel.module_imui.notification

import android.app.Notification.EXTRA_TEXT
import android.app.Notification.EXTRA_TITLE
import android.app.NotificationManager
import com.bravavel.customer.TestEnv
import com.bravavel.module_imui.ImTestBase
import com.bravavel.module_imui.R
import com.valdaren.im.NIMClient
import com.valdaren.im.constant.CmdEnum
import com.valdaren.im.engine.serve.MsgService
import com.valdaren.im.engine.serve.MsgServiceObserve
import com.valdaren.im.engine.serve.Observer
import com.valdaren.im.model.MQTTCmd
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest : ImTestBase() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built when the test class is constructed. initNotification is called in the test before any
     * command is published.
     */
    private val notifications = NotificationUtils.buildNotification(app, "name", R.mipmap.ic_launcher, null)
    private val observe = NIMClient.getService(MsgServiceObserve::class.java)
    /**
     * Client id imui-publisher with in-memory persistence. It connects only inside the test and is
     * disconnected and closed in close.
     */
    private val publisher = MqttClient("tcp://127.0.0.1:${TestEnv.MQTT_PORT}", "imui-publisher", MemoryPersistence())
    private var heard = 0

    @After
    fun close() {
        notifications.destroyNotification()
        // Detaches using the same key that the test attached with.
        observe.dettachMQTTCmdObserve("test")
        publisher.disconnect()
        publisher.close()
    }

    /** Publishes a command on c1's message 5 to m1 and waits until the observers have had it. */
    private fun send(cmd: Int) {
        // QoS 1 and not retained, so the broker keeps no copy for later subscribers.
        publisher.publish("im/m1", """{"cmd":$cmd,"event":{"sessionId":"c1","sessionType":"Customer","fromAccount":"u-c1",
            "messageKid":5,"messageTimestamp":5,"tip":{"messageType":"TEXT","summary":"在吗"}}}""".toByteArray(), 1, false)
        // Waiting for the count that includes this command, not for any change, pairs each send
        // with exactly one handled command.
        val count = heard + 1
        TestEnv.waitFor { heard == count }
    }

    @Test
    fun newMessageAndRevokeNotifications() {
        // Seeds peer u-c1, shown as Nc1, in a session named Sc1. These are the names the
        // notifications show.
        chat("c1", "Customer", null, 0, 1) {}
        answers["pullMessage"] = """{"code":"200","data":{"messages":[{"kid":5,"sessionId":"c1","sessionType":"Customer",
            "fromAccount":"u-c1","timestamp":5,"state":0,"payload":{"messageType":"TEXT","body":"在吗"}}]}}"""
        // Runs for every MQTT command, so heard counts the commands that have been handled.
        observe.attachMQTTCmdObserve("test", Observer<MQTTCmd<Any>> { heard++ })
        notifications.initNotification()
        publisher.connect()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun shown() = manager.allNotifications.map { it.extras.getString(EXTRA_TITLE) + ":" + it.extras.getCharSequence(EXTRA_TEXT) }

        // c1Customer is sessionId plus sessionType, the same form the chat screen sets. With it
        // current, no notification is expected.
        NIMClient.getService(MsgService::class.java).currentSessionId = "c1Customer"
        send(CmdEnum.PULL_MESSAGE.value)
        assertEquals(listOf<String>(), shown())
        NIMClient.getService(MsgService::class.java).currentSessionId = null
        send(CmdEnum.PULL_MESSAGE.value)
        assertEquals(listOf("Nc1:在吗"), shown())
        send(CmdEnum.REVOKE_MESSAGE.value)
        // The revoke replaces the message notification. Its title is the session name, and its
        // text is the session name followed by the recall text.
        assertEquals(listOf("Sc1:Sc1撤回了一条消息"), shown())
        notifications.destroyNotification()
        assertEquals(listOf<String>(), shown())
    }
}
