/*
 * Binds the item_pj_travel_tips_list row to a NewItem and exposes its head image as a field. A
 * subclass implements setItem, which stores the item and schedules a rebind, and getItem returns
 * the stored value. The inflate and bind factories all resolve to the item_pj_travel_tips_list
 * layout id, and the shorter overloads use DataBindingUtil.getDefaultComponent().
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
import com.melnoto.palmtourism.data.mode.NewItem;
import com.ruffian.library.widget.RImageView;

public abstract class ItemPjTravelTipsListBinding extends ViewDataBinding {
  /**
   * The subclass passes this in from mapped view slot 3 at construction.
   */
  @NonNull
  public final RImageView imgNewHead;

  /**
   * This stays null until setItem runs; at bind time the subclass reads the title and digest from
   * it.
   */
  @Bindable
  protected NewItem mItem;

  protected ItemPjTravelTipsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgNewHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNewHead = imgNewHead;
  }

  /**
   * The subclass sets a dirty bit and requests a rebind here instead of updating the views itself.
   */
  public abstract void setItem(@Nullable NewItem item);

  @Nullable
  public NewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPjTravelTipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPjTravelTipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new row.
    return ViewDataBinding.<ItemPjTravelTipsListBinding>inflateInternal(inflater, R.layout.item_pj_travel_tips_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPjTravelTipsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPjTravelTipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the view is neither attached nor sized by a
    // parent.
    return ViewDataBinding.<ItemPjTravelTipsListBinding>inflateInternal(inflater, R.layout.item_pj_travel_tips_list, null, false, component);
  }

  public static ItemPjTravelTipsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPjTravelTipsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_pj_travel_tips_list, or the cast fails.
    return (ItemPjTravelTipsListBinding)bind(component, view, R.layout.item_pj_travel_tips_list);
  }
}
