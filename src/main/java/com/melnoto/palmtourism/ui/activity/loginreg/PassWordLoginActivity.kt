/*
 * Screen for logging in with a phone number and password. initData makes this activity the click
 * listener of five views. onClick then dispatches on the clicked view's id to toggle password
 * visibility, switch to LoginActivity, start the forgotten-password flow, clear the phone field,
 * or submit. A submit checks both fields locally and then hands them to HttpManager.pwdlogin. On
 * success the returned user goes into Statices.userInfoMode, other screens are notified and this
 * one closes; on failure the message is shown inline.
 */
package com.melnoto.palmtourism.ui.activity.loginreg

import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.startActivity

class PassWordLoginActivity: PtBaseActivity(), View.OnClickListener {
    override fun bindLayout(): Int {
        return R.layout.activity_passwordlogin
    }

    override fun initData() {
        title_content.text = getString(R.string.passwordlogin)
        findViewById<ImageView>(R.id.showhide).setOnClickListener(this)
        findViewById<TextView>(R.id.zhmmlogin).setOnClickListener(this)
        findViewById<TextView>(R.id.forgetpassword).setOnClickListener(this)
        findViewById<Button>(R.id.login).setOnClickListener(this)
        findViewById<ImageView>(R.id.clear).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            // The icon's selected flag holds the visibility state: selected shows the password as
            // plain text, and unselected restores the masked password input type.
            R.id.showhide -> {
                findViewById<ImageView>(R.id.showhide).isSelected = !findViewById<ImageView>(R.id.showhide).isSelected
                if(findViewById<ImageView>(R.id.showhide).isSelected){
                    findViewById<EditText>(R.id.password).inputType = InputType.TYPE_CLASS_TEXT
                }else{
                    findViewById<EditText>(R.id.password).inputType =
                            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }
            }
            R.id.zhmmlogin -> {
                startActivity<LoginActivity>()
                finish()
            }
            // Both fields are emptied before leaving, and type 1 opens RegisteredActivity in its
            // forgotten-password mode rather than registration.
            R.id.forgetpassword -> {
                findViewById<EditText>(R.id.phonenum).text.clear()
                findViewById<EditText>(R.id.password).text.clear()
                startActivity<RegisteredActivity>("type" to 1)
            }
            R.id.clear -> {
                findViewById<EditText>(R.id.phonenum).setText("")
            }
            // The phone is checked before the password, so with both empty only the phone-number
            // tip appears; no request is sent until both are non-empty.
            R.id.login ->{
                val phone = findViewById<EditText>(R.id.phonenum).text.toString()
                val password = findViewById<EditText>(R.id.password).text.toString()
                if(AbStrUtil.isEmpty(phone)){
                    ToastUtil.showTip(this,getString(R.string.numisnull))
                    return
                }
                if(AbStrUtil.isEmpty(password)){
                    ToastUtil.showTip(this,getString(R.string.pwdisnull))
                    return
                }
                HttpManager.pwdlogin(phone,password,{
                    Statices.userInfoMode = it
                    ToastUtil.showTip(this,getString(R.string.loginsuccess))
                    // Subscribers to RESHUSERINFO can reload from Statices.userInfoMode, which is
                    // assigned just above, so the assignment has to come first.
                    WjEventBus.getInit().post(EventCodes.RESHUSERINFO,0)
                    finish()
                },{
                    // Errors go to the inline textview1 instead of a toast; this class makes it
                    // visible here and never hides it again.
                    findViewById<TextView>(R.id.textview1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.textview1).text = it.message
                })
            }
        }
    }
}
