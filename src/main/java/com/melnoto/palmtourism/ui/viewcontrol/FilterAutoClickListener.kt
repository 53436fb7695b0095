/*
 * Opens and closes a sort-options popup for the header in a RecyclerView.ViewHolder. A tap while
 * ViewControl.popWindows is set only closes it. Otherwise the header text and icon are marked
 * selected and anchorView is shown at line1. On dismiss the shared reference is cleared and the
 * header restored. If autoAdapter.choose differs from the committed index, it is committed,
 * autoFilter gets that entry's key, the header shows its name and onItemClickListener is called
 * with position 0.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlin.jvm.internal.Ref

internal class FilterAutoClickListener(private val holder:RecyclerView.ViewHolder,
                                       private val context:Context,
                                       private val anchorView:View,
                                       private val choose: Ref.IntRef,
                                       private val autoAdapter:FilterAdapter,
                                       private val autoFilter:(String)->Unit,
                                       private val hotelSort:ArrayList<FilterMode>,
                                       private val onItemClickListener:RecyerViewItemListener?) : View.OnClickListener{
    override fun onClick(v: View?) {
        if (ViewControl.popWindows != null) {
            ViewControl.popWindows!!.dismiss()
            ViewControl.popWindows = null
            return
        }
//                设置状态
        holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected = true
        holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected = true
        ViewControl.popWindows = ViewControl.dropPopwindow(context as Activity, anchorView, holder.itemView.findViewById(R.id.line1))
        ViewControl.popWindows!!.setOnDismissListener {
            // Clearing the reference here lets the next tap open a fresh popup instead of taking
            // the close branch.
            ViewControl.popWindows = null
//                恢复状态
            holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected =
                false
            holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected =
                false
            // Example: committed 0, the user picks 2, so the filter runs with hotelSort[2].key.
            // Picking 0 again is then ignored.
            if (choose.element != autoAdapter.choose) {
                choose.element = autoAdapter.choose
                autoFilter(hotelSort[autoAdapter.choose].key)
                holder.itemView.findViewById<TextView>(R.id.hotal_sort).text =
                    hotelSort[autoAdapter.choose].name
                onItemClickListener?.click(anchorView, 0)
            }
        }
    }

}
