/*
 * Exposes the RecyclerView of the county index item and the static entry points that inflate or
 * bind the item_index_county layout. The inflate overloads without a component pass the default
 * one, and all of them reach inflateInternal with the same layout. bind wraps a view that already
 * exists. There is no bindable variable; the only state is the view reference handed in by the
 * subclass.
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

public abstract class ItemIndexCountyBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from mapping slot 1.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerIndexCountyList;

  /**
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ItemIndexCountyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerIndexCountyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerIndexCountyList = recyclerIndexCountyList;
  }

  /**
   * root supplies layout parameters; with attachToRoot true the new view is also added to it.
   */
  @NonNull
  public static ItemIndexCountyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexCountyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndexCountyBinding>inflateInternal(inflater, R.layout.item_index_county, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndexCountyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexCountyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<ItemIndexCountyBinding>inflateInternal(inflater, R.layout.item_index_county, null, false, component);
  }

  /**
   * For a view already inflated from item_index_county, using the default component.
   */
  public static ItemIndexCountyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndexCountyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIndexCountyBinding)bind(component, view, R.layout.item_index_county);
  }
}
