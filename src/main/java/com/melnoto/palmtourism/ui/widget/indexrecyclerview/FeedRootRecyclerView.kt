/*
 * Outer list that gives up sideways drags. It records the down point, and once a move goes past
 * the touch slop and is more horizontal than vertical, it declines to intercept and leaves the
 * gesture with the child. All other events go through RecyclerView's normal interception.
 */
package com.melnoto.palmtourism.ui.widget.indexrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * The root feed list: it lets horizontal lists inside it take sideways drags.
 */
class FeedRootRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(e.x - startX)
                val dy = Math.abs(e.y - startY)
                // With a slop of 16, a drag 20 px sideways and 5 px down stays with the child.
                if (dx > touchSlop && dx > dy) return false
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
