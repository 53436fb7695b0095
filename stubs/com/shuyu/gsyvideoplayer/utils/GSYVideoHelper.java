// Stand-in for GSYVideoPlayer's GSYVideoHelper (not served here): owns one player for list playback; no item is put into it here, so no position is playing.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoHelper {
    private final StandardGSYVideoPlayer player;
    private GSYVideoHelperBuilder builder;
    private int playPosition = -1;
    private String playTAG = "";
    private boolean isSmall;

    public GSYVideoHelper(Context context) {
        player = new StandardGSYVideoPlayer(context);
    }

    public StandardGSYVideoPlayer getGsyVideoPlayer() {
        return player;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    public boolean isSmall() {
        return isSmall;
    }

    /**
     * Only clears the flag here; the library also moves the small floating player back into its
     * list item.
     */
    public void smallVideoToNormal() {
        isSmall = false;
    }

    public void releaseVideoPlayer() {
        player.release();
        playPosition = -1;
        playTAG = "";
        isSmall = false;
    }

    /**
     * Only six builder settings reach the player here, and they are applied at once;
     * hideStatusBar, needLockFull and cacheWithPlay are stored but never used, while the library
     * applies cacheWithPlay when setting up playback.
     */
    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder optionBuilder) {
        builder = optionBuilder;
        player.setShowFullAnimation(builder.showFullAnimation);
        player.setRotateViewAuto(builder.rotateViewAuto);
        player.setLockLand(builder.lockLand);
        player.setIsTouchWiget(builder.isTouchWiget);
        player.setIsTouchWigetFull(builder.isTouchWigetFull);
        player.setVideoAllCallBack(builder.callBack);
    }

    public static class GSYVideoHelperBuilder {
        boolean hideStatusBar, needLockFull, cacheWithPlay, showFullAnimation = true, rotateViewAuto = true, lockLand,
                isTouchWiget = true, isTouchWigetFull = true;
        VideoAllCallBack callBack;

        public GSYVideoHelperBuilder setHideStatusBar(boolean value) {
            hideStatusBar = value;
            return this;
        }

        public GSYVideoHelperBuilder setNeedLockFull(boolean value) {
            needLockFull = value;
            return this;
        }

        public GSYVideoHelperBuilder setCacheWithPlay(boolean value) {
            cacheWithPlay = value;
            return this;
        }

        public GSYVideoHelperBuilder setShowFullAnimation(boolean value) {
            showFullAnimation = value;
            return this;
        }

        public GSYVideoHelperBuilder setRotateViewAuto(boolean value) {
            rotateViewAuto = value;
            return this;
        }

        public GSYVideoHelperBuilder setLockLand(boolean value) {
            lockLand = value;
            return this;
        }

        public GSYVideoHelperBuilder setIsTouchWiget(boolean value) {
            isTouchWiget = value;
            return this;
        }

        public GSYVideoHelperBuilder setIsTouchWigetFull(boolean value) {
            isTouchWigetFull = value;
            return this;
        }

        public GSYVideoHelperBuilder setVideoAllCallBack(VideoAllCallBack value) {
            callBack = value;
            return this;
        }
    }
}
