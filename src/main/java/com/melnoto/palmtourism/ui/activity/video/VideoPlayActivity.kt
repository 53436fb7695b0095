/*
 * Plays one video whose cover image, address and name come from the launching intent, and lets the
 * start button toggle between playing and paused. initData hides the title and calls bindData,
 * which sets up videoView and then posts a delayed click on start so playback begins about a
 * second after launch. The selected state of start records whether the user wants playback, and
 * onClick turns that into a fresh start, a resume through GSYVideoManager or a pause. The
 * lifecycle overrides pause, resume and release videoView's current player, and back presses go to
 * the player's orientation and fullscreen handling before the activity closes.
 */
package com.melnoto.palmtourism.ui.activity.video

import android.content.res.Configuration
import android.view.View
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Video
import com.melnoto.palmtourism.data.mode.type.VideoDetailTypeMode
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.android.synthetic.main.activity_videoplay.*
import java.util.Comparator

class VideoPlayActivity : PtBaseActivity(), View.OnClickListener {

    override fun bindLayout(): Int {
        return R.layout.activity_videoplay
    }

    private var mode: Video? = null
    private var datatype = 0
    override fun initData() {
        title.visibility = View.GONE
        bindData()
    }


    private var isFrist = true;
    private fun bindData() {
        val pic = intent.getStringExtra("img_index_present_1");
        videoView.loadCoverImage(pic, android.R.color.black)

        videoView.setUp(intent.getStringExtra("url"), false, "")
        videoView.isShowTitle = false
        videoView.title = intent.getStringExtra("name")

        start.setOnClickListener(this)
        // Start playback automatically after a short delay
        contentView.postDelayed(Runnable {
            // The posted runnable can fire after the activity is gone, so this check keeps it from
            // driving a released player.
            if (isDestroyed) return@Runnable
            // The simulated click selects start, and because nothing has played yet (progressTime
            // 0) playback begins through startPlayLogic.
            onClick(start)
        }, 1000)
        isFrist = false

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            com.wjabase.R.id.start -> {
                // The first click selects the button and plays, the next one clears it and pauses.
                start.isSelected = !start.isSelected
                if (start.isSelected) {
                    // A progressTime of 0 means nothing has played yet, so playback starts from
                    // the beginning; otherwise the shared GSYVideoManager resumes the paused
                    // video.
                    if (videoView.progressTime == 0) {
                        videoView.startPlayLogic()
                    } else {
                        GSYVideoManager.onResume()
                    }
                } else {
                    videoView.currentPlayer.onVideoPause()
                }
            }
        }
    }


    override fun onConfigurationChanged(p0: Configuration) {
        super.onConfigurationChanged(p0)
        videoView.onConfigurationChanged(this, p0, videoView.orientationUtils)
    }

    /**
     * 插入排序
     */
    fun ArrayList<VideoDetailTypeMode>.addSort(mode: VideoDetailTypeMode) {
        // Only the first entry with the same type is checked: a null mode there returns without
        // adding, an equal mode is removed so the new one takes its place, and any other mode
        // stays beside the new one.
        for (index in 0 until size) {
            val indexMode = this[index]
            if (indexMode.type != mode.type) {
                continue
            }
            if (indexMode.mode == null) {
                return
            }
            if (indexMode.mode == mode.mode) {
                removeAt(index)
            }
            break
        }

        // Orders by the ordinal of type, and the !! means an entry with a null type throws. For
        // example, adding a type with ordinal 1 to entries of ordinals 0 and 2 puts it in the
        // middle.
        val sort = Comparator<VideoDetailTypeMode> { o1, o2 ->
            o1!!.type!!.ordinal.compareTo(o2.type!!.ordinal)
        }
        add(mode)
        sortWith(sort)
    }

    override fun onBackPressed() {
        if (videoView.orientationUtils != null) {
            videoView.orientationUtils!!.backToProtVideo()
        }
        // A true result means the back press left fullscreen, so the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        videoView.currentPlayer.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.currentPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        videoView.currentPlayer.onVideoResume()
    }
}
