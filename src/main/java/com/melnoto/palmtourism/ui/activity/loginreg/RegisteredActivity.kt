/*
 * Screen that verifies a phone number with an SMS code, serving both registration and forgotten
 * password depending on the "type" extra. ViewControl.sendPhoneCode is given the phone field and
 * the send button. The "next" button, enabled by texListener only when both fields have the
 * required lengths, submits the number and code. With type 0 it calls HttpManager.codelogin,
 * stores the returned user in Statices.userInfoMode and opens SetPassWordActivity. Otherwise it
 * calls HttpManager.checkcode and passes the number and code to ForgetPassWordActivity. Both paths
 * finish this activity on success and cancel the waiting dialog on failure.
 */
package com.melnoto.palmtourism.ui.activity.loginreg

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ktutils.startActivity

class RegisteredActivity : PtBaseActivity(){

    /**
     * 0 means registration; any other value, such as the 1 sent by PassWordLoginActivity, selects
     * the forgotten-password title and flow.
     */
    var type = 0
    override fun bindLayout(): Int {
        return R.layout.activity_registered
    }

    override fun initData() {
        title_content.text = getString(R.string.registered)
        type = intent.getIntExtra("type",0)
        if(type != 0){
            title_content.text = getString(R.string.forgetpassword)
        }

        ViewControl.sendPhoneCode(this,findViewById(R.id.phonenum),findViewById(R.id.sendCode))
        findViewById<Button>(R.id.next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The waiting dialog opens before the code check, and ViewControl.witeDialog is
                // the dialog that the failure callbacks below cancel.
                ViewControl.waitingingDialog(activity)
                if(AbStrUtil.isEmpty(findViewById<EditText>(R.id.code).text.toString())){
                    ToastUtil.showTip(this@RegisteredActivity,"验证码不能为空")
                    return
                }
                if(type == 0){
                    HttpManager.codelogin(findViewById<EditText>(R.id.phonenum).text.toString(),
                            findViewById<EditText>(R.id.code).text.toString(),{
                        Statices.userInfoMode = it
                        if(type == 0){
                            startActivity<SetPassWordActivity>()
                        }else{
                            startActivity<ForgetPassWordActivity>("num" to findViewById<EditText>(R.id.phonenum).text.toString(),
                                    "code" to findViewById<EditText>(R.id.code).text.toString())
                        }
                        finish()
                    },{
                        ViewControl.witeDialog?.cancel()
                    })
                }else{
                    HttpManager.checkcode(findViewById<EditText>(R.id.phonenum).text.toString(),
                            findViewById<EditText>(R.id.code).text.toString(),{
                        // The number and code travel as the "num" and "code" extras, so
                        // ForgetPassWordActivity receives the code that checkcode has just
                        // accepted.
                        startActivity<ForgetPassWordActivity>("num" to findViewById<EditText>(R.id.phonenum).text.toString(),
                                "code" to findViewById<EditText>(R.id.code).text.toString())
                        finish()
                    },{
                        ViewControl.witeDialog?.cancel()
                    })
                }

            }
        })

        // Both fields share one watcher, so editing either one re-evaluates the button against the
        // current contents of both.
        findViewById<EditText>(R.id.phonenum).addTextChangedListener(texListener)
        findViewById<EditText>(R.id.code).addTextChangedListener(texListener)
        findViewById<ImageView>(R.id.clear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<EditText>(R.id.phonenum).setText("")
            }
        })
    }

    // Enables "next" only for an 11-digit phone number and a 4-digit code
    private val texListener:TextWatcher = object : TextWatcher {
        // Only lengths are compared. For example, an 11-character phone with a 3-character code
        // leaves "next" disabled, while any 11 and 4 characters enable it.
        override fun afterTextChanged(s: Editable?) {
            findViewById<Button>(R.id.next).isEnabled =
                    findViewById<EditText>(R.id.phonenum).text.length == 11
                            &&findViewById<EditText>(R.id.code).text.length == 4
        }

        // Only the final text matters, so this callback and onTextChanged do nothing.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }
}
