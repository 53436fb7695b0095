/*
 * Gives typed access to the item_pj_travel_tips layout, whose only exposed view is a RecyclerView.
 * It declares no bindable variable, so nothing here ever puts data into the layout. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this single layout id,
 * and the shorter overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;

public abstract class ItemPjTravelTipsBinding extends ViewDataBinding {
  /**
   * The constructor sets this view once; any adapter or layout manager must come from the code
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerTips;

  protected ItemPjTravelTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerTips = recyclerTips;
  }

  @NonNull
  public static ItemPjTravelTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPjTravelTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; if attachToRoot is true, the inflated view
    // is added to root.
    return ViewDataBinding.<ItemPjTravelTipsBinding>inflateInternal(inflater, R.layout.item_pj_travel_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPjTravelTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPjTravelTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view with no parent layout parameters, because root is null and attach
    // is false.
    return ViewDataBinding.<ItemPjTravelTipsBinding>inflateInternal(inflater, R.layout.item_pj_travel_tips, null, false, component);
  }

  public static ItemPjTravelTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPjTravelTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view passed in must come from item_pj_travel_tips.
    return (ItemPjTravelTipsBinding)bind(component, view, R.layout.item_pj_travel_tips);
  }
}
