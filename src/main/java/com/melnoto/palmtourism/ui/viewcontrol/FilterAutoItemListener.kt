/*
 * On an item tap, restores the sort header's unselected state and commits autoAdapter.choose if it
 * differs from the index stored in choose. A choice of -1 is committed and stops there. Otherwise
 * every hotelSort entry is unselected and the chosen one marked. autoFilter gets its value plus
 * recyclerView's visibility, the header takes its name, and onItemClickListener is called with
 * position 0.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlin.jvm.internal.Ref

class FilterAutoItemListener(private val holder:RecyclerView.ViewHolder,
                             private val choose:Ref.IntRef,
                             private val autoAdapter:FilterAdapter,
                             private val hotelSort:ArrayList<FilterMode>,
                             private val autoFilter:(String,Int)->Unit,
                             private val recyclerView: RecyclerView,
                             private val onItemClickListener:RecyerViewItemListener?) :RecyerViewItemListener{
    override fun click(view: View, position: Int) {
//                恢复状态
        holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected = false
        holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected = false
        if (choose.element != autoAdapter.choose) {
            choose.element = autoAdapter.choose
            // -1 means nothing is chosen; storing it first makes a later pick of any real index
            // count as a change.
            if (autoAdapter.choose == -1){
                return
            }
            hotelSort.forEach {
                it.isSelection = false
            }
            // The loop has just cleared every flag, so this negation always sets the chosen entry
            // to true.
            hotelSort[autoAdapter.choose].isSelection = !hotelSort[autoAdapter.choose].isSelection
            autoFilter(hotelSort[autoAdapter.choose].value,recyclerView.visibility)
            holder.itemView.findViewById<TextView>(R.id.hotal_sort).text =
                hotelSort[autoAdapter.choose].name
            onItemClickListener?.click(holder.itemView, 0)
        }
    }
}
