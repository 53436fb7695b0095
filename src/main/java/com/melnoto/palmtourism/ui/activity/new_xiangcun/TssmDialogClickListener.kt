/*
 * Shows a dialog titled with the item's name and its summary rendered from HTML, while disabling
 * the item's arrow view for 500 ms through TssmDialogEnableRunnable. The dialog's back frame
 * closes it through TssmDialogDismissListener.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.zzhoujay.richtext.RichText

/**
 * 显示特殊说明弹窗
 */
class TssmDialogClickListener(
    val adapter: NewXiangCunDetailAdapter,
    val holder: RecyclerView.ViewHolder,
    val data: AttractionsDetailMode
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).isEnabled = false
        holder.itemView.postDelayed(TssmDialogEnableRunnable(this), 500)
        // Inflated with a null parent, since the dialog hosts the view.
        val view = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_tssm, null)
        view.findViewById<TextView>(R.id.title).text = data.name
        val dialog = ViewControl.customAlertDialog(adapter.context!!, view, 0f, Gravity.CENTER)
        view.findViewById<FrameLayout>(R.id.back).setOnClickListener(TssmDialogDismissListener(dialog))

        // The summary is rendered after the dialog is built, filling its content view in place.
        RichText.fromHtml(data.summary).into(view.findViewById(R.id.content))

    }
}
