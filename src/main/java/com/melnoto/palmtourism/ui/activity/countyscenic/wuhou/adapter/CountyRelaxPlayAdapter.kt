package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils

/**
 * 类名称：[休闲玩乐]条目
 * 类描述：列表展开
 */
class CountyRelaxPlayAdapter : BaseDataBindingAdapter<CountyBannerBean>(R.layout.item_county_relax_play) {
    override fun convert(helper: BaseDataBindingViewHolder, item: CountyBannerBean) {
        super.convert(helper, item)
        // A thumbnail goes to ImageLoaderUtils only when it is not null. With null, no load is
        // requested; a pending load is cancelled and the image view is cleared.
        if (item.thumbnail != null) {
            ImageLoaderUtils.display(mContext, helper.getView<ImageView>(R.id.img_county_relax_play), item.thumbnail)

        } else {
            Glide.with(mContext).clear(helper.getView<ImageView>(R.id.img_county_relax_play))
        }

    }

}
