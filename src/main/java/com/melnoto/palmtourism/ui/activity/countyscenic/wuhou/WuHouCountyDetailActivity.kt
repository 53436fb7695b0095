/*
 * Shows a county detail screen as one list of sections built from two network requests. loadData
 * asks for the county detail and then the banner data without waiting for either to finish. Each
 * response is wrapped into WuHouCountyDetailBean items through sortData. sortData appends to the
 * shared datas list, sorts it by item type so sections keep their order whatever response arrives
 * first, and refreshes the adapter. sortData relies on the adapter and binding set up in initView.
 * The pause and destroy callbacks pause and release the adapter's video player.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.CountyDetailActivityBinding
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.adapter.CountyDetailAdapter
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountySiteBean
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.WuHouCountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.viewmodel.CountyDetailViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class WuHouCountyDetailActivity : BaseActivity<CountyDetailActivityBinding>() {
    private val mViewModel by viewModel<CountyDetailViewModel>()
    override fun getLayoutId() = R.layout.county_detail_activity
    var detailAdapter: CountyDetailAdapter? = null
    /**
     * initView gives the adapter this list; sortData adds to it and then notifies the adapter.
     */
    var datas: ArrayList<WuHouCountyDetailBean>? = arrayListOf()

    override fun initView() {
        mBinding!!.vm = mViewModel
        mBinding?.recyclerCountyList!!.layoutManager = LinearLayoutManager(mContext)
        detailAdapter = CountyDetailAdapter()
        mBinding!!.recyclerCountyList.adapter = detailAdapter
        detailAdapter!!.setNewData(datas)
    }

    override fun loadData(isRefresh: Boolean) {
        // The id extra is asserted non-null, so opening the screen without it throws here.
        HttpManager.countyDetail(intent.getStringExtra("id")!!) {
            sortData(1, it.siteDetail)
            // Type 0 pairs the site detail with the scenic items from the same response.
            sortData(0, WuHouCountyDetailBean.TopCountyScenicBean(it.siteDetail, it.scenicList.items))
            sortData(3, it.newsList.items)
        }
        // The banner request starts at once, so its sections may arrive before or after the detail
        // sections.
        initBannerData()
    }

    private fun initCultureData() {
    }

    private fun initBannerData() {
        HttpManager.countyBanner(
            let {
                // Uses the areaCode extra when present and non-null, otherwise the fixed default
                // code below.
                if (intent.hasExtra("areaCode") && intent.getStringExtra("areaCode") != null) {
                    intent.getStringExtra("areaCode")
                } else {
                    "0001/0002/0005/"
                }
            }
        ) {
            val travelStrategy = arrayListOf<CountyBannerBean>()
            val play = arrayListOf<CountyBannerBean>()
            val redCard = arrayListOf<CountyBannerBean>()
            // Only the last banner with the sanguodream key is kept, since each later match
            // overwrites it.
            var redCardTop: CountyBannerBean? = null
            // Banners whose key matches none of the four cases are dropped.
            it.forEach {
                when (it.key) {
                    "app.banner.wuhou.travelstrategy" -> {
                        travelStrategy.add(it)
                    }
                    "app.banner.wuhou.fun" -> {
                        play.add(it)
                    }
                    "app.banner.wuhou.sanguodream" -> {
                        redCardTop = it
                    }
                    "app.banner.wuhou.hotclockin" -> {
                        redCard.add(it)
                    }
                }
            }
            sortData(4, travelStrategy)
            sortData(2, WuHouCountyDetailBean.PlayAndCard(play, redCard, redCardTop))
            initCultureData()
        }
    }

    private fun getScenicList(areaCode: String, siteBean: CountySiteBean?) {
        HttpManager.scenicList(areaCode, 0, {
        }) {}
    }

    override fun onClick(v: View?) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the adapter's video while the screen is not in the foreground.
        if (detailAdapter!!.player != null) {
            detailAdapter!!.player!!.currentPlayer.onVideoPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter's video player when the screen is destroyed.
        if (detailAdapter!!.player != null) {
            detailAdapter!!.player!!.currentPlayer.release()
        }
    }

    /**
     * 排序
     */
    private fun sortData(itemType: Int, data: Any?) {
        // Each call adds one section. If the detail response comes first, it adds types 1, 0 and
        // 3, which sort to 0, 1, 3. The banners then add 4 and 2, giving 0, 1, 2, 3, 4.
        val bean =  WuHouCountyDetailBean()
        bean.mItemType = itemType
        bean.data = data
        datas!!.add(bean)
        if (datas!!.size > 1) {
            datas!!.sortBy { it.mItemType }
        }
        try {
            // RecyclerView rejects notifications during a layout pass, so the refresh is posted to
            // run after it.
            if (mBinding!!.recyclerCountyList.isComputingLayout) {
                mBinding!!.recyclerCountyList.post {
                    detailAdapter!!.notifyDataSetChanged()

                }
            } else {
                detailAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Log.d("EXCEPTION", e.toString())
        }
    }
}
