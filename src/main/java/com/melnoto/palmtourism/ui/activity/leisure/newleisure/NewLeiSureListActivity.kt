/*
 * Shows a paged list of leisure venues with pull-to-refresh, load-more and two drop-down filters,
 * and opens a detail screen when an item is tapped. initView reads the intent extras and wires the
 * adapter and the refresh listener. loadData then fetches both filter lists, and the right
 * filter's callback makes the first list request. Every list request goes through initFootData,
 * which reads the shared page, total, key, area and type fields, so refresh and each filter pick
 * reset page to 0 before calling it.
 */
package com.melnoto.palmtourism.ui.activity.leisure.newleisure

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.databinding.NewLeiSureListActivityBinding
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.adapter.NewLeiSureAdapter
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.viewmodel.NewLeiSureListViewModel
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.empty.EmptyView
import com.wj.ktutils.startActivity

import module.ui.dropmenu.FilterClickListener

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 用来泳乐列表
 */
class NewLeiSureListActivity : BaseActivity<NewLeiSureListActivityBinding>() {
    /**
     * Created in initLeiSureAdapter; every later `!!` on it relies on initView having run first.
     */
    private var leisureAdapter: NewLeiSureAdapter? = null

    /**
     * Zero-based page index sent with each request; load-more raises it, refresh and filter picks
     * reset it, and a failed load lowers it again.
     */
    var page = 0
    /**
     * Index of the last page, set to pageCount - 1 on each answer; e.g. pageCount 3 gives total 2,
     * so load-more fetches pages 1 and 2 and then stops.
     */
    private var total = 0
    private var longitude: Double? = null
    private var latitude: Double? = null
    private var areaCodePath = ""
    var leisureTypeObjectId = ""
    var key = ""

    /**
     * Read from the intent but not sent in any request shown here; a longitude extra sets it back
     * to 1.
     */
    private var type = 1
    private val mViewModel by viewModel<NewLeiSureListViewModel>()
    override fun getLayoutId(): Int = R.layout.new_lei_sure_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        initIntentData()
        initLeiSureAdapter()
        initSwipeRefresh()
    }

    private fun initIntentData() {
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0)
        }
        // When these extras are absent, longitude and latitude stay null and are passed to the
        // request as null.
        if (intent.hasExtra("longitude")) {
            type = 1
            longitude = intent.getDoubleExtra("longitude", 0.0)
        }
        if (intent.hasExtra("latitude")) {
            latitude = intent.getDoubleExtra("latitude", 0.0)
        }
        // Presets the type id sent with requests; a later pick in the left filter overwrites it.
        if (intent.hasExtra("codetype")) {
            leisureTypeObjectId = intent.getStringExtra("codetype")
        }
    }

    private fun initSwipeRefresh() {
        mBinding.swipeRefresh.setColorSchemeResources(
                R.color.red, R.color.green,
                R.color.orange, R.color.blue)
        // Refresh reloads from page 0, which replaces the adapter data instead of appending to it.
        mBinding.swipeRefresh.setOnRefreshListener {
            page = 0
            initFootData()
        }
    }

    /**
     * 从adapter里面初始化list列表
     */
    private fun initLeiSureAdapter() {
        leisureAdapter = NewLeiSureAdapter()
        mBinding.recyclerFoodList.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerFoodList.adapter = leisureAdapter
        leisureAdapter!!.setOnLoadMoreListener({
            // Asks for the next page only while the current page is below the last index;
            // otherwise the listener does nothing.
            when (page < total) {
                true -> {
                    page += 1
                    initFootData()
                }
                else -> {
                }
            }
        }, mBinding.recyclerFoodList)
        // Items whose objectId is null do not open the detail screen.
        leisureAdapter!!.setOnItemClickListener { _, _, position ->
            when (leisureAdapter!!.data[position].objectId) {
                null -> {
                }
                else -> {
                    mContext!!.startActivity<LeiSureDetailActivity>("id" to leisureAdapter!!.data[position].objectId)
                }
            }
        }
    }
    /**
     * isRefresh is ignored; both filter lists are requested on every call.
     */
    override fun loadData(isRefresh:Boolean) {
        initLeftFilterData()
        initRightFilterData()
    }
    /**
     * 列表获取数据
     */
    fun initFootData() {
        if (isLoadFirst()) ViewControl.waitingingDialog(this)
        // Set by the success callback so that the completion callback can tell an answered request
        // from a failed one.
        var answered = false
        HttpManager.leisureList(latitude, longitude, page, key, areaCodePath, leisureTypeObjectId, {
            answered = true
            total = it.pageCount - 1

            // Page 0 replaces the list (first load, refresh or filter change), and later pages are
            // appended to it.
            when (page) {
                0 -> leisureAdapter!!.setNewData(it.items)
                else -> leisureAdapter!!.addData(it.items)
            }


            // loadMoreEnd marks the list as finished, so the adapter stops calling the load-more
            // listener.
            when (page < total) {
                true -> leisureAdapter!!.loadMoreComplete()
                else -> leisureAdapter!!.loadMoreEnd()
            }
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            // The empty view is attached only once, on the first answer that reaches here.
            when (leisureAdapter!!.emptyView) {
                null -> leisureAdapter!!.setEmptyView(EmptyView(mContext))
                else -> {
                }
            }
            ViewControl.witeDialog?.cancel()

        }, {
            ViewControl.witeDialog?.cancel()
            ViewControl.loadingDialog?.cancel()
            // Runs after every answer too; only a failed load is undone and marked failed.
            if (!answered) {
                // Undoes the load-more increment so the same page is requested again next time;
                // page 0 stays at 0.
                if (page > 0) page -= 1
                leisureAdapter!!.loadMoreFail()
            }
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        })
    }


    /**
     * 右边筛选
     */
    private fun initRightFilterData() {
        HttpManager.hotesort {
            // The entry at index 1 supplies the default title and key, so this list must have at
            // least two entries; the first list request is made here.
            mBinding.btnRightFilter.setTitle(it[1].filterName)
            key = it[1].key
            initFootData()
            mBinding.btnRightFilter.setItemClickListener(FilterClickListener<FilterMode> { data ->
                key = data.key
                page = 0
                initFootData()
            }).setDatas(it)
        }
    }

    /**
     * 左边筛选
     */
    private fun initLeftFilterData() {
        HttpManager.leisuretype {
            // Only the title comes from the first entry; leisureTypeObjectId keeps its intent
            // value until the user picks a type.
            mBinding.btnLeftFilter.setTitle(it[0].filterName)
            mBinding.btnLeftFilter.setItemClickListener(FilterClickListener<FilterMode> { data ->
                leisureTypeObjectId = data.code
                page = 0
                initFootData()
            }).setDatas(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_finish -> finish()
            else -> {
            }
        }
    }
}
