/*
 * Logs in with a phone number and verification code. onClick checks the code, then the number,
 * then that the number is exactly 11 characters; it shows a toast and stops at the first failure,
 * and only then calls HttpManager.codelogin.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.content.Context
import android.view.View
import android.widget.EditText
import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager

internal class VerifyCodeClickListener(var code: EditText, var context: Context, var phoneNum: EditText, var success: (() -> Unit)) : View.OnClickListener {
    override fun onClick(v: View) {

        if (AbStrUtil.isEmpty(code.text.toString())) {
            var string = context.resources.getString(R.string.verifycodenull)
            ToastUtil.showTip(context, string)
            return
        }
        if (AbStrUtil.isEmpty(phoneNum.text.toString())) {
            var string = context.resources.getString(R.string.phonenumnull)
            ToastUtil.showTip(context, string)
            return
        }
        if (phoneNum.text.length != 11) {
            var string = context.resources.getString(R.string.phonenumerror)
            ToastUtil.showTip(context, string)
            return
        } else {
            HttpManager.codelogin(phoneNum.text.toString(), code.text.toString(), {
                // The result is stored in Statices.userInfoMode before success runs, so the
                // success callback can already read it. CloseWaitDialog is passed as the second
                // callback to cancel the wait dialog.
                Statices.userInfoMode = it
                success()
            }, CloseWaitDialog)
        }

    }
}
