/*
 * Shows a county detail screen as a single RecyclerView list made of typed sections. Loading runs
 * as a chain of requests: the county detail, then a batch of banner groups, then pages of cultural
 * activities. Each result becomes a section through addSort, which keeps the sections ordered by
 * item type whatever order they arrive in. The load-more listener and initNewsData share the page
 * and total fields, and every callback dereferences detailAdapter with !!, so initView must run
 * before any response arrives.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.pujiang

import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.PuJiangDetailActivityBinding
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.adapter.PuJiangDetailAdapter
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.bean.PuJiangCountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.viewmodel.PuJiangDetailViewModel
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import org.koin.android.viewmodel.ext.android.viewModel

class PuJiangDetailActivity:BaseActivity<PuJiangDetailActivityBinding> (){

    companion object{
        //浦江基本信息图
        const val PJ_BANNER = "app.banner.pujiang.list"
        /**
         * These keys are sent comma-joined in a single request, and each returned entry is routed
         * to its section by matching its key against them.
         */
        const val VIDEO_STRATEGY = "app.banner.pujiang.videostrategy"
        const val CULTURE_HISTORY = "app.banner.pujiang.culturalhistory"
        const val TRAVEL_ROUTE = "app.banner.pujiang.touristroute"
        const val FOOD = "app.banner.pujiang.deliciousfood"
        const val SPECIAL = "app.banner.pujiang.specialty"
    }
    private val mViewModel by viewModel<PuJiangDetailViewModel>()
    /**
     * addSort appends to this list and then notifies the adapter.
     */
    var datas = arrayListOf<PuJiangCountyDetailBean>()
    private var detailAdapter:PuJiangDetailAdapter?=null
    /**
     * page is zero-based, and total holds the last page index, taken as pageCount - 1. For
     * example, pageCount 3 gives total 2, so pages 0, 1 and 2 are requested.
     */
    private var page=0
    private var total = 0

    override fun getLayoutId(): Int {
        return R.layout.pu_jiang_detail_activity
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.recyclerCountyList.layoutManager = LinearLayoutManager(mContext)
        detailAdapter = PuJiangDetailAdapter()
        mBinding.recyclerCountyList.adapter = detailAdapter
        detailAdapter!!.setNewData(datas)
        detailAdapter!!.setOnLoadMoreListener({
            // Stops requests once the last page index has been reached.
            if (page < total){
                page++
                initNewsData()
            }
        },mBinding.recyclerCountyList)
    }

    override fun loadData(isRefresh: Boolean) {
        getCountyDetail()
    }

    private fun getCountyDetail(){
        HttpManager.countyDetail(intent.getStringExtra("id")){detail->
            getCountyBanner(detail)
        }
    }

    private fun getCountyBanner(detail:CountyDetailBean){
        HttpManager.countyInfoList("0001/0002/0028/",
            "$PJ_BANNER,$VIDEO_STRATEGY," +
                    "$CULTURE_HISTORY,$TRAVEL_ROUTE,$FOOD,$SPECIAL"){
            val banner = arrayListOf<CountyBannerBean>()
            val videos = arrayListOf<CountyBannerBean>()
            val travelRoute = arrayListOf<CountyBannerBean>()
            val cultureHistory = arrayListOf<CountyBannerBean>()
            val food = arrayListOf<CountyBannerBean>()
            val specialPJ = arrayListOf<CountyBannerBean>()

            // Entries whose key matches none of the constants are dropped.
            it.forEach {
                when(it.key){
                    PJ_BANNER -> banner.add(it)
                    VIDEO_STRATEGY -> videos.add(it)
                    CULTURE_HISTORY -> cultureHistory.add(it)
                    TRAVEL_ROUTE -> travelRoute.add(it)
                    FOOD -> food.add(it)
                    SPECIAL -> specialPJ.add(it)
                }
            }
            addSort(0,PuJiangCountyDetailBean.TopBean(detail.siteDetail,detail.bannerList,videos,cultureHistory))
            addSort(1,detail.scenicList.items)
            addSort(2,travelRoute)
            addSort(3,food)
            addSort(4,specialPJ)
            // The first activities page is requested only after sections 0 to 4 have been added.
            initNewsData()

        }
    }

    /**
     * Re-sorting after each append keeps sections ordered by type. Because sortBy is stable,
     * duplicate types keep their insertion order. For example, adding 5 and then 2 yields 2, 5.
     */
    fun addSort(itemType: Int,data: Any){
        val bean = PuJiangCountyDetailBean()
        bean.mItemType = itemType
        bean.data = data
        datas.add(bean)
        datas.sortBy {
               return@sortBy it.mItemType
        }
        detailAdapter!!.notifyDataSetChanged()
    }

    //地方文化活动列表
    private fun initNewsData(){
        // Lets the failure callback roll back the page only if the success callback never ran.
        var loaded = false
        HttpManager.cultureActivitys("0001/0002/0028/",page,{list->
            loaded = true
            total = list.pageCount - 1
            // Once a type 5 section exists, page 0 replaces its items and later pages append to
            // them.
            detailAdapter!!.data.forEach {
                    if (it.mItemType == 5) {
                        if (page == 0)
                            detailAdapter!!.newsListAdapter!!.setNewData(list.items)
                        else
                            detailAdapter!!.newsListAdapter!!.addData(list.items)
                    }
                }

                // A null nested adapter means section 5 has not been built yet, so the first
                // page's items create it.
                if (detailAdapter!!.newsListAdapter == null){
                    addSort(5,list.items)
                }
                // With pageCount 1, total is 0, so loadMoreEnd runs at once.
                if (page < total){
                    detailAdapter!!.loadMoreComplete()
                }else{
                    detailAdapter!!.loadMoreEnd()
                }
        },{
            if (!loaded && page > 0) {
                // Undoes the listener's increment so that a retry requests the same page.
                page--
                detailAdapter!!.loadMoreFail()
            }
        })
    }


    override fun onClick(v: View?) {
        finish()
    }
}
