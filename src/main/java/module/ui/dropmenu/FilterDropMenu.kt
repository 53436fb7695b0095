/*
 * A full-width popup whose content is a vertical RecyclerView fed by a FilterAdapter built from
 * the constructor's sizes and colours. Callers fill the rows through setDatas and receive taps
 * through onItemClickListener, which hands the listener straight to the adapter. The popup takes
 * focus and closes on outside touches.
 */
package module.ui.dropmenu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Drop-down list of filters shown under a FilterTextMenu.
 */
class FilterDropMenu<T : BaseFilterBean>(
    context: Context?,
    lineHeight: Int,
    textColorNormal: Int,
    textColorSelected: Int,
    filterTextSize: Int
) : PopupWindow(context) {
    private val adapter = FilterAdapter<T>(lineHeight, textColorNormal, textColorSelected, filterTextSize)

    init {
        contentView = RecyclerView(context!!).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside apply, adapter names the RecyclerView's own
            // property rather than this popup's field.
            adapter = this@FilterDropMenu.adapter
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Gives the rows a white background behind the list.
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        isFocusable = true
        isOutsideTouchable = true
    }

    fun onItemClickListener(listener: BaseQuickAdapter.OnItemClickListener) {
        adapter.setOnItemClickListener(listener)
    }

    fun setDatas(datas: List<T>) {
        adapter.setNewData(datas)
    }
}
