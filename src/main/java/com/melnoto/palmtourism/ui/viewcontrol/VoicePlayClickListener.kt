/*
 * Toggles playback of an MP3RadioStreamPlayer from a view whose selected state means playing. A
 * shared BooleanRef drops clicks that arrive within 300 ms of the last accepted one. Selecting
 * starts or resumes the player and a once-per-second progress ticker; deselecting pauses the
 * player and removes the ticker. The ticker also notices a pause set elsewhere, such as
 * VoicePlayDelegate on stop, and resets the view.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.view.View
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.statices.EventCodes
import com.piterwilson.audio.MP3RadioStreamPlayer
import com.wj.eventbus.WjEventBus
import kotlin.jvm.internal.Ref

internal class VoicePlayClickListener : View.OnClickListener {
    /**
     * Debounce flag, held as a Ref so every listener given the same instance shares one 300 ms
     * window.
     */
    private var isClick: Ref.BooleanRef
    private var img: View
    private var position: ((Int) -> Unit)?
    private var player: MP3RadioStreamPlayer
    private var click: ((Boolean) -> Unit)?
    private var posted: Runnable? = null

    constructor(isClick: Ref.BooleanRef, img: View, position: ((Int) -> Unit)?, player: MP3RadioStreamPlayer, click: ((Boolean) -> Unit)?) {
        this.isClick = isClick
        this.img = img
        this.position = position
        this.player = player
        this.click = click
    }

    override fun onClick(it: View) {
        if (isClick.element) {
            return
        }
        img.setSelected(!img.isSelected())
        isClick.element = true
        MyApplication.mHandler.postDelayed({ isClick.element = false }, 300)
        var run: Runnable? = null
        if (position != null) {
            run = object : Runnable {
                override fun run() {
                    // Reports whole seconds, so a curPosition of 65400 gives 65. Once isPause is
                    // true it reports -1, deselects the view and rewinds the player.
                    position?.invoke(player.curPosition.toInt() / 1000)
                    if (!player.isPause()) {
                        MyApplication.mHandler.postDelayed(this, 1000)
                    } else {
                        position?.invoke(-1)
                        img.setSelected(false)
                        player.seekTo(0)
                        MyApplication.mHandler.removeCallbacks(this)
                    }
                }
            }
        }
        try {
            if (img.isSelected()) {
                if (run != null) {
                    posted?.let { MyApplication.mHandler.removeCallbacks(it) }
                    posted = run
                    MyApplication.mHandler.postDelayed(run, 1000)
                }
                click?.invoke(true)
                WjEventBus.getInit().post(EventCodes.STOP, 0)
                // A non-null state other than Stopped or Retrieving means the stream has already
                // started, so clearing isPause resumes it; otherwise play() starts it.
                if (player.getState() != null &&(player.getState() != MP3RadioStreamPlayer.State.Stopped && player.getState() != MP3RadioStreamPlayer.State.Retrieving)) {
                    player.isPause = false
                } else {
                    player.play()
                    player.isPause = false
                }
            } else {
                click?.invoke(false)
                posted?.let { MyApplication.mHandler.removeCallbacks(it) }
                posted = null
                // A null state or Playing is paused; any other state is left as it is.
                if (player.getState() == null || player.getState() == MP3RadioStreamPlayer.State.Playing) {
                    player.isPause = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
