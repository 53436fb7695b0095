/*
 * Binds each short-video list row: it loads the first video's thumbnail into the image with
 * rounded corners and writes the item's areas into one text view, each followed by a space. The
 * item must have at least one video, since index 0 is read directly.
 */
package com.melnoto.palmtourism.ui.activity.short_video.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.ui.activity.short_video.bean.ShortVideoListBean
import com.melnoto.palmtourism.util.ImageLoaderUtils
import kotlinx.android.synthetic.main.item_short_video_list.view.*

class ShortVideoListAdapter : BaseDataBindingAdapter<ShortVideoListBean.Item>(R.layout.item_short_video_list) {
    override fun convert(helper: BaseDataBindingViewHolder, item: ShortVideoListBean.Item) {
        super.convert(helper, item)
        ImageLoaderUtils.displayCorner(
            mContext,
            helper.itemView.img_vr_list,
            item.videos[0].thumbnail
        )
        // Rows are recycled, so the text is cleared before appending; without this, areas from an
        // earlier item would pile up.
        helper.itemView.tv_vr_areas.setText("")
        for (x in item.areas) {
            helper.itemView.tv_vr_areas.append("${x} ")
        }
    }
}
