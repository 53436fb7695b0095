// Stand-in for the BannerViewPager library's HolderCreator (not served by any registry here).
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
