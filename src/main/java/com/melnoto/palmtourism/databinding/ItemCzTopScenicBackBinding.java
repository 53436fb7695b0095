/*
 * Typed access to the item_cz_top_scenic_back layout, exposing a single ImageView and no bound
 * variable. Callers therefore fill the image themselves, because there is no setter that could
 * trigger a rebind. Every inflate overload and bind call goes through ViewDataBinding with this
 * layout id. The overloads without a component pass DataBindingUtil's default one.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public abstract class ItemCzTopScenicBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThum;

  /**
   * Stores the one located view after the superclass has set up the root.
   */
  protected ItemCzTopScenicBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThum = imgThum;
  }

  @NonNull
  public static ItemCzTopScenicBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzTopScenicBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is not added to root.
    return ViewDataBinding.<ItemCzTopScenicBackBinding>inflateInternal(inflater, R.layout.item_cz_top_scenic_back, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCzTopScenicBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzTopScenicBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_ attributes are dropped.
    return ViewDataBinding.<ItemCzTopScenicBackBinding>inflateInternal(inflater, R.layout.item_cz_top_scenic_back, null, false, component);
  }

  public static ItemCzTopScenicBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCzTopScenicBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_cz_top_scenic_back for the cast to hold.
    return (ItemCzTopScenicBackBinding)bind(component, view, R.layout.item_cz_top_scenic_back);
  }
}
