/*
 * Typed access to the item_cz_scenic_list layout. It exposes its head RImageView and an
 * RLinearLayout, and binds one CountyDetailBean.ScenicList.Item. The constructor stores the views
 * that the caller has already located. setItem is abstract and getItem returns mItem. Every
 * inflate overload and bind call goes through ViewDataBinding with this layout id. The overloads
 * without a component use DataBindingUtil's default one.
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
import com.ruffian.library.widget.RLinearLayout;

public abstract class ItemCzScenicListBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imgScenicHead;

  @NonNull
  public final RLinearLayout lnBack;

  @Bindable
  protected CountyDetailBean.ScenicList.Item mItem;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observable fields.
   */
  protected ItemCzScenicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgScenicHead, RLinearLayout lnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgScenicHead = imgScenicHead;
    this.lnBack = lnBack;
  }

  public abstract void setItem(@Nullable CountyDetailBean.ScenicList.Item item);

  @Nullable
  public CountyDetailBean.ScenicList.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCzScenicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzScenicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true; otherwise root just gives layout
    // parameters.
    return ViewDataBinding.<ItemCzScenicListBinding>inflateInternal(inflater, R.layout.item_cz_scenic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCzScenicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzScenicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_ attributes are not applied.
    return ViewDataBinding.<ItemCzScenicListBinding>inflateInternal(inflater, R.layout.item_cz_scenic_list, null, false, component);
  }

  public static ItemCzScenicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCzScenicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of item_cz_scenic_list.
    return (ItemCzScenicListBinding)bind(component, view, R.layout.item_cz_scenic_list);
  }
}
