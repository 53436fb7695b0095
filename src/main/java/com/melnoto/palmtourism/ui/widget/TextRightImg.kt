/*
 * Horizontal row with a weighted text of at most two lines and a fixed 40 dp square,
 * centre-cropped picture at its right end. Both are public vals created with the layout, so
 * callers fill them directly.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A text with a small picture on its right.
 */
class TextRightImg @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val textView = TextView(context)
    val imageView = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (40 * resources.displayMetrics.density).toInt()
        textView.maxLines = 2
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView, LayoutParams(size, size))
    }
}
