/*
 * Binds one item at its position into a BaseViewHolder's views.
 */
package com.melnoto.module.easyrecyclerview;

import com.chad.library.adapter.base.BaseViewHolder;

public interface EasyRecyclerLoadDataListener<T> {
    void loadData(T item, int position, BaseViewHolder helper);
}
