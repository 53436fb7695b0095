/*
 * A BaseMultiItemQuickAdapter that registers each view type with a layout, so the library inflates
 * the layout matching an item's type. convert then hands each item, its layout position and its
 * holder to the load listener.
 */
package com.melnoto.module.easyrecyclerview;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class EasyRecyclerViewMultiAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    private EasyRecyclerLoadDataListener easyRecyclerLoadDataListener;

    public EasyRecyclerViewMultiAdapter(List<T> data, EasyRecyclerLoadDataListener<T> easyRecyclerLoadDataListener, int[] types, int[] layouts) {
        super(data);
        this. easyRecyclerLoadDataListener =easyRecyclerLoadDataListener;
        // register each item type with its layout
        for (int i = 0; i < types.length; i++) {
            // layouts must be at least as long as types, or this throws
            // ArrayIndexOutOfBoundsException. Extra layouts are ignored, and types {1, 2} with
            // layouts {a, b} maps 1 to a and 2 to b.
            addItemType(types[i], layouts[i]);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        easyRecyclerLoadDataListener.loadData(item, helper.getLayoutPosition(), helper);
    }
}
