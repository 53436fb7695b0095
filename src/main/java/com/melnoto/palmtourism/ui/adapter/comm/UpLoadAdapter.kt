/*
 * Lists image paths for an upload screen, where an empty string marks the "add image" slot, kept
 * last. getItemViewType turns that marker into view type -1, so onCreateViewHolder inflates the
 * add layout, while paths get the image layout. Tapping an image opens a photo viewer over every
 * entry but the last, and tapping the add slot goes to onItemClickListener.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class UpLoadAdapter() : BaseAdapter() {
    var imgs: ArrayList<String> = ArrayList()
    /**
     * -1 leaves the limit unset, and tapping an image then opens nothing.
     */
    var max = -1
    /**
     * Only 0 loads the images and wires the delete buttons in onBindViewHolder.
     */
    var type = 0

    constructor(imgs: ArrayList<String>) : this() {
        this.imgs = imgs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return if (viewType != -1) {
            CustomVhoder(inflater!!.inflate(R.layout.imageview_layout, parent, false))
        } else {
            CustomVhoder(inflater!!.inflate(R.layout.default_addimg_layout, parent, false))
        }
    }

    // An empty path marks the "add image" slot
    override fun getItemViewType(position: Int): Int {
        return if (imgs[position].length > 0) 0 else -1
    }

    override fun getItemCount(): Int {
        return imgs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (type == 0) {
            if (imgs[position].length > 0) ImageLoaderUtils.display(context, holder.itemView.findViewById(R.id.imgView), imgs[position])
            // The null check skips layouts that lack img_delete.
            if (holder.itemView.findViewById<ImageView>(R.id.img_delete) != null) {
                holder.itemView.findViewById<ImageView>(R.id.img_delete).setOnClickListener {
                    // adapterPosition is read at click time because earlier removals shift rows
                    // after this bind.
                    imgs.removeAt(holder.adapterPosition)
                    notifyItemRemoved(holder.adapterPosition)
                    // The add slot, hidden while the list was full, is shown again.
                    notifyItemChanged(imgs.size - 1)
                }
            }
        }

        // With more than 9 entries the last one is hidden: for example, 9 paths plus the add slot
        // make 10 entries, and index 9 is gone.
        if (imgs.size > 9 && position == imgs.size - 1) {
            holder.itemView.visibility = View.GONE
        } else {
            holder.itemView.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (imgs[position].length > 0) {
                // The preview opens only when `max` has been set and the image count
                // (imgs.size - 1) is within it.
                if (max != -1) {
                    // Example: 4 paths plus the add slot give size 5; with max 9 the check 9 >= 4
                    // holds, so the viewer gets 4 entries and starts at the tapped position.
                    if (max >= imgs.size - 1) {
                        val adMode = ArrayList<ImgAdMode>()
                        // The last entry is the "add image" slot
                        for (i in 0 until imgs.size - 1) {
                            val bean = ImgAdMode("", "", 0, "")
                            bean.thumbnail = imgs[i]
                            adMode.add(bean)
                        }
                        ViewControl.photoViewr(context!!, adMode, position)
                    }
                }
            } else if (onItemClickListener != null) onItemClickListener!!.click(it, position)
        }
    }

}
