/*
 * Shows a three-column grid of dish images parsed from the JSON string extra "list", opens the
 * photo viewer at the tapped position, and reveals the no-data view when the parsed list is empty.
 */
package com.melnoto.palmtourism.ui.activity.generated

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.GsonUtil
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.ui.adapter.generated.GeneratedFoodAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.wj.ui.interfaces.RecyerViewItemListener

/**
 * 描述：推荐菜
 */

class GeneratedFoodListActivity : PtBaseActivity() {

    override fun bindLayout() = R.layout.activity_generatedfoodlist

    override fun initData() {
        title_content.text = "推荐菜"
        //分割代码
        if (findViewById<RecyclerView>(R.id.recy_list).itemDecorationCount<1){
            findViewById<RecyclerView>(R.id.recy_list).addItemDecoration(RecyclerSpace(10))
        }
        // The same list instance backs both the adapter and the click handler, so a tapped adapter
        // position indexes straight into what the photo viewer receives.
        val list = GsonUtil.Gson2ArryList(intent.getStringExtra("list"), Array<ImgAdMode>::class.java) as ArrayList<ImgAdMode>
        val adapter = GeneratedFoodAdapter(list)
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        findViewById<RecyclerView>(R.id.recy_list).layoutManager = CustomGrideManager(activity, 3)
        adapter.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                //有多图
                ViewControl.photoViewr(activity, list, position)
            }
        })

        if (list.isNullOrEmpty())
            findViewById<TextView>(R.id.noData).visibility = View.VISIBLE

    }
}
