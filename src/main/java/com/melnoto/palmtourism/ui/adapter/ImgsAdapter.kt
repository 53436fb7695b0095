/*
 * Shows ImgAdMode entries as image tiles loaded with Glide at 400x400 center-crop, and forwards
 * taps to onItemClickListener with the row's position. The type field selects the decorations: 3
 * shows each name, 1 shows the "more" label on the last tile, 2 shows a count overlay on the last
 * tile when there are at least two images, and 2 and 4 shrink the icon height.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.Tools
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class ImgsAdapter(var list: ArrayList<ImgAdMode>) : BaseAdapter() {

    var type = 0
    var isSelected = false

    /**
     * Returns the same chained adapter that setType returns.
     */
    fun setType_2(type: Int) = setType(type)

    /**
     * Refreshes every row, because type affects how each tile is bound, and returns this so calls
     * can be chained.
     */
    fun setType(type: Int): ImgsAdapter {
        this.type = type
        notifyDataSetChanged()
        return this
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
        if (position < list.size) {
            var mode = list[position]
            // Skips the image load when the URL's string form is empty.
            if (!AbStrUtil.isEmpty(mode.url.toString())) {
                glide!!.load(
                    mode.url
                ).apply(
                    RequestOptions()
                        .dontAnimate()
                        .centerCrop()
                        .override(400, 400)
                )
                    .into(holder.itemView.findViewById<ImageView>(R.id.icon))
            }
            if (this.type == 3) {
                holder.itemView.findViewById<TextView>(R.id.name).text = mode.name
                holder.itemView.findViewById<TextView>(R.id.name).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.name).visibility = View.GONE
            }
        }

        // The "more" decorations are only considered for the final tile. With type 2 and 7 images,
        // the label reads 共7张, and a single image shows nothing.
        if (position == itemCount - 1) {
            if (type == 1) {
                holder.itemView.findViewById<TextView>(R.id.more).visibility = View.VISIBLE
            } else if (type == 2 && list.size > 1) {
                holder.itemView.findViewById<FrameLayout>(R.id.more_back).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.more).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.more).text = "共" + list.size + "张"
            }
        } else {
            // Resets both overlays on tiles that are not last, so that recycled holders that were
            // once the last tile do not keep them.
            holder.itemView.findViewById<TextView>(R.id.more).visibility = View.GONE
            holder.itemView.findViewById<FrameLayout>(R.id.more_back).visibility = View.GONE
        }


        if (this.type == 4 || this.type == 2) {
            // Replaces the icon's layout params with full width and a height of the screen width
            // divided by 5.5, for example 196px on a 1080px screen. Other types leave the params
            // as they are.
            holder.itemView.findViewById<ImageView>(R.id.icon).layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (Tools.getScreenWH(context!!)[0] / 5.5).toInt()
            )
        }

        holder.itemView.setOnClickListener {
            // The click is ignored when no listener is set, and it reports the position captured
            // at bind time.
            if (onItemClickListener != null)
                onItemClickListener!!.click(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var view = inflater!!.inflate(R.layout.imageview, parent, false)
        return CustomVhoder(view)
    }

}
