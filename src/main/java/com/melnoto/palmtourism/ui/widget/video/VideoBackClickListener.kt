package com.melnoto.palmtourism.ui.widget.video

import android.app.Activity
import android.content.Context
import android.view.View
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * The overlay back button: pauses playback and closes the screen.
 */
class VideoBackClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        GSYVideoManager.onPause()
        (context as Activity).finish()
    }
}
