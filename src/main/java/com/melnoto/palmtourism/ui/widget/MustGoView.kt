/*
 * Inflates a card layout with an image, a text view and a second text view, and nests it inside
 * this FrameLayout. The three views are exposed as fields so callers can fill them directly or
 * through setText.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.melnoto.palmtourism.R

/**
 * 必去景点
 */
class MustGoView : FrameLayout {
    var img: ImageView? = null
    var text: TextView? = null
    var xh: TextView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    fun setText(str: String) {
        // Does nothing when the inflated layout has no textview id, because text is then null.
        text?.setText(str)
    }

    private fun init() {
        // attachToRoot is false, so the inflated view is added by the next line as this layout's
        // only child.
        val resource = LayoutInflater.from(context)
            .inflate(R.layout.mustgo_layout, this, false)
        addView(resource)
        img = resource.findViewById(R.id.image)
        text = resource.findViewById(R.id.textview)
        xh = resource.findViewById(R.id.xh)
    }
}
