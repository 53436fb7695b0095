/*
 * Opens the photo viewer at the tapped position in data, guarded by a 500 ms scheme: the
 * BooleanRef is set on tap and PhotoClickResetRunnable clears it.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlin.jvm.internal.Ref

/**
 * 点击图片查看大图
 */
class PhotoClickListener(
    val adapter: NewXiangCunDetailAdapter,
    val isClick: Ref.BooleanRef,
    val holder: RecyclerView.ViewHolder,
    val data: ArrayList<*>
) : RecyerViewItemListener {
    override fun click(view: View, postion: Int) {
        //防抖
        if (isClick.element) {
            // Taps during that window are dropped, not queued.
            return
        }
        isClick.element = true
        holder.itemView.postDelayed(PhotoClickResetRunnable(this), 500)
        ViewControl.photoViewr(adapter.context!!, data, postion)
    }

}
