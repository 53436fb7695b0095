/*
 * Shows the travel guide page in the layout's web view: it sets the title, loads a URL delivered
 * by HttpManager.lvzn and exposes a ForWebMethons object to the page's scripts.
 */
package com.melnoto.palmtourism.ui.activity.travelguide

import com.abase.view.weight.LoadWeb
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.util.ForWebMethons
import kotlinx.android.synthetic.main.fragment_union.*

class TravelGuideActivity : PtBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.fragment_union
    }

    override fun initData() {
        title_content.text = "旅游指南"
        // The URL arrives later through the callback, so the page stays blank until it is called.
        HttpManager.lvzn { surl ->
            webview.setUrl(surl)
        }
        // Page scripts reach the bridge object by the name "pt".
        webview.setJavaToJs(ForWebMethons(activity, null), "pt")
    }

    // Back first steps through the web view's history and only leaves the screen when no earlier
    // page is left.
    override fun onBackPressed() {
        if (webview != null && webview.mWebView != null && webview.mWebView.canGoBack()) {
            webview.mWebView.goBack();
        } else
            super.onBackPressed();

    }
}
