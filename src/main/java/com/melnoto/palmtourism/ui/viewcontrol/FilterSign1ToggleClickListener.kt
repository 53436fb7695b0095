/*
 * Toggles the type list from the second header button. Opening the list clears the first button's
 * text and icon highlight. Every click flips the second button's selected state and hides
 * recyclerView1.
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
class FilterSign1ToggleClickListener(
    private val recyclerView: RecyclerView,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(it: View) {
        if (recyclerView.visibility == View.VISIBLE) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected = false
            holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected = false
        }
        // The highlight is flipped rather than set, so it stays in step with the list only if it
        // starts unselected while the list is hidden.
        holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected = !holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected
        holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected = !holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView1).visibility = View.GONE
    }

}
