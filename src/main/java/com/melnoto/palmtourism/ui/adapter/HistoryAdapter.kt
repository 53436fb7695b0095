/*
 * Lists history entries grouped under sticky headers, with a checkbox on each row for
 * multi-selection. Rows come from list and headers from headerTitles, matched by the type field:
 * getHeaderId gives a row's type, and the header binding looks up the title entry with that type.
 * Setting bj switches every visible row between hidden, shown, all-checked and all-unchecked
 * checkbox states by forcing a full rebind. The checked entries collect in hasChoose.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.HistoryTypeMode
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.history_item_layout.view.*

import java.util.ArrayList

class HistoryAdapter : FootAdapter(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    override fun getItemCount(): Int {
        // count is set from list before delegating so that the base count follows the rows.
        count = list.size
        return super.getItemCount()

    }

    var list: ArrayList<HistoryTypeMode> = java.util.ArrayList()
    var headerTitles: ArrayList<HistoryTypeMode> = java.util.ArrayList()
    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return CustomVhoder(inflater!!.inflate(R.layout.header_item_layout, parent, false))
    }

    /**
     * headerTitles needs an entry with the type of the row at this position, and its mode must be
     * a String for the cast.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder!!.itemView as TextView).text = headerTitles.first { it.type == getHeaderId(position) }.mode as String
    }

    override fun getHeaderId(position: Int): Long {
        // Positions at or past list.size get -1 instead of causing an index error.
        if (position >= list.size) return -1
        return list[position].type
    }

    /**
     * Holds the checked entries. The contains checks keep each entry in it at most once, and
     * removal goes by equality.
     */
    var hasChoose: ArrayList<HistoryTypeMode> = ArrayList()
    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.attractions_name.text = list[position].mode as String

        holder.itemView.choose.run {
            // The listener is attached before the bj branch, so setting isChecked in cases 2 and 3
            // also runs it and keeps hasChoose in step.
            holder.itemView.choose_.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (!hasChoose.contains(list[position])) hasChoose.add(list[position])
                } else {
                    hasChoose.remove(list[position])
                }
            }
            // 0 hides the checkbox, 1 shows it, 2 checks every item, 3 unchecks every item
            when (bj) {
                0 -> {
                    visibility = View.GONE
                }
                1 -> {
                    visibility = View.VISIBLE
                }
                2 -> {
                    if (!hasChoose.contains(list[position])) hasChoose.add(list[position])
                    (holder.itemView.findViewById<View>(R.id.choose_) as CheckBox).isChecked = true
                }
                3 -> {
                    (holder.itemView.findViewById<View>(R.id.choose_) as CheckBox).isChecked = false
                    hasChoose.remove(list[position])
                }
                else -> {}
            }
        }
    }

    /**
     * Each assignment triggers notifyDataSetChanged, so all visible rows rebind under the new mode
     * at once.
     */
    var bj: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CustomVhoder(
                inflater!!.inflate(
                        R.layout.history_item_layout,
                        parent,
                        false
                )
        )
    }
}
