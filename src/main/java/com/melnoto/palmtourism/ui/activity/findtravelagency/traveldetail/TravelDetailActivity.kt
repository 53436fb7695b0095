/*
 * Shows one travel agency's detail screen. It reads an id and coordinates from the launching
 * intent, fetches the agency through HttpManager.travelDetail, and binds the result to the layout:
 * head image, summary, call button and a list of recommended routes. initView must run before
 * loadData because the success callback uses routeAdapter with !!. detailBean stays null until a
 * request succeeds, so the summary dialog and map clicks check it first.
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency.traveldetail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean
import com.melnoto.palmtourism.databinding.TravelDetailActivityBinding
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.mvvm.aop.annotation.SingleClick
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.TravelDetailRecommendAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.traveldetail.viewmodel.TravelDetailViewModel
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.travelagency.FindTravelAgencyDetailDialog
import com.wj.ktutils.AnkoInternals
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 查找旅行社 旅行社详情
 */
class TravelDetailActivity : BaseActivity<TravelDetailActivityBinding>() {
    /**
     * Stays null when the intent has no "longitude" extra; longitude.toString() then sends the
     * text "null" to the request. The same holds for latitude.
     */
    private var longitude : Double? = null
    private var latitude : Double? = null
    /**
     * Left empty when the intent carries no "id" extra, and the request is still made with the
     * empty id.
     */
    private var id = ""
    private var detailBean : TravelDetailbean ? = null
    private val mViewModel: TravelDetailViewModel by viewModel()
    private var routeAdapter : TravelDetailRecommendAdapter ? = null
    override fun getLayoutId(): Int = R.layout.travel_detail_activity

    override fun initView() {
        mBinding.vm = mViewModel
        initTravelRouteAdapter()
    }

    private fun initTravelRouteAdapter() {
        mBinding.recyclerTravelAgencyGoods.layoutManager = LinearLayoutManager(mContext)
        routeAdapter = TravelDetailRecommendAdapter()
        mBinding.recyclerTravelAgencyGoods.adapter = routeAdapter
        // position indexes the adapter's current data, which initData replaces through setNewData.
        // The route's objectId is forwarded as the "id" extra.
        routeAdapter!!.setOnItemClickListener { adapter, view, position ->
            AnkoInternals.internalStartActivity(mContext, RouteDetailActivityActivity::class.java,
                    arrayOf(Pair("id", routeAdapter!!.data[position].objectId)))
        }
    }

    /**
     * isRefresh is ignored, so every call rereads the intent and fetches again.
     */
    override fun loadData(isRefresh: Boolean) {
        initIntentData()
        initData()
    }

    /**
     *  获取传过来的数据
     */
    private fun initIntentData() {
        if (intent.hasExtra("longitude")){
            longitude =  intent.getDoubleExtra("longitude", 0.0)
        }
        if (intent.hasExtra("id")){
            id =  intent.getStringExtra("id")
        }
        if (intent.hasExtra("latitude")){
            latitude =  intent.getDoubleExtra("latitude", 0.0)
        }
    }

    private fun initData() {
        // Both coordinates are sent as strings. The empty failure block leaves the screen as it
        // was.
        HttpManager.travelDetail(id , longitude.toString() , latitude.toString() , success = {
            detailBean = it
            mBinding.data = detailBean
            Glide.with(this@TravelDetailActivity).asBitmap().load(it.thumbnail).into(mBinding.imgTravelAgencyHead)
            mBinding.tvTravelInfo.text = it.summaryText
            if (mBinding.tvTravelInfo.lineCount > 3){//大于三行
                // Caps the summary at three lines. The full text stays reachable through the
                // btn_see_more_travel_agency_detail dialog.
                mBinding.tvTravelInfo.maxLines = 3
            }
            mBinding.lineCount = mBinding.tvTravelInfo.lineCount //一共有几行
            ViewControl.playPhone(mContext,mBinding.btnCall,detailBean!!.enterprisePhone) //点击打电话
            routeAdapter!!.setNewData(it.travelRouteList)

        }, failure = {

        })
    }

    @SingleClick
    override fun onClick(v: View?) {
        v?.apply {
            // Inside apply, id resolves to the clicked View's id, not the activity's id field.
            when (id) {
                R.id.btn_finish -> this@TravelDetailActivity.finish()
                R.id.btn_see_more_travel_agency_detail -> {
                    if (detailBean != null){
                        FindTravelAgencyDetailDialog(mContext,detailBean!!.summaryText).show()
                    }
                }
                R.id.btn_drive_to_address -> { //跳转地图页
                    if (detailBean != null){
                        // Sends the agency's own coordinates as one "latitude,longitude" string,
                        // for example latitude 30.5 and longitude 114.3 become "30.5,114.3". The
                        // map receives them together with the agency's name and address.
                        arrayOf("data" to "${detailBean!!.latitude},${detailBean!!.longitude}",
                                "name" to detailBean!!.name,"address" to detailBean!!.address).apply {
                            AnkoInternals.internalStartActivity(mContext!!, MapActivity::class.java, this)
                        }
                    }
                }
            }
        }

    }
}
