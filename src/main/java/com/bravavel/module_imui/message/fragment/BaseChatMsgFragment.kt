/*
 * Shows one chat session's stored messages in a RecyclerView above a row of input-panel action
 * buttons that can be shown or hidden. onCreate reads the session from the host activity's intent.
 * onViewCreated wires the list, builds the actions, attaches an engine command observer, shows the
 * stored messages and then asks the server for history. The list is read again from storage
 * whenever a pull-message command names this session or a message sent through the proxy gets its
 * result.
 */
package com.bravavel.module_imui.message.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.actions.BaseAction
import com.bravavel.module_imui.message.actions.Container
import com.bravavel.module_imui.message.actions.DeliverOrderAction
import com.bravavel.module_imui.message.actions.EndServiceAction
import com.bravavel.module_imui.message.actions.ModuleProxy
import com.bravavel.module_imui.message.actions.RecommendGoodsAction
import com.valdaren.im.NIMClient
import com.valdaren.im.config.NIMConfig
import com.valdaren.im.constant.CmdEnum
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.engine.RequestCallbackWrapper
import com.valdaren.im.engine.serve.MsgService
import com.valdaren.im.engine.serve.MsgServiceObserve
import com.valdaren.im.engine.serve.Observer
import com.valdaren.im.model.CmdEventData
import com.valdaren.im.model.MQTTCmd

/**
 * The session's messages and the input-panel actions. The session comes from the activity's
 * extras, as BaseChatMsgActivity reads them.
 */
open class BaseChatMsgFragment : Fragment() {

    protected var sessionId: String = ""
    protected var sessionType: String = "Customer"
    protected var toType: String = ""
    protected var fromType: String = ""

    private lateinit var messageListView: RecyclerView
    private lateinit var actionsLayout: LinearLayout
    private val adapter = ChatMsgAdapter()
    private val actions = ArrayList<BaseAction>()
    /**
     * This key differs for each fragment instance, and the same key attaches the observer in
     * onViewCreated and detaches it in onDestroyView.
     */
    private val observerKey = "BaseChatMsgFragment@" + System.identityHashCode(this)

    // The engine has stored a pulled message before the observers hear of it.
    private val cmdObserver = object : Observer<MQTTCmd<Any>> {
        override fun onEvent(cmd: MQTTCmd<Any>) {
            val event = cmd.event
            // Other sessions, other command types and events that are not CmdEventData are
            // ignored. A match reads storage again rather than using the event's content.
            if (cmd.cmd == CmdEnum.PULL_MESSAGE.value && event is CmdEventData
                    && event.sessionId == sessionId && event.sessionType == sessionType) {
                refreshMessages()
            }
        }
    }

    private val proxy = object : ModuleProxy {
        override fun sendMessage(message: IMMessage) {
            NIMClient.getService(MsgService::class.java).sendMessage(message, object : RequestCallbackWrapper<IMMessage>() {
                override fun onResult(code: Int, result: IMMessage?, throwable: Throwable?) {
                    // This runs for any result code, so the list is read again after a failed send
                    // as well.
                    refreshMessages()
                }
            })
        }

        override fun shouldCollapseInputPanel() {
            actionsLayout.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = requireActivity().intent
        // A missing extra falls back to the field's initial value. The exception is fromType,
        // which falls back to the engine config's fromType.
        sessionId = intent.getStringExtra("sessionId") ?: ""
        sessionType = intent.getStringExtra("sessionType") ?: "Customer"
        toType = intent.getStringExtra("toType") ?: ""
        fromType = intent.getStringExtra("fromType") ?: NIMConfig.configInterface().fromType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageListView = view.findViewById(R.id.chat_message_list)
        messageListView.layoutManager = LinearLayoutManager(requireContext())
        messageListView.adapter = adapter
        actionsLayout = view.findViewById(R.id.chat_message_actions_layout)
        // "更多" shows the action panel again after an action collapsed it.
        view.findViewById<View>(R.id.chat_message_more).setOnClickListener {
            actionsLayout.visibility = if (actionsLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // initActions needs actionsLayout and the session read in onCreate, so it runs after both.
        initActions()
        NIMClient.getService(MsgServiceObserve::class.java).attachMQTTCmdObserve(observerKey, cmdObserver)
        // Stored messages appear at once; when the history request answers, its non-null result
        // replaces them.
        refreshMessages()
        loadNewMessage()
    }

    override fun onDestroyView() {
        // Detached before the view goes, matching the attach in onViewCreated, so pull commands
        // stop refreshing a list whose view is destroyed.
        NIMClient.getService(MsgServiceObserve::class.java).dettachMQTTCmdObserve(observerKey)
        super.onDestroyView()
    }

    private fun initActions() {
        // All three actions share this Container, which holds the session fields as onCreate read
        // them.
        val container = Container(requireActivity(), sessionId, sessionType, toType, fromType, proxy)
        // actions outlives the view, so both the list and the layout are cleared first. Without
        // that, a re-created view would add a second set of actions at shifted indices.
        actions.clear()
        actions.add(DeliverOrderAction())
        actions.add(EndServiceAction())
        actions.add(RecommendGoodsAction())
        actionsLayout.removeAllViews()
        // Each action's index is its list position, which makeRequestCode moves into the high
        // bits. RecommendGoodsAction at index 2, asking for code 5, gets (3 shl 8) + 5 = 773.
        actions.forEachIndexed { index, action ->
            action.setIndex(index)
            action.setContainer(container)
            val button = layoutInflater.inflate(R.layout.chat_action_button, actionsLayout, false)
            button.findViewById<ImageView>(R.id.action_icon).setImageResource(action.iconResId)
            button.findViewById<TextView>(R.id.action_title).setText(action.titleResId)
            button.setOnClickListener { action.onClick() }
            actionsLayout.addView(button)
        }
    }

    /**
     * Shows the stored messages of the session.
     */
    fun refreshMessages() {
        showMessages(NIMClient.getService(MsgService::class.java).queryMessages(sessionId, sessionType))
    }

    /**
     * Loads the session's history from the server, then shows the stored messages.
     */
    fun loadNewMessage() {
        NIMClient.getService(MsgService::class.java).historyMessage(sessionId, sessionType, object : RequestCallbackWrapper<List<IMMessage>>() {
            override fun onResult(code: Int, result: List<IMMessage>?, throwable: Throwable?) {
                // A null result leaves the shown list unchanged; a non-null one replaces it, even
                // when it is empty.
                if (result != null) {
                    showMessages(result)
                }
            }
        })
    }

    private fun showMessages(messages: List<IMMessage>) {
        adapter.setNewData(messages)
        // An empty list skips the scroll, since position -1 would name no item.
        if (messages.isNotEmpty()) {
            messageListView.scrollToPosition(messages.size - 1)
        }
    }

    /**
     * Hands the result to the action whose makeRequestCode made the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This reverses makeRequestCode: 773 shr 8 is 3, minus 1 gives index 2, and 773 and 0xff
        // gives 5. Codes below 256 give index -1 and, like codes past the last action, reach no
        // action.
        val index = (requestCode shr 8) - 1
        if (index in actions.indices) {
            actions[index].onActivityResult(requestCode and 0xff, resultCode, data)
        }
    }
}
