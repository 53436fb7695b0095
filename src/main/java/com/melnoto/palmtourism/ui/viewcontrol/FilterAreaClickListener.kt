/*
 * Toggles a drop-down area filter for a list header. A tap while a popup is open only closes it.
 * Otherwise the header is marked selected and cityView is shown in a popup anchored at line1. On
 * dismiss the header is restored, and the choice read from cityAdapter and the current area
 * adapter is compared with the committed indices in choose and choose1. Only a change is
 * committed: it calls areaFilter with the area code, relabels the header and notifies
 * onItemClickListener. areaAdapter is a shared reference that FilterAreaItemListener replaces when
 * a city is picked, so the dismiss callback reads whichever adapter is current.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.ui.adapter.comm.FilterCitysAdapter
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlin.jvm.internal.Ref

internal class FilterAreaClickListener (private val holder:View,
                                        private val context: Context,
                                        private val cityView:View,
                                        private val choose:Ref.IntRef,
                                        private val cityAdapter: FilterCitysAdapter,
                                        private val choose1:Ref.IntRef,
                                        private val areaAdapter: Ref.ObjectRef<FilterAdapter?>,
                                        private val areaFilter:(String)->Unit,
                                        private val data:ArrayList<FilterMode>,
                                        private val onItemClickListener:RecyerViewItemListener?) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A second tap on the header acts as a close: the popup is dismissed and no new one opens.
        if (ViewControl.popWindows != null) {
            ViewControl.popWindows!!.dismiss()
            ViewControl.popWindows = null
            return
        }
//            设置状态
        holder.findViewById<TextView>(R.id.hotal_sort1).isSelected = true
        holder.findViewById<ImageView>(R.id.hotal_sort1_img).isSelected = true
        // The popup goes into the shared ViewControl.popWindows, so the other listeners here can
        // find and dismiss it.
        ViewControl.popWindows = ViewControl.dropPopwindow(context as Activity, cityView, holder.findViewById(R.id.line1))
        ViewControl.popWindows?.setOnDismissListener {
//                恢复状态
            holder.findViewById<TextView>(R.id.hotal_sort1).isSelected = false
            holder.findViewById<ImageView>(R.id.hotal_sort1_img).isSelected = false
            // A new city with no area picked yet (choose -1) leaves the previous filter unchanged.
            if (areaAdapter.element!!.choose < 0) return@setOnDismissListener
            // Example: committed city 2, area 0; the user picks city 3, area 1, so the filter is
            // reapplied. Closing without changing either index skips the block.
            if (choose.element != cityAdapter.choose || choose1.element != areaAdapter.element!!.choose) {

                choose.element = cityAdapter.choose
                choose1.element = areaAdapter.element!!.choose
                areaFilter(areaAdapter.element!!.list[areaAdapter.element!!.choose].code)
                // Area index 0 is labelled with the city's name from data rather than the entry's
                // own name.
                holder.findViewById<TextView>(R.id.hotal_sort1).text =
                        if (areaAdapter.element!!.choose != 0) {
                            areaAdapter.element!!.list[areaAdapter.element!!.choose].name
                        } else {
                            data[cityAdapter.choose].name
                        }
                // The caller is notified with cityView and position 0 on every committed change.
                onItemClickListener?.click(cityView, 0)
            }
        }
    }
}
