/*
 * A base for chat row objects that sit in a view's tag rather than being RecyclerView holders.
 * createView inflates the shared item frame, puts the subclass's content layout into
 * contentContainer, lets the subclass look up its views and sets a click listener. bind stores the
 * message, then asks the subclass to fill in the content.
 */
package com.bravavel.module_imui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bravavel.module_imui.R
import com.valdaren.im.db.datatable.IMMessage

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * One chat-message row: the base item layout with getContentResId() inflated into
 * contentContainer. One instance per row view; the adapter calls createView once, then bind.
 */
abstract class ChatMsgViewHolderBase(protected val adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) {

    protected lateinit var view: View
    lateinit var contentContainer: View
    lateinit var message: IMMessage

    protected abstract fun getContentResId(): Int

    protected abstract fun inflateContentView()

    protected abstract fun bindContentView()

    protected open fun onItemClick() {}

    fun createView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        view = inflater.inflate(R.layout.chat_message_item_base, parent, false)
        contentContainer = view.findViewById(R.id.message_item_content)
        // With attachToRoot true the content goes straight into contentContainer, which must be a
        // ViewGroup or the cast fails.
        inflater.inflate(getContentResId(), contentContainer as ViewGroup, true)
        inflateContentView()
        view.setOnClickListener { onItemClick() }
        return view
    }

    fun bind(message: IMMessage) {
        // This is set before bindContentView, which reads message.
        this.message = message
        bindContentView()
    }

    protected fun <T : View> findViewById(id: Int): T {
        return view.findViewById(id)
    }
}
