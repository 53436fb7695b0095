/*
 * Declares the binding for the item_travelagency_detail_recommend layout: one public RImageView, a
 * bindable TravelDetailbean.TravelRoute and static factories that inflate or bind that layout and
 * cast the result to this type. Subclasses implement setItem to fill mItem, and getItem reads it
 * back.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean;

public abstract class ItemTravelagencyDetailRecommendBinding extends ViewDataBinding {
    // Variable Setters
    public abstract void setItem(@Nullable TravelDetailbean.TravelRoute Item);

    // Getters
    @Nullable
    public TravelDetailbean.TravelRoute getItem() {
        // Null until a subclass's setItem stores a route.
        return mItem;
    }

    /**
     * Final, and assigned once by the constructor from the view the subclass located.
     */
    @NonNull
    public final com.ruffian.library.widget.RImageView imgTravelGoodHead;

    protected ItemTravelagencyDetailRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ruffian.library.widget.RImageView imgTravelGoodHead
    ) {
        // Passes the local field count to ViewDataBinding, then keeps the single view reference.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTravelGoodHead = imgTravelGoodHead;
    }

    // variable values

    @Bindable
    protected TravelDetailbean.TravelRoute mItem;

    // methods
    @NonNull
    public static ItemTravelagencyDetailRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTravelagencyDetailRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast only narrows the result to this type; the object itself is a concrete subclass,
        // because this class is abstract.
        return (ItemTravelagencyDetailRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_travelagency_detail_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTravelagencyDetailRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTravelagencyDetailRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, leaving the caller to add the root view to a
        // hierarchy.
        return (ItemTravelagencyDetailRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_travelagency_detail_recommend, null, false, bindingComponent);
    }

    public static ItemTravelagencyDetailRecommendBinding bind(@NonNull android.view.View view) {
        // Binds a view of this layout that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTravelagencyDetailRecommendBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks the binding up for the item_travelagency_detail_recommend layout and casts it to
        // this type.
        return (ItemTravelagencyDetailRecommendBinding) bind(bindingComponent, view, R.layout.item_travelagency_detail_recommend);
    }
}
