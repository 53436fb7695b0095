/*
 * Applies a pick from the inline type list. It first hides the list and clears the header
 * highlight. When the adapter's choice differs from the last applied index in the IntRef, it
 * relabels the header and calls typeFilter with the item's objectId. Multi-select mode toggles the
 * item's isSelection flag and lists the selected names, cut to the first one plus an ellipsis. A
 * choice of -1 passes an empty id and restores the default label. Unlike the multi-item listener,
 * it resets the adapter's choice to -1 after applying and passes no visibility.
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

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Hides the type list and applies the chosen type filter item, then resets the adapter's choice.
 */
class SingleItemClickListener(private val recyclerView: RecyclerView,
                     private val holder:RecyclerView.ViewHolder,
                     private val choose: Ref.IntRef,
                     private val autoAdapter: FilterAdapter,
                     private val isMul: Boolean,
                     private val hotelType: ArrayList<FilterMode>,
                     private val typeFilter: (String) -> Unit,
                     private val onItemClickListener: RecyerViewItemListener?):RecyerViewItemListener{

    override fun click(view: View, position: Int) {
        recyclerView.visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected = false
        holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected = false
        if (choose.element != autoAdapter.choose) {
            choose.element = autoAdapter.choose
            if(autoAdapter.choose!=-1){
                if (isMul) {
                    hotelType[autoAdapter.choose].isSelection =
                        !hotelType[autoAdapter.choose].isSelection
                    var str = ""
                    for (item in hotelType) {
                        if (item.isSelection) {
                            str += "${item.name} "
                        }
                    }
                    // More than one selected name: show only the first one
                    val strs = str.split(" ")
                    // For example, names A and B give "A B ", which splits to [A, B, ""] of size
                    // 3, so the label becomes "A...". A single name stays as "A ".
                    if (strs.size > 2) {
                        str = strs[0] + "..."
                    }
                    holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text = str

                } else {
                    holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text = hotelType[autoAdapter.choose].name
                }
                // The !! throws if the chosen item has no objectId.
                typeFilter(hotelType[autoAdapter.choose].objectId!!)
                // After this reset the adapter's choice no longer points at the applied item; only
                // the IntRef keeps that index.
                autoAdapter.choose = -1
                onItemClickListener?.click(holder.itemView, 0)
            }else{
                typeFilter("")
                holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text = "民宿类型"
            }
        }
    }

}
