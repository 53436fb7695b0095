/*
 * Typed view holder for the item_culture_service_list layout, exposing one image view and one
 * bindable MoreTypeItemMode. inflate builds a new view tree and bind wraps an existing root. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin, which calls ViewDataBinding with R.layout.item_culture_service_list. A concrete
 * subclass supplies setItem.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.MoreTypeItemMode;

public abstract class ItemCultureServiceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCultureHead;

  /**
   * Null until setItem stores a value; getItem returns it as stored.
   */
  @Bindable
  protected MoreTypeItemMode mItem;

  protected ItemCultureServiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCultureHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCultureHead = imgCultureHead;
  }

  /**
   * Declared abstract here, so the subclass decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable MoreTypeItemMode item);

  @Nullable
  public MoreTypeItemMode getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCultureServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCultureServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root; root also serves as the parent for
    // resolving the row's layout parameters.
    return ViewDataBinding.<ItemCultureServiceListBinding>inflateInternal(inflater, R.layout.item_culture_service_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCultureServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCultureServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent leaves the row unattached.
    return ViewDataBinding.<ItemCultureServiceListBinding>inflateInternal(inflater, R.layout.item_culture_service_list, null, false, component);
  }

  public static ItemCultureServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCultureServiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_culture_service_list layout for the cast to succeed.
    return (ItemCultureServiceListBinding)bind(component, view, R.layout.item_culture_service_list);
  }
}
