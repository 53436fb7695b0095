/*
 * Rescales each CardView in a RecyclerView on every scroll according to its horizontal position.
 * Cards at the list's left edge reach 1.4 times size, and cards further right shrink toward normal
 * size.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.util

import android.content.Context

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

/**
 * 滑动时按子项的位置缩放卡片
 */
class CountyTopScrollListener(val mContext: Context) : RecyclerView.OnScrollListener() {
    private val MIN_SCALE = 1
    private val MAX_SCALE = 1.4

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val counts = recyclerView.childCount
        for (x in 0 until counts) {
            // Every child must be a CardView, or this cast throws.
            val view = recyclerView.getChildAt(x) as CardView
            val left = view.left                // view左边的位置
            val right = view.right     // view右边的位置

            var percent = 0.0

            // left and right are positions in the parent, so the ratio is left/right. A card at
            // 600..900 gives 0.667, and one cut off on the left keeps 0.
            if (left >= 0 && right >= 0) {
                percent = (1.0f * Math.min(left, right) / Math.max(left, right)).toDouble()
            }

            // Maps the ratio into 1..1.4. For example, 0.667 gives 1 + 0.333 * 0.4 ≈ 1.13.
            val scale = MIN_SCALE + (1 - Math.abs(percent))*(MAX_SCALE - MIN_SCALE)
            view.scaleX = scale.toFloat()
            view.scaleY = scale.toFloat()


        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
}
