/*
 * Binds DistricSite entries to the county index row, sizing each image from the screen width and
 * loading its thumbnail. Each row's click handler picks a target at click time. A non-empty link
 * opens WebActivity; otherwise the areaCode selects one of three county detail activities, which
 * receive objectId and areaCode.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnoto.module.actionmenu.ScreenUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.DistricSite
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.ChongZhouCountyDetailActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.PuJiangDetailActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.WuHouCountyDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity

/**
 *  文件说明：CountyIndex
 */
class CountyIndexRecyclerAdapter : BaseQuickAdapter<DistricSite, BaseViewHolder>(R.layout.item_index_countys) {


    override fun convert(helper: BaseViewHolder, item: DistricSite?) {

        val img = helper.getView<ImageView>(R.id.img_index_county)

        //屏幕宽度
        val screenWidth = ScreenUtil.getScreenWidth(mContext)

        // Width is 90.1% of the screen and height is 67% of that width, both truncated: a 1080 px
        // screen gives 973 x 651.
        val winWidth = (screenWidth * 0.901).toInt()
        val winHeight = (winWidth * 0.67).toInt()

        val layoutParams = RelativeLayout.LayoutParams(winWidth, winHeight)

        // The params are replaced on every bind, so any size set in the layout file is overridden.
        img.layoutParams = layoutParams
        ImageLoaderUtils.display(mContext, img, item!!.thumbnail)

        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Null and empty links both fall through to area-code routing, and an unmatched
                // areaCode leaves the tap without effect.
                if (item.link.isNullOrEmpty()) {
                    when {
                        item.areaCode.equals("0001/0002/0025/") -> //重州
                            mContext.startActivity<ChongZhouCountyDetailActivity>("id" to item.objectId, "areaCode" to item.areaCode)
                        item.areaCode.equals("0001/0002/0005/") -> //武侯
                            mContext.startActivity<WuHouCountyDetailActivity>("id" to item.objectId, "areaCode" to item.areaCode)
                        item.areaCode.equals("0001/0002/0028/") -> //蒲江
                            mContext.startActivity<PuJiangDetailActivity>("id" to item.objectId, "areaCode" to item.areaCode)

                    }
                } else {
                    // The site's name is passed as the "title" extra alongside the link as "url".
                    mContext!!.startActivity<WebActivity>("url" to item.link,
                            "title" to item.name)
                }


            }
        })
    }
}
