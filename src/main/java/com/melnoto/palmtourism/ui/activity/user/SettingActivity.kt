/*
 * Builds a settings screen from reusable row views that expose desc, desc_more, switchs and view1,
 * and handles their clicks. Two switches mirror boolean preferences: each is read from
 * WjSharedPreferences at setup and written back on every toggle. The cache row shows the size of
 * the image download directory from dirSize, and clearing runs deleteDir off the main thread
 * before resetting the label. Logout, from the exit button or the EXITLOGIN event, clears
 * Statices.userInfoMode, resets the push alias and posts RESHUSERINFO. onResume re-reads the
 * password state.
 */
package com.melnoto.palmtourism.ui.activity.user

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout

import com.abase.util.AbFileUtil
import com.abase.util.AbViewUtil
import com.abase.util.ToastUtil
import com.abase.util.WjSharedPreferences
import com.alibaba.android.arouter.launcher.ARouter
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.loginreg.SetPassWordActivity
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.mob.pushsdk.MobPush
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.doAsync
import com.wj.ktutils.startActivity

import melnoto.ui.module_core.helper.uitls.SpUtil
import melnoto.ui.userprivate.cancel.CancelCheckActivity

import kotlinx.android.synthetic.main.activity_seting.*

import java.io.File

class SettingActivity:PtBaseActivity() ,View.OnClickListener{
    override fun bindLayout(): Int =R.layout.activity_seting

    @SuppressLint("SetTextI18n")
    override fun initData() {
        title_content.text =getString(R.string.setting)
        network.desc!!.text = getString(R.string.sllms)
        network.desc_!!.text = getString(R.string.sllms_)
        network.desc_!!.visibility = View.VISIBLE
        network.switchs!!.visibility = View.VISIBLE
        network.view1!!.visibility = View.GONE
        // Makes the network row's first child full width and 80 dp tall, converted to pixels for
        // the screen density; only this row shows the second description line desc_.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AbViewUtil.dp2px(activity,80f))
        val linearQuansu = network.getChildAt(0)
        linearQuansu.layoutParams = layoutParams
        // The defaults differ: the SL switch is off when nothing is stored, while the MESSAGE
        // switch below is on.
        var open = WjSharedPreferences.init(this.activity).getValues(XmlKeys.SL,false) as Boolean
        network.switchs!!.isChecked = open
        network.switchs!!.setOnCheckedChangeListener { _, isChecked ->
            WjSharedPreferences.init(activity).setValues(XmlKeys.SL,isChecked)
        }


        message.desc!!.text = getString(R.string.newmessage)
        message.switchs!!.visibility  =View.VISIBLE
        message.view1!!.visibility = View.GONE
        open = WjSharedPreferences.init(this.activity).getValues(XmlKeys.MESSAGE,true) as Boolean
        message.switchs!!.isChecked = open
        message.switchs!!.setOnCheckedChangeListener { _, isChecked ->
            WjSharedPreferences.init(activity).setValues(XmlKeys.MESSAGE,isChecked)
        }

        // When isRandomPwd is true the row offers setting a password, otherwise changing it. A
        // logged-in user is assumed, since userInfoMode is asserted non-null.
        if(!Statices.userInfoMode!!.isRandomPwd){//是否设置过密码
            changpassword.desc!!.text = getString(R.string.changpassword)
        }else{
            changpassword.desc!!.text = getString(R.string.setpassword)
        }
        clear.desc!!.text = getString(R.string.clearsdcard)
        val file = File(AbFileUtil.getImageDownloadDir(this))
        // Integer division truncates to whole megabytes. For example, 3,500,000 bytes / 1,048,576
        // gives 3, and anything under 1 MB shows 0 M.
        clear.desc_more!!.text = "${(dirSize(file)/(1024*1024)).toString()} M"
        clear.view1!!.visibility = View.GONE

        // 注销账户
        btn_cancel_user.desc!!.text = "注销账户"
        btn_cancel_user.desc_more!!.text = "注销后无法恢复，请谨慎操作"

        exit.setOnClickListener(this)
        changpassword.setOnClickListener(this)
        clear.setOnClickListener(this)
        btn_cancel_user.setOnClickListener(this)
        initExit()
    }

    /**
     * When EXITLOGIN is posted, the same local logout steps as the exit button run, but without
     * the server call, the toast or finishing this screen.
     */
    private fun initExit() {
        WjEventBus.getInit().subscribe<Int>(CancelCheckActivity.EXITLOGIN, Int::class.java, object  : EventLister<Any>{
            override fun postResult(it: Any?) {
                Statices.userInfoMode = null
                MobPush.setAlias("")
                WjEventBus.getInit().post(EventCodes.RESHUSERINFO,0)
            }
        })
    }

    override fun onClick(view: View?) {
        when(view!!.id){
            R.id.exit ->{
                // Local session state is cleared only once the HttpManager.exit callback runs.
                HttpManager.exit(){
                    Statices.userInfoMode = null
                    MobPush.setAlias("")
                    WjEventBus.getInit().post(EventCodes.RESHUSERINFO,0)
                    ToastUtil.showTip(this, getString(R.string.exit))
                    finish()

                }
            }
            R.id.changpassword -> {
                startActivity<SetPassWordActivity>()
            }
            R.id.clear ->{
                // Deleting walks the whole file tree, so it runs in the background. The label
                // update must go back to the UI thread.
                doAsync {
                    deleteDir(File(AbFileUtil.getImageDownloadDir(this@SettingActivity)))
                    runOnUiThread {
                        // The label is reset directly instead of calling dirSize again.
                        clear.desc_more!!.text = "0 M"
                    }
                }
            }
            // 注销账户
            R.id.btn_cancel_user -> {
                // Stores the current token under "token" in SpUtil's preferences before routing to
                // the cancel notice with the user's phone. apply writes it asynchronously.
                val prefs = SpUtil.prefs
                prefs.edit().putString("token", Statices.userInfoMode!!.token).apply()
                ARouter.getInstance().build("/private_rule/cancel_notice")
                    .withString("phone",Statices.userInfoMode!!.mobile)
                    .navigation()
            }

        }
    }


    /**
     * Sums file lengths recursively. A plain file returns its own length, and a directory whose
     * listing is null counts as 0. Example: files of 2 and 3 bytes plus a subfolder holding 5
     * bytes give 10.
     */
    private fun dirSize(f: File): Long =
        if (f.isDirectory) f.listFiles()?.map { dirSize(it) }?.sum() ?: 0L else f.length()

    /**
     * Deletes depth-first and stops at the first child that fails, returning false and leaving the
     * rest. On success the directory itself is deleted last, so the top directory is removed as
     * well.
     */
    fun deleteDir(dir: File): Boolean {

        if (dir.isDirectory) {
            val children = dir.list()
            //递归删除目录中的子目录下
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete()
    }

    /**
     * Refreshes the password row label on return from another screen. It checks for null first
     * because logout clears userInfoMode.
     */
    override fun onResume() {
        super.onResume()
        if (Statices.userInfoMode != null && changpassword != null){
            if(!Statices.userInfoMode!!.isRandomPwd){//是否设置过密码
                changpassword.desc!!.text = getString(R.string.changpassword)
            }else{
                changpassword.desc!!.text = getString(R.string.setpassword)
            }
        }


    }
}
