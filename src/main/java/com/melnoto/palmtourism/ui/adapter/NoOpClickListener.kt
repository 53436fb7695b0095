package com.melnoto.palmtourism.ui.adapter

import android.view.View

/**
 * Shared click listener that accepts taps and does nothing with them.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
