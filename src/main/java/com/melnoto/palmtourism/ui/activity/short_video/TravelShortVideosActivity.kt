/*
 * Shows a paged, pull-to-refresh list of short videos, reusing the business-card list layout and
 * the VR list view model. A zero-based page index and the last page index (total) drive paging:
 * load-more increments page, refresh resets it to 0, and both call loadData. loadData first
 * obtains the device location, then requests that page with the coordinates. A first page replaces
 * the adapter data and later pages are appended. A failed load-more rolls the page index back so
 * the next attempt asks for the same page.
 */
package com.melnoto.palmtourism.ui.activity.short_video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.databinding.ActivityBusinessCardListBinding
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.short_video.adapter.ShortVideoListAdapter
import com.melnoto.palmtourism.ui.activity.trave_vr.viewmodel.TravelVrListViewModel
import com.melnoto.palmtourism.ui.activity.video.LiveVideoDetailActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.LoadingDialog
import com.melnoto.palmtourism.ui.widget.empty.EmptyView
import com.wj.ktutils.startActivity

import melnoto.ui.module_core.helper.extens.bindLifeCycle
import melnoto.ui.module_core.widget.ToastUtil

import kotlinx.android.synthetic.main.activity_business_card_list.*

import org.koin.android.viewmodel.ext.android.viewModel

/*
 * 旅游短视频列表
 */
class TravelShortVideosActivity : BaseActivity<ActivityBusinessCardListBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_business_card_list
    }

    /**
     * page is the zero-based page being requested; total is the index of the last page and is only
     * set after a response.
     */
    var page = 0
    var total = 0

    val mAdapter = ShortVideoListAdapter()
    internal val mViewModel: TravelVrListViewModel by viewModel()

    private lateinit var mLoadingDialog: LoadingDialog

    override fun initView() {

        mBinding.setTitle("导游带你逛成都")

        mLoadingDialog = LoadingDialog.getInstance(mContext)

        mBinding.recyclerList.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerList.background = ColorDrawable(Color.parseColor("#f2f2f2"))

        mBinding.recyclerList.adapter = mAdapter

        mAdapter.setOnLoadMoreListener({
            // Before any response total is 0, so load-more does nothing until a first page reports
            // more than one page.
            if (page < total) {
                page++
                loadData(false)
            }
        }, mBinding.recyclerList)

        // 设置下拉刷新的进度条样式
        mBinding.swipeRefresh.setColorSchemeResources(R.color.red, R.color.green, R.color.orange, R.color.blue)

        // 下拉刷新回调
        mBinding.swipeRefresh.setOnRefreshListener {
            // Resetting to 0 makes the success handler replace the list instead of appending.
            page = 0
            loadData(false)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            var  mode = mAdapter.getItem(position)
            // Assumes the clicked item exists and has at least one video, since it reads videos[0]
            // for both ids.
            mContext?.startActivity<LiveVideoDetailActivity>(
                "datatype" to 4,
                "id" to mode!!.videos[0].fromObjectId,
                "objectId" to mode.videos[0].videosObjectId,
                "name" to mode.name
            )
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mLoadingDialog.show()

        // The request is only issued inside the location callback, so every page load waits for
        // coordinates.
        ViewControl.getLocation(MyApplication.context!!.get()!!) { latitude, longitude ->

            mViewModel.getShortVideoList(page, latitude, longitude)
                .bindLifeCycle(this)
                .subscribe({

                    mLoadingDialog.dismiss()

                    // Converts the page count to a last index, e.g. pageCount 3 gives total 2, so
                    // valid pages are 0, 1 and 2.
                    total = it.pageCount - 1

                    if (page == 0) {
                        mAdapter.setNewData(it.items)
                    } else {
                        mAdapter.addData(it.items)
                    }

                    // With total 2, pages 0 and 1 allow further loading and page 2 ends it.
                    if (page < total) {
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd()
                    }

                    // The empty view is attached after the first response and then reused on later
                    // loads.
                    if (mAdapter.emptyView == null) {
                        mAdapter.emptyView = EmptyView(mContext)
                    }
                    swipe_refresh.isRefreshing = false

                }, {

                    mLoadingDialog.dismiss()

                    // Only load-more pages are undone; a failed first page or refresh keeps page
                    // at 0.
                    if (page > 0) {
                        page--
                        mAdapter.loadMoreFail()
                    }

                    ToastUtil
                        .newInstance(mContext)
                        .toastError(it.message ?: it.toString())

                    swipe_refresh.isRefreshing = false
                })
        }
    }

    /**
     * Any click routed here closes the screen.
     */
    override fun onClick(v: View?) {
        finish()
    }
}
