/*
 * Handles a tap on a sort option: it closes the dropdown, resets the title and arrow, and applies
 * the choice only if the choice changed. The last applied position lives in a shared Ref.IntRef,
 * so other code holding the same reference sees it. A new choice marks one FilterMode as selected,
 * passes its value to autoFilter, shows its name in the title, then notifies onItemClickListener.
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

/**
 * 排序点击监听器
 * @property recyclerView RecyclerView 弹窗列表
 * @property holder RecyclerView.ViewHolder 排序对应title
 * @property choose Ref.IntRef 排序上次选中位置
 * @property autoAdapter FilterAdapter 下拉适配器
 * @property hotelSort ArrayList<FilterMode> 排列类型
 * @property autoFilter Function1<Any, Any> 类型拦截
 * @property onItemClickListener RecyerViewItemListener? 点击监听
 */
class FilterAuto2ItemClickListener(
    private val recyclerView: RecyclerView,
    private val holder: RecyclerView.ViewHolder,
    private val choose: Ref.IntRef,
    private val autoAdapter: FilterAdapter,
    private val hotelSort: ArrayList<FilterMode>,
    private val autoFilter: (Any) -> Any,
    private val onItemClickListener: RecyerViewItemListener?
) : RecyerViewItemListener{

    override fun click(view: View, position: Int) {
        // The list closes and the header resets before any checks, so a tap that changes nothing
        // still closes the dropdown.
        recyclerView.visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected = false
        holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected = false
        // Tapping the option that is already applied stops here, so autoFilter is not called
        // again.
        if (choose.element == autoAdapter.choose) return
        // The position is stored before the -1 check, so "no choice" is remembered as well.
        choose.element = autoAdapter.choose
        if (autoAdapter.choose == -1) return
        // All flags are cleared first, so the toggle on the next line always leaves exactly the
        // chosen entry selected.
        hotelSort.forEach { it.isSelection = false }
        hotelSort[autoAdapter.choose].isSelection =
            !hotelSort[autoAdapter.choose].isSelection
        autoFilter.invoke(hotelSort[autoAdapter.choose].value)
        holder.itemView.findViewById<TextView>(R.id.hotal_sort).text =
            hotelSort[autoAdapter.choose].name
        // Position 0 is passed on every call; the receiver cannot tell which option was picked
        // from this argument.
        onItemClickListener?.click(holder.itemView, 0)
    }


}
