/*
 * On every scroll, scales each visible child by its horizontal position, enlarging children more
 * the further they sit from the centre. Every child is cast to ImageView, so the adapter may only
 * supply ImageViews.
 */
package com.melnoto.palmtourism.ui.widget.indexrecyclerview

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.module.actionmenu.ScreenUtil

class IndexCultureScrollListener(val mContext: Context) : RecyclerView.OnScrollListener() {

    private val MIN_SCALE = 1 //最小缩放比例

    private val MAX_SCALE = 1.4 //最大缩放比例

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val counts = recyclerView.childCount
        for (x in 0 until counts) {
            val child = recyclerView.getChildAt(x)
            val child1: ImageView = child as ImageView
            val left = child1.left
            val right = recyclerView.width - child1.right
            var ratio = 0.0
            // A child within 15dp of either edge keeps ratio 0 and gets the full 1.4 scale.
            if (left >= ScreenUtil.dp2px(mContext, 15f) && right >= ScreenUtil.dp2px(
                    mContext,
                    15f
                )
            ) {
                ratio = (1.0f * Math.min(left, right) / Math.max(
                    left,
                    right
                )).toDouble()
            }
            // Example: gaps of 100px and 300px give ratio 1/3, so the scale is 1 + (2/3) × 0.4 ≈
            // 1.27; equal gaps give 1.0.
            val scaleFactor =
                MIN_SCALE + (1 - Math.abs(ratio)) * (MAX_SCALE - MIN_SCALE)

            child1.scaleX = scaleFactor.toFloat()
            child1.scaleY = scaleFactor.toFloat()


        }


    }
}
