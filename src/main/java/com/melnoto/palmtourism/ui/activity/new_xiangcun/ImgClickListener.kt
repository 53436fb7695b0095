/*
 * Opens a photo viewer for a tapped image, guarded for 500 ms by a shared BooleanRef that
 * ImgClickResetRunnable clears.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.ui.adapter.comm.ImgsAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlin.jvm.internal.Ref

/**
 * 点击图片查看大图，位置接在前一组图片之后
 */
class ImgClickListener(
    val adapter: NewXiangCunDetailAdapter,
    val isClick: Ref.BooleanRef,
    val holder: RecyclerView.ViewHolder,
    val data: ArrayList<*>,
    val imgsAdapter: ImgsAdapter
) : RecyerViewItemListener {
    override fun click(view: View, postion: Int) {
        //防抖
        if (isClick.element) {
            return
        }
        isClick.element = true
        holder.itemView.postDelayed(ImgClickResetRunnable(this), 500)
        // The viewer index is offset by the imgsAdapter list size, so with 3 images there, a tap
        // at position 2 opens index 5 of data.
        ViewControl.photoViewr(adapter.context!!, data, imgsAdapter.list.size+postion)
    }

}
