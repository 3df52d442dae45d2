/*
 * Base for chat screens. onCreate sets the layout and a white, light status bar, copies the intent
 * extras into the session fields, runs the initView hook, asks for the audio and storage
 * permissions and then puts the subclass fragment into the container. parseIntent runs before
 * initView, so subclasses already see the session values there. The fragment is kept so that
 * activity results can be passed on to it.
 */
package com.bravavel.module_imui.message.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bravavel.module_imui.common.replaceFragmentInActivity
import com.bravavel.module_imui.message.fragment.BaseChatMsgFragment
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import ydk.core.permissions.RxPermissions

abstract class BaseChatMsgActivity : RxAppCompatActivity() {

    protected var sessionId: String = ""
    /**
     * Stays "Customer" when the intent carries no sessionType extra.
     */
    protected var sessionType: String = "Customer"
    protected var sessionName: String = ""
    protected var toType: String = ""
    protected var userName: String = ""
    protected var userImg: String = ""
    /**
     * Public, unlike the other session fields, so code outside the class can read it.
     */
    var detailKid: String = ""
    protected var subTitle: String = ""
    /**
     * Assigned only at the end of onCreate and used in onActivityResult.
     */
    private lateinit var fragment: BaseChatMsgFragment

    abstract fun getContentViewId(): Int

    abstract fun getContainerId(): Int

    abstract fun getFragment(): Fragment

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"))
        BarUtils.setStatusBarLightMode(this, true)
        parseIntent()
        initView()
        // A false result shows a toast about the microphone; an error shows its message in a
        // toast.
        RxPermissions(this@BaseChatMsgActivity).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({
                    if (!it) {
                        ToastUtils.showShort("未授予麦克风权限")
                    }
                }, {
                    ToastUtils.showShort("${it.message}")
                })
        // The cast means getFragment must return a BaseChatMsgFragment, or onCreate fails here.
        fragment = replaceFragmentInActivity(this@BaseChatMsgActivity, getFragment(), getContainerId()) as BaseChatMsgFragment
    }

    private fun parseIntent() {
        sessionId = intent.getStringExtra("sessionId")
        sessionName = intent.getStringExtra("sessionName")
        try {
            // Each extra replaces its field's default only when present, so a missing one keeps
            // the initial value declared above.
            if (intent.hasExtra("sessionName")) sessionName = intent.getStringExtra("sessionName")
            if (intent.hasExtra("sessionType")) sessionType = intent.getStringExtra("sessionType")
            if (intent.hasExtra("sessionId")) sessionId = intent.getStringExtra("sessionId")
            if (intent.hasExtra("detailKid")) detailKid = intent.getStringExtra("detailKid")
            if (intent.hasExtra("subTitle")) subTitle = intent.getStringExtra("subTitle")
            if (intent.hasExtra("toType")) toType = intent.getStringExtra("toType")
        } catch (e: IllegalStateException) {
            // A null extra in this block falls back to the default session name
            sessionName = "客户服务互动"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment receives the results of screens started from this activity.
        fragment.onActivityResult(requestCode, resultCode, data)
    }

}
