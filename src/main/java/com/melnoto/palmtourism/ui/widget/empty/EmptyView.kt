/*
 * Inflates the no-data layout and adds it as this LinearLayout's only child, giving an empty-state
 * view.
 */
package com.melnoto.palmtourism.ui.widget.empty

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.melnoto.palmtourism.R

class EmptyView(context: Context?) : LinearLayout(context) {
    init {
        val view= LayoutInflater.from(context).inflate(R.layout.notdata_layout,this,false)
        addView(view)
    }
}
