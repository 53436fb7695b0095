/*
 * Inflates notdata_layout on creation and adds it as the only child. Passing this as the parent
 * keeps the layout params of the XML root.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melnoto.palmtourism.R

/**
 * The "no data" placeholder placed in layouts.
 */
class NotData @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        addView(LayoutInflater.from(context).inflate(R.layout.notdata_layout, this, false))
    }
}
