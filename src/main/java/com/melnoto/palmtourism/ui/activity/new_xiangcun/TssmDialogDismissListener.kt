/*
 * Dismisses the dialog it was built with on any click, ignoring the clicked view.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.view.View

import com.abase.view.weight.MyDialog

/**
 * 特殊说明弹窗关闭监听器
 */
class TssmDialogDismissListener(
    private val dialog: MyDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
