// Stand-in for GSYVideoPlayer's ProxyCacheManager (not served here). No caching proxy runs: urls are handed back unchanged.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public class ProxyCacheManager {
    public static Proxy getProxy(Context context, File cacheDir) {
        return new Proxy();
    }

    public static class Proxy {
        public String getProxyUrl(String url) {
            return url;
        }
    }
}
