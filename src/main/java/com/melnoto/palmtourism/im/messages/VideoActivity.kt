/*
 * Shows one full-screen VideoView with standard playback controls and starts playing as soon as
 * the activity is created.
 */
package com.melnoto.palmtourism.im.messages

import android.app.Activity
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView

/** Plays the video file given in the "VIDEO_PATH" extra. */
class VideoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(videoView)
        // The controller offers pause and seek, and playback begins right after the path is set.
        videoView.setMediaController(MediaController(this))
        videoView.setVideoPath(intent.getStringExtra("VIDEO_PATH"))
        videoView.start()
    }
}
