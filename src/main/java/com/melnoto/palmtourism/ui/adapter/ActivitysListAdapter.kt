/*
 * Shows a list of NewItem where position 0 is a header and every later position is a compact row,
 * all inflated from the same layout. The header gets a full-width image sized from the screen, the
 * title, the line view shown and the divider hidden. Other rows get a thumbnail, the digest parsed
 * as HTML, the title and the date, with the line view hidden and the divider shown. Any tap opens
 * WebActivity with the item's detail as url and an empty title.
 */
package com.melnoto.palmtourism.ui.adapter

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.AbStrUtil
import com.abase.util.Tools
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.activityslist_item_layout.view.*

class ActivitysListAdapter() : BaseAdapter() {


   // getItemCount reads this list directly, so the item count always matches its current size.
   var list: ArrayList<NewItem> = arrayListOf()
    constructor(list: ArrayList<NewItem>) : this() {
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list.get(position)
        holder.itemView.run {
            if (position != 0) {
                // Both branches set line and divider, because a recycled holder may last have
                // shown the other kind of item.
                line.visibility = View.GONE
                ImageLoaderUtils.display(this@ActivitysListAdapter.context, activitys_img, mode.thumbnail)
                // A null or empty digest clears the description rather than being parsed as HTML.
                if (!AbStrUtil.isEmpty("${mode.digest}")) {
                    // Html.fromHtml parses the digest markup into styled text before it is shown.
                    activitys_text.setText(Html.fromHtml(mode.digest))
                } else {
                    activitys_text.setText("")
                }
                activitys_name.setText(mode.title)
                activitys_time.setText(mode.createDateText)
                divider.visibility = View.VISIBLE
            } else {
                // The first item is shown as a header with a large image
                line.visibility = View.VISIBLE
                // The width is MATCH_PARENT and the height is half of getScreenWH()[0], for
                // example 1080 gives 540.
                image.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.getScreenWH(this@ActivitysListAdapter.context)[0] / 2)
                ImageLoaderUtils.display(this@ActivitysListAdapter.context, image, mode.thumbnail)
                text.setText(mode.title)
                divider.visibility = View.GONE
            }

            // The listener captures the mode of this position and is replaced each time the view
            // is rebound.
            holder.itemView.setOnClickListener {
                AnkoInternals.internalStartActivity(this@ActivitysListAdapter.context!!, WebActivity::class.java,
                        arrayOf("url" to mode.detail, "title" to ""))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // Every view type gets the same layout, and onBindViewHolder uses only the position to
        // choose between header and row.
        return CustomVhoder(inflater!!.inflate(R.layout.activityslist_item_layout, parent, false))
    }

}
