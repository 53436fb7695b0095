/*
 * Shows a two-column grid of business cards under a header image and fills both from two
 * view-model requests. initView must run first: it creates the loading dialog, wires the adapter
 * and the header ImageView, and hooks pull-to-refresh to loadData. loadData starts the list
 * request and the top request, each tied to the activity lifecycle. The list result fills the
 * adapter, and the top result supplies the header picture. Tapping a card opens WebActivity with
 * that card's target and description.
 */
package com.melnoto.palmtourism.ui.activity.business_card.activity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.ActivityBusinessCardListBinding
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.business_card.adapter.BusinessCardAdapter
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.recommend.viewmodel.RecommendTravelListViewModel
import com.melnoto.palmtourism.ui.widget.LoadingDialog
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import melnoto.ui.module_core.helper.extens.bindLifeCycle
import melnoto.ui.module_core.widget.ToastUtil
import org.koin.android.viewmodel.ext.android.viewModel

class BusinessCardActivity :
        BaseActivity<ActivityBusinessCardListBinding>() {

    val mAdapter = BusinessCardAdapter()
    private val mViewModel: RecommendTravelListViewModel by viewModel()
    private lateinit var mLoadingDialog: LoadingDialog
    /**
     * The isRefresh flag is not read, so the first load and pull-to-refresh both repeat the full
     * pair of requests. Calling this before initView throws, because mLoadingDialog is lateinit
     * and is only set there.
     */
    override fun loadData(isRefresh: Boolean) {
        mLoadingDialog.show()
        mViewModel.getBusinessCardList()
                .bindLifeCycle(this)
                .subscribe({
                    mLoadingDialog.dismiss()
                    mAdapter.setNewData(it)
                    mBinding.swipeRefresh.isRefreshing = false
                }, {
                    mLoadingDialog.dismiss()
                    ToastUtil.newInstance(mContext).toastError(it.message.toString())
                    mBinding.swipeRefresh.isRefreshing = false
                })
        mViewModel.getBusinessCardTop()
                .bindLifeCycle(this)
                .subscribe({
                    // An empty top list leaves the header image unchanged, and only the first
                    // element's thumbnail is ever shown.
                    if (it.size > 0) {
                        ImageLoaderUtils.display(mContext, imgHeader, it[0].thumbnail)
                    }

                    mBinding.swipeRefresh.isRefreshing = false
                }, {
                    mLoadingDialog.dismiss()
                    ToastUtil.newInstance(mContext).toastError(it.message.toString())
                    mBinding.swipeRefresh.isRefreshing = false
                })
    }

    override fun initView() {
        mBinding.title = "成都名片"
        mLoadingDialog = LoadingDialog.getInstance(mContext)

        mBinding.recyclerList.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.recyclerList.adapter = mAdapter
        val view = View.inflate(mContext, R.layout.header_business_card, null)
        // Kept in a field so the top-request callback in loadData can load into it after the
        // header has been attached.
        imgHeader = view.findViewById<ImageView>(R.id.img_header)
        mAdapter.setHeaderView(view)
        // Both extras are read from the tapped item, and the !! means a null item at that position
        // throws.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            AnkoInternals.internalStartActivity(mContext, WebActivity::class.java, arrayOf(
                    Pair("url", mAdapter.getItem(position)!!.target),
                    Pair("title", mAdapter.getItem(position)!!.description)
            ))
        }
        mBinding.swipeRefresh.setColorSchemeResources(R.color.red, R.color.green, R.color.orange, R.color.blue)
        mBinding.swipeRefresh.setOnRefreshListener { loadData(false) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_business_card_list
    }

    /**
     * Every click routed here closes the screen, whichever view was clicked.
     */
    override fun onClick(v: View?) {
        finish()
    }

    var imgHeader: ImageView? = null
}
