/*
 * Gives typed access to the views of the item_cz_local_special layout. These are five numbered
 * local-food entries, each made of a RelativeLayout, a RoundedImageView and a TextView, plus two
 * row LinearLayouts and an outer one. The layout declares no data variables, so callers set the
 * images, captions and click handling directly through these fields. Instances come from the
 * inflate factories, which inflate through ViewDataBinding with the default binding component when
 * none is given, or from bind on an existing view.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCzLocalSpecialBinding extends ViewDataBinding {
    /**
     * The numeric suffix ties the btn, img and tv fields together: btnLocalfood1, imgLocalfood1
     * and tvLocalfood1 form entry 1, and so on up to 5.
     */
    @NonNull
    public final RelativeLayout btnLocalfood1;
    @NonNull
    public final RelativeLayout btnLocalfood2;
    @NonNull
    public final RelativeLayout btnLocalfood3;
    @NonNull
    public final RelativeLayout btnLocalfood4;
    @NonNull
    public final RelativeLayout btnLocalfood5;
    @NonNull
    public final RoundedImageView imgLocalfood1;
    @NonNull
    public final RoundedImageView imgLocalfood2;
    @NonNull
    public final RoundedImageView imgLocalfood3;
    @NonNull
    public final RoundedImageView imgLocalfood4;
    @NonNull
    public final RoundedImageView imgLocalfood5;
    /**
     * The row layouts end in Line1 and Line2. lnLocalfoodTotal is the layout's root view, since
     * the subclass passes it from bindings index 0.
     */
    @NonNull
    public final LinearLayout lnLocalfoodLine1;
    @NonNull
    public final LinearLayout lnLocalfoodLine2;
    @NonNull
    public final LinearLayout lnLocalfoodTotal;
    @NonNull
    public final TextView tvLocalfood1;
    @NonNull
    public final TextView tvLocalfood2;
    @NonNull
    public final TextView tvLocalfood3;
    @NonNull
    public final TextView tvLocalfood4;
    @NonNull
    public final TextView tvLocalfood5;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. The subclass reorders its bindings array to match this list.
     */
    protected ItemCzLocalSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout btnLocalfood1, RelativeLayout btnLocalfood2, RelativeLayout btnLocalfood3,
            RelativeLayout btnLocalfood4, RelativeLayout btnLocalfood5, RoundedImageView imgLocalfood1,
            RoundedImageView imgLocalfood2, RoundedImageView imgLocalfood3, RoundedImageView imgLocalfood4,
            RoundedImageView imgLocalfood5, LinearLayout lnLocalfoodLine1, LinearLayout lnLocalfoodLine2,
            LinearLayout lnLocalfoodTotal, TextView tvLocalfood1, TextView tvLocalfood2, TextView tvLocalfood3,
            TextView tvLocalfood4, TextView tvLocalfood5) {
        // The subclass passes 0 here, so ViewDataBinding tracks no observable fields for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLocalfood1 = btnLocalfood1;
        this.btnLocalfood2 = btnLocalfood2;
        this.btnLocalfood3 = btnLocalfood3;
        this.btnLocalfood4 = btnLocalfood4;
        this.btnLocalfood5 = btnLocalfood5;
        this.imgLocalfood1 = imgLocalfood1;
        this.imgLocalfood2 = imgLocalfood2;
        this.imgLocalfood3 = imgLocalfood3;
        this.imgLocalfood4 = imgLocalfood4;
        this.imgLocalfood5 = imgLocalfood5;
        this.lnLocalfoodLine1 = lnLocalfoodLine1;
        this.lnLocalfoodLine2 = lnLocalfoodLine2;
        this.lnLocalfoodTotal = lnLocalfoodTotal;
        this.tvLocalfood1 = tvLocalfood1;
        this.tvLocalfood2 = tvLocalfood2;
        this.tvLocalfood3 = tvLocalfood3;
        this.tvLocalfood4 = tvLocalfood4;
        this.tvLocalfood5 = tvLocalfood5;
    }

    @NonNull
    public static ItemCzLocalSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null if none was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCzLocalSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters. With true, the inflated
        // view is also added to it.
        return ViewDataBinding.<ItemCzLocalSpecialBinding>inflateInternal(inflater, R.layout.item_cz_local_special, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCzLocalSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCzLocalSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root LinearLayout gets no container layout parameters until
        // it is added somewhere.
        return ViewDataBinding.<ItemCzLocalSpecialBinding>inflateInternal(inflater, R.layout.item_cz_local_special, null, false, component);
    }
    public static ItemCzLocalSpecialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCzLocalSpecialBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an item_cz_local_special layout. The returned instance's
        // fields point at that view's children.
        return (ItemCzLocalSpecialBinding)bind(component, view, R.layout.item_cz_local_special);
    }
}
