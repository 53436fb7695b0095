/*
 * Shows a follow-up consent prompt: one HTML paragraph with an inline link to the agreement,
 * linkified so a tap opens the in-app detail route through ARouter. The listener constructor
 * delegates to the theme constructor, which inflates the layout and wires both buttons first.
 * Agreeing dismisses the dialog, stores "isAgree" as true and calls WarmReTipInterface.agree().
 * Refusing dismisses and ends the process, so the interface has no refusal callback.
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
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.ruffian.library.widget.RTextView

import melnoto.ui.module_core.helper.uitls.SpUtil
import melnoto.ui.module_core.util.ScreenUtil
import melnoto.ui.userprivate.R

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import kotlin.system.exitProcess

class WarmPromptReTipDialog : Dialog,
    View.OnClickListener {

    var mContext: Context? = null
    var btnAgree: RTextView? = null
    var btnNotAgree: RTextView? = null
    var tvContent: TextView? = null

    var warmReTipInterface: WarmReTipInterface? = null

    /**
     * The interface is assigned after initView, which is fine because it is only read on click.
     */
    constructor(context: Context, warmReTipInterface: WarmReTipInterface): this(context, R.style.CustomDialog) {
        this.warmReTipInterface = warmReTipInterface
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
        setContentView(R.layout.dialog_warm_prompt_second)
        btnAgree = findViewById(R.id.btn_agree)
        btnNotAgree = findViewById(R.id.btn_not_agree)
        tvContent = findViewById(R.id.tv_warm_prompt_content)
        btnAgree!!.setOnClickListener(this)
        btnNotAgree!!.setOnClickListener(this)

        // The handler is attached before the text is set below; returning true keeps the tapped
        // URL inside the app route, and long presses are consumed.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, tvContent)
            .setOnLinkClickListener { textView, url ->
                ARouter.getInstance().build("/private_rule/about_detail").withString("url", url).withString("title", "《掌游成都用户协议和隐私政策》").navigation()
                true
            }
            .setOnLinkLongClickListener { textView, url -> true }

        // The anchor inside the paragraph becomes a tappable URL span once parsed by
        // Html.fromHtml.
        val tips =
            "<p>\n" +
                    "\t尊敬的用户，您的信任对我们非常重要，我们深知个人信息对您的重要性。我们将按法律法规要求，采取相应安全保护措施。尽力保护您的个人信息安全可控。在使用掌游成都各项产品或服务前，请您务必同意" +
                    "<a href=\"https://h5.app.example/protocol.html\" target=\"_blank\" style=\"color:#01AE6C\">《掌游成都用户协议和隐私政策》</a>" +
                    "若你仍不同意本隐私政策，很遗憾我们将无法为您提供服务" +
                    "\n" +
                    "</p>"
        // The legacy-mode overload needs API 24; earlier versions use the deprecated
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent!!.text = Html.fromHtml(tips, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvContent!!.text = Html.fromHtml(tips)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_agree -> {
                /**同意*/
                dismiss()
                // Here the preference is written after dismiss, the reverse of the first prompt's
                // order.
                SpUtil.prefs.edit().putBoolean("isAgree", true).apply()
                warmReTipInterface!!.agree()
            }
            R.id.btn_not_agree -> {
                /**不同意*/
                dismiss()
                // exitProcess(0) stops the whole process immediately, so no callback runs and no
                // preference is saved.
                exitProcess(0)
            }
        }
    }

    override fun show() {
        super.show()
        val lp = window!!?.attributes
        // Width is 73% of screen width, for example 788 px on a 1080 px screen, while height wraps
        // the content.
        lp?.width = (ScreenUtil.getScreenWidthPix(mContext) * 0.73).toInt()
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.CENTER
        window!!?.attributes = lp
        // Back press and outside taps are disabled, leaving the two buttons as the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Only agree exists because refusing terminates the process instead of calling back.
     */
    interface WarmReTipInterface {
        fun agree()
    }
}
