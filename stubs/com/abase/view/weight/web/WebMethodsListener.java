// Stand-in for the com.abase library's WebMethodsListener (not served by any registry here).
package com.abase.view.weight.web;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebView;

public interface WebMethodsListener {
    boolean onX5GeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback);

    void onX5ProgressChanged(WebView view, int newProgress);
}
