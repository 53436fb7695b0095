/*
 * Phone-code login screen with links to password login, registration, the privacy page and WeChat
 * login. The phone number and code fields are handed to ViewControl, whose callback closes the
 * screen and posts RESHUSERINFO. WeChat login sends an auth request and then waits for a WXLOGIN
 * string event. It exchanges that string through HttpManager.wxLogin for user info stored in
 * Statices. onDestroy sets the MobPush alias from whatever user info is stored at that point and
 * removes the WXLOGIN subscription.
 */
package com.melnoto.palmtourism.ui.activity.loginreg

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.abase.util.ToastUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.mob.pushsdk.MobPush
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals

import melnoto.ui.userprivate.FirstPermissionUtil

class LoginActivity : PtBaseActivity(), View.OnClickListener {
    override fun bindLayout(): Int = R.layout.activity_login


    override fun initData() {
        title_content.text = getString(R.string.phonelogin)
        // Stored user info is cleared on entry, so until a login succeeds the alias set in
        // onDestroy gets a null id.
        Statices.userInfoMode = null
        ViewControl.sendPhoneCode(this, findViewById(R.id.phonenum), findViewById(R.id.sendCode))
        ViewControl.verifyCode(this, findViewById(R.id.code), findViewById(R.id.phonenum), findViewById(R.id.login)) {
            finish()
            ToastUtil.showTip(this@LoginActivity, getString(R.string.loginsuccess))
            WjEventBus.getInit().post(EventCodes.RESHUSERINFO, 0)

        }
        findViewById<FrameLayout>(R.id.wx).setOnClickListener(this)
        findViewById<ImageView>(R.id.clear).setOnClickListener(this)
        findViewById<TextView>(R.id.zhmmlogin).setOnClickListener(this)
        findViewById<TextView>(R.id.registered).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_private_rule).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_private_rule -> {
                ARouter.getInstance().build("/private_rule/about_detail")
                        .withString("title", "用户服务协议和隐私保护政策")
                        .withString("url", FirstPermissionUtil.PRIVATE_RULE_URL)
                        .navigation()
            }
            R.id.clear -> {
                findViewById<EditText>(R.id.phonenum).editableText.clear()
            }
            R.id.registered -> {
                AnkoInternals.internalStartActivity(this, RegisteredActivity::class.java, emptyArray())

            }
            R.id.zhmmlogin -> {
                AnkoInternals.internalStartActivity(this, PassWordLoginActivity::class.java, emptyArray())

                // Unlike the registration link, this replaces the current screen instead of
                // leaving it on the back stack.
                finish()
            }
            R.id.wx -> {

                Statices.wx_api = WXAPIFactory.createWXAPI(this, Statices.wx_id, true)
                // If registering the app with WeChat returns false, no request is sent and the
                // click does nothing further.
                val regSuccess = Statices.wx_api!!.registerApp(Statices.wx_id)
                if (regSuccess) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_login"
                    Statices.wx_api!!.sendReq(req)
                    // The subscription is added only after the request is sent. Its String payload
                    // is passed to wxLogin, whose result becomes the stored user info before the
                    // refresh event is posted and the screen finishes.
                    WjEventBus.getInit().subscribe(EventCodes.WXLOGIN, String::class.java) {
                        HttpManager.wxLogin(it as String) {
                            Statices.userInfoMode = it
                            WjEventBus.getInit().post(EventCodes.RESHUSERINFO, 0)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MobPush.setAlias(Statices.userInfoMode?.userObjectId)
        // Drops the WXLOGIN subscription made in the WeChat click branch.
        WjEventBus.getInit().remove(EventCodes.WXLOGIN)
    }

}
