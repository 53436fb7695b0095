/*
 * A video player view built on StandardGSYVideoPlayer that shows a cover image, a mute toggle and
 * a bottom control bar. The bar hides itself after a delay using timers on the shared
 * MyApplication.mHandler. isShowTitle decides whether the bar and start buttons are shown at all.
 * When playback starts, startPlayLogic checks the network, clears every pending callback on that
 * handler, starts the base player and schedules the bar to hide. startWindowFullscreen builds a
 * second SampleCoverVideo and stores it in sampleCoverVideo. It copies the cover, mute state and
 * isShowTitle into that copy, and clearFullscreenLayout later reads the mute state back from it.
 * loadCoverImage must run before fullscreen, because the copy reloads mCoverOriginUrl with a
 * non-null assertion.
 */
package com.melnoto.palmtourism.ui.widget.video

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.abase.util.AbWifiUtil
import com.abase.util.ToastUtil
import com.abase.util.Tools
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.statices.EventCodes
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.wj.eventbus.WjEventBus

/**
 * 直接启动带有视频封面的
 */
class SampleCoverVideo : StandardGSYVideoPlayer {
    /**
     * Called at the end of startPlayLogic, only after the network check passes and the base start
     * logic has run.
     */
    var onStartPlay: (() -> Unit)? = null
    internal var mCoverImage: ImageView? = null
    internal var mCoverOriginUrl: String? = null
    internal var mDefaultRes: Int = 0
    /**
     * When true, the bottom bar and both start buttons stay hidden, and the fullscreen copy shows
     * a fixed title text instead of mTitle.
     */
    var isShowTitle: Boolean = false// 是否是直播
    /**
     * Set by startWindowFullscreen to the fullscreen copy; clearFullscreenLayout expects it to be
     * set.
     */
    var sampleCoverVideo: SampleCoverVideo? = null
    var orientationUtils: OrientationUtils? = null
    /**
     * Last progress value passed to setProgressAndTime.
     */
    var progressTime: Int = 0
    /**
     * 是否可以操作底部进度条
     */
    var isProcess: Boolean = true

    /**
     * Also writes the base mTitle and the title view, so it must be set after init has assigned
     * mTitleTextView.
     */
    var title: String = ""
        set(title) {
            field = title
            mTitle = title
            mTitleTextView.text = title
        }

