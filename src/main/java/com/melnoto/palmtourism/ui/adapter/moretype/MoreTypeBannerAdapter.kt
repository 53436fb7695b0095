/*
 * Shows each SubSpecialTopic as an image tile loaded from its icon. Tapping a tile opens
 * WebActivity with the topic's link as the "url" extra. When fewer than three topics exist, each
 * tile is forced to 160dp tall.
 */
package com.melnoto.palmtourism.ui.adapter.moretype

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbViewUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.SubSpecialTopic
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class MoreTypeBannerAdapter : BaseAdapter {

    private val list = ArrayList<SubSpecialTopic>()

    constructor() : super()

    constructor(list: ArrayList<SubSpecialTopic>) : this() {
        this.list.addAll(list)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list[position]
        ImageLoaderUtils.display(context, holder.itemView.findViewById(R.id.image), mode.icon)
        // With one or two topics the tile height is fixed at 160dp; with three or more, the height
        // from the layout file is kept.
        if (itemCount<3){
            holder.itemView.layoutParams.height= AbViewUtil.dp2px(context,160f)
        }
        // The listener is set again on every bind, so a recycled tile opens the link of the topic
        // it now shows; context!! throws if context is null at tap time.
        holder.itemView.setOnClickListener {
            AnkoInternals.internalStartActivity(context!!, WebActivity::class.java, arrayOf("url" to mode.link))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val root = inflater!!.inflate(R.layout.moretypebanner_item_layout, parent, false)
        return CustomVhoder(root)
    }

}
