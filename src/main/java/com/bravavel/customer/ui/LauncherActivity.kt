/*
 * Starts the app. On first run it shows the agreement dialog, and login proceeds only once the
 * user agrees. After that it checks the stored login: with one, it signs into IM with the saved
 * token and goes to HomeActivity on success; without one, it opens the RN Login modal, and a later
 * login change event leads to the same IM login. The activity stays registered with EventBus from
 * onCreate to onDestroy, and a flag in SPUtils decides whether the dialog shows again.
 */
package com.bravavel.customer.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.SPUtils
import com.bravavel.customer.R
import com.nutritionplan.ui.dialog.ExitNoticeDialog
import com.valdaren.im.NIMClient
import com.valdaren.im.engine.RequestCallbackWrapper
import com.valdaren.im.engine.serve.AuthService
import com.valdaren.im.http.AccountAttach
import com.valdaren.login.LoginCallModule
import com.valdaren.login.LoginChangeEvent
import com.valdaren.login.db.DbManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ydk.navigation.Navigation

class LauncherActivity: AppCompatActivity() {
    /**
     * SPUtils key recording that the agreement was accepted; it is only ever written as true, on
     * agree.
     */
    val AGREEMENT_DIALOG_SHOW = "agreement_dialog_show"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        // Registering here delivers any sticky LoginChangeEvent posted earlier straight to
        // handleEvent on the main thread.
        EventBus.getDefault().register(this)
        if (!SPUtils.getInstance().getBoolean(AGREEMENT_DIALOG_SHOW, false)) {
            showAggrementDialog()
        } else {
            testLogin()
        }
    }

    private fun showAggrementDialog() {
        // Argument order is onAgree, onBackKey, onCancel: agreeing saves the flag and goes on to
        // login, the back key closes the activity, and cancel swaps in the exit notice.
        AgreementDialog(this, {
            SPUtils.getInstance().put(AGREEMENT_DIALOG_SHOW, true)
            testLogin()
        },{
            this.finish()
        }, {
            showExitNoticeDialog()
        }).also {
            it.show()
        }
    }

    private fun showExitNoticeDialog() {
        // The first callback reopens the agreement dialog; the other two both finish the activity.
        ExitNoticeDialog(this, {
            showAggrementDialog()
        }, {
            this.finish()
        }, {
            this.finish()
        }).also {
            it.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    private fun testLogin() {
        val login = DbManager.get().loginServ.isLogin()
        if (!login) {
            Navigation.openRNModal(this, "Login", null)
        } else {
            val loginUserInfo = DbManager.get().loginServ.getLoginUserInfo()
            val loginAuthInfo = DbManager.get().loginServ.getLoginAuthInfo()
            DbManager.get().loginServ.initTokenIfNecessary()
            val attach = AccountAttach()
            // Without stored user info these fields stay null and the attach carries nulls.
            attach.userName = loginUserInfo?.userName
            attach.userAccount = loginUserInfo?.userId?.toString()
            attach.avatar = loginUserInfo?.userImg
            loginNim(loginAuthInfo.token, attach)
        }
    }

    private fun loginNim(token: String, accountAttach: AccountAttach) {
        // Defaults to 1, matching the cooperationId header default in HttpConfiguration.
        accountAttach.cooperationId = SPUtils.getInstance().getLong("cooperationId", 1)
        val callback: RequestCallbackWrapper<Boolean?> = object : RequestCallbackWrapper<Boolean?>() {
            override fun onResult(code: Int, result: Boolean?, throwable: Throwable?) {
                // On 200 the launcher is replaced by HomeActivity; any other code logs out locally
                // and reopens the RN Login modal.
                if (code == 200) {
                    startActivity(Intent(this@LauncherActivity, HomeActivity::class.java))
                    finish()
                } else {
                    LoginCallModule.loginOut()
                    Navigation.openRNModal(this@LauncherActivity, "Login", null)
                }
            }
        }
        NIMClient.getService(AuthService::class.java).login(
            token,
            accountAttach,
            callback
        )
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleEvent(event: LoginChangeEvent) {
        // Only change events with code 1001 start an IM login; all other events, including the
        // sticky type, are ignored.
        if ("com.nutritionplan.login.sticky" != event.type && "com.nutritionplan.login.change" == event.type) {
            if (event.code == 1001) {
                val attach = AccountAttach()
                attach.userName = event.userInfo?.userName
                attach.userAccount = event.userInfo?.userId?.toString()
                attach.avatar = event.userInfo?.userImg
                // Falls back to an empty token when the event carries none, and the IM login is
                // still attempted.
                var token = ""
                if (event.token != null && event.token?.token != null) {
                    token = event.token?.token!!
                }
                loginNim(token, attach)
            }
        }
    }
}
