// Stand-in for the BannerViewPager library's IndicatorStyle (not served by any registry here).
package com.zhpan.bannerview.enums;

public interface IndicatorStyle {
    int CIRCLE = 0;
    int DASH = 1;
}
