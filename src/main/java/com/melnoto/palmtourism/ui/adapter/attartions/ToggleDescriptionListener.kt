package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R

// This class represents a listener for toggling the description in Attractions details
internal class ToggleDescriptionListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    // Override the onClick method to handle click events
    override fun onClick(v: View) {
        // Check the current rotation of the description more indicator
        if (holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).rotation == 0f) {
            // If the rotation is 0, rotate the indicator by 90 degrees
            holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).rotation = 90f
            // Set the maximum number of lines to display for the description
            holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).maxLines = 100
            // Request a layout update for the description view
            holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).requestLayout()
        } else {
            // If the rotation is not 0, reset the indicator to 0 degrees
            holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).rotation = 0f
            // Set the maximum number of lines to display for the description
            holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).maxLines = 4
            // Request a layout update for the description view
            holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).requestLayout()
        }
    }
}
