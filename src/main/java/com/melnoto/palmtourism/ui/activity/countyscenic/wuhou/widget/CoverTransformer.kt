/*
 * Gives ViewPager pages a cover-flow look. The centered page stays flat, while neighbors shrink
 * slightly, swing around a vertical axis and sink back in depth as their offset grows. Pages left
 * of center pivot on a point cardMargin to the left of their own edge. Pages at or right of center
 * pivot at the screen width. Both shift toward the center so that they overlap the current card.
 * cardMargin is fixed at construction.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.widget

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View

import androidx.annotation.RequiresApi
import androidx.viewpager.widget.ViewPager

import module.ui.dropmenu.ScreenUtil

class CoverTransformer(val mContext: Context) : ViewPager.PageTransformer {
    var scale = 0F

    private val MAX_SCALE = 0.76f


    //卡片左右边距
    var cardMargin: Int = 0
    var screenWidth: Int = 0

    init {
        // This is half the screen width left over after a dp2px(327) span. For example, a 1080
        // screen with 981 from dp2px gives 49.
        cardMargin =
                (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 281F + 46F)) / 2
        screenWidth = ScreenUtil.getScreenWidth(mContext)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun transformPage(page: View, position: Float) {
        // Shrinks by at most 10%: position 0.05 gives 0.95, and any |position| of 0.1 or more
        // gives 0.9. Rotation grows 45 degrees per page of offset, so -0.5 gives 22.5.
        val scaleFactor = (1 - Math.min(0.1F, Math.abs(position)))
        val rotate = 45 * Math.abs(position)
        // Covers every negative position, i.e. pages left of the current one. A 900-wide page at
        // -0.5 with cardMargin 49 moves right by 425.5 and gets translationZ -450.
        if (position < 0 || position <= -1) {
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            page.pivotX = -cardMargin.toFloat()
            page.pivotY = ScreenUtil.dp2px(mContext, 88.5F).toFloat()
            page.translationX = -(page.width - cardMargin) * position
            page.translationZ = page.width * position
            page.rotationY = rotate
        } else if (position in 0f..1f) {
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            page.pivotX = ScreenUtil.getScreenWidth(mContext).toFloat()
            page.translationX = -page.width * position
            page.pivotY = ScreenUtil.dp2px(mContext, 88.5F).toFloat()
            if (Build.VERSION.SDK_INT >= 21) page.translationZ = -page.width * position
            page.rotationY = -rotate
        } else if (position > 1) {
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            page.pivotX = ScreenUtil.getScreenWidth(mContext).toFloat()
            page.translationX = -page.width * position
            if (Build.VERSION.SDK_INT >= 21) page.translationZ = -page.width * position
            page.pivotY = ScreenUtil.dp2px(mContext, 88.5F).toFloat()
            page.rotationY = -rotate
        }

        Log.d("COVERTRANSFORMER", "---------------------------------\n"
                + "translationX:" + page.translationX + "---------------------------------\n"
                + "pivotY:" + page.pivotY + "---------------------------------\n"
                + "translationZ:" + page.translationZ + "---------------------------------\n"
                + "rotationY:" + page.rotationY + "---------------------------------\n"
                + "Position:" + position + "---------------------------------\n"
                + "scaleFactor:" + scaleFactor + "---------------------------------\n"
                + "pivotX:" + page.pivotX)

    }
}
