package com.nutritionplan.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.widget.TextView

import com.bravavel.customer.R

/**
 * The notice shown when the agreement is refused: onBack runs on "back to the agreement", onExit on
 * "exit", and onBackKey on the back key.
 */
class ExitNoticeDialog(context: Context, private val onBack: () -> Unit, private val onExit: () -> Unit, private val onBackKey: () -> Unit) :
    Dialog(context, R.style.common_dialog) {

    init {
        setContentView(R.layout.layout_exit_notice_dialog)
        initView()
    }

    private fun initView() {
        // Only the two buttons or the back key can leave the dialog.
        setCanceledOnTouchOutside(false)
        val tvBack: TextView = findViewById(R.id.exit_notice_dialog_tv_back)
        val tvExit: TextView = findViewById(R.id.exit_notice_dialog_tv_exit)

        // Both buttons dismiss before their callback, so onBack can show the agreement dialog again.
        tvBack.setOnClickListener {
            this.dismiss()
            onBack.invoke()
        }
        tvExit.setOnClickListener {
            this.dismiss()
            onExit.invoke()
        }
    }

    /**
     * As in AgreementDialog: onBackKey runs for the back key only and the key is not consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) onBackKey.invoke()
        return false
    }

}
