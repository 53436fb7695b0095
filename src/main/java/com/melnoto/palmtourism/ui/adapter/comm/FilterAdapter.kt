/*
 * Shows FilterMode options in one of two layouts picked by type, and tracks a single highlighted
 * row in choose. With type 0, rows use filter_item_layout and a click always selects the clicked
 * row. Any other type uses filter1_item_layout, where a click toggles the row and a row also shows
 * as selected when its isSelection is true. Types 2 and 3 change the background, icon and text
 * colors, and type 3 always hides the icon. Each click updates choose, reports to
 * onItemClickListener and then redraws every row with notifyDataSetChanged.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class FilterAdapter(val list: ArrayList<FilterMode>) : BaseAdapter() {
    /**
     * Must be set before the first onCreateViewHolder call, since it decides which layout, and so
     * which view ids, each row has.
     */
    var type = 0
    /**
     * Position of the highlighted row; -1 means none is chosen.
     */
    var choose = -1
    override fun getItemCount() = list.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list.get(position)
        holder.itemView.apply {
            if (type == 0) {
                val name = findViewById<TextView>(R.id.filter_name)
                name.text = mode.name
                setOnClickListener {
                    // choose is updated before the listener runs, so the listener can read the new
                    // choice.
                    choose = position
                    if (onItemClickListener != null)
                        onItemClickListener!!.click(it, position)
                    notifyDataSetChanged()
                }

                findViewById<ImageView>(R.id.filter_img).isSelected = choose == position
                name.isSelected = choose == position
            } else {
                val name = findViewById<TextView>(R.id.filter1_name)
                name.text = mode.name
                // Clicking the chosen item again clears the choice
                setOnClickListener {
                    // For example, with choose 2, clicking row 2 gives -1 and clicking row 5 gives
                    // 5.
                    choose = if (choose == position) -1 else position
                    if (onItemClickListener != null)
                        onItemClickListener!!.click(it, position)
                    notifyDataSetChanged()
                }

                findViewById<LinearLayout>(R.id.line_filter).isSelected = false
                // Types 2 and 3 set selector_filter1 and icon_ms_closetabw on every bind, so their
                // rows share this look.
                if (type == 2 || type == 3) {
                    findViewById<LinearLayout>(R.id.line_filter)
                        .setBackgroundResource(R.drawable.selector_filter1)
                    findViewById<ImageView>(R.id.filter1_img)
                        .setImageResource(R.drawable.icon_ms_closetabw)
                }


                // A row looks selected when it is the chosen one or its model has isSelection set,
                // so several rows can appear selected at once: with choose 1 and row 3 flagged,
                // both rows 1 and 3 are highlighted.
                if (choose != position && !mode.isSelection) {
                    findViewById<LinearLayout>(R.id.line_filter).isSelected = false
                    findViewById<ImageView>(R.id.filter1_img).visibility = View.GONE
                    name.isSelected = false

                    // Text colors are set only for types 2 and 3; other types rely on the name's
                    // selected state alone.
                    if (type == 2 || type == 3) name.setTextColor(this@FilterAdapter.context!!.resources.getColor(R.color.text_color))
                } else {
                    findViewById<LinearLayout>(R.id.line_filter).isSelected = true
                    name.isSelected = true
                    findViewById<ImageView>(R.id.filter1_img).visibility = View.VISIBLE

                    if (type == 2 || type == 3) name.setTextColor(this@FilterAdapter.context!!.resources.getColor(R.color.black))
                }

                // This runs after the visibility set above, so type 3 hides the icon even on
                // selected rows.
                if (type == 3) findViewById<ImageView>(R.id.filter1_img).visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // The layout follows type, not viewType, so every row in the list shares one layout.
        return if (type == 0)
            CustomVhoder(inflater!!.inflate(R.layout.filter_item_layout, parent, false))
        else CustomVhoder(inflater!!.inflate(R.layout.filter1_item_layout, parent, false))
    }
}
