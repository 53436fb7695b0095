package com.melnoto.palmtourism.ui.adapter.attartions

import com.melnoto.module.banner.listener.OnBannerListener

// NoOpBannerListener2 is an object that implements the OnBannerListener interface.
// It provides a default implementation for the OnBannerClick method, which is called when a
// banner is clicked. In this case, it does nothing (hence "NoOp" for "No Operation").
internal object NoOpBannerListener2 : OnBannerListener {
    /**
     * Like NoOpBannerListener, this ignores every banner tap and never reads the position it
     * receives.
     */
    override fun OnBannerClick(position: Int) {
        // This method is intentionally left empty. It does not perform any action when a banner is clicked.
    }
}
