/*
 * Payment-success screen: it sets its title and routes its two buttons, one to MainActivity and
 * one to OrderDetailActivity, and it closes itself either way.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.activity.MainActivity
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.startActivity

class PlaySuccessActivity : PtBaseActivity(),View.OnClickListener {
    @SuppressLint("SetTextI18n")
    override fun initData() {
        title_content.text = "支付成功"
        findViewById<TextView>(R.id.home).setOnClickListener(this)
        findViewById<TextView>(R.id.order_list).setOnClickListener(this)
    }

    override fun bindLayout(): Int {
        return R.layout.activity_playsuccess_layout
    }

    /**
     * The non-null assertion on v means a null view throws, and clicks on any other id do nothing.
     */
    override fun onClick(v: View?) = when (v!!.id){
        R.id.home ->{
            // Posts EventCodes.GBJDYM with value 0 before MainActivity is opened.
            WjEventBus.getInit().post(EventCodes.GBJDYM, 0)
            startActivity<MainActivity>()
            finish()
        }
        R.id.order_list ->{
            // Passes on the orderNo extra this screen was started with, which may be null.
            startActivity<OrderDetailActivity>("orderNo" to intent.getStringExtra("orderNo"))
            finish()
        }
        else -> {

        }
    }
}
