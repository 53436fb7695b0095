/*
 * Holds typed references to the views of the item_cz_county_top layout, plus the bindable
 * SiteDetail that the layout displays. The subclass implements setDetail to do the actual binding.
 * Callers get an instance from an inflate factory, which inflates the layout through
 * ViewDataBinding, or from bind on an existing view. They then pass a SiteDetail to setDetail. The
 * subclass stores that value in mDetail, and getDetail reads it back. The one-argument factories
 * fill in the default binding component from DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean;
import com.ruffian.library.widget.RTextView;

public abstract class ItemCzCountyTopBinding extends ViewDataBinding {
    @NonNull
    public final RTextView btnExpand;
    @NonNull
    public final ImageView imgCountyIcon;
    @NonNull
    public final ImageView imgCzTopBack;
    @NonNull
    public final ImageView imgTravelGuide;
    @NonNull
    public final ImageView imgWeatherPic;
    @NonNull
    public final LinearLayout lnWeather;
    @NonNull
    public final RecyclerView recyclerCountyScenic;
    @NonNull
    public final RecyclerView recyclerCzTopBack;
    @NonNull
    public final TextView tvTest;
    /**
     * Null after inflation until a detail is set, so getDetail on a fresh binding returns null.
     * The subclass writes this field before it marks the binding dirty.
     */
    @Bindable
    protected CountyDetailBean.SiteDetail mDetail;

    /**
     * Takes views that the subclass has already located by index in its bindings array.
     * _localFieldCount is the number of observable fields the binding tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected ItemCzCountyTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RTextView btnExpand, ImageView imgCountyIcon, ImageView imgCzTopBack, ImageView imgTravelGuide,
            ImageView imgWeatherPic, LinearLayout lnWeather, RecyclerView recyclerCountyScenic,
            RecyclerView recyclerCzTopBack, TextView tvTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExpand = btnExpand;
        this.imgCountyIcon = imgCountyIcon;
        this.imgCzTopBack = imgCzTopBack;
        this.imgTravelGuide = imgTravelGuide;
        this.imgWeatherPic = imgWeatherPic;
        this.lnWeather = lnWeather;
        this.recyclerCountyScenic = recyclerCountyScenic;
        this.recyclerCzTopBack = recyclerCzTopBack;
        this.tvTest = tvTest;
    }

    /**
     * Implementations store the value and schedule a rebind. Null is accepted as a parameter.
     */
    public abstract void setDetail(@Nullable CountyDetailBean.SiteDetail Detail);

    @Nullable
    public CountyDetailBean.SiteDetail getDetail() {
        return mDetail;
    }

    @NonNull
    public static ItemCzCountyTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever was registered app-wide with DataBindingUtil, or
        // null when nothing was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCzCountyTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the new view. With
        // true, the view is also added to root.
        return ViewDataBinding.<ItemCzCountyTopBinding>inflateInternal(inflater, R.layout.item_cz_county_top, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCzCountyTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCzCountyTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no container layout parameters until a
        // caller adds it somewhere.
        return ViewDataBinding.<ItemCzCountyTopBinding>inflateInternal(inflater, R.layout.item_cz_county_top, null, false, component);
    }
    public static ItemCzCountyTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCzCountyTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated. The cast expects that view to be the root of an
        // item_cz_county_top layout.
        return (ItemCzCountyTopBinding)bind(component, view, R.layout.item_cz_county_top);
    }
}
