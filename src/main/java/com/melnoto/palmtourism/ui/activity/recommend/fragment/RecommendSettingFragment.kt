/*
 * Collects the trip settings before planning. A CalendarDialog callback turns the chosen start and
 * end into displayed dates and an inclusive day count. The preference buttons set travelType and
 * mark only the pressed button as selected. The next button checks both values, then routes to the
 * travel list with them as string extras. days and travelType start at 0, and the next-button
 * check reads 0 as not yet chosen.
 */
package com.melnoto.palmtourism.ui.activity.recommend.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.FragmentRecommendSettingBinding
import com.melnoto.palmtourism.mvvm.base.BaseFragment
import com.melnoto.palmtourism.ui.widget.recommend.CalendarDialog
import com.melnoto.palmtourism.util.TimeUtil
import melnoto.ui.module_core.aop.annotation.SingleClick
import melnoto.ui.module_core.widget.ToastUtil
import java.util.ArrayList
import kotlin.math.abs

class RecommendSettingFragment : BaseFragment<FragmentRecommendSettingBinding>() {
    var dateDialog: CalendarDialog? = null
    var travelType = 0
    var days = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend_setting
    }

    override fun initView() {
        dateDialog = CalendarDialog(mContext,object : CalendarDialog.DateSelectedListener{
            override fun dataSeleted(array: ArrayList<Long>) {

           array.run {
               mBinding.firstDay = TimeUtil.formatData(TimeUtil.dateFormatYMDofChinese,get(0))
               mBinding.endDay = TimeUtil.formatData(TimeUtil.dateFormatYMDofChinese,get(1))

               // Both values are multiplied by 1000 before the offset call. abs plus one counts
               // both ends in either order, so an offset of -2 or 2 gives 3 days.
               days = abs(TimeUtil.getOffectDay(get(0)*1000,get(1)*1000))+1
                   // Clears the dialog's stored selection once it has been read, so the next pick
                   // starts empty.
                   dateDialog!!.timeArray.clear()
           }


            }

        })


    }

    override fun loadData(isRefresh: Boolean) {

    }

    @SingleClick
    override fun onClick(v: View?) {

        when (v!!.id) {

            R.id.btn_travel_first_day -> {
                //选择时间
                dateDialog!!.show()
            }

            R.id.btn_deep_travel -> {
                //深度体验
                travelType = 1
                // Selection state is set on all three buttons, so only the chosen preference shows
                // as selected.
                mBinding.btnHotCard.isSelected = false
                mBinding.btnDeepTravel.isSelected = true
                mBinding.btnNormalTravel.isSelected = false
            }
            R.id.btn_hot_card -> {
                //网红打卡
                travelType = 2

                mBinding.btnHotCard.isSelected = true
                mBinding.btnDeepTravel.isSelected = false
                mBinding.btnNormalTravel.isSelected = false
            }
            R.id.btn_normal_travel -> {
                //寻常假日
                travelType = 3

                mBinding.btnHotCard.isSelected = false
                mBinding.btnDeepTravel.isSelected = false
                mBinding.btnNormalTravel.isSelected = true
            }


            // Days are checked before the preference, so with neither chosen only the date error
            // is shown.
            R.id.btn_recommend_next->{
                //开始规划
                if(days==0)ToastUtil.newInstance(mContext)
                    .toastError(getString(R.string.string_choose_out_date))
                else if(travelType==0)ToastUtil.newInstance(mContext)
                    .toastError(getString(R.string.string_choose_scenic_first))
                else ARouter.getInstance()
                    .build("/recommend_travel/travel_list")
                    .withString("day",days.toString())
                    .withString("type",travelType.toString())
                    .navigation()
            }
        }
    }
}
