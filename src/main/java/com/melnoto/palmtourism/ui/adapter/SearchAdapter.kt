/*
 * Shows search results as icon-and-name rows. On a tap it reports the chosen result through
 * HttpManager.uploadsearch, then opens the screen that the result's target string names. Rows come
 * from the public list, which starts empty and has no constructor form, so callers assign it and
 * refresh the adapter. The row total goes through FootAdapter's count, while creatdVH and bindVH
 * supply the rows.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.SearchMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.VoicesGuideActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.melnoto.palmtourism.util.PalmtourismUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.viewhoder.CustomVhoder

class SearchAdapter : FootAdapter() {
    var list: ArrayList<SearchMode> = ArrayList()


    override fun getItemCount(): Int {
        // count is refreshed from the list size on every call, then the base class's getItemCount
        // result is returned.
        count = list.size
        return super.getItemCount()
    }

    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row uses search_item_layout, which bindVH expects to hold a TextView text and an
        // ImageView image.
        return CustomVhoder(inflater!!.inflate(R.layout.search_item_layout,parent,false))
    }

    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val mode = list[position]
        holder.itemView.findViewById<TextView>(R.id.text).setText(mode.name)
        ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.image), mode.icon)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // The report is sent before any navigation, with the target, a fixed source label
                // and objectId in both id slots.
                HttpManager.uploadsearch(mode.target ,"搜索" ,mode.objectId ,mode.objectId)
                // Three targets open screens here. The audio guide and live video read their id
                // from the first extData entry, so extData must not be empty for them, and the
                // guide list opens a web page with a link built from all of extData. Any other
                // target goes to ViewControl.jumpTo with objectId.
                when (mode.target) {
                    "target.scenic.audio.detail" -> AnkoInternals.internalStartActivity(context!!, VoicesGuideActivity::class.java, arrayOf("id" to mode.extData[0].value))
                    "target.scenic.guide.list" -> AnkoInternals.internalStartActivity(context!!, WebActivity::class.java, arrayOf("url" to PalmtourismUtils.getLink(mode.extData)))
                    "target.live.detail" -> AnkoInternals.internalStartActivity(context!!, LiveVideoActivity::class.java, arrayOf("id" to mode.extData[0].value))
                    else -> {

                        ViewControl.jumpTo(context!!, mode.target, mode.objectId)
                    }
                }
            }

        })

    }


}
