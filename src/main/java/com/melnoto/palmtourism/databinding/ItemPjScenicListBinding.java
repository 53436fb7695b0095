/*
 * Binds the item_pj_scenic_list layout to a CountyDetailBean.ScenicList.Item. The static inflate
 * and bind factories create a binding for that layout resource or attach one to an existing view.
 * A subclass implements setItem, and getItem reads back the stored mItem. The shorter overloads
 * pass DataBindingUtil.getDefaultComponent() to the component-taking forms, so every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id.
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
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean;
import com.ruffian.library.widget.RImageView;

public abstract class ItemPjScenicListBinding extends ViewDataBinding {
  /**
   * The subclass constructor sets this image view once and never reassigns it; it is the only view
   * this type exposes.
   */
  @NonNull
  public final RImageView imgScenicHead;

  /**
   * Only the subclass's setItem writes this field, and it stays null until setItem is called.
   */
  @Bindable
  protected CountyDetailBean.ScenicList.Item mItem;

  protected ItemPjScenicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgScenicHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgScenicHead = imgScenicHead;
  }

  /**
   * The subclass supplies the body; a null item is accepted.
   */
  public abstract void setItem(@Nullable CountyDetailBean.ScenicList.Item item);

  @Nullable
  public CountyDetailBean.ScenicList.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPjScenicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPjScenicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPjScenicListBinding>inflateInternal(inflater, R.layout.item_pj_scenic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPjScenicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPjScenicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the new root view gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemPjScenicListBinding>inflateInternal(inflater, R.layout.item_pj_scenic_list, null, false, component);
  }

  public static ItemPjScenicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPjScenicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_pj_scenic_list, because the lookup is keyed on
    // that layout id.
    return (ItemPjScenicListBinding)bind(component, view, R.layout.item_pj_scenic_list);
  }
}
