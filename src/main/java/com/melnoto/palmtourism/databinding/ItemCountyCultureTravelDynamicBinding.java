/*
 * Holder for the item_county_culture_travel_dynamic layout. It exposes a single RecyclerView and
 * declares no bindable variables, so it only provides typed access to that view. The inflate and
 * bind overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the overloads that pass the layout resource to ViewDataBinding.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;

/**
 * This class holds all {@link View}s, which have an ID, inside layout item_county_culture_travel_dynamic.
 */
public abstract class ItemCountyCultureTravelDynamicBinding extends ViewDataBinding {
  /**
   * The nested list. Nothing in this binding sets its adapter or layout manager, so the caller
   * must set them before items appear.
   */
  @NonNull
  public final RecyclerView recyclerCultureTravel;

  /**
   * The RecyclerView arrives already looked up from the inflated tree.
   */
  protected ItemCountyCultureTravelDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerCultureTravel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCultureTravel = recyclerCultureTravel;
  }

  @NonNull
  public static ItemCountyCultureTravelDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout params, and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyCultureTravelDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountyCultureTravelDynamicBinding>inflateInternal(inflater, R.layout.item_county_culture_travel_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountyCultureTravelDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyCultureTravelDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view has no parent layout params.
    return ViewDataBinding.<ItemCountyCultureTravelDynamicBinding>inflateInternal(inflater, R.layout.item_county_culture_travel_dynamic, null, false, component);
  }

  public static ItemCountyCultureTravelDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountyCultureTravelDynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_county_culture_travel_dynamic.
    return (ItemCountyCultureTravelDynamicBinding)bind(component, view, R.layout.item_county_culture_travel_dynamic);
  }
}
