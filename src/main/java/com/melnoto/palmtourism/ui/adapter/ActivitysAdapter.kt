/*
 * Binds a list of NewItem rows (thumbnail, title, subtitle) through FootAdapter's bindVH and
 * creatdVH hooks. A tap on a row opens WebActivity with the item's detail as url and an empty
 * title. getItemCount copies list.size into the inherited count before it calls the base class, so
 * the base always counts the current list.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.activitysitem_item_layout.view.*

class ActivitysAdapter() : FootAdapter() {
    override fun getItemCount(): Int {
        count = list.size
        return super.getItemCount()
    }

    // The secondary constructor replaces this list, and each getItemCount call reads its size
    // again.
    var list: ArrayList<NewItem> = arrayListOf()
    constructor(list: ArrayList<NewItem>) : this() {
        this.list = list
    }

    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val mode = list.get(position)
        holder.itemView.run {
            ImageLoaderUtils.display(this@ActivitysAdapter.context, image, mode.thumbnail)
            title.setText(mode.title)
            name.setText(mode.subTitle)
            // The listener captures the mode bound at this position, so rebinding a recycled view
            // replaces it.
            holder.itemView.setOnClickListener {
                AnkoInternals.internalStartActivity(this@ActivitysAdapter.context!!, WebActivity::class.java,
                        arrayOf("url" to mode.detail, "title" to ""))
            }
        }
    }

    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CustomVhoder(inflater!!.inflate(R.layout.activitysitem_item_layout, parent, false))
    }
}
