/*
 * Shows a centered permission notice with a single button. The two-argument constructor delegates
 * to the themed constructor, which inflates the layout and binds the button, then stores the
 * context and OnPermissionAgreeListener. Tapping the button dismisses the dialog, saves
 * isPermission as true in shared preferences, and then calls onPremission. show() sizes the window
 * and makes the dialog uncancelable.
 */
package melnoto.ui.userprivate.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ruffian.library.widget.RTextView
import melnoto.ui.module_core.helper.uitls.SpUtil
import melnoto.ui.module_core.util.ScreenUtil
import melnoto.ui.userprivate.R

class PermissionTipsDialog : Dialog, View.OnClickListener {
    var btnAgree: RTextView? = null
    var mContext: Context? = null

    constructor(context: Context, permissionListener: OnPermissionAgreeListener) : this(context, R.style.CustomDialog) {
        mContext = context
        this.permissionListener = permissionListener
    }
        var permissionListener: OnPermissionAgreeListener? = null

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    private fun initView(): Unit {
        setContentView(R.layout.dialog_permission_tips)
        btnAgree = findViewById(R.id.btn_next)
        btnAgree!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_next -> {
                this.dismiss()
                // apply() writes to disk asynchronously, but the flag is already visible in memory
                // before the callback runs.
                SpUtil.getPrefs().edit().putBoolean("isPermission",true).apply()
                permissionListener!!.onPremission()
            }
        }
    }

    override fun show() {
        super.show()
        window!!.attributes.let {
            val d = ScreenUtil.getScreenWidthPix(mContext)
            it.width = (d * 0.73).toInt()
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
            window!!.attributes = it
        }
        // Back presses and outside touches are ignored, so the button is the only way to close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    interface OnPermissionAgreeListener {
       fun onPremission()
    }
}
