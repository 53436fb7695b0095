package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The carousel with caller-built pages: callers fill imageViews and the pager's adapter.
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.melnoto.module.banner.Banner(context, attrs)
