package com.melnoto.palmtourism.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Click listener object: every tap navigates to the ARouter route /main/main_live_list, whichever
 * view was tapped.
 */
object LiveListClickListenerAlt : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/main/main_live_list").navigation()
    }
}
