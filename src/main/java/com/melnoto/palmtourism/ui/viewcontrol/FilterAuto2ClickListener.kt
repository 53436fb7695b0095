/*
 * Toggles a sort dropdown list on a title tap and flips the selected state of the sort title and
 * arrow. Unlike FilterAuto1ClickListener, it leaves the second title and arrow untouched.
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
class FilterAuto2ClickListener(
    private val recyclerView: RecyclerView,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (recyclerView.visibility == View.VISIBLE) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
        }

        // Flipping assumes the title and arrow are unselected while the list is hidden; otherwise
        // the arrow points the wrong way.
        holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected =
            !holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected
        holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected =
            !holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected
        // This is hidden on every tap, after the toggle.
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).visibility =
            View.GONE
    }
}
