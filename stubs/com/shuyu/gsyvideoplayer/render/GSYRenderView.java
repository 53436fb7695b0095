// Stand-in for GSYVideoPlayer's render view holder (not served here; nothing is rendered).
package com.shuyu.gsyvideoplayer.render;

import android.view.View;

public class GSYRenderView {
    private View showView;

    public View getShowView() {
        return showView;
    }
}
