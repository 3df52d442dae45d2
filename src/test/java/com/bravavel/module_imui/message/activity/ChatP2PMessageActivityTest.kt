/*
 * Opens ChatP2PMessageActivity on ServiceOrder session s1 with order kid 12, then checks the
 * history, the status bar, the three action buttons and the requests they send. open grants audio
 * and storage permissions, answers historyMessage with a service-state card and a text message,
 * and builds the activity from an intent with the session extras. Requests are matched by path
 * fragment through ImTestBase, so each check takes a historyMessage, pushMessage or send-close-msg
 * request and reads its method or body. endService confirms through the CommonDialog, and toast()
 * reads the shown text.
 */
package com.bravavel.module_imui.message.activity

import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravavel.customer.TestEnv
import com.bravavel.module_imui.ImTestBase
import com.bravavel.module_imui.R
import com.bravavel.module_imui.viewholder.ServiceStateViewHolder
import com.valdaren.im.NIMClient
import com.valdaren.im.engine.serve.MsgService
import com.valdaren.module_ui.widget.common_dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatP2PMessageActivityTest : ImTestBase() {

    /**
     * A getter, so each use asks NIMClient for the service again.
     */
    private val msgService get() = NIMClient.getService(MsgService::class.java)

    private fun open(): ActivityController<ChatP2PMessageActivity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)
        // The custom attach of type serviceState is expected as the first row and the TEXT body as
        // the second.
        answers["historyMessage"] = """{"code":"200","data":[{"kid":1,"sessionId":"s1","sessionType":"ServiceOrder","timestamp":1,
            "payload":{"messageType":"CUSTOM","attach":"{\"type\":\"serviceState\",\"serviceCompleteModel\":{}}"}},
            {"kid":2,"sessionId":"s1","sessionType":"ServiceOrder","timestamp":2,"payload":{"messageType":"TEXT","body":"你好"}}]}"""
        // detailKid 12 is the kid that the close request later sends.
        val intent = Intent(app, ChatP2PMessageActivity::class.java).putExtra("sessionId", "s1")
                .putExtra("sessionType", "ServiceOrder").putExtra("fromType", "Nutritionist").putExtra("toType", "User")
                .putExtra("sessionName", "Ns1").putExtra("detailKid", "12")
        return Robolectric.buildActivity(ChatP2PMessageActivity::class.java, intent).setup()
    }

    private fun actions(activity: Activity) = activity.findViewById<ViewGroup>(R.id.chat_message_actions_layout)

    @Test
    fun showsTheSessionAndHandsAResultToRecommendGoods() {
        val controller = open()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.chat_message_list)
        // Rows come from the answered history request and arrive asynchronously, so the test waits
        // for both rows rather than idling once.
        TestEnv.waitFor { list.childCount == 2 }
        assertTrue(list.getChildAt(0).tag is ServiceStateViewHolder)
        assertEquals("你好", list.getChildAt(1).findViewById<TextView>(R.id.chat_message_item_text).text.toString())
        // The status bar view is found by its tag under the content view. White with the
        // light-status-bar flag means dark icons on a white bar.
        val bar = activity.findViewById<View>(android.R.id.content).findViewWithTag<View>("TAG_STATUS_BAR")
        assertEquals(Color.WHITE, (bar.background as ColorDrawable).color)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        assertEquals(listOf("咨询单", "服务完成", "推荐商品"),
                (0..2).map { actions(activity).getChildAt(it).findViewById<TextView>(R.id.action_title).text.toString() })
        // The current session id is sessionId and sessionType joined with no separator. Pausing
        // clears it, as checked at the end.
        assertEquals("s1ServiceOrder", msgService.currentSessionId)

        actions(activity).getChildAt(2).performClick()
        // The third action opens the goods picker for a result. receiveResult then feeds the
        // picked goods back as if the picker had returned.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("NPCGoodsRecommend", picker.intent.getStringExtra("pageName"))
        // The picked goods arrive as a Bundle under dataNative, and their productName is expected
        // in the pushed message body.
        val goods = Bundle().apply { putLong("kid", 7); putString("productName", "燕麦") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("dataNative", goods))
        assertTrue(request("pushMessage").body.readUtf8().contains("燕麦"))

        // Pause alone, with no stop, is enough to clear the current session.
        controller.pause()
        assertNull(msgService.currentSessionId)
    }

    @Test
    fun deliverOrderAndEndService() {
        val activity = open().get()
        actions(activity).getChildAt(0).performClick()
        val page = shadowOf(activity).nextStartedActivity
        val props = page.getBundleExtra("props")!!
        assertEquals(listOf("DeliverOrderScreen", "s1", "ServiceOrder"),
                listOf(page.getStringExtra("pageName"), props.getString("sessionId"), props.getString("sessionType")))

        // The first history request is taken here, so the one taken after the close is a new one.
        request("historyMessage")
        answers["send-close-msg"] = """{"code":"200","data":true}"""
        endService(activity)
        val close = request("send-close-msg")
        assertEquals("PUT", close.method)
        // The close is a PUT whose body holds only the order kid taken from detailKid.
        assertEquals("""{"kid":12}""", close.body.readUtf8())
        // A successful close reloads the history and then shows the success toast.
        request("historyMessage")
        TestEnv.waitFor { toast() == "发送成功" }

        // On code 500 the toast is expected to show the server's msg text.
        answers["send-close-msg"] = """{"code":"500","msg":"服务已关闭"}"""
        endService(activity)
        request("send-close-msg")
        TestEnv.waitFor { toast() == "服务已关闭" }
    }

    private fun endService(activity: Activity) {
        // The second action asks for confirmation, and only the confirm click sends the close
        // request.
        actions(activity).getChildAt(1).performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(R.id.common_dialog_tv_confirm).performClick()
    }

    // utilcode's toast shows its text in its own view.
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
