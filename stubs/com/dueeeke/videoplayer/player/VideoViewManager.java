// Stand-in for DKVideoPlayer's VideoViewManager (not served here).
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static VideoViewConfig config;
    private static final VideoViewManager instance = new VideoViewManager();
    private boolean playOnMobileNetwork;

    /**
     * Replaces the config on every call, unlike DKVideoPlayer, which keeps only the first.
     */
    public static void setConfig(VideoViewConfig viewConfig) {
        config = viewConfig;
        instance.playOnMobileNetwork = viewConfig.playOnMobileNetwork;
    }

    public static VideoViewManager instance() {
        return instance;
    }

    public void setPlayOnMobileNetwork(boolean value) {
        playOnMobileNetwork = value;
    }
}
