/*
 * Reopens the photo click guard when it runs 500 ms after a tap.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

/**
 * 照片点击防抖重置 Runnable
 */
class PhotoClickResetRunnable(
    private val owner: PhotoClickListener
) : Runnable {
    override fun run() {
        owner.isClick.element = false
    }
}
