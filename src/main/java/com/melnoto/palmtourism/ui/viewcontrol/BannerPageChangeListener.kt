/*
 * Keeps a TextView showing the selected page as a one-based count over the list size, so position
 * 2 in a five-item list shows "3/5".
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import java.util.ArrayList

class BannerPageChangeListener(var text: TextView, var list: ArrayList<*>) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        text.text = "" + (position + 1) + "/" + list.size
    }
}
