/*
 * Runs the consent flow on first launch before an action that needs permissions. Two stored flags
 * decide whether to call the listener at once, ask for permissions, or first show the agreement
 * prompts. Every agree path ends in a PermissionTipsDialog that receives the caller's listener.
 */
package melnoto.ui.userprivate

import android.content.Context

import melnoto.ui.module_core.helper.uitls.SpUtil
import melnoto.ui.userprivate.widget.dialog.PermissionTipsDialog
import melnoto.ui.userprivate.widget.dialog.WarmPromptDialog
import melnoto.ui.userprivate.widget.dialog.WarmPromptReTipDialog

object FirstPermissionUtil {
    /**
     * Being vars, these URLs can be reassigned at runtime by any code; ABOUT_US_URL starts empty.
     */
    var PRIVATE_RULE_URL = "https://h5.app.example/district/chengdu/protocol.html"
    var CANCEL_RULE_URL = "https://h5.app.example/district/chengdu/loginOut.html"
    var ABOUT_US_URL = ""
    fun checkFirst(mContext: Context, permission: PermissionTipsDialog.OnPermissionAgreeListener) {
        // Both flags default to false when missing, so a fresh install takes the agreement branch.
        // isPermission is checked only once isAgree is true, and this method only reads the flags
        // and never writes them.
        if (SpUtil.prefs.getBoolean("isAgree", false)) {
            //同意了
            if (SpUtil.prefs.getBoolean("isPermission", false)) {
                //授权开启
                permission.onPremission()
            } else {
                //授权弹框
                PermissionTipsDialog(mContext, permission).show()
            }
        } else {
            //协议相关提示
            WarmPromptDialog(mContext, object : WarmPromptDialog.FirstAgreeListener {
                override fun agree() {
                    PermissionTipsDialog(mContext, permission).show()
                }

                // Declining opens a second prompt. The object passed to it overrides only agree,
                // so the permission dialog, and through it the listener, can follow only that
                // choice.
                override fun notAgree() {
                    WarmPromptReTipDialog(mContext, object : WarmPromptReTipDialog.WarmReTipInterface {
                        override fun agree() {
                            PermissionTipsDialog(mContext, permission).show()
                        }
                    }).show()
                }
            }).show()
        }
    }

}
