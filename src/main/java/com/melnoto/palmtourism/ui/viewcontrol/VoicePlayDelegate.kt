/*
 * Relays MP3RadioStreamPlayer events to callbacks. When playback starts, the duration is reported
 * in whole seconds through count. When playback stops, the player is marked paused; errors are
 * logged and buffering is ignored.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.util.Log
import com.melnoto.palmtourism.app.MyApplication
import com.piterwilson.audio.MP3RadioStreamDelegate
import com.piterwilson.audio.MP3RadioStreamPlayer

class VoicePlayDelegate : MP3RadioStreamDelegate {
    override fun onRadioPlayerError(p0: MP3RadioStreamPlayer?) {
         Log.d("PlayAudioError", "onRadioPlayerError: "+p0)
    }

    private var player: MP3RadioStreamPlayer
    private var count: (Int) -> Unit

    constructor(count: (Int) -> Unit, player: MP3RadioStreamPlayer) {
        this.player = player
        this.count = count
    }

    override fun onRadioPlayerBuffering(p0: MP3RadioStreamPlayer?) {
    }

    /**
     * Setting isPause here lets VoicePlayClickListener's ticker see the stop and reset its view.
     */
    override fun onRadioPlayerStopped(p0: MP3RadioStreamPlayer?) {
        player.isPause = true
    }

    override fun onRadioPlayerPlaybackStarted(p0: MP3RadioStreamPlayer?) {
        MyApplication.mHandler.post {
            // Whole seconds, posted through MyApplication.mHandler, so a duration of 185000
            // reports 185.
            count.invoke(player.duration.toInt() / 1000)
        }
    }
}
