/*
 * Each bind works out selection from the mode. With type 1, a tag is selected when its objectId is
 * in chooseList; otherwise it is selected when its position equals choose. A tap toggles that
 * state, redraws every row and reports to the listener: the tapped position in multiple-choice
 * mode, or the new value of choose in single-choice mode.
 */
package com.melnoto.palmtourism.ui.adapter.generated

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.GeneratedFilterItem
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * Filter tags of the drawer. Single choice by default (the listener gets -1 when the chosen tag is
 * tapped again); type 1 is multiple choice, kept as objectIds in [chooseList].
 */
class GeneratedTagAdapter(val list: ArrayList<GeneratedFilterItem.Tag>) : BaseAdapter() {
    /**
     * Exposed so callers can read the chosen objectIds in multiple-choice mode.
     */
    val chooseList: MutableList<String> = ArrayList()
    private var choose = -1
    private var type = 0

    /**
     * Neither setter redraws; the caller must notify the adapter for the change to show.
     */
    fun setChoose(choose: Int) {
        this.choose = choose
    }

    fun setType(type: Int) {
        this.type = type
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val tag = list[position]
        val selected = if (type == 1) chooseList.contains(tag.objectId) else choose == position
        holder.itemView.findViewById<TextView>(R.id.filter1_name).apply {
            text = tag.name
            isSelected = selected
        }
        holder.itemView.findViewById<LinearLayout>(R.id.line_filter).isSelected = selected
        holder.itemView.findViewById<ImageView>(R.id.filter1_img).visibility = if (selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            var reported = position
            if (type == 1) {
                // remove returns false when the id is absent, and then it is added; tags that
                // share an objectId toggle together.
                if (!chooseList.remove(tag.objectId)) chooseList.add(tag.objectId)
            } else {
                // Tapping the chosen position again gives -1. For example, tapping 2 while 2 is
                // chosen clears the choice, and tapping 4 while 2 is chosen moves it to 4.
                choose = if (choose == position) -1 else position
                // In single-choice mode the listener gets the new choice, including -1 when it was
                // cleared.
                reported = choose
            }
            notifyDataSetChanged()
            onItemClickListener?.click(it, reported)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.filter1_item_layout, parent, false))
    }
}
