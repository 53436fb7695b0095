/*
 * Renders a list of rating rows, each with a title, a ScaleRatingBar and a description, in one of
 * two modes chosen by type. When type is 1 the items are cast to DetailTemplate and the bar is
 * editable: moving it writes the new score back into the item, sets isChang and rebinds every row.
 * Otherwise the items are cast to TemplateConfig, and the bar becomes a read-only strip holding
 * one icon per config entry, loaded through glide. Set type before the list is bound, since each
 * bind casts its item by it.
 */
package com.melnoto.palmtourism.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.AbViewUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.DetailTemplate
import com.melnoto.palmtourism.data.mode.TemplateConfig
import com.willy.ratingbar.ScaleRatingBar
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class ServicerStartAdapter<T> : BaseAdapter {
    /**
     * Elements must all be TemplateConfig when type is not 1 and DetailTemplate when it is 1; a
     * mismatch throws ClassCastException in onBindViewHolder.
     */
    var list: ArrayList<T> = ArrayList()
    var id = ""

    /**
     * Set to true whenever the rating change listener fires; nothing in this adapter resets it.
     */
    var isChang = false

    // 1: editable DetailTemplate items, anything else: read-only TemplateConfig items
    var type = 0

    constructor()

    constructor(list: ArrayList<T>) : this() {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(
            inflater!!.inflate(
                R.layout.servicestart_item_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).setIsIndicator(type != 1)
        if (type != 1) {
            //持有人 星级用其他方式类型
            val mode = list[position] as TemplateConfig
            holder.itemView.findViewById<TextView>(R.id.title).text = mode.title + ":"
            // Zero stars leaves the bar empty, so only the icons added below show in it.
            holder.itemView.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).numStars = 0
            holder.itemView.findViewById<TextView>(R.id.desc).visibility = View.VISIBLE

            //强制布局
            holder.itemView.findViewById<TextView>(R.id.title).layoutParams.width =
                AbViewUtil.dp2px(context!!, 80f)
            holder.itemView.findViewById<TextView>(R.id.title).textSize = 15f
            holder.itemView.findViewById<TextView>(R.id.desc).text = mode.showName

            // the rating bar shows one icon per config entry instead of stars
            holder.itemView.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).removeAllViews()
            // Recycled holders keep icons from their last binding, so the bar is cleared before
            // this loop runs. Each entry adds a 20dp square icon with a 7dp left and a 20dp right
            // margin, so three entries give three icons.
            for (s in mode.modelConfig) {
                val wh = AbViewUtil.dp2px(context!!, 20f)
                val iv = ImageView(context)
                val lp = LinearLayout.LayoutParams(wh, wh)
                lp.rightMargin = AbViewUtil.dp2px(iv.context!!, 20f)
                lp.leftMargin = AbViewUtil.dp2px(iv.context!!, 7f)
                iv.layoutParams = lp
                holder.itemView.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).addView(iv)
                glide!!.load(s.iconUrl)
                    .into(iv)
            }
        } else {
            //自己的类型
            val mode = list[position] as DetailTemplate
            holder.itemView.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).setIsIndicator(type != 1)
            holder.itemView.findViewById<TextView>(R.id.title).text = mode.title + ":"
            holder.itemView.findViewById<TextView>(R.id.title).layoutParams.width =
                AbViewUtil.dp2px(context!!, 80f)

            // A score of 3 fills three stars and shows the third entry's showName. A score of 0 or
            // below still reads entry 0.
            holder.itemView.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating =
                mode.score.toFloat()
            holder.itemView.findViewById<TextView>(R.id.desc).text =
                mode.modelConfig[if (mode.score > 0) mode.score - 1 else 0].showName
            holder.itemView.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).starPadding =
                AbViewUtil.dp2px(context!!, 8f);
            holder.itemView.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).starWidth =
                AbViewUtil.dp2px(context!!, 22f);
            holder.itemView.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).starHeight =
                AbViewUtil.dp2px(context!!, 22f)

            holder.itemView.findViewById<TextView>(R.id.title).textSize = 15f
            holder.itemView.findViewById<TextView>(R.id.desc).visibility = View.VISIBLE

            // Each bind sets a fresh listener, replacing the one a recycled holder kept from an
            // earlier row. The text set inside uses the score before it is overwritten.
            // notifyDataSetChanged then rebinds every row, and that bind reads the new score, so
            // moving from 2 to 4 stars ends up showing entry 3's showName.
            holder.itemView.findViewById<ScaleRatingBar>(R.id.simpleRatingBar)
                .setOnRatingChangeListener { ratingBar, rating, fromUser ->
                    isChang = true
                    holder.itemView.findViewById<TextView>(R.id.desc).text =
                        mode.modelConfig[if (mode.score > 0) mode.score - 1 else 0].showName
                    mode.score = rating.toInt()
                    notifyDataSetChanged()
                }
        }
    }

}
