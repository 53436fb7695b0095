// Stand-in for DKVideoPlayer's IjkPlayerFactory (not served here).
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<Object> {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
