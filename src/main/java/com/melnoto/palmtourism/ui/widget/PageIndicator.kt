/*
 * Draws a row of dot images, one per ViewPager page, with the current page's dot in a highlighted
 * background. bindViewPager suits an ordinary pager and counts every adapter page. setViewPager
 * suits a looping banner: it drops the two extra pages and shifts the index. Both draw once at
 * binding and then redraw the whole row on each page selection, so setting type before binding
 * styles even the first drawing. Each redraw removes all dots and inflates new ones.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.abase.util.AbViewUtil
import com.melnoto.module.banner.view.BannerViewPager
import com.melnoto.palmtourism.R

class PageIndicator @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    //指示器样式，决定选中页和其他页所用的背景
    @JvmField var type = 0
    fun setType(type: Int) { this.type = type }

    private var inflater: LayoutInflater? = null

    init {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        inflater = LayoutInflater.from(context)
    }

    /**
     * A pager with no adapter is skipped and gets no listener. Each call adds one more listener,
     * so binding the same pager twice redraws twice per selection.
     */
    fun bindViewPager(viewpager: ViewPager) {
        if (viewpager.adapter == null) return
        changNIndicate(viewpager)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                changNIndicate(viewpager)
            }
        })
    }

    fun setViewPager(viewpager: ViewPager) {
        if (viewpager.adapter == null) return
        changIndicate(viewpager)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                changIndicate(viewpager)
            }
        })
    }

    fun changNIndicate(viewpager: ViewPager) {
        removeAllViews()
        // Relies on bindViewPager having checked that an adapter exists; a direct call with no
        // adapter throws.
        val adapter = viewpager.adapter!!

        val count = adapter.count
        val posttion = viewpager!!.currentItem
        for (index in 0 until count) {
            // Inflating with a null root drops the item layout's own layout attributes, so
            // WRAP_CONTENT params with a 10dp left margin are set on each dot, the first included.
            var img = inflater!!.inflate(R.layout.pageindicator_item_layout, null) as ImageView
            val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.leftMargin = AbViewUtil.dp2px(context, 10f)
            img!!.layoutParams = params
            if (posttion == index) {
                // The current dot gets shape_indicatorc for types 0 and 3, shape_indicatorc_ for
                // 1, shape_indicatornc1 for 4, and shape_indicatorrectc_ for 2 or any other value.
                when (type) {
                    0 -> img?.setBackgroundResource(R.drawable.shape_indicatorc)
                    1 -> img?.setBackgroundResource(R.drawable.shape_indicatorc_)
                    3 -> img?.setBackgroundResource(R.drawable.shape_indicatorc)
                    4 -> img?.setBackgroundResource(R.drawable.shape_indicatornc1)
                    else -> img?.setBackgroundResource(R.drawable.shape_indicatorrectc_)
                }
            } else {
                // Every other dot gets shape_indicatornc_ for type 2 and shape_indicatornc
                // otherwise.
                when (type) {
                    2 -> img?.setBackgroundResource(R.drawable.shape_indicatornc_)
                    else -> img?.setBackgroundResource(R.drawable.shape_indicatornc)
                }
            }
            addView(img)
        }
    }

    fun changIndicate(viewpager: ViewPager) {
        removeAllViews()
        val adapter = viewpager.adapter

        var count = adapter!!.count

        // With fewer than four adapter pages the row stays empty, because removeAllViews has
        // already run. For example, 3 / 2 = 1 < 2.
        if (count / 2 < 2) return

        var posttion = viewpager.currentItem
        // A BannerViewPager's count includes two extra pages. With 6 pages the count becomes 4,
        // and currentItem 5 wraps to 1.
        if (viewpager is BannerViewPager) {
            count -= 2
            if (posttion >= count) {
                posttion -= count
            }
        }
        // The index is moved back by one, and -1 wraps to the last dot. With count 4, currentItem
        // 1 lights dot 0 and currentItem 0 lights dot 3.
        posttion--
        if (posttion < 0) posttion = count - 1

        for (index in 0 until count) {
            var img = inflater!!.inflate(R.layout.pageindicator_item_layout, null) as ImageView
            val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.leftMargin = AbViewUtil.dp2px(context, 10f)
            img.layoutParams = params
            if (posttion == index) {
                when (type) {
                    0 -> img?.setBackgroundResource(R.drawable.shape_indicatorc)
                    1 -> img?.setBackgroundResource(R.drawable.shape_indicatorc_)
                    3 -> img?.setBackgroundResource(R.drawable.shape_indicatorc)
                    4 -> img?.setBackgroundResource(R.drawable.shape_indicatornc1)
                    else -> img?.setBackgroundResource(R.drawable.shape_indicatorrectc_)
                }
            } else {
                when (type) {
                    2 -> img?.setBackgroundResource(R.drawable.shape_indicatornc_)
                    else -> img?.setBackgroundResource(R.drawable.shape_indicatornc)
                }
            }
            addView(img)
        }
    }
}
