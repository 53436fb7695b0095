/*
 * Applies up to three effects to ViewPager pages, and each one runs only when its constructor
 * value is nonzero. The effects are scaling by distance from center, horizontal shifting with an
 * extra spacing term, and rotation around the vertical axis. Scale and spacing go through
 * Utils.getFloat with limits taken from the companion object. A zero value leaves that page
 * property as it was.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.widget

import android.view.View

import androidx.viewpager.widget.ViewPager

class LinkageCoverTransformer : ViewPager.PageTransformer {
    var scale: Float = 0.toFloat()
    var pagerMargin: Float = 0.toFloat()
    private var rotationY: Float = 0.toFloat()
    var spaceValue: Float = 0.toFloat()

    constructor(scale: Float, pagerMargin: Float, spaceValue: Float, rotationY: Float) {
        this.scale = scale
        this.pagerMargin = pagerMargin
        this.spaceValue = spaceValue
        this.rotationY = rotationY
    }

    override fun transformPage(page: View, position: Float) {
        //缩放
        val realScale: Float
        if (scale != 0F) {
            // For example, scale 0.2 at position -1 passes 0.8, with SCALE_MIN and SCALE_MAX as
            // the limits.
            realScale = Utils.getFloat(1 - Math.abs(scale * position), SCALE_MIN, SCALE_MAX)
            page.scaleX = realScale
            page.scaleY = realScale
        }

        //水平移动
        var realPagerMargin: Float
        if (pagerMargin != 0F) {
            realPagerMargin = pagerMargin * position
            if (spaceValue != 0F) {
                val tempMargin = Math.abs(spaceValue * position)
                val realSpaceValue = Utils.getFloat(tempMargin, MARGIN_MIN, MARGIN_MAX)
                // The spacing term is added for pages right of center and subtracted otherwise,
                // which widens the gap on the page's own side.
                if (position > 0)
                    realPagerMargin += realSpaceValue
                else
                    realPagerMargin -= realSpaceValue
            }

            page.translationX = realPagerMargin
        }
        val realRotationY: Float
        if (rotationY != 0F) {
            realRotationY = Math.abs(rotationY * position)
            // Left pages get positive rotation and all others negative. For example, rotationY 30
            // at position -0.5 gives 15.
            if (position < 0) {
                page.rotationY = realRotationY
            } else {
                page.rotationY = -realRotationY
            }
        }
    }

    companion object {
        var TAG = "CoverTransformer"
            private set
        /**
         * 最小缩放
         */
        var SCALE_MIN = 0.3f
            private set
        /**
         * 最大缩放
         */
        var SCALE_MAX = 1F
            private set
        /**
         * 最小间距
         */
        val MARGIN_MIN = 0F
        /**
         * 最大间距
         */
        var MARGIN_MAX = 50F
            private set
    }
}
