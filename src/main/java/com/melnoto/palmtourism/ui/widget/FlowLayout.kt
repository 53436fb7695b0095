/*
 * Wrapping label group: setLabels builds one styled TextView per data item and keeps the list in
 * labelDatas, so child i maps to labelDatas[i]. A click updates selected states according to
 * selectType and then notifies the listener. Selection is read back by scanning each child's
 * isSelected. onMeasure and onLayout apply the same wrap rule with 8 dp gaps, so the measured
 * height matches the rows as placed.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

/**
 * A wrapping row of selectable text labels. The selection is the labels' selected state.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    enum class SelectType { NONE, SINGLE, MULTI }

    interface LabelTextProvider<T> {
        fun getLabelText(label: TextView, position: Int, data: T): CharSequence
    }

    interface OnLabelClickListener {
        fun onLabelClick(label: TextView, data: Any, position: Int)
    }

    private val dp = resources.displayMetrics.density
    /**
     * Gap of 8 dp between labels and between rows. Label padding is derived from it: 12 dp at the
     * sides and 4 dp at top and bottom.
     */
    private val space = (8 * dp).toInt()
    /**
     * Defaults to MULTI, where each click toggles only the clicked label.
     */
    private var selectType = SelectType.MULTI
    private var labelDatas: List<*> = ArrayList<Any>()
    private var labelClickListener: OnLabelClickListener? = null

    fun setSelectType(type: SelectType) {
        selectType = type
    }

    fun setOnLabelClickListener(listener: OnLabelClickListener) {
        labelClickListener = listener
    }

    fun <T> setLabels(labels: List<T>?, provider: LabelTextProvider<T>) {
        removeAllViews()
        // A null list removes all labels and leaves labelDatas empty. The list is stored here so
        // that setSelects and the getters index the same items as the children.
        labelDatas = labels ?: ArrayList<T>()
        labels?.forEachIndexed { position, data ->
            val label = TextView(context)
            label.setPadding(space + space / 2, space / 2, space + space / 2, space / 2)
            label.textSize = 13f
            // Selected labels show white text on green, the rest dark grey on light grey. Both
            // colours follow isSelected.
            label.setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(Color.WHITE, Color.parseColor("#666666"))))
            label.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), shape(Color.parseColor("#17CB87")))
                addState(intArrayOf(), shape(Color.parseColor("#F2F2F2")))
            }
            label.text = provider.getLabelText(label, position, data)
            label.setOnClickListener { onLabelClicked(label, data as Any, position) }
            addView(label)
        }
    }

    private fun shape(color: Int) = GradientDrawable().apply {
        cornerRadius = 14 * dp
        setColor(color)
    }

    private fun onLabelClicked(label: TextView, data: Any, position: Int) {
        when (selectType) {
            SelectType.MULTI -> label.isSelected = !label.isSelected
            // SINGLE selects only the clicked position and clears every other child, so clicking
            // the selected label again keeps it selected.
            SelectType.SINGLE -> for (i in 0 until childCount) getChildAt(i).isSelected = i == position
            // NONE leaves all states unchanged but still notifies the listener.
            SelectType.NONE -> {
            }
        }
        // Called after the state change, so the listener sees the new isSelected.
        labelClickListener?.onLabelClick(label, data, position)
    }

    /** Selects the labels whose data (or position, for Ints) is in [selects]; clears the rest. */
    fun setSelects(selects: List<*>) {
        // A label is selected if its data is in selects, or if its index is. For example,
        // setSelects(listOf(0, 2)) selects the first and third labels of a string list. With Int
        // data both tests run, so a value can also select the label at that index.
        for (i in 0 until childCount) getChildAt(i).isSelected = selects.contains(labelDatas[i]) || selects.contains(i)
    }

    /**
     * Indices of the selected children, in display order.
     */
    fun getSelectLabels(): List<Int> = (0 until childCount).filter { getChildAt(it).isSelected }

    /**
     * Renamed on the JVM. The type parameter T plays no part, and the result is the same index
     * list.
     */
    @JvmName("getSelectLabelsOf")
    fun <T> getSelectLabels(): List<Int> = getSelectLabels()

    /**
     * Maps each selected index back to its item in labelDatas.
     */
    fun getSelectLabelDatas(): ArrayList<Any?> = ArrayList(getSelectLabels().map { labelDatas[it] })

    @Suppress("UNCHECKED_CAST")
    @JvmName("getSelectLabelDatasOf")
    fun <T> getSelectLabelDatas(): List<T> = getSelectLabelDatas() as List<T>

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width available for labels. A row wraps when the next label would go past it.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 test keeps a label wider than maxWidth alone on its own row instead of
            // starting an empty row before it.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + space
                lineHeight = 0
            }
            x += child.measuredWidth + space
            // Subtracting space drops the trailing gap: two 100 px labels with a 24 px space give
            // usedWidth 224.
            usedWidth = Math.max(usedWidth, x - space)
            lineHeight = Math.max(lineHeight, child.measuredHeight)
        }
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec)
        else usedWidth + paddingLeft + paddingRight
        // Height is the rows plus the gaps between them: two 40 px rows with a 24 px space give
        // 104, plus vertical padding. resolveSize then fits that to the parent's limit.
        setMeasuredDimension(width, resolveSize(y + lineHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Right edge in local coordinates. It is compared with an x that already includes
        // paddingLeft, so rows wrap at the same labels as in onMeasure.
        val maxWidth = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > paddingLeft && x + child.measuredWidth > maxWidth) {
                x = paddingLeft
                y += lineHeight + space
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + space
            lineHeight = Math.max(lineHeight, child.measuredHeight)
        }
    }
}
