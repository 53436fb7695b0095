// Stand-in for the BannerViewPager library's ViewHolder (not served by any registry here).
package com.zhpan.bannerview.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewHolder<T> {
    View createView(ViewGroup parent, Context context, int position);
    void onBind(Context context, T data, int position, int size);
}
