/*
 * Fills activitysitem_item_layout for each NewItem in a BaseQuickAdapter: image, title, subtitle,
 * digest and creation date text. A tap opens WebActivity with the item's detail as url and its own
 * title.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import com.abase.util.AbStrUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import kotlinx.android.synthetic.main.activitysitem_item_layout.view.*

class ActivitysItemAdapter : BaseQuickAdapter<NewItem, BaseViewHolder>(R.layout.activitysitem_item_layout) {

    override fun convert(helper: BaseViewHolder, mode: NewItem) {
        ImageLoaderUtils.display(mContext, helper.itemView.image, mode.thumbnail)
        helper.itemView.title.setText(mode.title)
        helper.itemView.name.setText(mode.subTitle)
        helper.itemView.desc.setText(mode.digest)
        helper.itemView.time.setText(mode.createDateText)

        // The template turns a null subTitle into the text "null" before the check, so the name
        // view is hidden only when AbStrUtil.isEmpty reports that string as empty.
        helper.itemView.name.visibility = if (AbStrUtil.isEmpty("${mode.subTitle}")) View.GONE else View.VISIBLE
        // The listener is set on every bind, so it always opens the item now shown in the view.
        helper.itemView.setOnClickListener {
            AnkoInternals.internalStartActivity(mContext!!, WebActivity::class.java,
                    arrayOf("url" to mode.detail, "title" to mode.title))
        }
    }
}
