// Stand-in for DKVideoPlayer's PlayerFactory (com.dueeeke, not served here; no decoder runs).
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory<P> {
}
