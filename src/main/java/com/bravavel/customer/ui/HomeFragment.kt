/*
 * Wires the home screen's buttons: one starts an IM chat sync, one opens ChatP2PMessageActivity
 * for a fixed customer session, and one opens the RN Login modal. All listeners are attached in
 * initView, which reads the fragment's view through view!!, so initView must run after that view
 * has been created or it throws.
 */
package com.bravavel.customer.ui

import android.content.Intent
import android.widget.Button

import com.bravavel.customer.R
import com.bravavel.module_imui.common.STATUS_BAR_HEIGHT
import com.bravavel.module_imui.message.activity.ChatP2PMessageActivity
import com.valdaren.im.NIMClient
import com.valdaren.im.db.datatable.IMChat
import com.valdaren.im.engine.RequestCallbackWrapper
import com.valdaren.im.engine.serve.IMChatService

import ydk.navigation.Navigation

class HomeFragment : BaseFragment() {
    override fun getLayoutRes() = R.layout.fragment_home

    override fun initView() {
        // Pads the root by the status bar height so content starts below the status bar.
        mRootView.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        view!!.findViewById<Button>(R.id.button1).setOnClickListener {
            startSynchronized()
        }
        view!!.findViewById<Button>(R.id.button2).setOnClickListener {
            // The chat screen is given a fixed session id, the Customer session type, the
            // User-to-Customer direction and its title.
            val intent = Intent(context, ChatP2PMessageActivity::class.java)
            intent.putExtra("sessionId", "647625889841152")
            intent.putExtra("sessionType", "Customer")
            intent.putExtra("fromType", "User")
            intent.putExtra("toType", "Customer")
            intent.putExtra("sessionName", "咨询详情")
            startActivity(intent)
        }
        view!!.findViewById<Button>(R.id.button3).setOnClickListener {
            Navigation.openRNModal(context, "Login", null)
        }
        view!!.findViewById<Button>(R.id.button4).setOnClickListener {
        }
    }

    private fun startSynchronized() {
        // The sync itself hands the chats to the recent-contact observers; nothing more is done here.
        NIMClient.getService(IMChatService::class.java).synchronizedService(object : RequestCallbackWrapper<List<IMChat>>() {
            // Every result, failures included, is ignored.
            override fun onResult(code: Int, result: List<IMChat>?, throwable: Throwable?) {
            }
        })
    }

}
