/*
 * Shows Recommend items in nearattractions_item_layout rows, each with a square thumbnail and a
 * name and with the price view hidden. The row count equals the list size, so an empty list shows
 * nothing.
 */
package com.melnoto.palmtourism.ui.adapter.food

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbViewUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Recommend
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.nearattractions_item_layout.view.*

class FoodPushAdapter() : BaseAdapter() {
    var list: ArrayList<Recommend> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(
                inflater!!.inflate(
                        R.layout.nearattractions_item_layout,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Indexing directly is safe here because getItemCount returns list.size, so position is
        // always within range.
        val mode: Recommend = list.get(position)

        // Each bind forces the image to 106dp by 106dp, converted to pixels by AbViewUtil.dp2px,
        // whatever size the layout declares.
        val params: ViewGroup.LayoutParams = holder.itemView.image.layoutParams
        params.height = AbViewUtil.dp2px(context, 106f)
        params.width = AbViewUtil.dp2px(context, 106f)
        holder.itemView.image.layoutParams = params
        ImageLoaderUtils.display(context, holder.itemView.image, mode.thumbnail)
        holder.itemView.textview.text = mode.name
        // The price view is always hidden, because Recommend rows display only an image and a
        // name.
        holder.itemView.priced.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    constructor(list: ArrayList<Recommend>) : this() {
        this.list = list
    }
}
