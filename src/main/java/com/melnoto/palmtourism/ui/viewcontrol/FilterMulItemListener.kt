/*
 * Handles a pick in the type filter list. It acts only when the adapter's current choice differs
 * from the last applied index held in the IntRef. In that case it relabels the header and calls
 * typeFilter with the item's objectId and the list's current visibility. In multi-select mode the
 * picked item's isSelection flag is toggled, and the label shows the selected names, shortened to
 * the first name plus an ellipsis. A choice of -1 passes an empty id and restores the default
 * label. The header highlight is cleared on every call.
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
 * Applies the chosen type filter item, toggling it when multiple selection is enabled.
 */
class FilterMulItemListener(private val holder: RecyclerView.ViewHolder,
                            private val choose: Ref.IntRef,
                            private val autoAdapter: FilterAdapter,
                            private val isMul: Boolean,
                            private val hotelType: ArrayList<FilterMode>,
                            private val typeFilter: (String,Int) -> Unit,
                            private val recyclerView:RecyclerView,
                            private val onItemClickListener: RecyerViewItemListener?
    ):RecyerViewItemListener{

    override fun click(view: View, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected = false
        holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected = false
        // Comparing with the stored index skips repeat picks. The IntRef is updated before the
        // callback runs, so the new index already counts as applied.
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
                    // Each name adds a trailing space, so split yields one more part than there
                    // are names. A single name "A " gives [A, ""] (size 2) and is kept. Two names
                    // "A B " give [A, B, ""] (size 3) and become "A...".
                    if (strs.size > 2) {
                        str = strs[0] + "..."
                    }
                    holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text = str

                } else {
                    holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text = hotelType[autoAdapter.choose].name
                }
                // The !! throws if the chosen item has no objectId.
                typeFilter(hotelType[autoAdapter.choose].objectId!!,recyclerView.visibility)
                onItemClickListener?.click(holder.itemView, 0)
            }else{
                typeFilter("",recyclerView.visibility)
                holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text = "民宿类型"
            }
        }
    }

}
