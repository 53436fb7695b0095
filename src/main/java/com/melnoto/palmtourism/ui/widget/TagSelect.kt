package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A selectable tag; its look follows the selected state of its background and text colours.
 */
class TagSelect @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
