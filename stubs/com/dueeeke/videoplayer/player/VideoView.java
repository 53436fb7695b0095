// Stand-in for DKVideoPlayer's VideoView (not served here). Nothing is decoded: the view keeps the url, settings and play state and reports state changes to its listeners.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoView<P> extends FrameLayout {
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PLAYING = 3, STATE_PAUSED = 4;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private String url;
    private boolean enableAudioFocus = true, looping, mute;
    private int screenScaleType;
    private PlayerFactory<P> playerFactory;
    private StandardVideoController controller;
    private int state = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnableAudioFocus(boolean enable) {
        enableAudioFocus = enable;
    }

    public void setVideoController(StandardVideoController videoController) {
        if (controller != null) removeView(controller);
        controller = videoController;
        if (controller != null) addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setScreenScaleType(int type) {
        screenScaleType = type;
    }

    public void setPlayerFactory(PlayerFactory<P> factory) {
        playerFactory = factory;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    private void setState(int newState) {
        state = newState;
        for (OnStateChangeListener l : new ArrayList<>(listeners)) l.onPlayStateChanged(newState);
    }

    public int getCurrentPlayState() {
        return state;
    }

    /**
     * Goes from preparing straight to playing within this call, with no prepared state between,
     * unlike DKVideoPlayer, which reaches playing only after its player finishes preparing.
     */
    public void start() {
        if (state != STATE_IDLE) return;
        setState(STATE_PREPARING);
        setState(STATE_PLAYING);
    }

    public void pause() {
        if (state == STATE_PLAYING) setState(STATE_PAUSED);
    }

    public void resume() {
        if (state == STATE_PAUSED) setState(STATE_PLAYING);
    }

    public void release() {
        if (state != STATE_IDLE) setState(STATE_IDLE);
    }

    /**
     * Always false here, whereas DKVideoPlayer passes back to its controller, for example to leave
     * full screen.
     */
    public boolean onBackPressed() {
        return false;
    }
}
