/*
 * Supplies the banner view with pages for county banners: createView inflates the banner item
 * layout and keeps its ImageView, and onBind later loads that banner's thumbnail into the kept
 * view through Glide as a bitmap.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.bean

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.zhpan.bannerview.holder.ViewHolder

/**
 *功能描述: banner holder
 **/
class CountyIndexViewHolder : ViewHolder<CountyDetailBean.BannerBean> {

    /**
     * Set by createView and read by onBind, so onBind only works after createView has run on the
     * same holder.
     */
    var img_county: ImageView? = null

    override fun onBind(
        context: Context?,
        data: CountyDetailBean.BannerBean?,
        position: Int,
        size: Int
    ) {
        Glide.with(context!!)
                .asBitmap()
                .load(data!!.thumbnail)
                .into(img_county!!)
    }

    override fun createView(parent: ViewGroup?, context: Context?, position: Int): View {
        val inflateContent: View = LayoutInflater.from(context).inflate(R.layout.item_pj_index_top_banner, null)
        img_county = inflateContent.findViewById(R.id.img_banner)
        return inflateContent
    }
}
