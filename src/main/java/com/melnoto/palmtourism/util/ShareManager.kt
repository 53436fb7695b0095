/*
 * Wraps ShareSDK to authorize third-party logins and to share to WeChat friends, WeChat Moments,
 * QQ and QZone. Each public share method looks up its platform by name and passes the work to
 * doWx, doWxImgs or doQQ. Those methods build a Platform.ShareParams, attach the caller's listener
 * when one is given, and call share. Every share first shows a toast through the context held by
 * MyApplication. The companion's shareManager property gives a lazily created instance.
 */
package com.melnoto.palmtourism.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication

/**
 * 第三方分享封装
 */

class ShareManager {
    /**
     * 分享回调接口
     */
    interface ShareListener {
        fun success()

        fun fail()
    }

    /**
     * Handler() binds to the Looper of the constructing thread, so a ShareManager must be created
     * on a thread that has one.
     */
    private val handler = Handler()
    private var runnable: Runnable? = null

    /**
     * 授权登录其它平台
     */
    fun loginOther(name: String, lister: PlatformActionListener) {
        //获取授权平台
        val weibo = ShareSDK.getPlatform(name)
        // Any stored authorization is cleared first, so authorize() always starts a fresh login
        // instead of reusing an earlier session.
        if (weibo.isAuthValid) weibo.removeAccount(true) //移除已有授权
        //授权回调监听
        weibo.setPlatformActionListener(lister)
        weibo.authorize()
    }

    /**
     * 微信好友分享
     */
    fun shareWx(title: String, content: String, url: String, icon: String, img: String, imgData: Bitmap?, lister: PlatformActionListener?) {
        val wx1 = ShareSDK.getPlatform(Wechat.NAME)
        doWx(wx1, title, content, url, icon, img, imgData, lister)
    }

    /**
     * 微信朋友圈分享
     */
    fun sharePyq(title: String, content: String, url: String, icon: String, img: String, imgData: Bitmap?, lister: PlatformActionListener?) {
        val wx1 = ShareSDK.getPlatform(WechatMoments.NAME)
        doWx(wx1, title, content, url, icon, img, imgData, lister)
    }

    /**
     * 微信好友分享
     */
    fun shareWx(title: String, content: String, url: String, icon: String, img: String, imgData: Bitmap?) {
        // These overloads pass a null listener, so doWx leaves whatever listener the platform
        // already holds.
        val wx1 = ShareSDK.getPlatform(Wechat.NAME)
        doWx(wx1, title, content, url, icon, img, imgData, null)
    }

    /**
     * 微信朋友圈分享
     */
    fun sharePyq(title: String, content: String, url: String, icon: String, img: String, imgData: Bitmap?) {
        val wx1 = ShareSDK.getPlatform(WechatMoments.NAME)
        doWx(wx1, title, content, url, icon, img, imgData, null)
    }

    /**
     * 微信好友分享图片组
     */
    fun shareWxImga(img: Array<String>) {
        val wx1 = ShareSDK.getPlatform(Wechat.NAME)
        doWxImgs(wx1, img, null)
    }

    /**
     * 微信朋友圈分享图片组
     */
    fun sharePyqImga(img: Array<String>) {
        val wx1 = ShareSDK.getPlatform(WechatMoments.NAME)
        doWxImgs(wx1, img, null)
    }


    /**
     * 执行微信分享（图文或单张图片）
     */
    private fun doWx(platform: Platform, title: String, content: String, url: String, icon: String, img: String, imgData: Bitmap?, lister: PlatformActionListener?) {
        ToastUtil.showTip(MyApplication.getContext()!!.get()!!, "正在分享...")
        val sp = Platform.ShareParams()
        // With no img and no imgData it sends a webpage card with title, text, url and an optional
        // icon thumbnail; otherwise it sends one image. For example, img "" with imgData null
        // gives SHARE_WEBPAGE, while img "/sdcard/a.jpg" gives SHARE_IMAGE with imagePath set.
        if (AbStrUtil.isEmpty(img) && imgData == null) {
            //图文
            sp.title = title
            sp.text = content
            sp.setUrl(url)
            if (!AbStrUtil.isEmpty(icon)) {
                sp.setImageUrl(icon)
            }
            sp.shareType = Platform.SHARE_WEBPAGE
        } else {
            if (imgData == null) {
                if (img.contains("http://")) {
                    sp.setImageUrl(img)
                } else {
                    sp.imagePath = img
                }
            } else {
                // imgData takes precedence over img when both are supplied.
                sp.imageData = imgData
            }
            sp.shareType = Platform.SHARE_IMAGE
        }
        if (lister != null)
            platform.setPlatformActionListener(lister)

        platform.share(sp)
    }

