/*
 * Toggles a description between four visible lines and up to 100, keeping no state of its own: the
 * arrow ImageView's rotation, 0 or 90, marks which state is shown.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R

/**
 * 展开/收起简介
 */
class DescMoreClickListener(
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any rotation other than exactly 0f, even one set elsewhere, falls to the collapse
        // branch.
        if (holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).rotation==0f){
            holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).rotation=90f
            holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).maxLines=100
            holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).requestLayout()
        }else{
            holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).rotation=0f
            holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).maxLines=4
            holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).requestLayout()
        }
    }
}
