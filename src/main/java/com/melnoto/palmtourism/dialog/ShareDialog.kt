/*
 * Shows a dialog anchored to the bottom of the screen that lists share channels and reports the
 * one chosen. The caller's channel list is loaded into a ChannelAdapter when the dialog is
 * created. Tapping a row passes that row's SHARE_MEDIA to onPlatform and closes the dialog. Cancel
 * closes it without any callback.
 */
package com.melnoto.palmtourism.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.SharePlatform
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareDialog(
    context: Context,
    private val channelList: List<SharePlatform>,
    private val onPlatform:(SHARE_MEDIA)->Unit
) : Dialog(context, R.style.CustomDialog) {

    private val channelAdapter = ChannelAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_channel)
        // Window attributes are changed after setContentView, pinning the dialog to the bottom
        // edge at full screen width and content height.
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            val lp = window.attributes

            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        findViewById<RecyclerView>(R.id.channel_recyclerView).adapter = channelAdapter
        channelAdapter.setList(channelList)
        channelAdapter.setOnItemClickListener { adapter, view, position ->
            onPlatform(channelAdapter.getItem(position).platform)
            dismiss()
        }
        findViewById<View>(R.id.cancel_textView).setOnClickListener {
            dismiss()
        }
    }
}
