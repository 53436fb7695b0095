/*
 * Shows the "url" extra in a WebView from the com.tencent.smtt SDK, with JavaScript enabled and
 * the "title" extra bound as the title. initView configures the view, loadData loads the page, and
 * onClick steps back through the page history before closing the activity.
 */
package com.melnoto.palmtourism.ui.activity.comm

import android.annotation.SuppressLint
import android.view.View

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.ActivityNewWebviewBinding
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient

class NewWebActivity : BaseActivity<ActivityNewWebviewBinding>() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        mBinding.title = intent.getStringExtra("title")
        //初始化WebView
        val wsb = mBinding.webViewNew.settings
        wsb.javaScriptEnabled = true //Android 开启支持js
        mBinding.webViewNew.webViewClient = WebViewClient()
        mBinding.webViewNew.webChromeClient = WebChromeClient()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_webview
    }

    /**
     * Each click goes back one page while history exists, and the activity finishes only once the
     * history is empty.
     */
    override fun onClick(v: View?) {
        if (mBinding.webViewNew.canGoBack()) {
            mBinding.webViewNew.goBack() //点击则返回上级，再次点击则返回上一层级，以此类推。
        } else {
            finish() //点击则返回上个页面
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mBinding.webViewNew.loadUrl(intent.getStringExtra("url"))
    }
}
