/*
 * Shows a search box layout that acts as a button: a tap anywhere on this container opens
 * SearchActivity with no extras. A tap on an inflated child reaches this listener only if that
 * child does not handle the tap itself.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.comm.SearchActivity
import com.wj.ktutils.AnkoInternals
import kotlin.Pair

/**
 * 搜索入口，点击打开搜索页
 */
class SearchText : FrameLayout {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val resource = LayoutInflater.from(context)
            .inflate(R.layout.search_text_layout, this, false)
        addView(resource)
        this.setOnClickListener {
            // Starts SearchActivity from this view's context with an empty extras array.
            AnkoInternals.internalStartActivity(context, SearchActivity::class.java, arrayOf<Pair<String, Any?>>())
        }

    }
}
