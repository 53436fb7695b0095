/*
 * Works like the first toggle listener, except that opening the type list leaves hotal_sort and
 * its icon untouched. Each click shows or hides the given list, flips the selected state of
 * hotal_sort2 and its image, and hides recyclerView1.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R

/**
 * Shows or hides the type list and flips the header's selected state.
 */
class FilterSign2ToggleClickListener(
    private val recyclerView: RecyclerView,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(it: View) {
        if (recyclerView.visibility == View.VISIBLE) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
        }
        holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected = !holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected
        holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected = !holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected
        // recyclerView1 is hidden on every click, whichever way the list was toggled.
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView1).visibility = View.GONE
    }

}
