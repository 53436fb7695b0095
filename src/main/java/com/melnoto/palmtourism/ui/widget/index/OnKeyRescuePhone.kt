/*
 * A bottom-anchored dialog of emergency call buttons. The Context constructor inflates the
 * data-bound layout, sets it as content and wires the buttons in initView; show() then styles the
 * window before displaying it. Each call button checks the CALL_PHONE permission, passes its fixed
 * number to PalmtourismUtils.callPhone with the context cast to Activity, and dismisses the
 * dialog.
 */
package com.melnoto.palmtourism.ui.widget.index

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.melnoto.module.actionmenu.ScreenUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.DialogOnkeyRescueBinding
import com.melnoto.palmtourism.util.PalmtourismUtils

class OnKeyRescuePhone : Dialog {

    /**
     * Set only by the Context constructor; initView dereferences it with !!, so initView must run
     * after inflation.
     */
    private var onKeyPhone : DialogOnkeyRescueBinding? = null
    /**
     * Used for the permission checks and cast to Activity for dialing, so callers must pass an
     * Activity.
     */
    var mContext : Context? = null
    constructor(context: Context) : super(context){
        mContext = context
        onKeyPhone = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_onkey_rescue, null, false);
        setContentView(onKeyPhone?.root)
        initView()
    }

    private fun initView() {
        onKeyPhone!!.btnFinish.setOnClickListener {
            dismiss()
        }
        //110报警
        onKeyPhone!!.btnCall110.setOnClickListener {
            // Without the permission the click does nothing and the dialog stays open; no
            // permission is requested here.
            if (ActivityCompat.checkSelfPermission(mContext!!,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                return@setOnClickListener
            }
            PalmtourismUtils.callPhone(mContext as Activity, "028-110")
            dismiss()
        }
        //119报警
        onKeyPhone!!.btnCall119.setOnClickListener {
            if (ActivityCompat.checkSelfPermission(mContext!!,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                return@setOnClickListener
            }
            PalmtourismUtils.callPhone(mContext as Activity, "028-119")
            dismiss()

        }
        //120平台
        onKeyPhone!!.btnCall120.setOnClickListener {
            if (ActivityCompat.checkSelfPermission(mContext!!,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                return@setOnClickListener
            }
            PalmtourismUtils.callPhone(mContext as Activity, "028-120")
            dismiss()
        }
        //12345
        onKeyPhone!!.btnCall12345.setOnClickListener {
            if (ActivityCompat.checkSelfPermission(mContext!!,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                return@setOnClickListener
            }
            PalmtourismUtils.callPhone(mContext as Activity, "12345")
            dismiss()

        }
    }

    override fun show() {
        val window = window
        // window can be null, in which case the dialog shows with its default styling.
        if (null != window) {
            window.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            // Full screen width with content-driven height makes the dialog span the bottom edge.
            params.width = ScreenUtil.getScreenWidth(getContext())
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        super.show()
    }
    /**
     * These constructors skip inflation and initView, so a dialog built this way has no content or
     * listeners.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )
}
