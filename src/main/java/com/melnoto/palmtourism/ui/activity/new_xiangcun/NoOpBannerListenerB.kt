/*
 * A second stateless banner listener that ignores every clicked index.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import com.melnoto.module.banner.listener.OnBannerListener

/**
 * 空操作监听器
 */
object NoOpBannerListenerB : OnBannerListener {
    override fun OnBannerClick(idx: Int) {}
}
