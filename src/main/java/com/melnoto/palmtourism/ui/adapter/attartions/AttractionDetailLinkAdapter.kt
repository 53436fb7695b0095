/*
 * Shows up to five web links. Each row gets a fixed icon chosen by its position and the link's
 * name. A tap opens the link's url in the in-app web screen, with the adapter's id added as a
 * query parameter.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.H5Url
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.attractiondetaillink_item_layout.view.*

class AttractionDetailLinkAdapter(var list: ArrayList<H5Url>) : BaseAdapter() {

    // The click lambda reads this property when the row is tapped, not when it is bound, so
    // setting it after binding still affects later taps.
    var id = ""

    // At most five links are shown
    override fun getItemCount(): Int = if (list.size <= 5) list.size else 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.attractiondetaillink_item_layout, parent, false)
        return CustomVhoder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list[position]
        // The count is capped at five, so positions run only from 0 to 4. Each position has one
        // fixed icon whatever link sits there.
        when (position) {
            0 -> {
                glide!!.load(R.drawable.jqjj).into(holder.itemView.icon)
            }
            1 -> {
                glide!!.load(R.drawable.jqhd).into(holder.itemView.icon)
            }
            2 -> {
                glide!!.load(R.drawable.jqqj).into(holder.itemView.icon)
            }
            3 -> {
                glide!!.load(R.drawable.ywgl).into(holder.itemView.icon)
            }
            4 -> {
                glide!!.load(R.drawable.tssp).into(holder.itemView.icon)
            }
        }
        holder.itemView.textview.text = mode.name
        // The URL is built as url, then ?id=, then id. For example, url "a/b" with id 7 gives
        // "a/b?id=7". No title is passed to the web screen.
        holder.itemView.setOnClickListener { context!!.startActivity<WebActivity>("url" to "${mode.url}?id=$id") }
    }
}
