/*
 * When the city at position is tapped, builds a FilterAdapter over that city's areaList, which
 * must be non-null, and attaches the dismiss listener. It then shows the adapter in recyclerView1
 * and stores it in the shared areaAdapter reference, so FilterAreaClickListener reads the new
 * choice on dismiss.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlin.jvm.internal.Ref

class FilterAreaItemListener(private val areaAdapter: Ref.ObjectRef<FilterAdapter?>,
                             private val data:ArrayList<FilterMode>,
                             private val click:FilterAreaDismissListener,
                             private val recyclerView1:RecyclerView) :RecyerViewItemListener{
    override fun click(view: View, position: Int) {
        areaAdapter.element = FilterAdapter(data[position].areaList!!)
        areaAdapter.element!!.setOnItemClickListener(click)
        recyclerView1.adapter = areaAdapter.element

    }
}
