/*
 * Typed access to the item_cz_travel_route_list layout. It exposes an RImageView and a
 * RelativeLayout, and binds two variables: a CountyBannerBean item and a position held as a
 * String. Both setters are abstract, and each getter returns its protected field, which is null
 * until set. Every inflate overload and bind call goes through ViewDataBinding with this layout
 * id. The overloads without a component use DataBindingUtil's default one.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean;
import com.ruffian.library.widget.RImageView;

public abstract class ItemCzTravelRouteListBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imgCzTravelGuide;

  @NonNull
  public final RelativeLayout rlRouteNumber;

  @Bindable
  protected CountyBannerBean mItem;

  @Bindable
  protected String mPosition;

  /**
   * _localFieldCount sizes ViewDataBinding's observable-field tracking; the two views are stored
   * as given.
   */
  protected ItemCzTravelRouteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgCzTravelGuide, RelativeLayout rlRouteNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCzTravelGuide = imgCzTravelGuide;
    this.rlRouteNumber = rlRouteNumber;
  }

  /**
   * Item and position are separate properties, so setting one does not change the other.
   */
  public abstract void setItem(@Nullable CountyBannerBean item);

  @Nullable
  public CountyBannerBean getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable String position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemCzTravelRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzTravelRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ItemCzTravelRouteListBinding>inflateInternal(inflater, R.layout.item_cz_travel_route_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCzTravelRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzTravelRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent drops the root element's layout_ attributes.
    return ViewDataBinding.<ItemCzTravelRouteListBinding>inflateInternal(inflater, R.layout.item_cz_travel_route_list, null, false, component);
  }

  public static ItemCzTravelRouteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCzTravelRouteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of item_cz_travel_route_list.
    return (ItemCzTravelRouteListBinding)bind(component, view, R.layout.item_cz_travel_route_list);
  }
}
