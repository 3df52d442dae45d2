/*
 * Binds each IMChat row of the conversation list: the contact name with an optional orange suffix,
 * a preview of the last message, the time, the avatar and an unread badge. The user comes from the
 * user service's cache. The ext array comes from parseExtData on extJson: index 0 is productName,
 * 1 is kid and 3 is extType. A row click starts ChatP2PMessageActivity with the extras that
 * BaseChatMsgActivity reads back in parseIntent.
 */
package com.bravavel.module_imui.adapter

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bravavel.module_imui.R
import com.bravavel.module_imui.common.parseExtData
import com.bravavel.module_imui.common.TimeUtil
import com.bravavel.module_imui.message.activity.ChatP2PMessageActivity
import com.valdaren.im.NIMClient
import com.valdaren.im.config.NIMConfig
import com.valdaren.im.constant.MsgTypeEnum
import com.valdaren.im.db.datatable.IMChat
import com.valdaren.im.db.datatable.IMChatExt
import com.valdaren.im.db.datatable.IMUser
import com.valdaren.im.engine.message.MessageBuilder
import com.valdaren.im.engine.serve.IMUserService
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class ChatListAdapter : BaseQuickAdapter<IMChat, BaseViewHolder>(R.layout.layout_msg_list_item) {

    /**
     * Looks only in the user service's in-memory cache, so a miss gives null; the row then shows
     * an empty name and the default avatar.
     */
    private fun getUser(sessionId: String, sessionType: String): IMUser? {
        return NIMClient.getService(IMUserService::class.java).getUserByUserIdInCache(sessionId, sessionType)
    }

    override fun convert(helper: BaseViewHolder, item: IMChat) {
        var imChatExt: IMChatExt = item.imChatExt
        val user = getUser(item.sessionId ?: "", item.sessionType ?: "")
        // A null extJson is parsed as an empty object, which yields four empty strings;
        // parseExtData always returns four elements, so ext[0] through ext[3] are in bounds.
        val ext = parseExtData(item.extJson ?: "{}")
        // ServiceOrder rows show the bold black user name followed by the product name in
        // parentheses, in orange at 12sp; productName "X" gives "Name（X）".
        if ("ServiceOrder" == item.sessionType) {
            SpanUtils.with(helper.getView<TextView>(R.id.name_view))
                    .append(user?.userName ?: "")
                    .setBold()
                    .setForegroundColor(Color.BLACK)
                    .append("（" + ext[0] + "）")
                    .setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#FFFC5E01"))
                    .create()
        } else {
            val nameSpan = SpanUtils.with(helper.getView<TextView>(R.id.name_view))
                    .append(user?.userName ?: "")
                    .setBold()
                    .setForegroundColor(Color.BLACK)
            // Other session types get the fixed orange suffix only when extType is "needOrder".
            // create() applies the span to the TextView in both branches.
            if (ext[3] == "needOrder") {
                nameSpan.append("（抢单咨询中）")
                        .setFontSize(12, true)
                        .setForegroundColor(Color.parseColor("#FFFC5E01"))
                        .create()
            } else {
                nameSpan.create()
            }
        }

        // State -1 shows the raw content in grey and skips MessageBuilder formatting.
        if (imChatExt.state == -1) {
            helper.setTextColor(R.id.text_msg_view, Color.parseColor("#999999"))
            helper.setText(R.id.text_msg_view, imChatExt.content)
        } else {
            // Audio, video, image and custom messages are tinted blue and all others grey; the
            // text itself comes from MessageBuilder.getContents.
            when (imChatExt.msgTypeEnum) {
                MsgTypeEnum.audio,
                MsgTypeEnum.video,
                MsgTypeEnum.image,
                MsgTypeEnum.custom -> {
                    helper.setTextColor(R.id.text_msg_view, Color.parseColor("#FF3874F5"))
                }
                else -> {
                    helper.setTextColor(R.id.text_msg_view, Color.parseColor("#999999"))
                }
            }
            helper.setText(R.id.text_msg_view, MessageBuilder.getContents(imChatExt.messageType, imChatExt.messageTypeCustom, imChatExt.content))
        }

        // A null timestamp is formatted as 0.
        helper.setText(R.id.text_time_view, TimeUtil.getTimeShowString(item.timestamp ?: 0L, false))

        val headView = helper.getView<SimpleDraweeView>(R.id.user_img)
        // isNullOrEmpty is also true when user is null, so a cache miss falls back to the
        // placeholder image.
        if (user?.userAvatar.isNullOrEmpty()) {
            headView.setImageResource(R.mipmap.head_login_full)
        } else {
            ImageLoader.loadImage(headView, user?.userAvatar)
        }

        val unReadView = helper.getView<TextView>(R.id.unread_num_view)
        // The badge caps at two digits: 150 shows "99" and 5 shows "5". Zero or negative counts
        // use GONE, so the badge takes no space.
        if (item.unReadCount > 0) {
            unReadView.visibility = View.VISIBLE
            unReadView.text = if (item.unReadCount > 99) "99" else item.unReadCount.toString()
        } else {
            unReadView.visibility = View.GONE
        }

        // The listener is set again on each bind, so a recycled view opens the chat of the item it
        // now shows.
        helper.itemView.setOnClickListener {
            val intent = Intent(mContext, ChatP2PMessageActivity::class.java)
            intent.putExtra("sessionId", item.sessionId)
            intent.putExtra("sessionType", item.sessionType)
            // Only ServiceOrder and MerchantCustomer sessions get a fromType extra; any other
            // session type sends none.
            if (item.sessionType == "ServiceOrder") {
                intent.putExtra("fromType", "Nutritionist")
            } else if (item.sessionType == "MerchantCustomer") {
                intent.putExtra("fromType", "Merchant")
            }
            intent.putExtra("toType", NIMConfig.configInterface().toType)
            // Only ServiceOrder rows hand on their product name and detail kid.
            val serviceOrder = "ServiceOrder" == item.sessionType
            intent.putExtra("subTitle", if (serviceOrder) ext[0] else "")
            intent.putExtra("detailKid", if (serviceOrder) ext[1] else "")
            // A null session name is passed as "--".
            intent.putExtra("sessionName", item.sessionName ?: "--")
            mContext.startActivity(intent)
        }
    }
}
