/*
 * Pages through a list of DistricSite entries in a ViewPager, with one inflated item_index_countys
 * view per page. instantiateItem inflates the page, loads its thumbnail with Glide, adds the page
 * to the container and returns the view itself as the page key. isViewFromObject then compares
 * views to that key by equality, and destroyItem removes them. A tap opens one of three county
 * detail screens, chosen by the site's areaCode.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.DistricSite
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.ChongZhouCountyDetailActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.PuJiangDetailActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.WuHouCountyDetailActivity
import com.ruffian.library.widget.RImageView
import com.wj.ktutils.startActivity

import java.util.ArrayList

class CountyIndexAdapter(
        var mContext: Context?,
        var mDatas: ArrayList<DistricSite>?

) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any) = view == obj


    /**
     * mDatas must be non-null before the pager asks for its count, and a null list makes this
     * throw.
     */
    override fun getCount() = mDatas?.size!!


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Inflated with no parent so that the view can be added to the container by hand below.
        val view = View.inflate(mContext, R.layout.item_index_countys, null)
        val img = view.findViewById(R.id.img_index_county) as RImageView?


        Glide.with(mContext!!).asBitmap().load(mDatas!![position].thumbnail).into(img!!)

        container.addView(view)
        //点击事件
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each branch passes the site's objectId as "id" and its areaCode as "areaCode".
                // An areaCode matching none of the three strings makes the tap do nothing.
                when {
                    mDatas!![position].areaCode.equals("0001/0002/0025/") -> //重州
                        mContext!!.startActivity<ChongZhouCountyDetailActivity>("id" to mDatas!![position].objectId, "areaCode" to mDatas!![position].areaCode)
                    mDatas!![position].areaCode.equals("0001/0002/0005/") -> //武侯
                        mContext!!.startActivity<WuHouCountyDetailActivity>("id" to mDatas!![position].objectId, "areaCode" to mDatas!![position].areaCode)
                    mDatas!![position].areaCode.equals("0001/0002/0028/") -> //蒲江
                        mContext!!.startActivity<PuJiangDetailActivity>("id" to mDatas!![position].objectId, "areaCode" to mDatas!![position].areaCode)

                }
            }
        })
        return view
    }
}
