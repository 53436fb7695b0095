// Stand-in for DKVideoPlayer's VideoViewConfig (not served here).
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {
    public final PlayerFactory<?> playerFactory;
    public final boolean logEnabled;
    public final boolean playOnMobileNetwork;

    private VideoViewConfig(Builder builder) {
        // A missing factory stays null here, whereas DKVideoPlayer falls back to its Android
        // MediaPlayer factory.
        playerFactory = builder.playerFactory;
        logEnabled = builder.logEnabled;
        playOnMobileNetwork = builder.playOnMobileNetwork;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private PlayerFactory<?> playerFactory;
        private boolean logEnabled;
        private boolean playOnMobileNetwork;

        public Builder setPlayerFactory(PlayerFactory<?> playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
            this.playOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
