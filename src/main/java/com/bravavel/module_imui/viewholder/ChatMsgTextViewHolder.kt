package com.bravavel.module_imui.viewholder

import android.widget.TextView

import com.bravavel.module_imui.R
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.engine.message.MessageBuilder

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * Any message other than a service-state one: its preview text from MessageBuilder.
 */
class ChatMsgTextViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : ChatMsgViewHolderBase(adapter) {

    private lateinit var textView: TextView

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_text
    }

    override fun inflateContentView() {
        textView = findViewById(R.id.chat_message_item_text)
    }

    override fun bindContentView() {
        // The attachment's type is the custom message type (e.g. "goods").
        textView.text = MessageBuilder.getContents(message.messageType, message.attachment?.type, message.content)
    }
}
