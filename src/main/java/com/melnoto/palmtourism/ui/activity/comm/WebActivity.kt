/*
 * Hosts an in-app X5 web page whose behaviour is set by intent extras: "url" picks what to load,
 * "title" shows or hides the header, and "isFinsh" and "close" change how back works. The web
 * client sends tel: links to the system, offers every http(s) link to Alipay's PayTask, and opens
 * links to another host in an outside app while same-host links load here. Page-finished and
 * load-error callbacks post LoadWeb events on WjEventBus, which this activity subscribes to in
 * order to cancel the shared loading dialog, and both subscriptions are removed in onDestroy.
 * Three JavaScript bridges are registered, and the lifecycle callbacks pause and resume the
 * webview and its timers.
 */
package com.melnoto.palmtourism.ui.activity.comm

import android.app.AlertDialog
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.abase.util.AbWifiUtil
import com.abase.view.weight.LoadWeb
import com.abase.view.weight.web.WebMethodsListener
import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.util.H5PayResultModel
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.map.MapWebViewInterface
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.ForWebMethons
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import kotlinx.android.synthetic.main.web_layout.*

class WebActivity : PtBaseActivity() {

    // When true, back closes the activity instead of walking web history; it is set when the
    // "isFinsh" extra is present, whatever its value.
    var isFinsh = false

    override fun bindLayout(): Int =R.layout.web_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        // The translucent format is set before super.onCreate, and any exception is swallowed so
        // it cannot stop the activity from starting.
        try {
            window.setFormat(PixelFormat.TRANSLUCENT)
        } catch (e: Exception) {
        }
        super.onCreate(savedInstanceState)

    }
    override fun initData() {
        if(!intent.hasExtra("title")){
            title.visibility=View.GONE
        }else{
            title_content.text=intent.getStringExtra("title")
        }
        if(intent.hasExtra("isFinsh")){
            isFinsh=true
        }
        // With a "close" extra, the header's back button finishes at once and skips the history
        // walk in back().
        lin_back.setOnClickListener {
            if(intent.hasExtra("close")){
                finish()
            }else{
                onBackPressed()
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // From API 21, HTTPS pages may not load HTTP subresources.
            webview.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webview.webMethodsListener = object :WebMethodsListener{
            // The dialog cannot be dismissed without a choice, and the answer is passed with
            // retain false, so the next location request prompts again; returning true tells the
            // engine the prompt is handled here.
            override fun onX5GeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback?): Boolean {
                AlertDialog.Builder(this@WebActivity)
                    .setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.invoke(origin, false, false) }
                    .setCancelable(false)
                    .show()
                return true
            }

            override fun onX5ProgressChanged(view: WebView?, newProgress: Int) {
                progress_horizontal.setProgress(newProgress)
                // The bar stays visible below 100 and is hidden once loading reaches 100.
                if (newProgress >= 100) {
                    progress_horizontal.setVisibility(View.GONE)
                } else {
                    progress_horizontal.setVisibility(View.VISIBLE)
                }
            }
        }
        webview.webViewClient=object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning false lets the WebView load the URL itself whenever this string-based
                // overload is the one called.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Consumed by the LOADFINSH subscription registered at the end of initData.
                WjEventBus.getInit().post(LoadWeb.LOADFINSH,"")
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Both error overloads post the same event, so the loading dialog closes whichever
                // callback the engine uses.
                WjEventBus.getInit().post(LoadWeb.LOADERROE,"")
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                WjEventBus.getInit().post(LoadWeb.LOADERROE,"")
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
                // HTTP errors go only to super and post no event, so this path does not close the
                // loading dialog.
                super.onReceivedHttpError(view, request, response)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                // Cancelling aborts the load on any SSL error.
                handler.cancel() //拒绝无效证书
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // url is a var so the Alipay callback below can replace it with the return URL.
                var url=request!!.url.toString()
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                } else {
                    if (url.startsWith("http") || url.startsWith("https")) {
                        // Let the Alipay SDK take over H5 payment pages
                        val payTask = PayTask(this@WebActivity)
                        // payInterceptorWithUrl reports whether Alipay takes the URL; its result
                        // callback loads the non-empty return URL through runOnUiThread so the
                        // webview is touched on the UI thread.
                        val isIntercepted = payTask.payInterceptorWithUrl(url, true, object : H5PayCallback {
                            override fun onPayResult(result: H5PayResultModel) {
                                url = result.getReturnUrl()
                                if (!TextUtils.isEmpty(url)) {
                                    runOnUiThread{
                                        webview.loadUrl(url)
                                    }
                                }
                            }
                        })
                        if (!isIntercepted) {
                            // A link to another site opens in the browser, away from this page's bridges.
                            if (Uri.parse(url).host != Uri.parse(intent.getStringExtra("url")).host) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            else webview.loadUrl(url)
                        }
                        // True stops the WebView's own load, since loading is done explicitly
                        // above.
                        return true
                    }
                }
                // Any other scheme is also consumed here and is not loaded.
                return true
            }

        }
        val url=intent.getStringExtra("url")
        // The test is case-sensitive: "a.png" is wrapped in HTML with the URL HTML-encoded, while
        // "a.PNG" goes to setUrl.
        if(url.endsWith(".jpg")||url.endsWith(".png")){
            webview.loadHtml("<img_index_present_1 src='"+TextUtils.htmlEncode(url)+"' style='width:100%'></img_index_present_1>")
        }else{
            webview.setUrl(intent.getStringExtra("url"))
        }
        WjEventBus.getInit().subscribe(LoadWeb.LOADFINSH, String::class.java, object : EventLister<String> {
            override fun postResult(wl: String) {
                // With no connectivity the dialog is left open until an error event or resh
                // cancels it.
                if (AbWifiUtil.isConnectivity(activity)) {
                    ViewControl.getLoadingDialog()?.cancel()
                }
            }
        })
        WjEventBus.getInit().subscribe(LoadWeb.LOADERROE, String::class.java, object : EventLister<String> {
            override fun postResult(wl: String) {
                ViewControl.getLoadingDialog()?.cancel()
            }
        })
        // MapWebViewInterface is registered twice as two separate instances, under "map_detail"
        // and "playVideo".
        webview.setJavaToJs(ForWebMethons(this,webview),"pt")
        webview.setJavaToJs(MapWebViewInterface(this),"map_detail")
        webview.setJavaToJs(MapWebViewInterface(this),"playVideo")
    }

    override fun resh() {
        // Reloads the page and cancels any loading dialog at once, without waiting for the finish
        // event.
        webview.reload()
        ViewControl.getLoadingDialog()?.cancel()
    }

    override fun onBackPressed() {
        back()
    }
    private fun back(){
        // Steps back through web history while there is history and isFinsh is false; otherwise it
        // finishes.
        if(!isFinsh&&webview.canGoBack()){
            webview.goBack()
        }else{
            finish()
        }
    }
    override fun onStop() {
        // The same pause runs in onStop as in onPause, so the webview is paused in both.
        webview.onPause()
        webview.pauseTimers()
        super.onStop()
    }
    override fun onPause() {
        webview.onPause()
        webview.pauseTimers()
        super.onPause()
    }
    override fun onResume() {
        webview.onResume()
        webview.resumeTimers()
        super.onResume()
    }
    override fun onDestroy() {
        // Both event keys are removed before the webview is torn down.
        WjEventBus.getInit().remove(LoadWeb.LOADFINSH)
        WjEventBus.getInit().remove(LoadWeb.LOADERROE)
        // Child views are removed before destroy releases the webview.
        webview.removeAllViews()
        webview.destroy()
        super.onDestroy()
    }
}
