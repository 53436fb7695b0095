/*
 * Sets a new password for the account number carried in the launching intent. The typed password
 * must pass a local pattern check before it is sent, with the intent's num and code extras,
 * through HttpManager.forgetpassword. The success callback clears the cached user info, posts
 * RESHUSERINFO and closes the screen. The eye icon toggles masking of the same password field.
 */
package com.melnoto.palmtourism.ui.activity.loginreg

import android.annotation.SuppressLint
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.wj.eventbus.WjEventBus

class ForgetPassWordActivity : PtBaseActivity(), View.OnClickListener {
    override fun bindLayout(): Int = R.layout.activity_forgetpassword

    @SuppressLint("SetTextI18n")
    override fun initData() {
        title_content.text = getString(R.string.forgetpassword)
        val num = intent.getStringExtra("num")
        findViewById<TextView>(R.id.desc).text = "请为你的账号" + num + " 设置一个新的密码"


        findViewById<ImageView>(R.id.showhide1).setOnClickListener(this)

        findViewById<Button>(R.id.login).setOnClickListener {
            val pwd= findViewById<EditText>(R.id.password1)!!.text.toString()
            // 6-12 characters, not made up only of digits, only of letters or only of _#@
            val patten = Regex("(?!^\\d+\$)(?!^[a-zA-Z]+\$)(?!^[_#@]+\$).{6,12}")
            // matches needs the whole input to fit, so the length must be 6 to 12: "abc12#"
            // passes, "123456" fails as all digits, and "abc" fails as too short.
            if (!pwd.matches(patten)) {
                ToastUtil.showTip(this@ForgetPassWordActivity, "密码格式输入不正确")
                return@setOnClickListener
            }
            HttpManager.forgetpassword(intent.getStringExtra("num"), intent.getStringExtra("code"), pwd) {
                // On success the stored user info is set to null before RESHUSERINFO is posted
                // with 0; then a tip shows and the activity finishes.
                Statices.userInfoMode=null
                WjEventBus.getInit().post(EventCodes.RESHUSERINFO, 0)
                ToastUtil.showTip(this@ForgetPassWordActivity, getString(R.string.changpasswordsuccess))
                finish()

            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.showhide1 -> {
                findViewById<ImageView>(R.id.showhide1).isSelected = !findViewById<ImageView>(R.id.showhide1).isSelected
                // When selected, the field shows plain text; when unselected,
                // TYPE_TEXT_VARIATION_PASSWORD is added so the characters are masked.
                if (findViewById<ImageView>(R.id.showhide1).isSelected) {
                    findViewById<EditText>(R.id.password1).inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    findViewById<EditText>(R.id.password1).inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }
    }


}
