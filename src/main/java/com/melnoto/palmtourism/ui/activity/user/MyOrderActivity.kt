/*
 * Screen that binds the order layout and only sets its title; it loads no data.
 */
package com.melnoto.palmtourism.ui.activity.user

import android.annotation.SuppressLint

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.base.PtBaseActivity

class MyOrderActivity:PtBaseActivity() {



    override fun bindLayout(): Int =R.layout.activity_order

    @SuppressLint("SetTextI18n")
    override fun initData() {
        title_content.text = getString(R.string.userorder)
    }

}
