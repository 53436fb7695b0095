/*
 * Abstract holder for the item_county_culture_dynamic layout. It exposes an RImageView, a TextView
 * named tv1, and a bindable news item of type CountyDetailBean.NewsList.Item. The inflate and bind
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that hand the layout resource to ViewDataBinding. Subclasses implement setItem, and
 * getItem returns whatever was stored last.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean;
import com.ruffian.library.widget.RImageView;

/**
 * This class holds all {@link View}s, which have an ID, inside layout item_county_culture_dynamic.
 */
public abstract class ItemCountyCultureDynamicBinding extends ViewDataBinding {
  @Bindable
  protected CountyDetailBean.NewsList.Item mItem;

  @NonNull
  public final RImageView imgCultureDynamic;

  @NonNull
  public final TextView tv1;

  /**
   * The subclass passes views it has already cast from its mapped bindings array, in this order:
   * image, then text.
   */
  protected ItemCountyCultureDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView imgCultureDynamic, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCultureDynamic = imgCultureDynamic;
    this.tv1 = tv1;
  }

  /**
   * Implementations store the item and schedule a rebind, so the text views update on the next
   * binding pass.
   */
  public abstract void setItem(@Nullable CountyDetailBean.NewsList.Item item);

  @Nullable
  public CountyDetailBean.NewsList.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCountyCultureDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent. With false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyCultureDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountyCultureDynamicBinding>inflateInternal(inflater, R.layout.item_county_culture_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountyCultureDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyCultureDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null, so the inflated row gets no layout params from a parent.
    return ViewDataBinding.<ItemCountyCultureDynamicBinding>inflateInternal(inflater, R.layout.item_county_culture_dynamic, null, false, component);
  }

  public static ItemCountyCultureDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountyCultureDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_county_culture_dynamic, or the cast fails.
    return (ItemCountyCultureDynamicBinding)bind(component, view, R.layout.item_county_culture_dynamic);
  }
}
