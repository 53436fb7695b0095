/*
 * Shows each string as a small green outlined chip built in code; the list is read by position on
 * each bind.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of small tag chips (a home-stay's tags).
 */
class HotelTagsAdapter(private val list: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Screen density, used to turn the dp sizes below into pixels.
        val dp = parent.context.resources.displayMetrics.density
        val tag = TextView(parent.context).apply {
            textSize = 11f
            setTextColor(Color.parseColor("#17CB87"))
            setPadding((6 * dp).toInt(), (1 * dp).toInt(), (6 * dp).toInt(), (1 * dp).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 2 * dp
                // The border is at least 1px. For example, a density of 0.75 truncates to 0, and
                // the max keeps a visible 1px line, while 2.625 gives 2px.
                setStroke(Math.max(1, dp.toInt()), Color.parseColor("#17CB87"))
            }
        }
        // An anonymous holder is enough because the item view is the TextView itself.
        return object : RecyclerView.ViewHolder(tag) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = list[position]
    }

    override fun getItemCount(): Int = list.size
}
