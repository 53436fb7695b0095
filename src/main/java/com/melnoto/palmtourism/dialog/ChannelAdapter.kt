/*
 * Binds each SharePlatform to one share-channel row, showing its icon drawable and label;
 * ShareDialog fills this adapter and handles its row clicks.
 */
package com.melnoto.palmtourism.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.SharePlatform

class ChannelAdapter : BaseQuickAdapter<SharePlatform, BaseViewHolder>(R.layout.item_share_channel) {

    /**
     * Called for each bound row; item.icon is passed as a drawable resource id.
     */
    override fun convert(holder: BaseViewHolder, item: SharePlatform) {
        holder.setImageResource(R.id.icon_imageView, item.icon)
        holder.setText(R.id.name_textView, item.text)
    }
}
