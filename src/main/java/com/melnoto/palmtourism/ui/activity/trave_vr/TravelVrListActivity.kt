/*
 * Shows a paged list of VR items fetched for the device's current location, and opens an item's
 * URL in WebActivity when it is tapped. initView sets up the adapter, load-more, item clicks and
 * swipe-refresh, and creates the loading dialog, so it must run before loadData. The page and
 * total fields are shared: load-more and refresh change page before calling loadData, success
 * resets total, and failure steps page back.
 */
package com.melnoto.palmtourism.ui.activity.trave_vr

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.databinding.ActivityBusinessCardListBinding
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.trave_vr.adapter.TravelVrListAdapter
import com.melnoto.palmtourism.ui.activity.trave_vr.bean.NewVrListBean
import com.melnoto.palmtourism.ui.activity.trave_vr.viewmodel.TravelVrListViewModel
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.LoadingDialog
import com.melnoto.palmtourism.ui.widget.empty.EmptyView
import com.wj.ktutils.AnkoInternals
import melnoto.ui.module_core.helper.extens.bindLifeCycle
import melnoto.ui.module_core.widget.ToastUtil
import io.reactivex.functions.Consumer
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * List For VR
 */
class TravelVrListActivity : BaseActivity<ActivityBusinessCardListBinding>() {
    /**
     * Zero-based index of the page to request next.
     */
    var page = 0 //页数

    private val mViewModel: TravelVrListViewModel by viewModel()

    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * Highest zero-based page index, set to pageCount - 1 after each success; for example,
     * pageCount 3 gives 2, so pages 0 to 2 can load.
     */
    var total = 0 // 总页数

    override fun getLayoutId(): Int {
        return R.layout.activity_business_card_list
    }

    val mAdapter = TravelVrListAdapter()
    override fun initView() {
        mBinding.title = "景区VR"
        mBinding.recyclerList.background = ColorDrawable(Color.parseColor("#f2f2f2"))//颜色设置
        mBinding.recyclerList.adapter = mAdapter
        mLoadingDialog = LoadingDialog.getInstance(mContext)
        // Only advances while pages remain; with page 2 and total 2, nothing is requested.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (page < total) {
                page++
                loadData(false)
            }
        }, mBinding.recyclerList)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val mode = mAdapter.getItem(position)
            // Safe calls leave url or title null when the item or its vrs is missing, and those
            // nulls are still passed as extras.
            val url = mode?.vrs?.url
            val title = mode?.name
            AnkoInternals.internalStartActivity(mContext!!, WebActivity::class.java,
                    arrayOf("url" to url, "title" to title))
        }
        mBinding.swipeRefresh.setColorSchemeResources(
                R.color.red, R.color.green, R.color.orange, R.color.blue)
        // Resetting to page 0 makes the success handler replace the list instead of appending.
        mBinding.swipeRefresh.setOnRefreshListener {
            page = 0
            loadData(false)
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mLoadingDialog.show()
        // The request is built inside the location callback, so no fetch happens until coordinates
        // arrive.
        ViewControl.getLocation(MyApplication.context!!.get()!!
        ) { latitude: Double, longitude: Double ->
            mViewModel.getTravelVrList(page, latitude, longitude).bindLifeCycle(this).subscribe(object : Consumer<NewVrListBean> {
                override fun accept(vrListBean: NewVrListBean?) {
                    mLoadingDialog.dismiss()
                    total = vrListBean!!.pageCount - 1
                    // Page 0 replaces the adapter data; later pages are appended to it.
                    if (page == 0) {
                        mAdapter.setNewData(vrListBean?.items)
                    } else {
                        mAdapter.addData(vrListBean!!.items)
                    }

                    // loadMoreComplete keeps the load-more footer active, while loadMoreEnd shows
                    // the end-of-list footer.
                    if (page < total) {
                        mAdapter!!.loadMoreComplete()
                    } else {
                        mAdapter?.loadMoreEnd() //加载结束
                    }

                    // The empty view is attached only once, on the first successful response.
                    if (mAdapter!!.emptyView == null) {
                        // 设置一个空页面
                        mAdapter!!.emptyView = EmptyView(mContext)
                    }
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false

                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable?) {
                    mLoadingDialog.dismiss()
                    // Undoes the load-more increment so the next scroll retries the same page; a
                    // failed page 0 load only shows the toast.
                    if (page > 0) {
                        page--
                        mAdapter.loadMoreFail()
                    }
                    // Falls back to the throwable's string form when it has no message.
                    ToastUtil.newInstance(mContext).toastError(throwable?.message ?: throwable.toString())
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                }
            })
        }


    }

    override fun onClick(v: View?) {
        // Every click delivered here closes the activity, whichever view sent it.
        finish()
    }
}
