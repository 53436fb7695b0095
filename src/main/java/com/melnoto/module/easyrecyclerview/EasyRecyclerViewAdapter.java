/*
 * A BaseQuickAdapter that inflates one layout resource for every row and hands each item, its
 * layout position and its holder to the load listener, which fills in the views.
 */
package com.melnoto.module.easyrecyclerview;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EasyRecyclerViewAdapter<T> extends  BaseQuickAdapter<T, BaseViewHolder> {
    EasyRecyclerLoadDataListener easyRecyclerLoadDataListener;
    /**
     * The constructor declares its own type parameter, so the listener's type is not tied to the
     * adapter's T.
     */
    public <T> EasyRecyclerViewAdapter(int layoutResId, EasyRecyclerLoadDataListener<T> easyRecyclerLoadDataListener) {
        super(layoutResId);
        this.easyRecyclerLoadDataListener = easyRecyclerLoadDataListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        easyRecyclerLoadDataListener.loadData(item, helper.getLayoutPosition(), helper);
    }

}
