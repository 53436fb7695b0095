/*
 * Binds the item_play_route_list row to a TourismRoute and exposes its head image. A subclass
 * implements setItem, which stores the route and schedules a rebind, and getItem returns the
 * stored value. The inflate and bind overloads all resolve to the item_play_route_list layout id,
 * and the shorter ones pass DataBindingUtil.getDefaultComponent().
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.tourism.TourismRoute;
import com.ruffian.library.widget.RImageView;

public abstract class ItemPlayRouteListBinding extends ViewDataBinding {
  /**
   * The subclass passes this in from mapped view slot 6, after the root and the five bound views.
   */
  @NonNull
  public final RImageView imgPlayRouteHead;

  /**
   * This stays null until setItem; the subclass reads the name, agency, type name and price from
   * it.
   */
  @Bindable
  protected TourismRoute mItem;

  protected ItemPlayRouteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgPlayRouteHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlayRouteHead = imgPlayRouteHead;
  }

  /**
   * The subclass sets a dirty bit and requests a rebind instead of writing views directly.
   */
  public abstract void setItem(@Nullable TourismRoute item);

  @Nullable
  public TourismRoute getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPlayRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ItemPlayRouteListBinding>inflateInternal(inflater, R.layout.item_play_route_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back unattached and without parent layout parameters.
    return ViewDataBinding.<ItemPlayRouteListBinding>inflateInternal(inflater, R.layout.item_play_route_list, null, false, component);
  }

  public static ItemPlayRouteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayRouteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from item_play_route_list.
    return (ItemPlayRouteListBinding)bind(component, view, R.layout.item_play_route_list);
  }
}
