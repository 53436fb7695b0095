/*
 * When a city is tapped, builds a new FilterAdapter from that city's category list and installs it
 * on the second list. The new adapter goes into a shared Ref.ObjectRef, so
 * FilterTypeOnClickListener can read its choose value when the popup closes.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlin.jvm.internal.Ref

/**
 * 城市点击监听器
 * @property hotelTypeAdapter1 Ref.ObjectRef<FilterAdapter> 下拉适配器
 * @property hotelTyps ArrayList<FilterMode> 城市列表
 * @property click FilterTypeDismissListener 点击监听
 * @property hotelTypeList1 RecyclerView 弹窗列表
 */
class FilterTypeItemClickListener(
    private val hotelTypeAdapter1: Ref.ObjectRef<FilterAdapter?>,
    private val hotelTyps: ArrayList<FilterMode>,
    private val click: FilterTypeDismissListener,
    private val hotelTypeList1: RecyclerView
) : RecyerViewItemListener {

    override fun click(view: View, position: Int) {


        // A null categoryList gives an adapter over an empty list, so the second list shows no
        // rows.
        hotelTypeAdapter1.element = if (hotelTyps[position].categoryList != null)
            FilterAdapter(hotelTyps[position].categoryList!!)
        else FilterAdapter(ArrayList())
        // Every tap on a category dismisses the popup, which triggers the dismiss handling in
        // FilterTypeOnClickListener.
        hotelTypeAdapter1.element!!.setOnItemClickListener(click)
        hotelTypeList1.adapter = hotelTypeAdapter1.element
    }


}
