/*
 * Lets the user change their nickname. initData shows the current name as a hint and routes both
 * buttons to onClick, which either clears the field or checks the new name and sends it through
 * HttpManager.changname, updating the cached Statices.userInfoMode and closing on success.
 */
package com.melnoto.palmtourism.ui.activity.user

import android.view.View
import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.util.PalmtourismUtils
import kotlinx.android.synthetic.main.activity_changname.*

class ChangNickNameActivity : PtBaseActivity(), View.OnClickListener {
    override fun bindLayout(): Int {
        return R.layout.activity_changname
    }

    override fun initData() {
        title_content.text = getString(R.string.changnickname)
        // With no cached user info the safe call yields null and the field has no hint.
        name.hint = Statices.userInfoMode?.userName
        clear.setOnClickListener(this)
        login.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view would throw here; Android always passes the clicked view.
        when (v!!.id) {
            R.id.clear -> name.getEditableText().clear()
            R.id.login -> {
                if (AbStrUtil.isEmpty(name.getEditableText().toString())) {
                    ToastUtil.showTip(this, getString(R.string.notnull))
                    return
                }
                // Kotlin's split("") yields an empty string at each end plus one string per UTF-16
                // unit, so the empty ends are skipped. Each unit scores 2 when PalmtourismUtils.vd
                // accepts it, otherwise 1; the total may not exceed 16. Eight units scoring 2 give
                // 16 and pass, nine give 18 and are rejected.
                var i = 0
                name.getText().toString().split("").forEach {
                    if (it == "")
                        return@forEach
                    i += if (PalmtourismUtils.vd(it)) 2
                    else 1
                }
                if (i > 16) {
                    ToastUtil.showTip(this,"长度超过了")
                    return
                }
                // Runs only when the request succeeds. Assigning userInfoMode back to itself goes
                // through the property's setter, so keep that line if the setter does work.
                HttpManager.changname(name.getEditableText().toString()) {
                    Statices.userInfoMode?.userName=name.getEditableText().toString()
                    Statices.userInfoMode = Statices.userInfoMode
                    ToastUtil.showTip(this, getString(R.string.changpasswordsuccess))
                    finish()
                }
            }

        }
    }
}
