/*
 * Plays a video from a URL in a full-screen dialog with a transparent background, cached in the
 * companion object and tied to one context. getInstance shows the cached dialog, or builds and
 * shows a new one, and the caller then passes a URL to playVideo. Dismissing the dialog releases
 * the player.
 */
package com.melnoto.palmtourism.ui.widget.videoplaydialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.DialogWebVideoPlayBinding
import com.dueeeke.videocontroller.StandardVideoController

class VideoPlayDialog : Dialog {
    /**
     * Only the single-Context constructor sets this; the other constructors leave it null, so
     * playVideo then does nothing.
     */
    private var webVideoPlay:DialogWebVideoPlayBinding ? =null
    companion object {
        @Volatile
        private var instance: VideoPlayDialog? = null
        private var instanceContext: Context? = null

        /**
         * Always shows the dialog it returns. Calls with the same context reuse that dialog; a call
         * with another context creates a new dialog for it.
         */
        fun getInstance(
            context:Context
        ): VideoPlayDialog? {
            // This check runs without a lock, and it is repeated inside the synchronized block in
            // case another thread has replaced the instance in the meantime.
            if (instance != null && instanceContext === context) {
                instance!!.show()
                return instance
            }
            return synchronized(this) {
                if (instance != null && instanceContext === context) {
                    instance!!.show()
                    instance
                } else {
                    // A different context replaces the cached reference; the earlier dialog is
                    // left as it was.
                    instance = VideoPlayDialog(context)
                    instanceContext = context
                    instance!!.show()
                    instance
                }
            }
        }
    }
    constructor(context: Context) : super(context) {
        webVideoPlay = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_web_video_play,null, false)
        setContentView(webVideoPlay?.root)
        initView()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    private fun initView() {
        val controller = StandardVideoController(context)
        webVideoPlay!!.videoWebPlay.setVideoController(controller)
    }

    fun playVideo(url:String){
        webVideoPlay?.videoWebPlay?.setUrl(url)
        webVideoPlay?.videoWebPlay?.start()
    }

    override fun dismiss() {
        // The player is released on each dismiss, while getInstance keeps the dialog itself for
        // reuse.
        super.dismiss()
        if(webVideoPlay?.videoWebPlay!=null){
            webVideoPlay?.videoWebPlay?.release()
        }
    }
    override fun show() {
        // The attributes are set before super.show(); the transparent background leaves only the
        // layout visible across the full screen.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        super.show()
    }
}
