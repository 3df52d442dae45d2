/*
 * Builds a title-less dialog from layout_common_dialog with a message and two buttons whose texts
 * come from the constructor. Each button closes the dialog and then runs its own listener.
 */
package com.valdaren.module_ui.widget.common_dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView

import com.bravavel.module_imui.R

/**
 * A confirm/cancel dialog. Each button dismisses the dialog, then calls its listener.
 */
class CommonDialog(
        context: Context,
        message: String,
        confirm: String,
        cancel: String,
        private val onConfirm: OnDialogClickListener,
        private val onCancel: OnDialogClickListener
) : Dialog(context) {

    fun interface OnDialogClickListener {
        fun onClick()
    }

    init {
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_common_dialog)
        findViewById<TextView>(R.id.common_dialog_tv_message).text = message
        val tvConfirm: TextView = findViewById(R.id.common_dialog_tv_confirm)
        val tvCancel: TextView = findViewById(R.id.common_dialog_tv_cancel)
        tvConfirm.text = confirm
        tvCancel.text = cancel
        tvConfirm.setOnClickListener {
            // Dismissing first means the dialog is already closing when the listener runs.
            dismiss()
            onConfirm.onClick()
        }
        tvCancel.setOnClickListener {
            dismiss()
            onCancel.onClick()
        }
    }
}
