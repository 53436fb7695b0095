/*
 * Shows recommended travel routes for the day count and type passed in the intent. initView sets
 * up the list and the lateinit loading dialog, and loadData uses that dialog, so loadData relies
 * on initView having run first. Each load shows the dialog, asks the view model for the routes,
 * and on success replaces the adapter's rows; on error it shows the message in a toast.
 */
package com.melnoto.palmtourism.ui.activity.recommend

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.ActivityRecommendTravelListBinding
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.recommend.adapter.RecommendListAdapter
import com.melnoto.palmtourism.ui.activity.recommend.viewmodel.RecommendTravelListViewModel
import com.melnoto.palmtourism.ui.widget.LoadingDialog
import melnoto.ui.module_core.helper.extens.bindLifeCycle
import melnoto.ui.module_core.widget.ToastUtil
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 智能推荐行程
 */
@Route(path = "/recommend_travel/travel_list")
class RecommendTravelListActivity : BaseActivity<ActivityRecommendTravelListBinding>() {
    /**
     * Supplied by Koin through the viewModel delegate.
     */
    private val mViewModel: RecommendTravelListViewModel by viewModel()
    private val mAdapter = RecommendListAdapter()
    /**
     * Assigned in initView; any read before that throws.
     */
    private lateinit var mLoadingDialog: LoadingDialog

    override fun getLayoutId(): Int {
        return R.layout.activity_recommend_travel_list
    }

    override fun initView() {
        mBinding.title = "智能推荐"
        mLoadingDialog = LoadingDialog.getInstance(mContext)
        mBinding.recyclerList.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerList.adapter = mAdapter
    }

    override fun loadData(isRefresh: Boolean) {
        mLoadingDialog.show()
        // A missing "day" or "type" extra is sent as an empty string.
        mViewModel.getRecommendLineList(intent.getStringExtra("day") ?: "", intent.getStringExtra("type") ?: "")
            .bindLifeCycle(this)
            .subscribe({
                // The dialog is dismissed on both success and error, so it never stays up after a
                // load.
                mLoadingDialog.dismiss()
                // setNewData replaces the previous rows rather than appending to them.
                mAdapter.setNewData(it)
            }, {
                mLoadingDialog.dismiss()
                ToastUtil.newInstance(mContext).toastError(it.message.toString())
            })
    }

    override fun onClick(v: View?) {
        // Only the finish button is handled; other clicks do nothing.
        if (v?.id == R.id.btn_finish) finish()
    }
}
