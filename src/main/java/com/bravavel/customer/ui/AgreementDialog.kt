package com.bravavel.customer.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.bravavel.customer.R
import com.valdaren.network.NetworkConfig

import ydk.core.YdkConfigManager
import ydk.navigation.Navigation

/**
 * onAgree runs on agree, onCancel after cancel, and onBackKey on the back key.
 */
class AgreementDialog(context: Context, private val onAgree: () -> Unit, private val onBackKey: () -> Unit , private val onCancel: () -> Unit) :
    Dialog(context, R.style.common_dialog) {

    private var mContext: Context = context

    init {
        setContentView(R.layout.layout_agreement_dialog)
        initView()
    }

    private fun initView() {
        // Only the two buttons or the back key can leave the dialog.
        setCanceledOnTouchOutside(false)
        val tvContent: TextView = findViewById(R.id.agreement_dialog_tv_content)
        val tvCancel: TextView = findViewById(R.id.agreement_dialog_tv_cancel)
        val tvAgree: TextView = findViewById(R.id.agreement_dialog_tv_agree)

        // Dismisses before calling onCancel, so that callback can show another dialog in its place.
        tvCancel.setOnClickListener {
            this.dismiss()
            onCancel.invoke()
        }
        // Dismisses before calling onAgree, as on cancel.
        tvAgree.setOnClickListener {
            this.dismiss()
            onAgree.invoke()
        }

        val networkConfig = YdkConfigManager.getConfig(NetworkConfig::class.java)

        val builder = StringBuilder()
            .append("欢迎使用“营养e生服务商版”，我们将通过《用户协议》和《隐私政策》帮助您了解我们搜集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。 ")
            .append("\n")
            .append("我们需要收集您的设备信息、位置信息、健康信息等个人信息；您可以访问、更正、删除您和管理个人信息的权利。")
            .append(" ")

        // The link titles must match the strings searched for in the setSpan calls below,
        // character for character.
        builder.append(" \n\n")
            .append("阅读完整版 ").append("《营养e生服务商版用户服务协议》")
            .append(" 和 ")
            .append("《营养e生服务商版隐私政策》")

        val strBuilder = SpannableString(builder.toString())
        // indexOf finds the first match, which is the full link title because the earlier text
        // only has the shorter 《用户协议》. The span is 16 characters, the title with its brackets.
        strBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#3874F5")
            }

            override fun onClick(widget: View) {
                val bundle = Bundle()
                val source = Bundle()
                source.putString("uri", networkConfig.getWebBaseUrl() + "/serviceUserAgreement")
                bundle.putBundle("source", source)
                bundle.putString("headerTitle", "“营养e生服务商版”用户协议")
                Navigation.openRNPage(mContext, "WebView", bundle)
            }
        }, builder.indexOf("《营养e生服务商版用户服务协议》"), builder.indexOf("《营养e生服务商版用户服务协议》") + 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // The span is 14 characters, the full privacy title with its brackets.
        strBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#3874F5")
            }
            override fun onClick(widget: View) {
                val bundle = Bundle()
                val source = Bundle()
                source.putString("uri", networkConfig.getWebBaseUrl() + "/serviceUserPrivacy")
                bundle.putBundle("source", source)
                bundle.putString("headerTitle", "“营养e生服务商版”隐私政策")
                Navigation.openRNPage(mContext, "WebView", bundle)
            }
        }, builder.indexOf("《营养e生服务商版隐私政策》"), builder.indexOf("《营养e生服务商版隐私政策》") + 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod the ClickableSpans receive no taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance())
        // Draws the tap highlight on a link in white.
        tvContent.setHighlightColor(Color.parseColor("#ffffff"))
        tvContent.setText(strBuilder)
    }

    /**
     * Returns false so the key is not consumed here; onBackKey runs for the back key only.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) onBackKey.invoke()
        return false
    }

}
