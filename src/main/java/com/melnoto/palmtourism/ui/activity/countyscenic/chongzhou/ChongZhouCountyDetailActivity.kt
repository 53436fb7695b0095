/*
 * Shows a county page as one list of typed rows: the county detail (type 0), banner groups (types
 * 1, 3, 4) and paged news (type 5). Two requests start on load and may finish in any order.
 * addSort appends each result to datas and re-sorts by type, so rows keep a fixed order. The
 * adapter's load-more callback drives news paging, with page and total holding the current and
 * last zero-based page index.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.ChongZhouCountyDetailActivityBinding
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.adapter.ChongZhouCountyDetailAdapter
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.bean.ChongZhouCountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.viewmodel.ChongZhouCountyDetailViewModel
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean

import org.koin.android.viewmodel.ext.android.viewModel

/**
 *功能描述: 崇州
 **/
class ChongZhouCountyDetailActivity :
    BaseActivity<ChongZhouCountyDetailActivityBinding>() {

    companion object {
        const val RECOMMEND = "app.banner.chongzhou.goodrecommend" //好货推荐
        const val TRAVEL_GUIDE = "app.banner.chongzhou.travelguide" //旅游攻略
        const val RED_CARD = "app.banner.chongzhou.hotclockin" //红色打卡
        const val SPECIAL = "app.banner.chongzhou.specialty" //特色晶品
    }

    private val mViewModel: ChongZhouCountyDetailViewModel by viewModel()

    override fun getLayoutId() = R.layout.chong_zhou_county_detail_activity


    private var detailAdapter: ChongZhouCountyDetailAdapter? = null

    /**
     * Zero-based news page index and last page index; each news response sets total.
     */
    private var page = 0
    private var total = 0
    var datas = arrayListOf<ChongZhouCountyDetailBean>()

    override fun initView() {
        mBinding.vm = mViewModel

        mBinding.recyclerCountyList.layoutManager = LinearLayoutManager(mContext)
        detailAdapter = ChongZhouCountyDetailAdapter()
        mBinding.recyclerCountyList.adapter = detailAdapter
        // datas itself is handed to the adapter, so rows added by addSort show up after
        // notifyDataSetChanged.
        detailAdapter!!.setNewData(datas)

        //上拉加载
        detailAdapter!!.setOnLoadMoreListener({
            // Fetches the next page only while one remains; for example, pageCount 3 gives total
            // 2, so load-more fetches pages 1 and 2 and then stops.
            if (page < total) {
                page++
                initNewsData()
            }
        }, mBinding.recyclerCountyList)
    }

    override fun loadData(isRefresh: Boolean) {
        getCountyDetail()
        getCountyBanner()
    }

    //获取崇州详情
    private fun getCountyDetail() {
        HttpManager.countyDetail(intent.getStringExtra("id")) {
            // The detail row is type 0, so sorting places it first even if the banner results
            // arrive earlier.
            addSort(0, ChongZhouCountyDetailBean.TopBean(it.siteDetail, it.bannerList, it.scenicList.items))
        }
    }

    //获取崇州所有banner
    private fun getCountyBanner() {
        HttpManager.countyInfoList("0001/0002/0025/", "$TRAVEL_GUIDE,$RECOMMEND,$RED_CARD,$SPECIAL") {
            val travelGuide = arrayListOf<CountyBannerBean>()
            val recommend = arrayListOf<CountyBannerBean>()
            val redCard = arrayListOf<CountyBannerBean>()
            val specialCZ = arrayListOf<CountyBannerBean>()
            // Splits the single response by key into one list per section; beans whose key matches
            // none of the cases are dropped.
            it.forEach { bean ->
                when (bean.key) {
                    TRAVEL_GUIDE -> {
                        //旅游攻略
                        travelGuide.add(bean)
                    }
                    RECOMMEND -> {
                        //好货推荐
                        recommend.add(bean)
                    }

                    RED_CARD -> {
                        //红色打卡
                        redCard.add(bean)
                    }
                    SPECIAL->{
                        //特色晶品
                        specialCZ.add(bean)
                    }

                }

            }
            // Type numbers fix each row's position after sorting; the first news request waits
            // until the banners have arrived.
            addSort(1,travelGuide)
            addSort(3,redCard)
            addSort(4,specialCZ)
            initNewsData()
        }
    }


    fun addSort(itemType: Int, data: Any) {
        val chongZhouCountyDetailBean = ChongZhouCountyDetailBean()
        chongZhouCountyDetailBean.mItemType = itemType
        chongZhouCountyDetailBean.data = data
        datas.add(chongZhouCountyDetailBean)
        // sortBy is stable, so rows of equal type keep their insertion order; for example, arrival
        // types 1, 3, 4, 0 end up as 0, 1, 3, 4.
        if (datas.size > 1) {
            datas.sortBy {
                it.mItemType
            }
        }
        detailAdapter!!.notifyDataSetChanged()
    }


    private fun initNewsData() {
        // Set by the success callback. The failure callback rolls page back only if no success
        // came first and page is past 0, so the next load-more retries the same page.
        var loaded = false
        HttpManager.cultureActivitys("0001/0002/0025/", page,
            {
                loaded = true
                total = it.pageCount - 1
                detailAdapter!!.data.forEach { data ->
                    if (data.mItemType == 5) {  //新闻资讯
                        if (page == 0) {
                            detailAdapter!!.newsListAdapter!!.setNewData(it.items)
                        } else {
                            detailAdapter!!.newsListAdapter!!.addData(it.items)
                        }
                    }
                }
                // Until the nested news adapter exists, the items are added as a new type-5 row
                // instead of being passed into it.
                if (detailAdapter!!.newsListAdapter == null) {
                    addSort(5, it.items)
                }
                // Tells the adapter whether more pages remain, and ends load-more on the last
                // page.
                if (page < total) {
                    detailAdapter!!.loadMoreComplete()
                } else {
                    detailAdapter!!.loadMoreEnd()
                }
            }, {
                if (!loaded && page > 0) {
                    page--
                    detailAdapter!!.loadMoreFail()
                }
            })
    }

    /**
     * Any click routed here closes the page.
     */
    override fun onClick(v: View?) {
        //返回
        finish()
    }
}
