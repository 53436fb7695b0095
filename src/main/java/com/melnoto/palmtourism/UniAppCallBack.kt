/*
 * Bridges JavaScript in a WebView to native actions. Methods marked @JavascriptInterface are
 * called on a background thread, so each one posts its work to the UI thread before touching the
 * activity, the WebView or any dialog. The bridge can launch a WeChat mini program, go back or
 * close the activity, share a page through UmengShareUtil, and show a navigation dialog through a
 * lazily created NavigationUtil.
 */
package com.melnoto.palmtourism

import android.app.Activity
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.ThreadUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 封装uniApp 提供的方法
 */
class UniAppCallBack(private val activity: Activity, val webContent: WebView) {
    private val TAG = "UniAppCallBack"
    /**
     * Created on the first navigate call and reused after that.
     */
    private val navigationUtil: NavigationUtil by lazy { NavigationUtil() }

    /**
     * 跳转微信小程序
     */
    fun jumpToMiniProgram(appId: String, name: String) {
        // Lacks @JavascriptInterface, so it is not exposed to the page; it runs on the caller's
        // thread, and name is used as the mini program's id.
        val wxApi = WXAPIFactory.createWXAPI(activity, UmengShareUtil.WECHAT_APP_ID)
        val req = WXLaunchMiniProgram.Req()
        req.userName = name // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版, 现在是正式版
        wxApi.sendReq(req)
    }

    /**
     * 跳转微信小程序
     */
    @JavascriptInterface
    fun jumpToMiniProgram2(miniId: String, path: String) {
        // The try covers only posting the block; anything thrown inside the block later runs on
        // the UI thread, outside this catch.
        try {
            ThreadUtils.runOnUiThread {
                val wxApi = WXAPIFactory.createWXAPI(activity, UmengShareUtil.WECHAT_APP_ID)
                val req = WXLaunchMiniProgram.Req()
                req.userName = miniId // 微信小程序id
                req.path = path // 小程序路径
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版, 现在是正式版
                wxApi.sendReq(req)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 退出应用
     */
    @JavascriptInterface
    fun finishApp() {

        activity.runOnUiThread {
            Log.d(TAG, "finishApp: ${webContent.canGoBack()},$webContent")
            // Back walks the WebView history first; the activity finishes only when there is no
            // page to return to.
            if (webContent.canGoBack()) {
                webContent.goBack()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * 分享功能
     */
    @JavascriptInterface
    fun shareHtml(title: String, description: String, imageUrl: String, url: String) {
        // JavaScript may pass "undefined" for imageUrl; shareHtml then falls back to the launcher
        // icon.
        activity.runOnUiThread {
            UmengShareUtil.shareHtml(activity, title, description, imageUrl, url)
        }
    }

    /**
     * 导航功能
     */
    @JavascriptInterface
    fun navigate(name: String, address: String, latitude: String, longitude: String) {
        activity.runOnUiThread {
            // Latitude and longitude are passed on as the strings received, unparsed.
            navigationUtil.showNavigationDialog(activity, name, address, latitude, longitude)
        }
    }
}