    /**
     * 执行微信多图分享，分享结束后恢复 IBypassApproval 设置
     */
    private fun doWxImgs(platform: Platform, img: Array<String>, lister: PlatformActionListener?) {
        ToastUtil.showTip(MyApplication.getContext()!!.get()!!, "正在分享...")
        val hashMap = HashMap<String, Any>()
        // The IBypassApproval dev-info flag is switched on before the image array is shared. Each
        // of the three callbacks below switches it back off and then forwards to lister if one was
        // given.
        hashMap.put("IBypassApproval", true)
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hashMap)
        val sp = Platform.ShareParams()
        sp.imageArray = img
        sp.shareType = Platform.SHARE_IMAGE
        if (lister != null)
            platform.setPlatformActionListener(lister)

        // This wrapper replaces any listener set just above, so lister is reached only through the
        // forwarding calls.
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                hashMap.put("IBypassApproval", false)
                ShareSDK.setPlatformDevInfo(platform.name, hashMap)
                if (lister != null) lister.onComplete(p0, p1, p2)
            }

            override fun onCancel(p0: Platform?, p1: Int) {
                hashMap.put("IBypassApproval", false)
                ShareSDK.setPlatformDevInfo(platform.name, hashMap)
                if (lister != null) lister.onCancel(p0, p1)
            }

            override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
                hashMap.put("IBypassApproval", false)
                ShareSDK.setPlatformDevInfo(platform.name, hashMap)
                if (lister != null) lister.onError(p0, p1, p2)
            }
        })

        platform.share(sp)
    }

    /**
     * QQ好友分享
     */
    fun shareQQ(title: String, content: String, url: String, icon: String, img: String?, imgData: Bitmap?, lister: PlatformActionListener?) {
        val qq = ShareSDK.getPlatform(QQ.NAME)
        doQQ(qq, title, content, url, icon, img, imgData, lister)
    }

    /**
     * QQ空间分享
     */
    fun shareQQKj(title: String, content: String, url: String, icon: String, img: String?, imgData: Bitmap?, lister: PlatformActionListener?) {
        val qq = ShareSDK.getPlatform(QZone.NAME)
        doQQ(qq, title, content, url, icon, img, imgData, lister)
    }

    /**
     * 执行QQ平台分享（图文或单张图片）
     */
    fun doQQ(platform: Platform, title: String, content: String, url: String, icon: String, img: String?, imgData: Bitmap?, lister: PlatformActionListener?) {
        ToastUtil.showTip(MyApplication.getContext()!!.get()!!, "正在分享...")
        val sp = Platform.ShareParams()
        // Same branching as doWx, except that a null img counts as empty. The webpage form also
        // fills titleUrl, siteUrl and the site name taken from the app_name resource.
        if ((img == null || AbStrUtil.isEmpty(img)) && imgData == null) {
            //图文
            sp.title = title
            sp.text = content
            sp.siteUrl = url
            sp.setTitleUrl(url)
            sp.site = MyApplication.getContext()!!.get()!!.getString(R.string.app_name)
            if (!AbStrUtil.isEmpty(icon)) {
                sp.setImageUrl(icon)
            }
            sp.shareType = Platform.SHARE_WEBPAGE
        } else {
            if (imgData == null) {
                // Reaching this point with imgData null means img was neither null nor empty, so
                // img!! does not throw.
                if (img!!.contains("http://")) {
                    sp.setImageUrl(img)
                } else {
                    sp.imagePath = img
                }
            } else {
                sp.imageData = imgData
            }
            sp.shareType = Platform.SHARE_IMAGE
        }

        if (lister != null)
            // With no lister, the platform keeps the listener it already had.
            platform.setPlatformActionListener(object : PlatformActionListener {
                override fun onCancel(p0: Platform?, p1: Int) {
                    lister.onCancel(p0, p1)
                }

                override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
                    lister.onError(p0, p1, p2)
                }

                override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                    lister.onComplete(p0, p1, p2)
                }
            })

        platform.share(sp)
    }

    /**
     * 微信文本链接分享，朋友圈附带图标
     */
    private fun doWxXt(platform: Platform, title: String, content: String, url: String?, iconUrl: String, lister: PlatformActionListener?) {
        ToastUtil.showTip(MyApplication.getContext()!!.get()!!, "正在分享...")

        val sp = Platform.ShareParams()
        sp.title = title
        // The url is appended to the text body, and the icon is attached only for Moments, so a
        // friends share carries text and link alone.
        sp.text = content + url
        sp.setUrl(url)
        if (platform.name == WechatMoments.NAME) {
            sp.setImageUrl(iconUrl)
        }
        if (lister != null)
            platform.setPlatformActionListener(lister)

        platform.share(sp)
    }

    fun destory(context: Context) {
        if (runnable != null) {
            // Drops any pending runnable from handler so it does not run after the owner is torn
            // down.
            handler.removeCallbacks(runnable)
            runnable = null
        }
    }

    companion object {
        var shareManager: ShareManager? = null
            get() {
                // A new instance is created whenever the backing field is null, so every read
                // returns a non-null value.
                if (field == null) {
                    field = ShareManager()
                }
                return field
            }
    }
}
