// Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served here). Nothing is decoded: the view keeps url, title, play state and position, updates its controls and calls the registered callback.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.lib.R;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnTouchListener {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PLAYING = 1, CURRENT_STATE_PAUSE = 2,
            CURRENT_STATE_AUTO_COMPLETE = 3, CURRENT_STATE_ERROR = 4;

    protected int mCurrentState = -1, mPlayPosition = -1;
    protected String mUrl, mTitle;
    protected boolean mCache, mIfCurrentIsFullscreen;
    protected long mSeekOnStart;
    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView, mCurrentTimeTextView, mTotalTimeTextView;
    protected View mBackButton, mThumbImageViewLayout;
    protected GSYRenderView mTextureView;
    protected OrientationUtils mOrientationUtils;
    protected VideoAllCallBack mVideoAllCallBack;
    protected boolean mIsTouchWiget = true, mIsTouchWigetFull = true, mRotateViewAuto = true, mShowFullAnimation = true, mLockLand;

    private long mPosition;
    private GSYVideoPlayer mFullPlayer, mSourcePlayer;
    private ViewGroup mFullParent;
    private float mDownX, mDownY;
    private boolean mMoved;
    private long mLastTap;

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mFullscreenButton = findViewById(R.id.fullscreen);
        setOnTouchListener(this);
        if (mProgressBar != null) mProgressBar.setOnTouchListener(this);
        if (mStartButton != null) mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        if (mFullscreenButton != null) {
            int res = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (res != 0) mFullscreenButton.setImageResource(res);
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWindowFullscreen(getContext(), true, true);
                }
            });
        }
    }

    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        mPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        updateStartImage();
        setProgressAndTime(0, 0, (int) mPosition, (int) getDuration());
    }

    protected void updateStartImage() {
        if (mStartButton != null) mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(time(currentTime));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(time(totalTime));
    }

    /**
     * Always formats as minutes and seconds, so 3,725,000 ms gives s = 3725 and "62:05"; the
     * library's time text adds an hours field once past an hour.
     */
    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Goes straight to the playing state and calls onPrepared at once, as nothing is loaded; in
     * the library the player first passes through a preparing state, and onPrepared follows when
     * the media is ready.
     */
    public void startPlayLogic() {
        GSYVideoPlayer current = GSYVideoManager.instance().listener();
        if (current != null && current != this) current.release();
        GSYVideoManager.instance().setListener(this);
        mPosition = mSeekOnStart;
        mSeekOnStart = 0;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
        else startPlayLogic();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) GSYVideoManager.instance().setListener(null);
        mPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    /**
     * Only stores the clamped position and redraws the time text; unlike the library, no media is
     * moved.
     */
    public void seekTo(long position) {
        mPosition = Math.max(0, position);
        setStateAndUi(mCurrentState);
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /**
     * Always 0 here, so the total time always shows 00:00; the library reports the media's length.
     */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return mPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    protected void pauseLogic(Surface surface, boolean pauseLogic) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != this) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX, dy = y - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!mMoved && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                    mMoved = true;
                    touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                }
                if (mMoved && (mIfCurrentIsFullscreen ? mIsTouchWigetFull : mIsTouchWiget)) touchSurfaceMove(dx, dy, y);
                break;
            case MotionEvent.ACTION_UP:
                if (mMoved) break;
                // A first tap toggles the controls at once rather than after the double-tap
                // timeout, so a double tap toggles them and then calls touchDoubleUp; the library
                // waits to confirm a single tap.
                long now = SystemClock.uptimeMillis();
                if (now - mLastTap < ViewConfiguration.getDoubleTapTimeout()) {
                    mLastTap = 0;
                    touchDoubleUp();
                } else {
                    mLastTap = now;
                    onClickUiToggle();
                }
                break;
        }
        return true;
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    /**
     * Empty here, so a drag changes nothing, while the library's player adjusts seek position,
     * volume or brightness from it.
     */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void touchDoubleUp() {
        clickStartIcon();
    }

    protected void onClickUiToggle() {
        if (mStartButton != null) mStartButton.setVisibility(mStartButton.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    /**
     * The actionBar and statusBar flags are ignored here; the library hides the action bar and
     * status bar when they are set.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activity(context);
        if (mFullPlayer != null) mFullParent.removeView(mFullPlayer);
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        full.mSourcePlayer = this;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.setUp(mUrl, mCache, mTitle);
        full.mPosition = mPosition;
        full.setStateAndUi(mCurrentState);
        mFullPlayer = full;
        mFullParent = activity.findViewById(android.R.id.content);
        mFullParent.addView(full, new FrameLayout.LayoutParams(-1, -1));
        mOrientationUtils = new OrientationUtils(activity, full);
        if (GSYVideoManager.instance().listener() == this) GSYVideoManager.instance().setListener(full);
        return full;
    }

    protected void clearFullscreenLayout() {
        GSYVideoPlayer full = mFullPlayer;
        if (full == null) return;
        mFullPlayer = null;
        if (GSYVideoManager.instance().listener() == full) GSYVideoManager.instance().setListener(this);
        resolveNormalVideoShow(full, mFullParent, full);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null) vp.removeView(oldF);
        if (gsyVideoPlayer != null) {
            mPosition = gsyVideoPlayer.mPosition;
            setStateAndUi(gsyVideoPlayer.mCurrentState);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig == null) return;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && mFullPlayer == null && mSourcePlayer == null)
            startWindowFullscreen(activity, true, true);
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && mFullPlayer != null)
            clearFullscreenLayout();
    }

    public static boolean backFromFull(Context context) {
        ViewGroup content = activity(context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).mSourcePlayer != null) {
                ((GSYVideoPlayer) child).mSourcePlayer.clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }
}
