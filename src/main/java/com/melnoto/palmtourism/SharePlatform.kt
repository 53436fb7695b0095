/*
 * Lists the share dialog's targets, each pairing an icon, a label and the Umeng platform it stands
 * for.
 */
package com.melnoto.palmtourism

import com.umeng.socialize.bean.SHARE_MEDIA

enum class SharePlatform(val icon: Int, val text: String, val platform: SHARE_MEDIA) {
    WECHAT(R.mipmap.umeng_socialize_wechat, "微信", SHARE_MEDIA.WEIXIN),
    CIRCLE(R.mipmap.umeng_socialize_wxcircle, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE),
    SINA(R.mipmap.umeng_socialize_sina, "微博", SHARE_MEDIA.SINA),
    QQ(R.mipmap.umeng_socialize_qq, "QQ", SHARE_MEDIA.QQ),
    /**
     * LINK is mapped to SHARE_MEDIA.LINKEDIN, and UmengShareUtil.shareHtml treats that value as
     * "copy the URL" rather than a real share.
     */
    LINK(R.mipmap.umeng_socialize_link, "链接", SHARE_MEDIA.LINKEDIN)
}
