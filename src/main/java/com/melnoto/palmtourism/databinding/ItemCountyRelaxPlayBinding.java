/*
 * Abstract holder for the item_county_relax_play layout. It exposes one RImageView and a bindable
 * CountyBannerBean item. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that pass
 * R.layout.item_county_relax_play to ViewDataBinding. Subclasses implement setItem, and getItem
 * returns the stored item.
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
import com.ruffian.library.widget.RImageView;

/**
 * This class holds all {@link View}s, which have an ID, inside layout item_county_relax_play.
 */
public abstract class ItemCountyRelaxPlayBinding extends ViewDataBinding {
  @Bindable
  protected CountyBannerBean mItem;

  @NonNull
  public final RImageView imgCountyRelaxPlay;

  /**
   * The image view is already resolved from the inflated layout when it reaches this constructor.
   */
  protected ItemCountyRelaxPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgCountyRelaxPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCountyRelaxPlay = imgCountyRelaxPlay;
  }

  /**
   * Abstract so the implementation can mark the item dirty and request a rebind along with storing
   * it.
   */
  public abstract void setItem(@Nullable CountyBannerBean item);

  @Nullable
  public CountyBannerBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCountyRelaxPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent. With false, root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyRelaxPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountyRelaxPlayBinding>inflateInternal(inflater, R.layout.item_county_relax_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountyRelaxPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyRelaxPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null, so the inflated view gets no parent layout params.
    return ViewDataBinding.<ItemCountyRelaxPlayBinding>inflateInternal(inflater, R.layout.item_county_relax_play, null, false, component);
  }

  public static ItemCountyRelaxPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountyRelaxPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_county_relax_play, or the cast fails.
    return (ItemCountyRelaxPlayBinding)bind(component, view, R.layout.item_county_relax_play);
  }
}
