/*
 * Click callback from Banner that receives the image index, not the pager page.
 */
package com.melnoto.module.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
