/*
 * Exposes the image view of the county image item and the static entry points that inflate or bind
 * the item_index_countys layout. Each inflate overload without a component passes the default one,
 * and all of them reach inflateInternal with the same layout. bind wraps a view that is already
 * inflated. The binding has no bindable variable, only the image reference set by the subclass.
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

public abstract class ItemIndexCountysBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from mapping slot 1.
   */
  @NonNull
  public final com.ruffian.library.widget.RImageView imgIndexCounty;

  /**
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ItemIndexCountysBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ruffian.library.widget.RImageView imgIndexCounty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIndexCounty = imgIndexCounty;
  }

  /**
   * root gives layout parameters and, when attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ItemIndexCountysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexCountysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndexCountysBinding>inflateInternal(inflater, R.layout.item_index_countys, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndexCountysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexCountysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached.
    return ViewDataBinding.<ItemIndexCountysBinding>inflateInternal(inflater, R.layout.item_index_countys, null, false, component);
  }

  /**
   * For a view already inflated from item_index_countys, using the default component.
   */
  public static ItemIndexCountysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndexCountysBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIndexCountysBinding)bind(component, view, R.layout.item_index_countys);
  }
}
