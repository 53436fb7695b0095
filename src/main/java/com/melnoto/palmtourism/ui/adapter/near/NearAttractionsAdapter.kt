/*
 * Shows attraction entries as ShopRecommend cards, each sized to a fraction of the screen width,
 * with the name and thumbnail. The card width is measured once and cached in a field that later
 * binds reuse. Tapping a card opens AttractionsDetailActivity with the entry's objectId under
 * "id", and the card stays disabled for 500 ms.
 */
package com.melnoto.palmtourism.ui.adapter.near

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.Tools
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.AttartionsMode
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.widget.ShopRecommend
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class NearAttractionsAdapter:BaseAdapter {

    /**
     * Item count and binding both read this list directly.
     */
    var list: ArrayList<AttartionsMode> = arrayListOf()
    constructor():super()
    constructor(list:ArrayList<AttartionsMode>):this(){
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Zero means not measured yet; the first bind fills it in.
     */
    var width = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (width==0){
            val screenWH: IntArray = Tools.getScreenWH(getContext())
            // For example, a 1080 px wide screen gives 1080 / 2.5 = 432.0, truncated to 432, so
            // about two and a half cards fit across.
            width = (screenWH[0] / 2.5).toInt()
        }

        var mode = list[position]
        (holder.itemView as ShopRecommend).layoutParams.apply {
            // Assigning layoutParams back to the view makes it lay out again with the new width.
            this.width = this@NearAttractionsAdapter.width
            (holder.itemView as ShopRecommend).layoutParams = this
        }
        (holder.itemView as ShopRecommend).setType(1)
        (holder.itemView as ShopRecommend).text?.text = mode.name
        ImageLoaderUtils.display(getContext(),(holder.itemView as ShopRecommend).img!!, mode.thumbnail)
        holder.itemView.setOnClickListener {
            // block repeated taps while the detail page opens
            holder.itemView.isEnabled = false
            AnkoInternals.internalStartActivity(getContext()!!, AttractionsDetailActivity::class.java, arrayOf("id" to mode.objectId))
            // The shared application handler re-enables the card 500 ms later, even if the detail
            // page is still opening.
            MyApplication.mHandler.postDelayed({
                holder.itemView.isEnabled = true
            }, 500)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // attachToRoot is false because RecyclerView attaches the row itself.
        return  CustomVhoder(getInflater()!!.inflate(R.layout.nearattractions_item_layout,parent,false))
    }
}
