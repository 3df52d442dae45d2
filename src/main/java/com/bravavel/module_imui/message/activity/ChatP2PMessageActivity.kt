package com.bravavel.module_imui.message.activity

import androidx.fragment.app.Fragment

import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.fragment.BaseChatMsgFragment
import com.valdaren.im.NIMClient
import com.valdaren.im.engine.serve.MsgService

/**
 * The P2P chat screen. While it is resumed its session is MsgService's current session, so no
 * notification is shown for it.
 */
class ChatP2PMessageActivity : BaseChatMsgActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_chat_p2p_message
    }

    override fun getContainerId(): Int {
        return R.id.chat_message_container
    }

    override fun getFragment(): Fragment {
        return BaseChatMsgFragment()
    }

    override fun initView() {
        title = sessionName
    }

    /**
     * Reloads the session's messages from the server.
     */
    fun loadNewMessage() {
        (supportFragmentManager.findFragmentById(getContainerId()) as BaseChatMsgFragment).loadNewMessage()
    }

    override fun onResume() {
        super.onResume()
        NIMClient.getService(MsgService::class.java).currentSessionId = sessionId + sessionType
    }

    override fun onPause() {
        super.onPause()
        NIMClient.getService(MsgService::class.java).currentSessionId = null
    }
}
