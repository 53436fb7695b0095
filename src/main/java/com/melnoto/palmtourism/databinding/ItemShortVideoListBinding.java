/*
 * Declares the binding for the item_short_video_list layout. It holds two public view fields, a
 * bindable ShortVideoListBean.Item and static factories that inflate or bind that layout and cast
 * the result to this type. Subclasses implement setItem, which stores the item in mItem, and
 * getItem reads it back.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.short_video.bean.ShortVideoListBean;

public abstract class ItemShortVideoListBinding extends ViewDataBinding {
    // Variable Setters
    public abstract void setItem(@Nullable ShortVideoListBean.Item Item);

    // Getters
    @Nullable
    public ShortVideoListBean.Item getItem() {
        // Returns the last item stored by setItem, or null before the first call.
        return mItem;
    }

    /**
     * Both view fields are final and set only by the constructor, from the views a subclass
     * located.
     */
    @NonNull
    public final com.ruffian.library.widget.RImageView imgVrList;
    @NonNull
    public final android.widget.TextView tvVrAreas;

    /**
     * Only stores the views; locating them in the layout is the subclass's work.
     */
    protected ItemShortVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ruffian.library.widget.RImageView imgVrList
            , android.widget.TextView tvVrAreas
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVrList = imgVrList;
        this.tvVrAreas = tvVrAreas;
    }

    // variable values

    @Bindable
    protected ShortVideoListBean.Item mItem;

    // methods
    @NonNull
    public static ItemShortVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShortVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot pass straight to inflation, so with attachToRoot false the root
        // only supplies layout parameters and the caller attaches the view itself.
        return (ItemShortVideoListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_short_video_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShortVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShortVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // hierarchy.
        return (ItemShortVideoListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_short_video_list, null, false, bindingComponent);
    }

    public static ItemShortVideoListBinding bind(@NonNull android.view.View view) {
        // Binds a view of this layout that is already inflated, rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShortVideoListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemShortVideoListBinding) bind(bindingComponent, view, R.layout.item_short_video_list);
    }
}
