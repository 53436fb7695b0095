package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import java.util.ArrayList

// This class represents a listener for showing more tickets in Attractions details
internal class ShowMoreTicketsListener(
    private val holder: RecyclerView.ViewHolder,
    private val tickedAdapter: TickedAdapter,
    private val list: ArrayList<*>
) : View.OnClickListener {
    // Override the onClick method to handle click events
    override fun onClick(v: View) {
        // Hide the "show more" layout
        holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.GONE
        // Show the "more" layout
        holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).visibility = View.VISIBLE
        // Set the count in the ticket adapter to the size of the list
        tickedAdapter.count = list.size
        // Notify the adapter that the data has changed
        tickedAdapter.notifyDataSetChanged()
    }
}
