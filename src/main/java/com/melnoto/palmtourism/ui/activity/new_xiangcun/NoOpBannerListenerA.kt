/*
 * A banner click listener whose OnBannerClick does nothing with any position.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import com.melnoto.module.banner.listener.OnBannerListener

/**
 * 空操作监听器
 */
object NoOpBannerListenerA : OnBannerListener {
    override fun OnBannerClick(position: Int) {}
}
