/*
 * Binds IMMessage rows by choosing a row class from the message's attachment.
 * onCreateDefViewHolder creates the row object, lets it build its view and stores it in that
 * view's tag. convert later reads it back from the tag and binds the item, so each row object is
 * reused together with its view.
 */
package com.bravavel.module_imui.message.fragment

import android.view.ViewGroup

import com.bravavel.module_imui.viewholder.ChatMsgTextViewHolder
import com.bravavel.module_imui.viewholder.ChatMsgViewHolderBase
import com.bravavel.module_imui.viewholder.ServiceStateViewHolder
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.ServiceStateAttachment

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * Service-state messages bind through ServiceStateViewHolder, all others through
 * ChatMsgTextViewHolder. Each row view keeps its message holder in its tag.
 */
class ChatMsgAdapter : BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>() {

    override fun getViewType(item: IMMessage): Int {
        // Only a ServiceStateAttachment gives type 1; a null attachment or any other kind gives 0.
        return if (item.attachment is ServiceStateAttachment) VIEW_TYPE_SERVICE_STATE else VIEW_TYPE_TEXT
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val msgHolder = if (viewType == VIEW_TYPE_SERVICE_STATE) ServiceStateViewHolder(this) else ChatMsgTextViewHolder(this)
        val view = msgHolder.createView(parent)
        view.tag = msgHolder
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: IMMessage, position: Int) {
        (holder.itemView.tag as ChatMsgViewHolderBase).bind(item)
    }

    companion object {
        private const val VIEW_TYPE_TEXT = 0
        private const val VIEW_TYPE_SERVICE_STATE = 1
    }
}
