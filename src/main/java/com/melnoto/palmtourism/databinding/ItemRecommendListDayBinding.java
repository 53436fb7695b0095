/*
 * Declares the binding type for a day row of a recommendation list. It holds a RecyclerView for
 * the day's entries and three bindable values: a whole RecommendListBean and two strings. The
 * concrete subclass implements the three setters and decides which text views each value updates.
 * The static inflate and bind methods tie the type to the item_recommend_list_day layout, and each
 * overload ends in inflateInternal or a cast of the binding found for a view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean;

public abstract class ItemRecommendListDayBinding extends ViewDataBinding {
  /**
   * The list view is exposed directly so the caller can give it an adapter and a layout manager;
   * no binding expression touches it.
   */
  @NonNull
  public final RecyclerView recyclerSecnicList;

  @Bindable
  protected String mSecondSecnicList;

  @Bindable
  protected String mScenicList;

  /**
   * The whole list bean is held, but the subclass reads only its current day from it.
   */
  @Bindable
  protected RecommendListBean mItem;

  protected ItemRecommendListDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSecnicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSecnicList = recyclerSecnicList;
  }

  /**
   * Each abstract setter stores its value and marks its own dirty bit in the subclass.
   */
  public abstract void setSecondSecnicList(@Nullable String secondSecnicList);

  public abstract void setScenicList(@Nullable String scenicList);

  public abstract void setItem(@Nullable RecommendListBean item);

  @Nullable
  public String getSecondSecnicList() {
    return mSecondSecnicList;
  }

  @Nullable
  public String getScenicList() {
    return mScenicList;
  }

  @Nullable
  public RecommendListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecommendListDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers don't pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendListDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendListDayBinding>inflateInternal(inflater, R.layout.item_recommend_list_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendListDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendListDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must place the returned root in a
    // container.
    return ViewDataBinding.<ItemRecommendListDayBinding>inflateInternal(inflater, R.layout.item_recommend_list_day, null, false, component);
  }

  public static ItemRecommendListDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendListDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_recommend_list_day.
    return (ItemRecommendListDayBinding)bind(component, view, R.layout.item_recommend_list_day);
  }
}
