/*
 * Changes the bound phone number. ViewControl wires the code-sending button and the verify step;
 * when verification succeeds the callback clears the random-password flag, posts RESHUSERINFO so
 * other screens reload user info, and closes.
 */
package com.melnoto.palmtourism.ui.activity.user

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.eventbus.WjEventBus
import kotlinx.android.synthetic.main.activity_changphone.*

class ChangPhoneActivity : PtBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_changphone
    }

    override fun initData() {
        title_content.text = getString(R.string.changphone)
        ViewControl.sendPhoneCode(
            this,
            phonenum,
            sendCode
        )
        // The !! throws if no user info is cached when verification succeeds, so this screen
        // expects a logged-in user.
        ViewControl.verifyCode(this, code, phonenum, next) {
            ToastUtil.showTip(this, getString(R.string.loginsuccess))
            Statices.userInfoMode!!.isRandomPwd = false
            WjEventBus.getInit().post(EventCodes.RESHUSERINFO, 0)
            finish()
        }
        // Shows the clear button only while the number field has text. It reads phonenum.text, not
        // s, so both hold the same content here.
        phonenum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clear.visibility = if (phonenum.text.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Empty bodies are needed because TextWatcher requires all three methods.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }


}
