/*
 * Checks how ChatListAdapter turns stored chats into rows and where a row click leads. Two chats
 * are seeded through ImTestBase.chat, read back with queryRecentContacts and bound to a
 * RecyclerView inside a plain AppCompatActivity. The main looper is idled so the rows are laid out
 * before their views are read. Finally the list is rebound with only the Customer chat, to check
 * that the row it now occupies drops the ServiceOrder extras.
 */
package com.bravavel.module_imui.adapter

import android.graphics.Color
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravavel.module_imui.ImTestBase
import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.activity.ChatP2PMessageActivity
import com.valdaren.im.constant.MsgTypeEnum
import com.valdaren.im.db.DbManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatListAdapterTest : ImTestBase() {

    @Test
    fun rowsFromStoredChatsAndTheirClicks() {
        // Time 2 against 1 is what the test relies on for s1 to be row 0. Its 150 unread messages
        // are expected to show as 99.
        chat("s1", "ServiceOrder", """{"productName":"减脂餐","kid":12}""", 150, 2) {
            msgTypeEnum = MsgTypeEnum.custom; messageType = "CUSTOM"; messageTypeCustom = "goods"
        }
        // Unread 0 is expected to hide the badge. This row's message text and grey colour are
        // checked below.
        val need = chat("c1", "Customer", """{"extType":"needOrder"}""", 0, 1) { state = -1; content = "撤回了一条消息" }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ChatListAdapter()
        val list = RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.adapter = adapter }
        activity.setContentView(list)
        adapter.setNewData(DbManager.get().chatDbSession.queryRecentContacts())
        shadowOf(getMainLooper()).idle()
        // Local helper that finds a TextView by id in the given laid-out row.
        fun text(row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id)

        // The name is the peer's N<id> plus a suffix taken from extJson: productName for the
        // ServiceOrder chat, and a fixed label for extType needOrder.
        assertEquals("Ns1（减脂餐）", text(0, R.id.name_view).text.toString())
        assertEquals("Nc1（抢单咨询中）", text(1, R.id.name_view).text.toString())
        assertEquals(listOf("[商品]", Color.parseColor("#FF3874F5"), "撤回了一条消息", Color.parseColor("#999999")),
                listOf(text(0, R.id.text_msg_view).text, text(0, R.id.text_msg_view).currentTextColor,
                        text(1, R.id.text_msg_view).text, text(1, R.id.text_msg_view).currentTextColor))
        assertEquals("99", text(0, R.id.unread_num_view).text)
        assertEquals(View.GONE, text(1, R.id.unread_num_view).visibility)
        // No avatar was stored, so row 0 is expected to show the default head image.
        val avatar = list.getChildAt(0).findViewById<ImageView>(R.id.user_img).drawable
        assertEquals(R.mipmap.head_login_full, shadowOf(avatar).createdFromResId)

        list.getChildAt(0).performClick()
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(ChatP2PMessageActivity::class.java.name, started.component!!.className)
        // ServiceOrder rows pass productName as subTitle and kid as detailKid, as strings: kid 12
        // arrives as "12".
        assertEquals(listOf("s1", "ServiceOrder", "Nutritionist", "User", "减脂餐", "12"),
                listOf("sessionId", "sessionType", "fromType", "toType", "subTitle", "detailKid").map { started.getStringExtra(it) })

        // The non-ServiceOrder chat bound where the ServiceOrder one was keeps nothing of it.
        adapter.setNewData(listOf(need))
        shadowOf(getMainLooper()).idle()
        list.getChildAt(0).performClick()
        started = shadowOf(activity).nextStartedActivity
        // The Customer row sets both extras to empty strings rather than leaving them null.
        assertEquals(listOf("c1", "", ""), listOf("sessionId", "subTitle", "detailKid").map { started.getStringExtra(it) })
    }
}
