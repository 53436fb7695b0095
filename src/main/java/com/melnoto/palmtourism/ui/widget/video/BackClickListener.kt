package com.melnoto.palmtourism.ui.widget.video

import android.app.Activity
import android.content.Context
import android.view.View
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Back on the player: leaves full screen first, otherwise closes the screen.
 */
class BackClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!GSYVideoManager.backFromWindowFull(context)) (context as Activity).finish()
    }
}
