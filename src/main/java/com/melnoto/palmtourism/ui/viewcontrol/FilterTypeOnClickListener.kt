/*
 * Opens and closes a dropdown popup that holds a city list and a category list, shared through the
 * static ViewControl.popWindows. A tap closes the popup if one is open. Otherwise it opens
 * hotelTypeView below the view with id line1 and highlights the second title and arrow. When the
 * popup is dismissed, the handler clears the reference and the highlight. It then compares the
 * adapters' current positions with the ones stored in choose and choose1, and applies a new choice
 * only if one differs and the category position is in range. Applying the choice passes the
 * category code to typeFilter, updates the title, and notifies onItemClickListener.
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
import com.melnoto.palmtourism.ui.adapter.comm.FilterCitysAdapter
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlin.jvm.internal.Ref

/**
 * 城市点击事件
 * 1、城市更新选中定位
 * 2、更新面板数据
 * 3、更新viewtile
 *
 * @property holder RecyclerView.ViewHolder 城市对应title
 * @property context Context
 * @property hotelTypeView View
 * @property choose Ref.IntRef 城市上次选中位置
 * @property hotelTypeAdapter FilterCitysAdapter 城市适配器
 * @property choose1 Ref.IntRef 下拉上次选中位置
 * @property hotelTypeAdapter1 Ref.ObjectRef<FilterAdapter?> 下拉适配器
 * @property typeFilter Function1<Any?, Any> 类型拦截
 * @property hotelTyps ArrayList<FilterMode> 城市列表
 * @property onItemClickListener RecyerViewItemListener? 点击监听
 */
class FilterTypeOnClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val context: Context,
    private val hotelTypeView: View,
    private val choose: Ref.IntRef,
    private val hotelTypeAdapter: FilterCitysAdapter,
    private val choose1: Ref.IntRef,
    private val hotelTypeAdapter1: Ref.ObjectRef<FilterAdapter?>,
    private val typeFilter: (Any?) -> Any,
    private val hotelTyps: ArrayList<FilterMode>,
    private val onItemClickListener: RecyerViewItemListener?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The shared reference makes the title act as a toggle: a tap while the popup is open only
        // closes it.
        if (ViewControl.popWindows != null) {
            ViewControl.popWindows!!.dismiss()
            ViewControl.popWindows = null
        } else {
            holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected = true
            holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected = true

            // The context is cast to Activity, so this listener only works when the item view
            // lives in an Activity.
            ViewControl.popWindows = ViewControl.dropPopwindow(
                (context as Activity), hotelTypeView,holder.itemView.findViewById(R.id.line1)
            )
            ViewControl.popWindows?.setOnDismissListener {
                // The reference is cleared on every dismissal, including ones from
                // FilterTypeDismissListener, so the next tap opens the popup again.
                ViewControl.popWindows = null
                holder.itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected = false
                holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected = false
                // A change in either the city position or the category position counts as a new
                // choice.
                if (choose.element != hotelTypeAdapter.choose || choose1.element != hotelTypeAdapter1.element!!.choose) {
                    // Applying a choice needs a category position inside the list; the unchosen
                    // value -1 fails this check, so nothing is applied.
                    if (hotelTypeAdapter1.element != null && hotelTypeAdapter1.element!!.choose >= 0 && hotelTypeAdapter1.element!!.choose < hotelTypeAdapter1.element!!.list.size) {
                        choose.element = hotelTypeAdapter.choose
                        choose1.element = hotelTypeAdapter1.element!!.choose
                        typeFilter.invoke(hotelTypeAdapter1.element!!.list[hotelTypeAdapter1.element!!.choose].code)
                        // For example, category position 3 shows list[3].name. Category position 0
                        // shows the name of the selected city from hotelTyps instead.
                        holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text =
                            if (hotelTypeAdapter1.element!!.choose != 0)
                                hotelTypeAdapter1.element!!.list[hotelTypeAdapter1.element!!.choose].name
                            else hotelTyps[hotelTypeAdapter.choose].name
                        onItemClickListener?.click(hotelTypeView, 0)
                    }
                }
            }


        }
    }
}
