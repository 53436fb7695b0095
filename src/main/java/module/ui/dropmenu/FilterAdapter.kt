/*
 * Renders each filter item as a TextView built in code; getItemView ignores the layout id, so the
 * 0 passed to the base adapter is never inflated. Every row spans the full width at lineHeight,
 * with its text centred, and convert sets the text and recolours the row from the item's selected
 * flag on each bind.
 */
package module.ui.dropmenu

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Rows of a FilterDropMenu: the filter name, in the selected colour when chosen.
 */
class FilterAdapter<T : BaseFilterBean>(
    private val lineHeight: Int,
    private val textColorNormal: Int,
    private val textColorSelected: Int,
    private val textSize: Int
) : BaseQuickAdapter<T, BaseViewHolder>(0) {

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View = TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight)
        gravity = Gravity.CENTER
        // The qualifier is needed because inside apply, textSize names the TextView's own
        // property. TextView takes this float as scaled pixels, so a value of 14 gives 14sp text.
        textSize = this@FilterAdapter.textSize.toFloat()
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        val text = helper.itemView as TextView
        text.text = item.filterName
        // Both branches set a colour on every bind, so a recycled row never keeps the previous
        // item's colour.
        text.setTextColor(if (item.isSelected) textColorSelected else textColorNormal)
    }
}
