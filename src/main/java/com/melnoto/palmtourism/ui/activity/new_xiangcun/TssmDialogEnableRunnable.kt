/*
 * Re-enables the arrow view in the owner's current item, looking it up again through the holder
 * when the delay ends.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.widget.ImageView

import com.melnoto.palmtourism.R

/**
 * 特殊说明弹窗启用 Runnable
 */
class TssmDialogEnableRunnable(
    private val owner: TssmDialogClickListener
) : Runnable {
    override fun run() {
        owner.holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).isEnabled = true
    }
}
