/*
 * Shows a rules screen with two clickable entries. Each click opens WebActivity with an empty
 * title and a fixed page address, so the web page supplies what is shown.
 */
package com.melnoto.palmtourism.ui.activity.user

import android.view.View

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.wj.ktutils.startActivity

import kotlinx.android.synthetic.main.activity_rule_layout.*

class RuleActivity:PtBaseActivity() ,View.OnClickListener{


    override fun bindLayout(): Int =R.layout.activity_rule_layout

    override fun initData() {
        // Limits the title's width to 15 ems.
        title_content.maxEms = 15
        title_content.text  =getString(R.string.rules)
        rule.setOnClickListener(this)
        rule1.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Only the two views registered in initData send clicks here, so any other id does
        // nothing. The non-null assertion relies on the framework passing the clicked view.
        when(view!!.id){
            R.id.rule ->{
                startActivity<WebActivity>("title" to "",
                    "url" to "https://h5.example/district/chengdu/userProtocol.html")
            }
            R.id.rule1 ->{
                startActivity<WebActivity>("title" to "",
                    "url" to "https://h5.example/district/chengdu/privacyProtocol.html")
            }
        }
    }
}
