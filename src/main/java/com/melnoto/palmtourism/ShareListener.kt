/*
 * Gives every UMShareListener callback a default no-op body, so share callers override only what
 * they need; an error that carries a message is shown as a long toast, and other errors are
 * ignored.
 */
package com.melnoto.palmtourism

import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

interface ShareListener: UMShareListener {
    override fun onResult(p0: SHARE_MEDIA?) {}
    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
        p1?.message?.let {
            ToastUtils.showLong(it)
        }
    }
    override fun onCancel(p0: SHARE_MEDIA?) {}

    override fun onStart(p0: SHARE_MEDIA?) {}
}
