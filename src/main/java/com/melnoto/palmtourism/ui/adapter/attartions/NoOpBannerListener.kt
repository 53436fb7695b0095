package com.melnoto.palmtourism.ui.adapter.attartions

import com.melnoto.module.banner.listener.OnBannerListener

// NoOpBannerListener is an object that implements the OnBannerListener interface.
// It provides a default implementation for the OnBannerClick method, which is called when a
// banner is clicked. In this case, it does nothing (hence "NoOp" for "No Operation").
internal object NoOpBannerListener : OnBannerListener {
    /**
     * Taps at any position, valid or out of range, are ignored and the position is never read.
     */
    override fun OnBannerClick(position: Int) {
        // This method is intentionally left empty. It does not perform any action when a banner is clicked.
    }
}
