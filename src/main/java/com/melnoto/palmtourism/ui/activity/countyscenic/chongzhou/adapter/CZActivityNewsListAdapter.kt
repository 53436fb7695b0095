/*
 * Binds news items to list rows. After the base binding, it splits the item's date text into a day
 * value and a year-month label for the row's binding. It then loads the item's thumbnail into the
 * row image.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.adapter

import android.widget.ImageView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils

class CZActivityNewsListAdapter : BaseDataBindingAdapter<NewItem>(R.layout.item_cz_activity_news_list){
    override fun convert(helper: BaseDataBindingViewHolder, item: NewItem) {
        super.convert(helper, item)
        if (item.createDateText != null) {
            // createDateText is "year-month-day"
            val s: List<String> = item.createDateText.split("-");
            // Expects at least three dash-separated parts. The third part goes to one binding
            // variable, and the first two are joined into a label of the form Y年M月.
            helper.binding.setVariable(12,s[2])
            helper.binding.setVariable(7,s[0]+"年"+s[1]+"月")
        }

        ImageLoaderUtils.display(mContext,helper.getView(R.id.img_cz_activity) as ImageView,item.thumbnail)
    }
}
