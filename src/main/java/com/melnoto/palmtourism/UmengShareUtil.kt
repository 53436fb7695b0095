/*
 * Configures the social platforms for Umeng sharing and shares a web page through a platform
 * picker. init registers the credentials and file providers for WeChat, QQ and Weibo. shareHtml
 * logs its arguments and opens ShareDialog with the default platform list. The platform picked
 * there either copies the URL to the clipboard or turns title, thumbnail and description into a
 * UMWeb sent via ShareAction.
 */
package com.melnoto.palmtourism

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnoto.palmtourism.dialog.ShareDialog
import com.tencent.tauth.Tencent
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object UmengShareUtil {
    /**
     * Holds all five SharePlatform values and is handed to ShareDialog on every shareHtml call.
     */
    private val DEFAULT_SHARE_LIST =
        arrayListOf(
            SharePlatform.WECHAT,
            SharePlatform.CIRCLE,
            SharePlatform.SINA,
            SharePlatform.QQ,
            SharePlatform.LINK
        )

    private const val WECHAT_APP_KEY = ""   //微信appSecret
    private const val SINA_APP_ID = "YOUR_SINA_APP_ID"   //新浪的AppKey
    private const val SINA_APP_KEY = "YOUR_SINA_APP_SECRET"     //新浪的AppSecret
    private const val SINA_CALLBACK = ""    //新浪微博回调地址
    private const val QQ_APP_ID = "YOUR_QQ_APP_ID"   //QQ的AppKey
    private const val QQ_APP_KEY = "YOUR_QQ_APP_KEY" //QQ的AppSercet
    /**
     * Public because UniAppCallBack also needs it to create the WeChat API for mini-program
     * launches.
     */
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID" //微信的AppKey
    /**
     * AppApplication reads this for UMConfigure.preInit.
     */
    const val UM_APP_KEY = "YOUR_UMENG_APP_KEY"

    const val UM_CHANNEL = "android" //渠道

    fun init() {
        PlatformConfig.setWeixin(WECHAT_APP_ID, WECHAT_APP_KEY) //微信
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY)                       //QQ
        PlatformConfig.setSinaWeibo(SINA_APP_ID, SINA_APP_KEY, SINA_CALLBACK) //新浪
        Tencent.setIsPermissionGranted(true)

        // Each platform's file provider is given this app's own package name.
        val thisPackage = AppUtils.getAppPackageName()
        PlatformConfig.setWXFileProvider(thisPackage)    //微信
        PlatformConfig.setQQFileProvider(thisPackage)    //QQ
        PlatformConfig.setSinaFileProvider(thisPackage)  //新浪

    }

    fun shareHtml(
        activity: Activity,
        title: String,
        description: String,
        imageUrl: String?,
        url: String,
        listener: UMShareListener = object : ShareListener {}
    ) {
        LogUtils.e("title: $title description: $description imageUrl: $imageUrl url: $url")
        showShareDialog(activity) { platform ->
            if (platform == SHARE_MEDIA.LINKEDIN) {
                // LINKEDIN stands for SharePlatform.LINK, so the URL is only copied and a toast
                // shown; nothing is shared and the listener is never called.
                ClipboardUtils.copyText(url)
                ToastUtils.showLong("链接复制成功")
                // Returns from the lambda only, skipping the ShareAction below.
                return@showShareDialog
            }

            // A thumbnail is always set: imageUrl when it is non-empty and not the literal text
            // "undefined", otherwise the launcher icon; for example, "undefined" coming from
            // JavaScript gives the icon.
            val web = UMWeb(url)
            //标题
            web.title = title
            //图片
            if (!imageUrl.isNullOrEmpty() && imageUrl != "undefined") {
                web.setThumb(UMImage(activity, imageUrl))
            } else {
                web.setThumb(UMImage(activity, R.mipmap.ic_launcher))
            }
            //描述
            web.description = description
            // With no listener passed, the ShareListener default is used, which only toasts error
            // messages.
            ShareAction(activity)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(listener)
                .share()
        }
    }

    /***
     * 弹出的菜单
     */
    private fun showShareDialog(activity: Activity, onPlatform: (SHARE_MEDIA) -> Unit) {
        // The sharing work in shareHtml runs only when the dialog calls onPlatform with a chosen
        // platform.
        ShareDialog(activity, DEFAULT_SHARE_LIST, onPlatform).show()
    }

}
