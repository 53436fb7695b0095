/*
 * Toggles a drop-down type filter popup, stored in the shared ViewControl.popWindows field. A
 * click while a popup is stored dismisses it and clears the field. Otherwise the click highlights
 * the header, opens a popup through ViewControl.dropPopwindow and registers a dismiss handler. The
 * choice is applied only when the popup closes: if the adapter's choice differs from the index in
 * the IntRef, typeFilter gets the item's code, the header is relabelled and the optional item
 * listener is notified.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.wj.ui.interfaces.RecyerViewItemListener

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Opens the type filter popup below the header, or closes it if it is already shown.
 */
class FilterTypeClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val context: Context,
    private val view: View,
    private val choose: Ref.IntRef,
    private val autoAdapter: FilterAdapter,
    private val typeFilter: (String) -> Unit,
    private val hotelType: ArrayList<FilterMode>,
    private val onItemClickListener: RecyerViewItemListener?
) : View.OnClickListener {

    override fun onClick(it: View) {
        if (ViewControl.popWindows != null) {
            ViewControl.popWindows!!.dismiss()
            ViewControl.popWindows = null
            // Returning here makes this click a pure close. The dismiss listener registered below
            // still runs and applies any new choice.
            return
        }
        holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected = true
        holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected = true
        // The cast needs an Activity context and throws ClassCastException otherwise.
        ViewControl.popWindows = ViewControl.dropPopwindow(
            context as Activity,
            view, holder.itemView.findViewById<View>(R.id.line1)
        )
        ViewControl.popWindows!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected = false
                holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected = false
                // Without this check, closing the popup with an unchanged choice would run the
                // filter again.
                if (choose.element != autoAdapter.choose) {
                    choose.element = autoAdapter.choose
                    typeFilter(hotelType[autoAdapter.choose].code)
                    holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text = hotelType[autoAdapter.choose].name
                    onItemClickListener?.click(view, 0)
                }
            }
        })
    }
}
