// Stand-in for DKVideoPlayer's StandardVideoController (not served here): shows the title bar it is given.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController extends FrameLayout {
    private TextView title;

    public StandardVideoController(Context context) {
        super(context);
    }

    /**
     * Adds only a white title and a tap on the controller that starts the parent view here, unlike
     * DKVideoPlayer, whose version adds its full set of prepare, error, title and playback
     * controls.
     */
    public void addDefaultControlComponent(String text, boolean isLive) {
        if (title == null) {
            title = new TextView(getContext());
            title.setTextColor(Color.WHITE);
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        title.setText(text);
        setOnClickListener(v -> {
            if (getParent() instanceof VideoView) ((VideoView<?>) getParent()).start();
        });
    }

    public void hide() {
        if (title != null) title.setVisibility(GONE);
    }
}
