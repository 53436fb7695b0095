/*
 * Vertical card built in code: a 100 dp centre-cropped picture above a one-line name and an orange
 * price. Callers fill the public views. setType(1) removes the price row from layout, and any
 * other value shows it.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A product card: picture, name and price. Type 1 hides the price (attraction cards).
 */
class ShopRecommend @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Declared nullable but created with the view and added in init, which dereferences them with
     * !!.
     */
    var img: ImageView? = ImageView(context)
    var text: TextView? = TextView(context)
    var priced: TextView? = TextView(context)

    init {
        orientation = VERTICAL
        val dp = resources.displayMetrics.density
        img!!.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(img, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (100 * dp).toInt()))
        text!!.maxLines = 1
        text!!.setTextColor(Color.parseColor("#333333"))
        addView(text, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        priced!!.setTextColor(Color.parseColor("#FF6A00"))
        addView(priced, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setType(type: Int) {
        // GONE rather than INVISIBLE, so a type 1 card is shorter by the height of the price row.
        priced?.visibility = if (type == 1) GONE else VISIBLE
    }
}
