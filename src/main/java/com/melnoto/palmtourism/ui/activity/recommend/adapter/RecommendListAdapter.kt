/*
 * Binds one recommended itinerary day. After the base binding, it sets two text variables built
 * from the day's scenic names. It then fills a nested RecyclerView with that day's items through a
 * new RecommendDaySecnicAdapter.
 */
package com.melnoto.palmtourism.ui.activity.recommend.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean
import melnoto.ui.module_core.view.base.BaseDataBindingAdapter
import melnoto.ui.module_core.view.base.BaseDataBindingViewHolder

//推荐行程
class RecommendListAdapter :
    BaseDataBindingAdapter<RecommendListBean>(R.layout.item_recommend_list_day) {

    override fun convert(helper: BaseDataBindingViewHolder, item: RecommendListBean) {
        super.convert(helper, item)
        // For scenic names A and B, this gives "成都-A-B". The next variable gets "景点：A--B", joined
        // with a double dash.
        helper.binding.setVariable(
            9,
            "成都-${item.scenicStrs.joinToString("-")}"
        )
        helper.binding.setVariable(
            6,
            "景点：${item.scenicStrs.joinToString("--")}"
        )

        val mRecommendScenicAdapter = RecommendDaySecnicAdapter()
        helper.itemView.findViewById<RecyclerView>(R.id.recycler_secnic_list)
            .apply {
                adapter = mRecommendScenicAdapter
            }

        mRecommendScenicAdapter.setNewData(item.items)


    }
}
