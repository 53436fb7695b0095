/*
 * Tracks a RecyclerView's scrolling and, on each onScrolled call, measures how centered each
 * visible child sits across the screen width. It logs that ratio for every child.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.util

import android.content.Context
import android.util.Log
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import module.ui.dropmenu.ScreenUtil

/**
 * 滑动时计算每个子项在屏幕中的位置比例
 */
class CountyIndexScrollListener(val mContext: Context) : RecyclerView.OnScrollListener() {
    private val MIN_SCALE = 1
    private val MAX_SCALE = 1.8

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val counts = recyclerView.childCount
        for (x in 0 until counts) {
            // Every child must be a LinearLayout, or this cast throws ClassCastException.
            val view = recyclerView.getChildAt(x) as LinearLayout
            val left = view.left                // view左边到屏幕左边的距离，小于0表示已移出屏幕
            val right = ScreenUtil.getScreenWidth(mContext) - view.right     // view右边到屏幕右边的距离，小于0表示已移出屏幕

            var percent = 0.0

            // The ratio is the smaller edge gap over the larger one. On a 1080 screen, a child
            // spanning 100..980 gives 100/100 = 1.0, and one spanning 0..500 gives 0. Children cut
            // off by either edge keep 0.
            if (left >= 0 && right >= 0) {
                //view左边距离 和 右边距离 都大于0 说明完全在屏幕中
                percent = (1.0f * Math.min(left, right) / Math.max(left, right)).toDouble()
            }
            Log.e("rotation_persent", percent.toString() + "")

            val scaleFactor = MIN_SCALE + (1 - Math.abs(percent))*(MAX_SCALE - MIN_SCALE)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
}
