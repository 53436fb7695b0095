/*
 * Shows the second notice after the user declines, restating why consent is needed, with links to
 * the privacy policy and the user agreement. Either button closes it, stores the choice under
 * "isAgree" as true or false, and then calls the matching WarmReTipInterface method. As with the
 * first notice, views are built in the constructor, and the fixed width and non-cancelable state
 * are applied on each show.
 */
package com.melnoto.palmtourism.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melnoto.palmtourism.R

/**
 * @ClassName WarmPromptReTipDialog
 * @Description 不同意协议后的二次提示框
 */
class WarmPromptReTipDialog : Dialog, View.OnClickListener {

    var btnAgree:TextView?= null
    var btnNotAgree:TextView? = null
    var tvContent:TextView? = null
    var warmReTipInterface: WarmReTipInterface? = null

    var mContext: Context? = null

    /**
     * The delegated constructor builds the views before the callback is stored; the callback is
     * only read on click.
     */
    constructor(context: Context, warmReTipInterface: WarmReTipInterface):this(context,R.style.CustomDialog){
        this.warmReTipInterface = warmReTipInterface
        mContext = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)
    private fun initView() {
        setContentView(R.layout.dialog_warm_prompt_second)
        btnAgree = findViewById(R.id.btn_agree)
        btnNotAgree = findViewById(R.id.btn_not_agree)
        tvContent = findViewById(R.id.tv_warm_prompt_content)
        btnAgree!!.setOnClickListener(this)
        btnNotAgree!!.setOnClickListener(this)
        // Both anchors open only because the LinkMovementMethod set below handles taps on links in
        // this text.
        tvContent!!.text = Html.fromHtml("<p>\n" +
                "\t尊敬的用户，您的信任对我们非常重要，我们深知个人信息对您的重要性。我们将按法律法规要求，采取相应安全保护措施。尽力保护您的个人信息安全可控。在使用掌游成都各项产品或服务前，请您务必同意<a href=\"https://h5.tour-app.example/district/chengdu/protocol-privacy.html\" target=\"_blank\" style=\"color:#01AE6C\">《掌游成都隐私政策》</a>和<a href=\"https://h5.tour-app.example/district/chengdu/protocol-user.html\" target=\"_blank\" style=\"color:#01AE6C\">《掌游成都用户协议》</a>若你仍不同意本隐私政策和用户协议，很遗憾我们将无法为您提供完整的服务\n" +
                "</p>", Html.FROM_HTML_MODE_LEGACY)
        tvContent!!.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns the privacy-policy title when url contains "privacy" and the user-agreement title
     * otherwise; a null url throws at the !! check.
     */
    private fun getTitles(url: String?):String{
        var title = "《掌游成都隐私政策》"
        if(url!!.contains("privacy")) {
            title = "《掌游成都隐私政策》"
        }else{
            title = "《掌游成都用户协议》"
        }
        return title
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.btn_agree -> {
                // Each branch dismisses first, then records the choice, then calls back.
                dismiss()
                SPUtils.getInstance().put("isAgree",true)
                warmReTipInterface!!.agree()
            }
            R.id.btn_not_agree -> {
                dismiss()
                SPUtils.getInstance().put("isAgree",false)
                warmReTipInterface!!.unAgree()
            }
        }
    }

    interface WarmReTipInterface{
         fun agree()
         fun unAgree()
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        // The width is 73% of screen width, for example 788 pixels on a 1080-pixel screen, and the
        // height follows the content.
        attributes.width = (ScreenUtils.getScreenWidth() * 0.73).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        window!!.attributes = attributes
        // Neither the back key nor an outside touch dismisses it, so the two buttons are the only
        // way to close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
