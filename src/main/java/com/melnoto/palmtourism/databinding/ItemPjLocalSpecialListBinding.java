/*
 * Declares the typed binding for the local specialty list item, exposing its RImageView and an
 * item that holds a county banner bean. Subclasses assign imgLocalHead once in the constructor and
 * implement setItem, and getItem returns the stored mItem. Static inflate and bind overloads build
 * or wrap instances for R.layout.item_pj_local_special_list. The two-argument forms without a
 * component use DataBindingUtil's default component.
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

public abstract class ItemPjLocalSpecialListBinding extends ViewDataBinding {
  @NonNull
  public final com.ruffian.library.widget.RImageView imgLocalHead;

  @Bindable
  protected com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean mItem;

  /**
   * Takes the image view already found by the subclass's tree scan; this class only holds it.
   */
  protected ItemPjLocalSpecialListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ruffian.library.widget.RImageView imgLocalHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLocalHead = imgLocalHead;
  }

  /**
   * The implementation decides whether storing an item also schedules a rebind.
   */
  public abstract void setItem(@Nullable com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean item);

  @Nullable
  public com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean getItem() {
    // Null until an item is set.
    return mItem;
  }

  @NonNull
  public static ItemPjLocalSpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPjLocalSpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPjLocalSpecialListBinding>inflateInternal(inflater, R.layout.item_pj_local_special_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPjLocalSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPjLocalSpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the caller must attach the returned view itself.
    return ViewDataBinding.<ItemPjLocalSpecialListBinding>inflateInternal(inflater, R.layout.item_pj_local_special_list, null, false, component);
  }

  public static ItemPjLocalSpecialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPjLocalSpecialListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPjLocalSpecialListBinding)bind(component, view, R.layout.item_pj_local_special_list);
  }
}
