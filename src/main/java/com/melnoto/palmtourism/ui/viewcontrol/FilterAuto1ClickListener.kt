/*
 * Toggles a sort dropdown list when its title is tapped and flips the selected state of the sort
 * title and arrow to match. Opening the list also clears the selected state of the second title
 * and arrow in the same item view.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R

/**
 * 过滤排序弹框点击事件
 * 1、隐藏弹窗
 * 2、更换箭头方向
 */
class FilterAuto1ClickListener(
    private val recyclerView: RecyclerView,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (recyclerView.visibility == View.VISIBLE) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            // Only on opening: the other dropdown's title and arrow are reset so that just one
            // header appears active.
            holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected = false
            holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected = false
        }
        // The selected state is flipped rather than set, so it stays in step with the list only if
        // both start unselected while the list is hidden.
        holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected =
            !holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected
        holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected =
            !holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected
        // This runs in both branches, so the item view's own list is hidden whichever way the
        // toggle went.
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).visibility =
            View.GONE
    }
}
