/*
 * Declares the binding for the item_travel_vr_list layout: a public ImageView and TextView, a
 * bindable NewVrListBean.Item and static factories that inflate or bind that layout and cast the
 * result to this type. Subclasses implement setItem to fill mItem, and getItem returns it.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.trave_vr.bean.NewVrListBean;

public abstract class ItemTravelVrListBinding extends ViewDataBinding {
    // Variable Setters
    public abstract void setItem(@Nullable NewVrListBean.Item Item);

    // Getters
    @Nullable
    public NewVrListBean.Item getItem() {
        // Returns whatever setItem last stored, which is null before any call.
        return mItem;
    }

    /**
     * Both view fields are final and fixed at construction from the views a subclass found.
     */
    @NonNull
    public final android.widget.ImageView imgVrList;
    @NonNull
    public final android.widget.TextView tvVrAreas;

    protected ItemTravelVrListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgVrList
            , android.widget.TextView tvVrAreas
    ) {
        // Hands the local field count to ViewDataBinding before keeping the two view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVrList = imgVrList;
        this.tvVrAreas = tvVrAreas;
    }

    // variable values

    @Bindable
    protected NewVrListBean.Item mItem;

    // methods
    @NonNull
    public static ItemTravelVrListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTravelVrListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot pass through unchanged; with attachToRoot false, root only shapes
        // the layout parameters.
        return (ItemTravelVrListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_travel_vr_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTravelVrListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTravelVrListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // itself.
        return (ItemTravelVrListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_travel_vr_list, null, false, bindingComponent);
    }

    public static ItemTravelVrListBinding bind(@NonNull android.view.View view) {
        // Wraps a view of this layout that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTravelVrListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks the binding up for the item_travel_vr_list layout and casts it to this type.
        return (ItemTravelVrListBinding) bind(bindingComponent, view, R.layout.item_travel_vr_list);
    }
}
