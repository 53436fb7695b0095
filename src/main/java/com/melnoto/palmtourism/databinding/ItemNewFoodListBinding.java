/*
 * Declares the food list item's image view and bindable item, plus the static ways to inflate or
 * bind the item_new_food_list layout. The inflate overloads all reach inflateInternal with the
 * same layout, using the default component unless one is passed. The bind overloads wrap a view
 * that is already inflated. setItem is left to the subclass, and getItem returns mItem as last
 * stored.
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

public abstract class ItemNewFoodListBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the four text views are kept privately by the subclass.
   */
  @NonNull
  public final android.widget.ImageView imgNewFoodHead;

  /**
   * Bindable so change notifications can name it; the subclass reads it to fill four text views.
   */
  @Bindable
  protected com.melnoto.palmtourism.data.mode.FoodItem mItem;

  /**
   * _localFieldCount is the number of observable fields tracked; the image comes from mapping slot
   * 5.
   */
  protected ItemNewFoodListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgNewFoodHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNewFoodHead = imgNewFoodHead;
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable com.melnoto.palmtourism.data.mode.FoodItem item);

  @Nullable
  public com.melnoto.palmtourism.data.mode.FoodItem getItem() {
    return mItem;
  }

  /**
   * root supplies layout parameters and, if attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ItemNewFoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewFoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewFoodListBinding>inflateInternal(inflater, R.layout.item_new_food_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewFoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is returned detached.
    return ViewDataBinding.<ItemNewFoodListBinding>inflateInternal(inflater, R.layout.item_new_food_list, null, false, component);
  }

  public static ItemNewFoodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewFoodListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewFoodListBinding)bind(component, view, R.layout.item_new_food_list);
  }
}
