/*
 * Shows a multi-select list of AccessType entries. Each row displays the entry's value, but
 * selection is tracked by its color string in chooses. Tapping a name toggles that key, redraws
 * all rows and forwards the click to onItemClickListener. A bound row shows the check image and
 * green text when its key is in chooses, and gray text with the image hidden when it is not.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.AccessType
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class HotelTypeAdapter(var list: ArrayList<AccessType>) : BaseAdapter() {
    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Holds the color keys of the selected entries. A key is added only when absent, so it never
     * holds duplicates, and rows that share a color are selected together.
     */
    var chooses = ArrayList<String>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list.get(position)
        holder.itemView.findViewById<TextView>(R.id.name).text = mode.value
        if (chooses.contains(mode.color)) {
            holder.itemView.findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.name).setTextColor(context!!.resources.getColor(R.color.green))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.image).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.name).setTextColor(context!!.resources.getColor(R.color.text_gray))
        }
        // Mirrors the selection state into the view's selected flag so that state-based drawables
        // match the color change.
        holder.itemView.findViewById<TextView>(R.id.name).isSelected = chooses.contains(mode.color)
        holder.itemView.findViewById<TextView>(R.id.name).setOnClickListener {
            if (!chooses.contains(mode.color)) {
                chooses.add(mode.color)
            } else {
                chooses.remove(mode.color)
            }
            // Redraws every row, since rows that share the toggled key must change too.
            notifyDataSetChanged()
            if (onItemClickListener != null) {
                // Passes the position captured at bind time, which is correct while the list is
                // not reordered.
                onItemClickListener!!.click(it, position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(
            inflater!!.inflate(
                R.layout.hoteltype_item_layout,
                parent, false
            )
        )
    }
}