    /**
     * fullFlag is nullable here but asserted non-null before reaching the base constructor.
     */
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag!!) {}

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}


    override fun init(context: Context) {
        super.init(context)
        mCoverImage = findViewById(R.id.thumbImage)
        mBackButton = findViewById(R.id.video_back)
        mTitleTextView = findViewById(R.id.video_title)
        mCurrentTimeTextView = findViewById(R.id.current)
        mTotalTimeTextView = findViewById(R.id.total)
        val img = findViewById<ImageView>(R.id.gif)
        Glide.with(context).asGif().load(R.drawable.playing_gif).into(img)
        setBottomProgressBarDrawable(null)
        mBackButton.setOnClickListener(BackClickListener(context))
        findViewById<ImageView>(R.id.video_back_).setOnClickListener(VideoBackClickListener(context))
        // The thumbnail layer is shown for the states -1, normal and error, so the cover is
        // visible before playback and after a failure.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.visibility = VISIBLE
        }
        setIsTouchWiget(false)
        isRotateViewAuto = false
        isShowFullAnimation = true
        isLockLand = false
        // Static call on GSYVideoType, so it applies beyond this instance.
        GSYVideoType.setShowType(4)
        // The cast requires that this view is created with an Activity context.
        orientationUtils = OrientationUtils(context as Activity, this)

        // The selected state of this icon is the mute flag: each click flips it and passes the new
        // value to the shared GSYVideoManager.
        findViewById<ImageView>(R.id.voice_play).setOnClickListener{
            findViewById<ImageView>(R.id.voice_play).setSelected(!findViewById<ImageView>(R.id.voice_play).isSelected())
            GSYVideoManager.instance().setNeedMute(findViewById<ImageView>(R.id.voice_play).isSelected())
        }
        findViewById<ImageView>(R.id.fullscreen).setOnClickListener {
            findViewById<ImageView>(R.id.fullscreen).setSelected(!findViewById<ImageView>(R.id.fullscreen).isSelected())
            orientationUtils!!.resolveByClick()
            startWindowFullscreen(context, false, false)
        }
    }

    /**
     * Records the progress before anything else reads it.
     */
    override fun setProgressAndTime(progress: Int, secProgress: Int, currentTime: Int, totalTime: Int) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime)
        progressTime = progress
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        // Resets the start position to 0, so the next start plays from the beginning.
        setSeekOnStart((0).toLong())
        mStartButton.visibility = VISIBLE
    }

    override fun clearFullscreenLayout() {
        // While playing, the current position is captured and, after 1000 ms, seeked to again and
        // the cover hidden. For example, at 42000 ms it seeks back to 42000 once the layout has
        // settled.
        if (gsyVideoManager.isPlaying) {
            val playTime = gsyVideoManager.playPosition
            postDelayed({
                seekTo(playTime.toLong())
                mCoverImage?.visibility = View.GONE
            }, 1000)

        }
        // Copies the mute state back from the fullscreen copy.
        findViewById<ImageView>(R.id.voice_play).isSelected = sampleCoverVideo?.findViewById<View>(R.id.voice_play)!!.isSelected
        super.clearFullscreenLayout()
    }

    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {
        super.touchSurfaceMove(deltaX, deltaY, y)
    }

    /**
     * Left empty, so a move in fullscreen runs none of the fullscreen move logic.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!isProcess) {
            if (MotionEvent.ACTION_MOVE == event!!.action) {
                return true
            }
        }
        return super.onTouch(v, event)
    }

    override fun onClickUiToggle() {
        super.onClickUiToggle()
        // Cancels every pending callback on the shared handler, including earlier hide timers, so
        // only the timer posted below remains.
        MyApplication.mHandler.removeCallbacksAndMessages(null)
        if (!isShowTitle) {
            findViewById<LinearLayout>(R.id.layout_bottom1).visibility = View.VISIBLE
            startButton.visibility = View.VISIBLE
            findViewById<SeekBar>(R.id.progress).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.start).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layout_bottom1).visibility = View.GONE
            startButton.visibility = View.GONE
            findViewById<ImageView>(R.id.start).visibility = View.GONE
        }
        // After 3000 ms the bar hides. The start buttons hide only while playing or when
        // isShowTitle is set, so a paused non-live video keeps its start button.
        MyApplication.mHandler.postDelayed({
                findViewById<LinearLayout>(R.id.layout_bottom1).visibility = View.GONE
                if (gsyVideoManager.isPlaying || isShowTitle) {
                    startButton.visibility = View.GONE
                    findViewById<ImageView>(R.id.start).visibility = View.GONE
                }
        }, 3000)

    }

    override fun clickStartIcon() {
        super.clickStartIcon()
        // After a click leaves playback stopped in non-live mode, both start buttons are shown
        // again.
        if (!gsyVideoManager.isPlaying && !isShowTitle) {
            startButton.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.start).visibility = View.VISIBLE
        }
    }


    override fun onVideoPause() {
        super.onVideoPause()
        if (!isShowTitle)
            // The start icon reappears 200 ms after pausing, unless isShowTitle is set.
            MyApplication.mHandler.postDelayed({
                findViewById<ImageView>(R.id.start).visibility = View.VISIBLE
            }, 200)
    }

    override fun getLayoutId(): Int {
        return R.layout.videoplay_layout
    }

    /**
     * Left empty, so a double tap does nothing.
     */
    override fun touchDoubleUp() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recreated on attach because onDetachedFromWindow nulls it.
        if (orientationUtils == null) {
            orientationUtils = OrientationUtils(context as Activity, this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationUtils?.releaseListener()
        orientationUtils = null
    }

    fun loadCoverImage(url: String, res: Int) {
        mCoverOriginUrl = url
        mDefaultRes = res

        // Glide's frame option is in microseconds, so 10 * 1000 takes the frame at 10 ms when the
        // URL is a video. res serves as both placeholder and error image, and mCoverImage must
        // have been found in init.
        Glide.with(context.applicationContext)
                .setDefaultRequestOptions(
                        RequestOptions()
                                .frame((10 * 1000).toLong())
                                .centerCrop()
                                .error(res)
                                .placeholder(res))
                .load(url)
                .into(mCoverImage!!)
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.fangda
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.suoxiao
    }

    override fun startPlayLogic() {
        // Without connectivity, a tip is shown and nothing else runs, so onStartPlay is not
        // called.
        if (!AbWifiUtil.isConnectivity(context)) {
            ToastUtil.showTip(context, "当前没有网络")
            return
        }
        MyApplication.mHandler.removeCallbacksAndMessages(null)
        super.startPlayLogic()
        // Replaces the base click handling: each click toggles play through clickStartIcon, then
        // posts EventCodes.STOP with -1 on WjEventBus.
        mStartButton.setOnClickListener {
            clickStartIcon()
            WjEventBus.getInit().post(EventCodes.STOP, -1)
        }
        if (isShowTitle) {
            findViewById<LinearLayout>(R.id.layout_bottom1).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.layout_bottom1).visibility = View.VISIBLE
        }
        mStartButton.visibility = GONE
        findViewById<ImageView>(R.id.start).visibility = View.GONE
        // Hides the bar 3000 ms after start, matching the timer in onClickUiToggle.
        MyApplication.mHandler.postDelayed({
            findViewById<LinearLayout>(R.id.layout_bottom1).visibility = View.GONE
        }, 3000)
        if (onStartPlay != null) onStartPlay!!.invoke()
    }


    override fun updateStartImage() {
        // Only the playing state marks the start icon selected. The error and other branches both
        // clear it, and mStartButton is hidden in every case.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            findViewById<ImageView>(R.id.start).isSelected = true
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            findViewById<ImageView>(R.id.start).isSelected = false
        } else {
            findViewById<ImageView>(R.id.start).isSelected = false
        }
        mStartButton.visibility = GONE
    }

    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // Restores portrait orientation after the normal-size view is back.
        orientationUtils!!.backToProtVideo()
    }


    override fun onConfigurationChanged(activity: Activity?, newConfig: Configuration?, orientationUtils: OrientationUtils?) {
        super.onConfigurationChanged(activity, newConfig, orientationUtils)

    }

    override fun onSurfaceAvailable(surface: Surface) {
        // Passes the surface to pauseLogic, with whether the render view is a TextureView.
        val isTextureView = mTextureView != null && mTextureView.showView is TextureView
        pauseLogic(surface, isTextureView)
    }

    /**
     * 隐藏视频顶部栏
     */
    fun setHideShow() {
        findViewById<View>(R.id.video_top).visibility = GONE
    }

    /**
     * 隐藏视频底部全屏，声音键
     */
    fun hideBottom() {
        findViewById<ImageView>(R.id.fullscreen).visibility=GONE
        findViewById<ImageView>(R.id.voice_play).visibility=GONE
        findViewById<LinearLayout>(R.id.layout_bottom1).visibility = View.GONE
    }

    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {

        val videoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)
        // The base result is cast to this class, which holds because the fullscreen copy is
        // created from this player's type.
        sampleCoverVideo = videoPlayer as SampleCoverVideo
        sampleCoverVideo!!.loadCoverImage(mCoverOriginUrl!!, mDefaultRes)
        if (!isShowTitle) {
            sampleCoverVideo!!.findViewById<View>(R.id.gif).visibility = View.GONE;
            // Sized to screen width by screen height plus status bar height, e.g. 1080 × (1920 +
            // 72).
            sampleCoverVideo!!.layoutParams = FrameLayout.LayoutParams(Tools.getScreenWH(context)[0], Tools.getScreenWH(context)[1] + Tools.getStatusBarHeight(context))
            sampleCoverVideo!!.setIsTouchWiget(false)
            sampleCoverVideo!!.findViewById<View>(R.id.layout_bottom1).visibility = View.VISIBLE;
        } else {
            (sampleCoverVideo!!.findViewById<View>(R.id.video_title) as TextView).text = "正在直播"
            sampleCoverVideo!!.findViewById<View>(R.id.layout_bottom1).visibility = View.GONE;
        }

        // Starts the copy with this player's mute state; clearFullscreenLayout copies it back.
        sampleCoverVideo!!.findViewById<View>(R.id.voice_play).isSelected = findViewById<ImageView>(R.id.voice_play).isSelected

        sampleCoverVideo!!.isShowTitle = isShowTitle
        // If nothing is playing in non-live mode, the copy's start icon is shown. Its click shows
        // the copy, hides its thumbnail and starts playback in the copy.
        if (!gsyVideoManager.isPlaying && !isShowTitle) {
            sampleCoverVideo!!.findViewById<View>(com.wjabase.R.id.start).visibility = View.VISIBLE;
            sampleCoverVideo!!.findViewById<View>(com.wjabase.R.id.start).setOnClickListener {
                sampleCoverVideo!!.visibility = View.VISIBLE
                sampleCoverVideo!!.findViewById<View>(R.id.thumbImage).visibility = View.GONE
                sampleCoverVideo!!.startPlayLogic()
            }
        }
        // Back in fullscreen restores orientation with the base class's mOrientationUtils, not the
        // orientationUtils field, then finishes the whole Activity.
        sampleCoverVideo!!.findViewById<View>(R.id.video_back).setOnClickListener {
            mOrientationUtils.resolveByClick()
            mOrientationUtils.releaseListener()
            mOrientationUtils.backToProtVideo()
            (context as Activity).finish()
        }
        sampleCoverVideo!!.findViewById<View>(com.shuyu.gsyvideoplayer.lib.R.id.fullscreen).visibility = View.VISIBLE;
        return videoPlayer
    }
}
