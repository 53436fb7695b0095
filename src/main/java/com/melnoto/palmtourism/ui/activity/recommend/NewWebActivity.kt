/*
 * Displays a web page passed in by the caller, with JavaScript enabled and a native bridge.
 * initView configures the WebView, then loadData reads the launching intent's "url" and "title"
 * extras to load the page and set the bound title.
 */
package com.melnoto.palmtourism.ui.activity.recommend

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.map.MapWebViewInterface
import com.melnoto.palmtourism.databinding.ActivityNewWebBinding
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient

class NewWebActivity : BaseActivity<ActivityNewWebBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_new_web

    override fun initView() {
        mBinding.webNew.webChromeClient = WebChromeClient()
        mBinding.webNew.webViewClient = WebViewClient()
        val webSettings = mBinding.webNew.settings
        webSettings.javaScriptEnabled = true
        // Page scripts reach MapWebViewInterface under the global name map_detail; registering it
        // here, before loadUrl, lets the loaded page see it.
        mBinding.webNew.addJavascriptInterface(MapWebViewInterface(this), "map_detail")
    }

    override fun loadData(isRefresh: Boolean) {
        mBinding.webNew.loadUrl(intent.getStringExtra("url"))
        mBinding.title = intent.getStringExtra("title")
    }

}
