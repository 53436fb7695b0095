/*
 * Collects a trip length and a scenic-spot preference, then opens the travel list with them.
 * initView builds a CalendarDialog whose callback turns the picked start and end timestamps into
 * displayed dates and an inclusive day count. onClick stores the preference from three exclusive
 * buttons as 1, 2 or 3. The next button checks days, then travelType, where 0 means unset, before
 * navigating.
 */
package com.melnoto.palmtourism.ui.activity.recommend

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.ActivityRecommendSettingBinding
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.widget.recommend.CalendarDialog
import com.melnoto.palmtourism.util.TimeUtil
import melnoto.ui.module_core.aop.annotation.SingleClick
import melnoto.ui.module_core.widget.ToastUtil
import kotlin.math.abs

/**
 * 智能推荐设置
 */
@Route(path = "/recommend_travel/setting")
class RecommendSettingActivity :BaseActivity<ActivityRecommendSettingBinding>(){
    var dateDialog:CalendarDialog? = null
    /**
     * Stays 0 until a range is picked, because the calendar callback always sets at least 1.
     */
    var days = 0 //天数
    var travelType = 0 //景点偏好类型
    override fun getLayoutId(): Int {
        return R.layout.activity_recommend_setting
    }

    override fun initView() {
        mBinding.title = "智能推荐"
        dateDialog = CalendarDialog(mContext,object :CalendarDialog.DateSelectedListener{
            override fun dataSeleted(array: java.util.ArrayList<Long>) {
                mBinding.firstDay = TimeUtil.formatData(TimeUtil.dateFormatYMDofChinese,array[0])
                mBinding.endDay = TimeUtil.formatData(TimeUtil.dateFormatYMDofChinese,array[1])
                // Timestamps are scaled by 1000 before getOffectDay; abs keeps a reversed range
                // positive, and +1 counts both ends, so an offset of 2 gives 3 days.
                days = abs(TimeUtil.getOffectDay(array[0]*1000,array[1]*1000)) + 1
                // Emptying the dialog's selection after reading it lets the next pick start fresh.
                dateDialog!!.timeArray.clear()
            }
        })
    }

    override fun onResume() {
        super.onResume()

    }

    override fun loadData(isRefresh: Boolean) {

    }

    @SingleClick
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.btn_recommend_next -> {
                // The day check comes first, so both toasts can never show for one tap.
                if (days == 0){
                    ToastUtil.newInstance(mContext).toastError("请选择游玩日期！")
                }else{
                    if (travelType == 0){
                        ToastUtil.newInstance(mContext).toastError("请选择景点偏好！")
                    }else{
                        // Both values travel as strings under "day" and "type"; finish drops this
                        // screen from the back stack.
                        ARouter.getInstance().build("/recommend_travel/travel_list").withString("day", days.toString()).withString("type",travelType.toString()).navigation()
                        finish()
                    }
                }
            }
            R.id.btn_travel_first_day -> {
                // Non-null here because initView always creates the dialog.
                dateDialog!!.show()
            }
            R.id.btn_deep_travel -> {
                // Each preference button selects itself and deselects the other two, keeping
                // exactly one highlighted.
                travelType = 1
                mBinding.btnHotCard.isSelected = false
                mBinding.btnDeepTravel.isSelected = true
                mBinding.btnNormalTravel.isSelected = false
            }
            R.id.btn_hot_card -> {
                travelType = 2
                mBinding.btnHotCard.isSelected = true
                mBinding.btnDeepTravel.isSelected = false
                mBinding.btnNormalTravel.isSelected = false
            }
            R.id.btn_normal_travel -> {
                travelType = 3
                mBinding.btnHotCard.isSelected = false
                mBinding.btnDeepTravel.isSelected = false
                mBinding.btnNormalTravel.isSelected = true
            }
            R.id.btn_finish -> finish()
        }
    }


}
