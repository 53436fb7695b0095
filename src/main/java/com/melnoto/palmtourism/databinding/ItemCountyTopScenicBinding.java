/*
 * Binds the item_county_top_scenic layout and exposes its RImageView as a typed field, plus one
 * bindable variable, a ScenicList.Item, whose text the layout shows. setItem is abstract and
 * implemented by ItemCountyTopScenicBindingImpl; getItem returns the last stored value. The
 * inflate and bind overloads create or wrap instances, filling in DataBindingUtil's default
 * component when none is passed.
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

public abstract class ItemCountyTopScenicBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imgScenicHead;

  /**
   * Holds the last value given to setItem and is null until then; the subclass reads it on each
   * rebind.
   */
  @Bindable
  protected CountyDetailBean.ScenicList.Item mItem;

  /**
   * Takes the image view located in the inflated hierarchy; the reference stays fixed for the
   * binding's lifetime.
   */
  protected ItemCountyTopScenicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgScenicHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgScenicHead = imgScenicHead;
  }

  /**
   * Implementations must store the item in mItem and request a rebind for the text to change.
   */
  public abstract void setItem(@Nullable CountyDetailBean.ScenicList.Item Item);

  @Nullable
  public CountyDetailBean.ScenicList.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCountyTopScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyTopScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountyTopScenicBinding>inflateInternal(inflater, R.layout.item_county_top_scenic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountyTopScenicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyTopScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller attaches the root view itself.
    return ViewDataBinding.<ItemCountyTopScenicBinding>inflateInternal(inflater, R.layout.item_county_top_scenic, null, false, component);
  }

  public static ItemCountyTopScenicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountyTopScenicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCountyTopScenicBinding)bind(component, view, R.layout.item_county_top_scenic);
  }
}
