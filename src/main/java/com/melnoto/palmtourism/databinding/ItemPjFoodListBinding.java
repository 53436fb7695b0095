/*
 * Declares the typed binding for the food list item layout and the static factories that create
 * it. The inflate overloads either attach to a parent or inflate with no parent and no attachment,
 * and each one ends in the framework's inflateInternal with R.layout.item_pj_food_list. The bind
 * overloads wrap a view that was already inflated, checked against the same layout id. The
 * two-argument forms without a component fill in the default component from DataBindingUtil.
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

public abstract class ItemPjFoodListBinding extends ViewDataBinding {
  /**
   * Subclasses pass the root view and their observable field count straight to ViewDataBinding; no
   * child view fields are declared here.
   */
  protected ItemPjFoodListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPjFoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPjFoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the framework choose the matching implementation class for this
    // layout.
    return ViewDataBinding.<ItemPjFoodListBinding>inflateInternal(inflater, R.layout.item_pj_food_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPjFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPjFoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root view to
    // a parent.
    return ViewDataBinding.<ItemPjFoodListBinding>inflateInternal(inflater, R.layout.item_pj_food_list, null, false, component);
  }

  public static ItemPjFoodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPjFoodListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the framework's bind returns the general ViewDataBinding type for
    // the given layout id.
    return (ItemPjFoodListBinding)bind(component, view, R.layout.item_pj_food_list);
  }
}
