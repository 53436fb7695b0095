/*
 * Shows a paged, pull-to-refresh list of travel agencies that two dropdown filters narrow.
 * loadData reads optional coordinates from the intent and fetches options for both filters. The
 * sort-filter response sets the sort key and issues the first list request. Every request reads
 * the shared page, key, travelClassID and coordinates. Picking a filter or pulling to refresh
 * resets page to 0, while scrolling to the end advances page only while it is below total.
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.findtravelagency.FindTravelAgencyListBean
import com.melnoto.palmtourism.databinding.FindTravelAgencyActivityBinding
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.FindTravelAgencyAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.traveldetail.TravelDetailActivity
import com.melnoto.palmtourism.ui.activity.findtravelagency.viewmodel.FindTravelAgencyViewModel
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.empty.EmptyView
import module.ui.dropmenu.FilterClickListener
import org.koin.android.viewmodel.ext.android.viewModel

class FindTravelAgencyActivity : BaseActivity<FindTravelAgencyActivityBinding>() {
    private val mViewModel: FindTravelAgencyViewModel by viewModel()
    private var agencyAdapter: FindTravelAgencyAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.find_travel_agency_activity
    }

    /**
     * Stay null unless the launching intent carries the matching extra.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.title = "找旅行社"
        initFindTravelAdapter()
        initSwipeRefresh()
    }

    private fun initFindTravelAdapter() {
        agencyAdapter = FindTravelAgencyAdapter()
        mBinding.recyclerTravelAgency.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerTravelAgency.adapter = agencyAdapter
        // Opens the detail screen with the clicked row's objectId passed as the "id" extra.
        agencyAdapter!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, TravelDetailActivity::class.java)
            val travelID =
                (agencyAdapter!!.data[position] as FindTravelAgencyListBean.Item).objectId
            intent.putExtra("id", travelID)
            startActivity(intent)
        }
        agencyAdapter!!.setOnLoadMoreListener({
            // page and total are both zero-based, so no request is made once the last page has
            // been fetched.
            if (page < total) {
                page++
                initTravelAgencyData()
            }
        }, mBinding.recyclerTravelAgency)
    }

    override fun loadData(isRefresh: Boolean) {
        initIntentData()
        initLeftFilterData()
        initRightFilterData()
        initFindTravelAdapter()
    }

    private fun initIntentData() {
        if (intent.hasExtra("longitude")) {
            // The 0.0 default is never used because hasExtra is checked first.
            longitude = intent.getDoubleExtra("longitude", 0.0)
        }
        if (intent.hasExtra("latitude")) {
            latitude = intent.getDoubleExtra("latitude", 0.0)
        }
    }

    private fun initSwipeRefresh() {
        mBinding.swipeRefresh.setColorSchemeResources(
            R.color.red,
            R.color.green, R.color.orange, R.color.blue
        )
        mBinding.swipeRefresh.setOnRefreshListener {
            // Page 0 makes the success callback replace the list instead of appending to it.
            page = 0
            initTravelAgencyData()
        }
    }

    /**
     * Shared request state that the list request reads and the filter listeners overwrite.
     */
    var page = 0
    private var total = 0
    var key: String = ""
    var travelClassID: String = ""

    fun initTravelAgencyData() {
        // The finish callback cannot tell success from failure on its own, so this flag records
        // whether the success callback ran.
        var loaded = false
        HttpManager.travelList(
            page, key,
            longitude.toString(),
            latitude.toString(),
            travelClassID,
            {
                loaded = true
                // pageCount is converted to the last zero-based page index. For example, pageCount
                // 3 gives total 2, so pages 0, 1 and 2 can be loaded.
                total = it.pageCount - 1
                if (page == 0) {
                    agencyAdapter!!.setNewData(it.items)
                } else {
                    agencyAdapter!!.addData(it.items)
                }
                // Keeps load-more enabled while pages remain, otherwise shows the end-of-list
                // state.
                if (page < total) {
                    agencyAdapter!!.loadMoreComplete()
                } else {
                    agencyAdapter!!.loadMoreEnd()
                }
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                ViewControl.witeDialog?.cancel()
                // The empty view is attached on the first successful response and kept after that.
                if (agencyAdapter!!.emptyView == null) {
                    agencyAdapter!!.setEmptyView(EmptyView(mContext))
                }
            },
            {
                // onFinish also runs after a success, so only a failed load rolls the page back.
                if (!loaded && page > 0) {
                    // Undoes the increment from the load-more listener so that the same page is
                    // requested on retry.
                    page--
                    agencyAdapter!!.loadMoreFail()
                }
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                ViewControl.witeDialog?.cancel()
                ViewControl.loadingDialog!!.cancel()
            }
        )
    }

    //热度筛选
    private fun initRightFilterData() {
        HttpManager.hotesort {
            // The second sort option is the default, so the response must contain at least two
            // entries. The first list request happens here, after the default key is set.
            mBinding.btnRightFilter.setTitle(it[1].filterName)
            key = it[1].key
            initTravelAgencyData()
            mBinding.btnRightFilter.setItemClickListener(object :
                FilterClickListener<FilterMode> {
                override fun onItemSelected(data: FilterMode) {
                    key = data.key
                    page = 0
                    initTravelAgencyData()
                }
            }).setDatas(it)
        }
    }

    //筛选出左边的第一项
    private fun initLeftFilterData() {
        HttpManager.traveAgencytype {
            // Only the title comes from the first type option. travelClassID stays empty until the
            // user picks a type.
            mBinding.btnLeftFilter.setTitle(it[0].filterName)
            mBinding.btnLeftFilter.setItemClickListener(object :
                FilterClickListener<FilterMode> {
                override fun onItemSelected(data: FilterMode) {
                    // Throws if the selected option has no code.
                    travelClassID = data.code!!
                    page = 0
                    initTravelAgencyData()
                }
            }).setDatas(it)
        }
    }

    override fun onClick(v: View?) {
        // Only the finish button is handled.
        when (v?.id) {
            R.id.btn_finish -> finish()
        }
    }
}
