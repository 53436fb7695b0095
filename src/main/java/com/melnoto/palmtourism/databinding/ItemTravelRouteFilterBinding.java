/*
 * Declares the binding for the item_travel_route_filter layout: one public RTextView, a bindable
 * RouteType and static factories that inflate or bind that layout and cast the result to this
 * type. Subclasses implement setItem, which fills mItem, and getItem reads it back.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.tourism.RouteType;

public abstract class ItemTravelRouteFilterBinding extends ViewDataBinding {
    // Variable Setters
    public abstract void setItem(@Nullable RouteType Item);

    // Getters
    @Nullable
    public RouteType getItem() {
        // Null until a subclass's setItem stores a value.
        return mItem;
    }

    /**
     * Final, and set once by the constructor from the view the subclass located.
     */
    @NonNull
    public final com.ruffian.library.widget.RTextView tvTravelRouteFilter;

    protected ItemTravelRouteFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ruffian.library.widget.RTextView tvTravelRouteFilter
    ) {
        // Passes the local field count up to ViewDataBinding and then stores the one view
        // reference.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTravelRouteFilter = tvTravelRouteFilter;
    }

    // variable values

    @Bindable
    protected RouteType mItem;

    // methods
    @NonNull
    public static ItemTravelRouteFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTravelRouteFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned object must be a concrete subclass, since this type is abstract; the cast
        // only narrows it to this binding type.
        return (ItemTravelRouteFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_travel_route_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTravelRouteFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTravelRouteFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the caller is responsible for adding the root view.
        return (ItemTravelRouteFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_travel_route_filter, null, false, bindingComponent);
    }

    public static ItemTravelRouteFilterBinding bind(@NonNull android.view.View view) {
        // Binds a view of this layout that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTravelRouteFilterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks the binding up for this layout id and casts it to this type.
        return (ItemTravelRouteFilterBinding) bind(bindingComponent, view, R.layout.item_travel_route_filter);
    }
}
