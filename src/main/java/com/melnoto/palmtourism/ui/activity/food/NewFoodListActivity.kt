/*
 * Shows a paged list of food places from the server, filtered by area path, food type and a sort
 * key. Intent extras can supply coordinates and a food type. loadData requests both filter menus,
 * and the food-type callback picks a default type and makes the first list load. Pull-to-refresh,
 * a filter choice and load-more all set the shared fields page, key, areaCodePath and
 * foodTypeObjectId before calling initFootData, which reads them for each request.
 */
package com.melnoto.palmtourism.ui.activity.food

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.databinding.NewFoodListActivityBinding
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.food.adapter.NewFoodAdapter
import com.melnoto.palmtourism.ui.activity.food.viewmodel.NewFoodListViewModel
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.empty.EmptyView
import com.wj.ktutils.AnkoInternals
import module.ui.dropmenu.FilterClickListener
import module.ui.dropmenu.FilterDropMenu
import org.koin.android.viewmodel.ext.android.viewModel

class NewFoodListActivity : BaseActivity<NewFoodListActivityBinding>() {

    private val mViewModel by viewModel<NewFoodListViewModel>()
    private var foodAdapter: NewFoodAdapter? = null
    private var leftFiterMenu: FilterDropMenu<FilterMode>? = null
    private var rightFiterMenu: FilterDropMenu<FilterMode>? = null
    /**
     * Zero-based page index; page 0 replaces the adapter data and later pages append to it.
     */
    var page = 0
    /**
     * Highest zero-based page index, set from the server's page count minus one; pageCount 3 gives
     * total 2, so pages 0, 1 and 2 can load. Until the first answer it stays 0, so load-more does
     * nothing.
     */
    private var total = 0
    private var areaCodePath = ""//区域路径
    var foodTypeObjectId = ""//美食类型objectId
    /**
     * Sort key sent with every request; replaced when an item is chosen in the right filter.
     */
    var key = "intelligent_sort"

    override fun getLayoutId(): Int = R.layout.new_food_list_activity

    private var type =1
    private var longitude:Double?=null
    private var latitude:Double?=null

    override fun initView() {
        mBinding.vm = mViewModel
        initIntentData()
        initFoodAdapter()
        initSwipeRefresh()
    }
    /**
     * Each extra overwrites its field only when present, so absent coordinates stay null and an
     * absent food type stays empty.
     */
    private fun initIntentData() {
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0)
        }
        if (intent.hasExtra("longitude")) {
            type = 1
            longitude = intent.getDoubleExtra("longitude", 0.0)
        }

        if (intent.hasExtra("latitude")) {
            latitude = intent.getDoubleExtra("latitude", 0.0)
        }
        if (intent.hasExtra("codetype")) {
            foodTypeObjectId = intent.getStringExtra("codetype")
        }

    }
    private fun initSwipeRefresh() {
        mBinding.swipeRefresh.setColorSchemeResources(R.color.red, R.color.green, R.color.orange, R.color.blue)
        // Resetting to page 0 makes the answer replace the list instead of appending to it.
        mBinding.swipeRefresh.setOnRefreshListener {
            page = 0
            initFootData()
        }
    }


    private fun initFoodAdapter() {
        with(mBinding){
            foodAdapter = NewFoodAdapter()
            recyclerFoodList.layoutManager = LinearLayoutManager(mContext)
            recyclerFoodList.adapter = foodAdapter
            foodAdapter?.setOnLoadMoreListener({
                // Advances only while pages remain; at page == total nothing is requested.
                if (page < total) {
                    page += 1
                    initFootData()
                }
            }, recyclerFoodList)
            // Items with a null objectId open nothing; otherwise the detail screen gets it as
            // "id".
            foodAdapter?.setOnItemClickListener { adapter, view, position ->
                if (foodAdapter?.data!![position].objectId != null) {
                    AnkoInternals.internalStartActivity(mContext!!, FoodDetailActivity::class.java,
                            arrayOf("id" to foodAdapter!!.data[position].objectId))
                }
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        initLeftFilterData()
        initRightFilterData()
    }


    fun initFootData() {
        // The waiting dialog appears only when isLoadFirst() is true; both callbacks cancel
        // dialogs.
        if (isLoadFirst()) {
            ViewControl.waitingingDialog(this)
        }
        // Lets the second callback tell whether the first callback ran for this request.
        var answered = false
        HttpManager.foodsList(latitude, longitude, page, key, areaCodePath, foodTypeObjectId, {
            answered = true
            total = it.pageCount - 1
            if (page == 0) {
                foodAdapter?.setNewData(it.items)
            } else {
                foodAdapter?.addData(it.items)
            }
            // With total 2, page 2 calls loadMoreEnd and stops further load-more; lower pages call
            // loadMoreComplete and allow the next one.
            if (page < total) {
                foodAdapter?.loadMoreComplete()
            } else {
                foodAdapter?.loadMoreEnd()
            }
            // The empty view is attached once, after the first answer, so it does not show before
            // data arrives.
            if (foodAdapter?.emptyView == null) {
                foodAdapter?.setEmptyView(EmptyView(mContext))
            }
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            ViewControl.witeDialog?.cancel()
        }, {
            ViewControl.witeDialog?.cancel()
            ViewControl.loadingDialog?.cancel()
            mBinding.swipeRefresh.isRefreshing = false
            // Runs after every answer too; only a failed load-more is undone and marked failed.
            if (!answered && page > 0) {
                // Rolling back keeps the retry on the same page; a failed page 3 returns page to
                // 2.
                page -= 1
                foodAdapter?.loadMoreFail()
            }
        })
    }

    private fun initRightFilterData() {
        HttpManager.hotesort({
            // The title uses the entry at index 1, so the sort list needs at least two entries.
            mBinding.btnRightFilter.setTitle(it[1].filterName)
            mBinding.btnRightFilter.setItemClickListener(object : FilterClickListener<FilterMode> {
                override fun onItemSelected(data: FilterMode) {
                    // Keeps the other filters and reloads from page 0 with the new key.
                    key = data.key
                    page = 0
                    initFootData()
                }
            })
                .setDatas(it)
        })
    }


    private fun initLeftFilterData() {
        HttpManager.foodtype({
            // Preselect this food type on the left filter
            mBinding.btnLeftFilter.setTitle("成都老字号")
            // The loop does not stop at a match, so the last matching name wins; with no match the
            // type from the intent, or empty, is kept.
            for (x in it.withIndex()) {
                if (x.value.name.equals("成都老字号")) {
                    foodTypeObjectId = x.value.code
                }
            }
            // The first list load happens only here, after the food-type list arrives.
            initFootData()
            mBinding.btnLeftFilter.setItemClickListener(object : FilterClickListener<FilterMode> {
                override fun onItemSelected(data: FilterMode) {
                    foodTypeObjectId = data.code
                    page = 0
                    initFootData()
                }
            }).setDatas(it)
        })
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_finish) {
            finish()
        }
    }

}
