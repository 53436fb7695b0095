/*
 * Binds attraction items into list rows, each showing a thumbnail, name, optional level tag, first
 * area and a horizontal strip of access-type tags. Tapping a row opens the detail screen with the
 * item's objectId. Rows are created and bound through the creatdVH and bindVH hooks of the
 * FootAdapter base. getItemCount pushes the list size into the inherited count and then defers to
 * the base total. The list must be set before the adapter is counted or bound, because it is
 * dereferenced with !!.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.Item
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.adapter.comm.TagsAdapter
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.viewhoder.CustomVhoder

class AttractionsListAdapter : FootAdapter {
    constructor() : super()

    constructor(list: ArrayList<Item>?) : this() {
        this.list = list
    }

    var list: ArrayList<Item>? = null
    /**
     * Created on the first bind and reused as the spacing decoration for every row's tag list.
     */
    private  var recySpace: RecyclerSpace? =null
   override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val mode = list!![position]
        ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.icon), mode.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.attractions_name).text = mode.name
        if (!AbStrUtil.isEmpty(mode.levelText.toString())) {
            holder.itemView.findViewById<TextView>(R.id.tv_tag).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_tag).text = mode.levelText
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_tag).visibility = View.GONE
        }
        // Each item needs at least one entry in areas, and only the first one is shown.
        holder.itemView.findViewById<TextView>(R.id.address_area).text = mode.areas[0]
        if(recySpace==null){
            recySpace= RecyclerSpace(5)
        }
        if (mode.accessType!=null&&mode.accessType!!.size>0) {
            // Tag list spacing and layout setup run only while the list has no adapter yet.
            if(holder.itemView.findViewById<RecyclerView>(R.id.tags).adapter==null) {
                // A row whose tags were cleared to a null adapter runs this setup again when it is
                // rebound, so this count check keeps it from stacking a second decoration.
                if (holder.itemView.findViewById<RecyclerView>(R.id.tags).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).addItemDecoration(recySpace!!)
                }
                holder.itemView.findViewById<RecyclerView>(R.id.tags).layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).setScrollEnabled(false)
            }
            // A new TagsAdapter is built on every bind, so a recycled row never keeps the previous
            // item's tags.
            holder.itemView.findViewById<RecyclerView>(R.id.tags).adapter = TagsAdapter(mode.accessType!!)
        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.tags).adapter = null
        }
        // The listener is set again on each bind so that the captured mode matches the item now
        // shown.
        holder.itemView.setOnClickListener {
            AnkoInternals.internalStartActivity(context!!, AttractionsDetailActivity::class.java, arrayOf(
                    "id" to mode.objectId
            ))
        }
    }

    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CustomVhoder(inflater!!.inflate(R.layout.attractionslist_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        count = list!!.size
        return super.getItemCount()
    }
}
