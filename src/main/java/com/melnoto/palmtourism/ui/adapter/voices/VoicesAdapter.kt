/*
 * Pages a fixed list of views: each page is the view at that index, added to the container when
 * created and removed when destroyed. A listener set before a page is created reports clicks on
 * that page by position.
 */
package com.melnoto.palmtourism.ui.adapter.voices

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.melnoto.module.banner.listener.OnBannerListener

class VoicesAdapter(var imageViews: ArrayList<out View>) : PagerAdapter() {

    var bannerListener: OnBannerListener? = null

    override fun getCount(): Int {
        return imageViews.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page key returned by instantiateItem is the view itself, so identity comparison
        // matches.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(imageViews[position])
        var view = imageViews[position]
        if (bannerListener != null) {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    bannerListener!!.OnBannerClick(position)
                }
            })
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
