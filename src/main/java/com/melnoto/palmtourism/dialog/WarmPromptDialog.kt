/*
 * Shows the first-launch notice that asks the user to accept the user agreement and privacy
 * policy, with a tappable link to the full text. Agreeing stores true under "isAgree", closes the
 * dialog and calls FirstAgreeListener.agree. Declining opens WarmPromptReTipDialog, whose answer
 * is forwarded to the same listener's agree or notAgree. Views are built in the constructor, while
 * size and non-cancelable state are applied each time show runs.
 */
package com.melnoto.palmtourism.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melnoto.palmtourism.R

/**
 * @ClassName WarmPromptDialog
 * @Description 首次进入提示框
 */
class WarmPromptDialog : Dialog, View.OnClickListener {

    var btnAgree:TextView?= null
    var btnNotAgree:TextView? = null
    var tvContent:TextView? = null
    var tvTips: TextView? = null
    var firstAgreeListener: FirstAgreeListener? = null

    var mContext: Context? = null
     /**
      * The delegated constructor builds the views first, so the listener is assigned afterwards;
      * it is only read inside onClick.
      */
     constructor(context: Context, firstAgreeListener: FirstAgreeListener):this(context,R.style.CustomDialog){
         this.firstAgreeListener = firstAgreeListener
         mContext = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)
    private fun initView() {
        setContentView(R.layout.dialog_warm_prompt)
        btnAgree = findViewById(R.id.btn_agree)
        btnNotAgree = findViewById(R.id.btn_not_agree)
        tvContent = findViewById(R.id.tv_warm_prompt_content)
        tvTips = findViewById(R.id.tv_tips)
        btnAgree!!.setOnClickListener(this)
        btnNotAgree!!.setOnClickListener(this)
	    // The LinkMovementMethod set below is what makes the anchor in this text respond to taps.
	    tvTips!!.text = Html.fromHtml("<span style='font-size: 15px'>阅读完整版 <a href='https://h5.tour-app.example/district/chengdu/protocol.html' style='color:#01AE6C;text-decoration: none !important;'>《掌游成都用户协议和隐私政策》</a>  了解全部的条款内容。</span>", Html.FROM_HTML_MODE_LEGACY);
        tvContent!!.text = Html.fromHtml("尊敬的用户，您好，掌游成都根据最新的法律法规及监管政策的要求，修订了《掌游成都用户协议和隐私政策》，并向您推送本提示，请仔细阅读并确保充分理解相关条款。<br><br> 1.您可以通过《掌游成都用户协议和隐私政策》了解我们会收集您个人信息的类型，了解我们如何收集、使用、存储您的个人信息，以及拥有哪些权利等事项。<br><br> 2.未经您的同意，我们不会向第三方主动提供、分享您的信息。<br><br>  3.如您同意，请点击“同意”以确认，掌游成都将严格按照上述《掌游成都用户协议和隐私政策》向您提供服务；如点击“不同意”，您可能无法使用掌游成都提供的服务产品。", Html.FROM_HTML_MODE_LEGACY)
        tvTips!!.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.btn_agree -> {
                //第一次同意协议
                SPUtils.getInstance().put("isAgree",true)
                dismiss()
                // The flag is saved and the dialog closed before the listener runs.
                firstAgreeListener!!.agree()
            }
            R.id.btn_not_agree -> {
                //第一次不同意协议二次提醒
                WarmPromptReTipDialog(context,object : WarmPromptReTipDialog.WarmReTipInterface {
                    override fun agree() {
                        firstAgreeListener!!.agree()
                    }

                    override fun unAgree() {
                        firstAgreeListener!!.notAgree()
                    }
                }).show()
                // This dialog closes right after showing the second one, and the answer arrives
                // only through the callbacks above.
                dismiss()
            }
        }
    }

    interface FirstAgreeListener{
         fun agree()
         fun notAgree()
    }

    override fun show() {
        super.show()
        // Sizes come from screen width and are set after super.show. On a 1080-pixel-wide screen
        // this gives 788 by 1328 (1080 × 0.73 = 788.4 and 1080 × 1.23 = 1328.4, truncated).
        val attributes = window!!.attributes
        attributes.width = (ScreenUtils.getScreenWidth() * 0.73).toInt()
        attributes.height = (ScreenUtils.getScreenWidth() * 1.23).toInt()
        window!!.attributes = attributes
        attributes.gravity = Gravity.CENTER
        // The back key and outside touches cannot close it, so only the two buttons dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
