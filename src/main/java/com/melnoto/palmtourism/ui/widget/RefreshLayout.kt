/*
 * Swipe-to-refresh container whose spinner uses the app's green color. Both constructors apply it,
 * so instances built in code and from XML look the same.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnoto.palmtourism.R

/**
 * 下拉刷新
 */
class RefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context) {
        setColorSchemeColors(context.resources.getColor(R.color.green))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setColorSchemeColors(context.resources.getColor(R.color.green))
    }


}
