/*
 * Typed access to the item_cz_recommend_tag layout, with one CountyBannerBean as its bound item.
 * Every inflate overload and bind call ends in ViewDataBinding with this layout id, and the
 * overloads without a component pass DataBindingUtil's default one. setItem is left to a concrete
 * subclass, while getItem reads mItem, which is null until something assigns it.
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
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean;

public abstract class ItemCzRecommendTagBinding extends ViewDataBinding {
  @Bindable
  protected CountyBannerBean mItem;

  /**
   * Only passes its arguments up; this binding keeps no view references of its own.
   */
  protected ItemCzRecommendTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CountyBannerBean item);

  @Nullable
  public CountyBannerBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCzRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @Deprecated
  @NonNull
  public static ItemCzRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCzRecommendTagBinding>inflateInternal(inflater, R.layout.item_cz_recommend_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCzRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root element are not applied
    // until a container adds the view.
    return ViewDataBinding.<ItemCzRecommendTagBinding>inflateInternal(inflater, R.layout.item_cz_recommend_tag, null, false, component);
  }

  public static ItemCzRecommendTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCzRecommendTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast only holds if view is the root of
    // item_cz_recommend_tag.
    return (ItemCzRecommendTagBinding)bind(component, view, R.layout.item_cz_recommend_tag);
  }
}
