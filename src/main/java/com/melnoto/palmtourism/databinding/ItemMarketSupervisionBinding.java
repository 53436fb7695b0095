/*
 * Supplies the static inflate and bind entry points for the item_market_supervision layout, for a
 * binding that has no view fields and no variables. Overloads without a component pass the default
 * one. All inflate paths end in inflateInternal with the same layout resource, and bind wraps a
 * view that is already inflated.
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

public abstract class ItemMarketSupervisionBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; _localFieldCount is the number of observable fields tracked.
   */
  protected ItemMarketSupervisionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies layout parameters and, with attachToRoot true, becomes the parent.
   */
  @NonNull
  public static ItemMarketSupervisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketSupervisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMarketSupervisionBinding>inflateInternal(inflater, R.layout.item_market_supervision, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketSupervisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketSupervisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<ItemMarketSupervisionBinding>inflateInternal(inflater, R.layout.item_market_supervision, null, false, component);
  }

  /**
   * For a view already inflated from item_market_supervision, using the default component.
   */
  public static ItemMarketSupervisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketSupervisionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMarketSupervisionBinding)bind(component, view, R.layout.item_market_supervision);
  }
}
