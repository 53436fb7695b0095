// Stand-in for the com.abase library's LoadWeb (not served by any registry here).
package com.abase.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.abase.view.weight.web.WebMethodsListener;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebView;

public class LoadWeb extends FrameLayout {
    public static final String LOADFINSH = "abase_loadweb_finish";
    public static final String LOADERROE = "abase_loadweb_error";
    public X5WebView mWebView;
    private final ProgressBar progress;

    public LoadWeb(Context context) {
        this(context, null);
    }

    public LoadWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new X5WebView(context);
        addView(mWebView, new LayoutParams(-1, -1));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        addView(progress, new LayoutParams(-1, (int) (3 * getResources().getDisplayMetrics().density)));
        mWebView.setWebMethodsListener(new WebMethodsListener() {
            @Override
            public boolean onX5GeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                return false;
            }

            @Override
            public void onX5ProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void setUrl(String url) {
        mWebView.setUrl(url);
    }

    public void setJavaToJs(Object o, String name) {
        mWebView.setJavaToJs(o, name);
    }
}
