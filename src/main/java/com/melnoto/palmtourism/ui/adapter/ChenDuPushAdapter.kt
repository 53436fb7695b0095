/*
 * Shows at most four recommendation entries in a RecyclerView, each with a thumbnail, a name and a
 * subtitle, and opens a screen when an entry is tapped. The list can come from the constructor or
 * be swapped later through the public field, and the item count reads it on every call. A tap
 * routes by fromObjectType: scenic spots and routes open their detail screens with the object id,
 * and any other type opens a web page.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.PlayerRecommend
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import kotlinx.android.synthetic.main.chenduth_item_layout.view.*

class ChenDuPushAdapter : BaseAdapter {

    var list: ArrayList<PlayerRecommend> = ArrayList()

    constructor(){

    }

    constructor(list: ArrayList<PlayerRecommend>) : this(){
        this.list = list
    }

    override fun getItemCount(): Int {
        // With seven entries this returns 4, so only positions 0 to 3 are bound; with two entries
        // it returns 2.
        return if (list.size < 4) list.size else 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The click lambda captures this entry, and each rebind sets a new listener for the
        // recycled view.
        val mode = list[position]
        ImageLoaderUtils.display(context,holder.itemView.image,mode.thumbnail)
        holder.itemView.name.text = mode.name
        holder.itemView.subtitle.text = mode.subTitle

        holder.itemView.setOnClickListener{
            // Ignore repeated taps for 500 ms
            holder.itemView.isEnabled = false
            holder.itemView.postDelayed({
                holder.itemView.isEnabled = true
            },500)

            // Types that match neither string, null included, fall through to the web page.
            if(mode.fromObjectType == "scenic_spot"){
                // context must be non-null when the tap happens, because !! throws otherwise.
                AnkoInternals.internalStartActivity(context!!, AttractionsDetailActivity::class.java, arrayOf<Pair<String, Any?>>("id" to mode.fromObjectId))
            }else if(mode.fromObjectType == "route"){
                AnkoInternals.internalStartActivity(context!!, RouteDetailActivityActivity::class.java, arrayOf<Pair<String, Any?>>("id" to mode.fromObjectId))
            }else{
                AnkoInternals.internalStartActivity(context!!, WebActivity::class.java, arrayOf<Pair<String, Any?>>("url" to mode.url , "title" to mode.name))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)

        // attachToRoot is false because RecyclerView attaches the item view itself.
        return CustomVhoder(inflater!!.inflate(R.layout.chenduth_item_layout,parent,false))
    }
}
