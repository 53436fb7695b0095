/*
 * Clears the owner's click guard so the next image tap opens the viewer again.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

/**
 * 图片点击防抖重置 Runnable
 */
class ImgClickResetRunnable(
    private val owner: ImgClickListener
) : Runnable {
    override fun run() {
        owner.isClick.element = false
    }
}
