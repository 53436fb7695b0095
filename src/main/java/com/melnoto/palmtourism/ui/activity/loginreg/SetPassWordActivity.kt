/*
 * Lets the signed-in user either set a password, when the stored user info says the current one is
 * random, or change it, in which case the old password is required instead of a confirmation.
 * initData picks the title and which rows show from that flag. onClick toggles plain or masked
 * text on the three password fields. On submit it validates the input, then sends it through
 * HttpManager.changpassword, whose callback clears the random flag and closes the screen.
 */
package com.melnoto.palmtourism.ui.activity.loginreg

import android.text.InputType
import android.view.View

import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import kotlinx.android.synthetic.main.activity_setpassword.*

class SetPassWordActivity : PtBaseActivity(), View.OnClickListener {
    override fun bindLayout(): Int = R.layout.activity_setpassword


    override fun initData() {
        // When the password is not random the user is changing it, so the old-password row and its
        // divider are shown and the confirmation row qrmm is hidden. onClick relies on that
        // visibility to skip the confirmation checks.
        if (!Statices.userInfoMode!!.isRandomPwd()) {
            title_content.text = getString(R.string.changpassword)
        } else {
            title_content.text = getString(R.string.setpassword);
        }
        showhide0.setOnClickListener(this);
        showhide.setOnClickListener(this);
        showhide1.setOnClickListener(this);
        login.setOnClickListener(this);
        if (!Statices.userInfoMode!!.isRandomPwd()) {
            old_password.visibility = View.VISIBLE;
            view.visibility = View.VISIBLE;
            qrmm.visibility = View.GONE;
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.showhide0 -> {
                // The selected state doubles as the toggle: selected shows plain text, unselected
                // restores the password variation; the same pattern repeats for the other two
                // fields.
                showhide0.isSelected = !showhide0.isSelected
                if (showhide0.isSelected) {
                    password0.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    password0.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            R.id.showhide -> {
                showhide.isSelected = !showhide.isSelected
                if (showhide.isSelected) {
                    password.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            R.id.showhide1 -> {
                showhide1.isSelected = !showhide1.isSelected
                if (showhide1.isSelected) {
                    password1.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    password1.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            R.id.login -> {
                val old_pwd = password0.text.toString();
                val password_str = password.text.toString();
                val qrmm_str = password1.text.toString();
                val qrmm_s: String;
                // qrmm_s is the value sent as the old password: the typed old password in change
                // mode, otherwise the confirmation text.
                if (!Statices.userInfoMode!!.isRandomPwd()) {
                    if (AbStrUtil.isEmpty(old_pwd)) {
                        ToastUtil.showTip(this, getString(R.string.oldpasswordisnull))
                        return
                    }
                    qrmm_s = old_pwd;
                } else {
                    qrmm_s = qrmm_str;
                }
                if (AbStrUtil.isEmpty(password_str)) {
                    ToastUtil.showTip(this, getString(R.string.passwordisnull))
                    return
                }
                if (AbStrUtil.isEmpty(qrmm_str) && qrmm.visibility == View.VISIBLE) {
                    ToastUtil.showTip(this, getString(R.string.passwordisnull1))
                    return
                }
                if ((password_str != qrmm_str) && qrmm.visibility == View.VISIBLE) {
                    ToastUtil.showTip(this, getString(R.string.passwordisnull2))
                    return
                }
                // 6-12 characters, not only digits, only letters or only _#@
                if (!Regex("(?!^\\d+$)(?!^[a-zA-Z]+$)(?!^[_#@]+$).{6,12}").matches(password_str)) {
                    ToastUtil.showTip(this, "密码格式输入不正确")
                    return
                }
                // The callback clears the random flag, so the next visit opens in change mode,
                // then closes this screen.
                HttpManager.changpassword(null, null, qrmm_s, password_str) {
                    Statices.userInfoMode!!.setRandomPwd(false);
                    ToastUtil.showTip(this@SetPassWordActivity, getString(R.string.changpasswordsuccess));
                    finish();
                }


            }
        }
    }

}
