// Stand-in for DKVideoPlayer's ExoPlayer binding (not served here; no decoder runs).
package com.dueeeke.videoplayer.exo;

public class ExoMediaPlayer {
}
