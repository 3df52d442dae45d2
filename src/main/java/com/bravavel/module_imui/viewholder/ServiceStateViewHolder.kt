/*
 * Renders a chat message whose attachment holds a service-state model. getContentResId supplies
 * the layout, inflateContentView caches its views, and bindContentView tints the content container
 * and loads the model's main picture.
 */
package com.bravavel.module_imui.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.bravavel.module_imui.R
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.ServiceStateAttachment
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class ServiceStateViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : ChatMsgViewHolderBase(adapter) {

    private lateinit var go: TextView //点击前往继续对话
    private lateinit var icon: SimpleDraweeView //封面

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_service_state
    }

    /**
     * This must run before bindContentView, because reading the lateinit icon earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun inflateContentView() {
        go = findViewById(R.id.chat_message_item_service_go)
        icon = findViewById(R.id.chat_message_item_service_icon)
    }

    override fun bindContentView() {
        tintContentBackground()
        // The cast throws ClassCastException if the message's attachment is anything other than a
        // ServiceStateAttachment.
        val model = (message.attachment as ServiceStateAttachment).serviceCompleteModel
        ImageLoader.loadImage(icon, model.mainPic ?: "")
    }

    override fun onItemClick() {

    }


    private fun tintContentBackground() {
        // View.backgroundTintList exists only from API 21, so older devices keep the untinted
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentContainer.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        }
    }
}
