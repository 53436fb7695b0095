// Stand-in for GSYVideoPlayer's VideoAllCallBack (not served here).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitSmallWidget(String url, Object... objects);
}
