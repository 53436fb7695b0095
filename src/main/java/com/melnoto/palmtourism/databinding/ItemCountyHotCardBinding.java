/*
 * Holder for the item_county_hot_card layout that exposes one ImageView and declares no bindable
 * variables. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that give the layout resource
 * to ViewDataBinding.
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

/**
 * This class holds all {@link View}s, which have an ID, inside layout item_county_hot_card.
 */
public abstract class ItemCountyHotCardBinding extends ViewDataBinding {
  /**
   * The card image. Nothing in this binding loads content into it, so the caller must set its
   * image.
   */
  @NonNull
  public final ImageView imgCountyHotCard;

  /**
   * The image view is resolved from the inflated tree before this constructor runs.
   */
  protected ItemCountyHotCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCountyHotCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCountyHotCard = imgCountyHotCard;
  }

  @NonNull
  public static ItemCountyHotCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. With false, root supplies layout params
    // only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyHotCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountyHotCardBinding>inflateInternal(inflater, R.layout.item_county_hot_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountyHotCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyHotCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view has no layout params from a container.
    return ViewDataBinding.<ItemCountyHotCardBinding>inflateInternal(inflater, R.layout.item_county_hot_card, null, false, component);
  }

  public static ItemCountyHotCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountyHotCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_county_hot_card. Any other view makes the cast fail.
    return (ItemCountyHotCardBinding)bind(component, view, R.layout.item_county_hot_card);
  }
}
