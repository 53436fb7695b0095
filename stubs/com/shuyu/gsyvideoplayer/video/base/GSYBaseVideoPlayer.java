// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu:gsyVideoPlayer, not served here).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A bare FrameLayout that plays nothing, unlike the real player.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
