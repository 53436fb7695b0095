/*
 * Binds the item_cz_recommend_scenic_list layout and exposes its RImageView, so callers can load a
 * scenic image into it. The layout declares no data variables. Instances come from the inflate
 * factories or from bind on an existing view. Both go through ViewDataBinding with
 * R.layout.item_cz_recommend_scenic_list, and they use DataBindingUtil's default component when
 * none is given.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.ruffian.library.widget.RImageView;

public abstract class ItemCzRecommendScenicListBinding extends ViewDataBinding {
    @NonNull
    public final RImageView imgScenicHead;

    /**
     * _localFieldCount comes from the subclass and is handed unchanged to ViewDataBinding.
     */
    protected ItemCzRecommendScenicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RImageView imgScenicHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgScenicHead = imgScenicHead;
    }

    @NonNull
    public static ItemCzRecommendScenicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered with DataBindingUtil, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCzRecommendScenicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root. Otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemCzRecommendScenicListBinding>inflateInternal(inflater, R.layout.item_cz_recommend_scenic_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCzRecommendScenicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCzRecommendScenicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no container layout parameters are set on the root view.
        return ViewDataBinding.<ItemCzRecommendScenicListBinding>inflateInternal(inflater, R.layout.item_cz_recommend_scenic_list, null, false, component);
    }
    public static ItemCzRecommendScenicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCzRecommendScenicListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_cz_recommend_scenic_list layout for the cast to
        // hold.
        return (ItemCzRecommendScenicListBinding)bind(component, view, R.layout.item_cz_recommend_scenic_list);
    }
}
