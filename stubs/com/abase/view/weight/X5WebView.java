// Stand-in for the com.abase library's X5WebView (not served by any registry here).
package com.abase.view.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.abase.view.weight.web.WebMethodsListener;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wj.eventbus.WjEventBus;

public class X5WebView extends WebView {
    private WebMethodsListener webMethodsListener;

    public X5WebView(Context context) {
        super(context);
        setup();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setup() {
        WebSettings s = getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WjEventBus.getInit().post(LoadWeb.LOADFINSH, 100);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                WjEventBus.getInit().post(LoadWeb.LOADERROE, errorCode);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) WjEventBus.getInit().post(LoadWeb.LOADERROE, error.getErrorCode());
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (webMethodsListener != null) webMethodsListener.onX5ProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                if (webMethodsListener == null || !webMethodsListener.onX5GeolocationPermissionsShowPrompt(origin, callback))
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    public WebMethodsListener getWebMethodsListener() {
        return webMethodsListener;
    }

    public void setWebMethodsListener(WebMethodsListener l) {
        webMethodsListener = l;
    }

    public void setUrl(String url) {
        loadUrl(url);
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @SuppressLint("JavascriptInterface")
    public void setJavaToJs(Object o, String name) {
        addJavascriptInterface(o, name);
    }
}
