/*
 * Feeds a ViewPager one page per ImgAdMode entry. instantiateItem inflates an ImgText page, sets
 * its caption from the entry's name, loads its url with Glide, and passes page clicks to
 * bannerListener by position. A nonzero width narrows every page through getPageWidth.
 */
package com.melnoto.palmtourism.ui.adapter.livevideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.abase.util.Tools
import com.bumptech.glide.Glide
import com.melnoto.module.banner.listener.OnBannerListener
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.ui.widget.ImgText

class VideoListAdapter(var imgs: ArrayList<ImgAdMode>):PagerAdapter() {
    private var layoutinflater:LayoutInflater?=null
    var bannerListener:OnBannerListener?=null
    /**
     * Page width as a fraction of the ViewPager width; 0f keeps the default from
     * super.getPageWidth, while 0.5f would fit two pages side by side.
     */
    var width=0f
    override fun getCount(): Int {
        return imgs.size
    }

    /**
     * instantiateItem returns the inflated view itself as the page key, so a key matches only its
     * own view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return  view==`object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        if(layoutinflater==null){
            layoutinflater = LayoutInflater.from(container.context)
        }
        val pagerLayout:View =layoutinflater!!.inflate(R.layout.transformerviewpager_itrm_layout,null)
        // This local width shadows the width field; if getScreenWH's first value is 1080, it gives
        // 540 px, and the next line gives (1080/4)*3 = 810 px by integer division.
        val width=(Tools.getScreenWH(MyApplication.context!!.get())[0]/2)
        val height=(Tools.getScreenWH(MyApplication.context!!.get())[0]/4)*3
        val layoutParams=ViewGroup.LayoutParams(width,height)
        pagerLayout.layoutParams=layoutParams
        val imgView=pagerLayout.findViewById<ImgText>(R.id.imgtext)
        imgView.type=ImgText.TYPE.BOTTOM
        imgView.text!!.text=imgs[position].name
        Glide.with(container.context).load(imgs[position].url).into(imgView.img!!)
        container.addView(pagerLayout)

        // The listener keeps the position it was created with; clicks do nothing while
        // bannerListener is null.
        pagerLayout.setOnClickListener{
            if(bannerListener!=null){
                bannerListener!!.OnBannerClick(position)
            }
        }
        return pagerLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getPageWidth(position: Int): Float {
        if(width==0f){
            return super.getPageWidth(position)
        }
        return width
    }
}
