/*
 * Shows culture news items from CountyDetailBean's news list in the culture-dynamic row layout,
 * running super.convert first and then handing the thumbnail to ImageLoaderUtils.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils
import kotlinx.android.synthetic.main.item_county_culture_dynamic.view.*

/**
 *  [文化 动态]列表页
 */
class CountyCultureAdapter : BaseDataBindingAdapter<CountyDetailBean.NewsList.Item>(R.layout.item_county_culture_dynamic) {

    override fun convert(helper: BaseDataBindingViewHolder, item: CountyDetailBean.NewsList.Item) {
        super.convert(helper, item)
        // The target image view is looked up on helper.itemView through the synthetic accessor for
        // this layout's img_culture_dynamic.
        ImageLoaderUtils.display(mContext, helper.itemView.img_culture_dynamic, item.thumbnail)

    }
}
