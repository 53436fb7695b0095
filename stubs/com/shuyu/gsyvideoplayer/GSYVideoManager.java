// Stand-in for GSYVideoPlayer's GSYVideoManager (not served here). Nothing is decoded: it tracks which player is current and forwards pause/resume to it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager instance = new GSYVideoManager();
    private GSYVideoPlayer listener;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return instance;
    }

    public static void onPause() {
        if (instance.listener != null) instance.listener.onVideoPause();
    }

    public static void onResume() {
        if (instance.listener != null) instance.listener.onVideoResume();
    }

    public static boolean backFromWindowFull(Context context) {
        return GSYVideoPlayer.backFromFull(context);
    }

    public GSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYVideoPlayer player) {
        listener = player;
    }

    public void setNeedMute(boolean mute) {
        needMute = mute;
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    /**
     * Returns the current player's position in ms here; the library's manager returns the index of
     * the playing list item instead.
     */
    public int getPlayPosition() {
        return listener == null ? 0 : (int) listener.getCurrentPositionWhenPlaying();
    }
}
