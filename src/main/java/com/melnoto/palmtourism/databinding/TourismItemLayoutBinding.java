/*
 * Declares the views of a tourism list item layout (a container, an icon and two texts) and one
 * bindable TourismRoute. It also offers static factories that inflate or bind that layout. A
 * subclass supplies setItem and the binding pass. This class only holds the views given to its
 * constructor and returns the last stored item from getItem.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.tourism.TourismRoute;

public abstract class TourismItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout child;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView routeName;
    @NonNull
    public final TextView tourismTag;
    /**
     * The last route handed to setItem. getItem returns it as stored, and it is null until
     * something is set.
     */
    @Bindable
    protected TourismRoute mItem;

    protected TourismItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout child,
        ImageView icon, TextView routeName, TextView tourismTag) {
        // _localFieldCount is passed to the base class unchanged, and this class keeps no
        // observable fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.child = child;
        this.icon = icon;
        this.routeName = routeName;
        this.tourismTag = tourismTag;
    }

    public abstract void setItem(@Nullable TourismRoute item);

    @Nullable
    public TourismRoute getItem() {
        return mItem;
    }

    @NonNull
    public static TourismItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TourismItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to tourism_item_layout, and inflateInternal returns the
        // binding created for that layout.
        return ViewDataBinding.<TourismItemLayoutBinding>inflateInternal(inflater, R.layout.tourism_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TourismItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TourismItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the item view comes back detached from any container.
        return ViewDataBinding.<TourismItemLayoutBinding>inflateInternal(inflater, R.layout.tourism_item_layout, null, false, component);
    }

    public static TourismItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TourismItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from tourism_item_layout. The cast
        // assumes the view came from that layout.
        return (TourismItemLayoutBinding)bind(component, view, R.layout.tourism_item_layout);
    }
}
