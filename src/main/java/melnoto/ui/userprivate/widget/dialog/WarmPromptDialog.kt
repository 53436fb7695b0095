/*
 * Shows a consent prompt about the user agreement and privacy policy, with an HTML body and a tip
 * line whose web link opens an in-app detail page through ARouter instead of a browser. The
 * listener constructor delegates to the theme constructor, so the views are inflated and wired
 * before the listener and context are stored. A tap on either button dismisses the dialog and
 * reports the choice to FirstAgreeListener, and only agreeing records "isAgree" in shared
 * preferences. show() sizes the window from the screen width.
 */
package melnoto.ui.userprivate.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.text.Html
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.ruffian.library.widget.RTextView

import melnoto.ui.module_core.helper.uitls.SpUtil
import melnoto.ui.module_core.util.ScreenUtil
import melnoto.ui.userprivate.R

import me.saket.bettermovementmethod.BetterLinkMovementMethod

class WarmPromptDialog: Dialog, View.OnClickListener {

    var mContext: Context? = null
    var btnAgree: RTextView? = null
    var btnNotAgree: RTextView? = null
    var tvContent: TextView? = null
    var tvTips: TextView? = null


    var firstAgreeListener: FirstAgreeListener? = null

    /**
     * initView has already run when this body starts, so the listener is still null during wiring;
     * that is harmless because it is read only on click.
     */
    constructor(context: Context, firstAgreeListener: FirstAgreeListener): this(context, R.style.CustomDialog) {
        this.firstAgreeListener = firstAgreeListener
        mContext = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {

    }

    private fun initView() {
        // The layout must contain all four ids, otherwise findViewById yields null and the !!
        // calls below throw.
        setContentView(R.layout.dialog_warm_prompt)
        btnAgree = findViewById(R.id.btn_agree)
        btnNotAgree = findViewById(R.id.btn_not_agree)
        tvContent = findViewById(R.id.tv_warm_prompt_content)
        tvTips = findViewById(R.id.tv_tips)
        btnAgree!!.setOnClickListener(this)
        btnNotAgree!!.setOnClickListener(this)

        // The click handler sends the tapped URL and a fixed title to the detail route; returning
        // true marks the tap as handled, and the long-click handler also returns true.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, tvTips)
            .setOnLinkClickListener { textView, url ->
                ARouter.getInstance().build("/private_rule/about_detail").withString("url", url).withString("title", "《掌游成都用户协议和隐私政策》").navigation()
                true
            }
            .setOnLinkLongClickListener { textView, url -> true }

        val contents =
            "尊敬的用户，您好，掌游成都根据最新的法律法规及监管政策的要求，修订了《掌游成都用户协议和隐私政策》，并向您推送本提示，请仔细阅读并确保充分理解相关条款。<br><br>" +
                    " 1.您可以通过《掌游成都用户协议和隐私政策》了解我们会收集您个人信息的类型，了解我们如何收集、使用、存储您的个人信息，以及拥有哪些权利等事项。<br><br>" +
                    " 2.未经您的同意，我们不会向第三方主动提供、分享您的信息。<br><br>" +
                    "  3.如您同意，请点击“同意”以确认，掌游成都将严格按照上述《掌游成都用户协议和隐私政策》向您提供服务；如点击“不同意”，您可能无法使用掌游成都提供的服务产品。"
        val tips =
            "<span style='font-size: 15px'>阅读完整版 <a href='https://h5.app.example/protocol.html' style='color:#01AE6C;text-decoration: none !important;'>《掌游成都用户协议和隐私政策》</a>  了解全部的条款内容。</span>"
        // FROM_HTML_MODE_LEGACY needs API 24 (N); older devices use the one-argument overload. The
        // anchor becomes a URL span that the link movement method makes tappable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTips!!.text = Html.fromHtml(tips, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvTips!!.text = Html.fromHtml(tips)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent!!.text = Html.fromHtml(contents, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvContent!!.text = Html.fromHtml(contents)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_agree -> {
                /**同意*/
                SpUtil.prefs.edit().putBoolean("isAgree", true).apply()
                dismiss()
                firstAgreeListener!!.agree()
            }
            R.id.btn_not_agree -> {
                /**不同意*/
                dismiss()
                // Nothing is written here, so "isAgree" keeps whatever value it had before.
                firstAgreeListener!!.notAgree()
            }
        }
    }

    override fun show() {
        super.show()
        // Both sizes derive from screen width; for example, 1080 px gives a width of 788 (1080 ×
        // 0.73 = 788.4) and a height of 1328 (1080 × 1.23 = 1328.4).
        val lp = window!!?.attributes
        lp?.width = (ScreenUtil.getScreenWidthPix(mContext) * 0.73).toInt()
        lp?.height = (ScreenUtil.getScreenWidthPix(mContext) * 1.23).toInt()
        window!!?.attributes = lp
        lp?.gravity = Gravity.CENTER
        // With back press and outside taps disabled, only the two buttons can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Receives the user's choice after the dialog has been dismissed.
     */
    interface FirstAgreeListener {
        fun agree()
        fun notAgree()
    }
}
