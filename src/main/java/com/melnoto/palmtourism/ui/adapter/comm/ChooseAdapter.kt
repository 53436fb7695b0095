/*
 * Binds the cards of a looping carousel, each sized from the screen width and showing a name under
 * an image loaded with Glide. onCreateViewHolder inflates the card with a LayoutInflater that is
 * created once from the first parent and then reused. onBindLoopViewHolder fills the card from
 * datas by position and passes taps on to bannerListener.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.abase.util.Tools
import com.bumptech.glide.Glide
import com.melnoto.module.banner.listener.OnBannerListener
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.ui.widget.ImgText
import com.melnoto.palmtourism.ui.widget.looprecyclerview.RLoopRecyclerView
import com.wj.ui.base.viewhoder.CustomVhoder

class ChooseAdapter: RLoopRecyclerView.LoopAdapter<CustomVhoder>() {
    private var inflater: LayoutInflater?=null
    /**
     * Optional: while it is null, taps on a card do nothing.
     */
    var bannerListener: OnBannerListener? = null
    override fun onBindLoopViewHolder(holder: CustomVhoder?, position: Int) {
        // Each card is half the screen width wide and three fifths of the full width tall. On a
        // 1080-pixel screen that gives 540 by 648, since 1080 / 5 = 216 and 216 × 3 = 648.
        val width = Tools.getScreenWH(MyApplication.context!!.get())[0] / 2
        val height = Tools.getScreenWH(MyApplication.context!!.get())[0] / 5 * 3
        val params = ViewGroup.LayoutParams(width, height)
        holder!!.itemView.layoutParams = params

        var img = holder!!.itemView.findViewById<ImgText>(R.id.img_txt)
        img.setType(ImgText.TYPE.BOTTOM)
        img.text!!.text=datas!![position].name
        Glide.with(holder!!.itemView.context).load(datas!![position].url).into(img!!.img!!)

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (bannerListener != null) {
                    // Reports the position this bind received, which the listener captured when it
                    // was set.
                    bannerListener!!.OnBannerClick(position)
                }
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomVhoder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val view = inflater!!.inflate(R.layout.transformerviewpager_itrm_layout, parent, false)
        return CustomVhoder(view!!)
    }

}
