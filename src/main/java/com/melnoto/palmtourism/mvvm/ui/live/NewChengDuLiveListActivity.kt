/*
 * Shows a paged list of live streams. loadData asks the view model for the page held in pageBean,
 * then either replaces or appends adapter rows. Pull-to-refresh resets the page to zero. The
 * adapter's load-more callback advances the page while it is below total. A failed load-more steps
 * the page back so it can be retried, and tapping a row opens the live detail screen.
 */
package com.melnoto.palmtourism.mvvm.ui.live

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.NewChengDuLiveListActivityBinding
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.mvvm.ui.live.adapter.NewIndexLiveListAdapter
import com.melnoto.palmtourism.mvvm.ui.live.viewmodel.NewChengDuLiveListViewModel
import com.melnoto.palmtourism.ui.activity.video.LiveVideoDetailActivity
import com.wj.ktutils.AnkoInternals
import melnoto.ui.module_core.helper.extens.bindLifeCycle
import melnoto.ui.module_core.widget.ToastUtil
import melnoto.ui.module_special_offer.hotel.bean.HotelListPageBean
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 描述: 醉美成都 正在直播列表
 */
@Route(path = "/main/main_live_list")
class NewChengDuLiveListActivity : BaseActivity<NewChengDuLiveListActivityBinding>() {

    private val mViewModel by viewModel<NewChengDuLiveListViewModel>()

    private var listAdapter: NewIndexLiveListAdapter? = NewIndexLiveListAdapter()
    var pageBean = HotelListPageBean(0)

    override fun getLayoutId() = R.layout.new_cheng_du_live_list_activity

    /**
     * Last zero-based page index; it stays zero until the first response arrives.
     */
    private var total = 0

    override fun initView() {
        mBinding?.vm = mViewModel
        mBinding?.title = "醉美成都·正在直播"
        initRecycler()
        initSwipeRefresh()
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getLivelList(pageBean).bindLifeCycle(this).subscribe({
            val data = it!!.items
            // For example, a pageCount of 3 gives a total of 2, so pages 0, 1 and 2 get fetched.
            total = it.pageCount - 1
            // Page zero replaces the rows, so a refresh drops stale items instead of appending
            // duplicates.
            if (pageBean.page == 0)
                listAdapter!!.setNewData(data)
            else
                listAdapter!!.addData(data)
            // While pages remain, load-more stays armed; on the last page the footer shows its end
            // state.
            if (pageBean.page < total)
                listAdapter!!.loadMoreComplete()
            else
                listAdapter!!.loadMoreEnd()
            mBinding?.swipeRefresh?.isRefreshing = false
        }, {
            mBinding?.swipeRefresh?.isRefreshing = false
            // Only a failed load-more undoes the listener's increment; a failed refresh stays on
            // page zero.
            if (!isRefresh && pageBean.page > 0) {
                pageBean.page--
                listAdapter?.loadMoreFail()
            }
            it.message?.let { msg -> ToastUtil.newInstance(mContext).toastError(msg) }
        })
    }

    private fun initRecycler() {
        mBinding?.recyclerLiveList?.adapter = listAdapter
        listAdapter?.setHeaderAndEmpty(true)
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = listAdapter?.getItem(position)!!
            AnkoInternals.internalStartActivity(this, LiveVideoDetailActivity::class.java, arrayOf(
                "objectId" to item.objectId,
                "datatype" to 3,
                "id" to ""
            ))
        }
        listAdapter!!.setOnLoadMoreListener({
            // The guard stops requests past the last page, and the page is bumped first so
            // loadData fetches the new value.
            if (pageBean.page < total) {
                pageBean.page++
                loadData(false)
            }
        }, mBinding?.recyclerLiveList)
    }

    private fun initSwipeRefresh() {
        mBinding?.swipeRefresh?.setColorSchemeResources(R.color.red, R.color.green, R.color.orange, R.color.blue)
        mBinding?.swipeRefresh?.setOnRefreshListener {
            pageBean.page = 0
            loadData(true)
        }
    }

    /**
     * Any click routed to this listener closes the screen.
     */
    override fun onClick(v: View?) {
        finish()
    }
}
