/*
 * Shows a centered confirmation dialog that asks the user to retype their phone number before
 * account cancellation proceeds. The main constructor delegates to the themed constructor, which
 * stores userName and phone and inflates the layout; only after that are the context and
 * SureCancelListener recorded. Tapping the confirm button compares the typed text with phone
 * exactly. A match dismisses the dialog and calls sureCancel, and otherwise an error toast is
 * shown. show() resizes the window after the base show.
 */
package melnoto.ui.userprivate.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RTextView
import melnoto.ui.module_core.util.ScreenUtil
import melnoto.ui.module_core.widget.ToastUtil
import melnoto.ui.userprivate.R

/**
 * 输入手机号 确认注销
 */
class ImportanceDialog : Dialog, View.OnClickListener {
    var btnClose : ImageView?= null
    var btnSureCancel : RTextView?= null
    var tvUserName : TextView ?= null
    var editUserName : REditText ?= null
    var userName : String = ""
    var phone : String = ""
    var mContext : Context?= null

    constructor(context: Context, userName: String = "", phone: String, sureCancelListener: SureCancelListener) :
            this(context, R.style.CustomDialog,userName,phone){
        mContext = context
        this.sureCancelListener = sureCancelListener
    }

    var sureCancelListener : SureCancelListener?= null

    /**
     * Unlike the other constructors, this one does not inflate the layout or bind views.
     */
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    constructor(context: Context, themeResId: Int,userName:String,phone:String) : super(context, themeResId) {
        this.phone = phone
        this.userName = userName
        initView()
    }

    private fun initView(): Unit {
        setContentView(R.layout.dialog_importance_tips)
        btnSureCancel = findViewById(R.id.btn_sure_cancel)
        tvUserName = findViewById(R.id.tv_user_name)
        btnClose = findViewById(R.id.btn_close)
        editUserName = findViewById(R.id.edit_user_name)
        btnSureCancel!!.setOnClickListener(this)
        btnClose!!.setOnClickListener(this)

        // The name is shown wrapped in parentheses, so "abc" becomes "(abc)".
        tvUserName!!.setText("(" + userName +")")
    }

    override fun onClick(v: View?) {
         when (v!!.id) {
             R.id.btn_sure_cancel ->
                 if (editUserName!!.text.toString() == phone) {
                     this.dismiss()
                     sureCancelListener!!.sureCancel()
                 } else {
                     ToastUtil.newInstance(context).toastError("请确认手机号是否相同！")
                 }
             R.id.btn_close ->
                this.dismiss()

        }
    }

    override fun show() {
        super.show()
        // Window attributes are changed only after super.show(). Width becomes 73% of the screen
        // width, for example 1080 px gives 788 px.
        window!!.attributes.let {
            val d = ScreenUtil.getScreenWidthPix(mContext)
            it.width = (d * 0.73).toInt()
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
            window!!.attributes = it
        }
    }

    interface SureCancelListener {
        fun sureCancel()
    }
}
