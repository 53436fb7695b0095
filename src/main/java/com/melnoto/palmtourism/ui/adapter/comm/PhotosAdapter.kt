/*
 * Shows pictures through FootAdapter's creatdVH and bindVH hooks. getItemCount stores the list
 * size in FootAdapter's count and returns whatever FootAdapter's own count makes of it. Each
 * picture's height is taken from its item, and a tap opens the viewer over the whole list.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * The photo wall: each picture is drawn at its own [ImgAdMode.height]; a tap opens the viewer.
 */
class PhotosAdapter(var list: ArrayList<ImgAdMode>) : FootAdapter() {

    override fun getItemCount(): Int {
        // count must be refreshed before the super call, since that call works from it.
        count = list.size
        return super.getItemCount()
    }

    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CustomVhoder(inflater!!.inflate(R.layout.imageview, parent, false))

    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val mode = list[position]
        val icon = holder.itemView.findViewById<ImageView>(R.id.icon)
        // The picture's height is set in pixels from its item, so pictures of different heights
        // keep their own sizes.
        icon.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mode.height)
        // The full url is used when present; the thumbnail is used only when the url is empty.
        glide!!.load(if (mode.url.isNotEmpty()) mode.url else mode.thumbnail).centerCrop().into(icon)
        holder.itemView.findViewById<TextView>(R.id.name).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.more).visibility = View.GONE
        // The viewer gets the whole list and the tapped position.
        holder.itemView.setOnClickListener { ViewControl.photoViewr(context!!, list, position) }
    }
}
