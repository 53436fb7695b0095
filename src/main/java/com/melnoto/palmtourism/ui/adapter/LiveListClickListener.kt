package com.melnoto.palmtourism.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A tap on any view builds the /main/main_live_list route through ARouter and navigates to it.
 */
object LiveListClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/main/main_live_list").navigation()
    }
}
