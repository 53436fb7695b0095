/*
 * Declares the binding for activity_recommend_travel_list: one RecyclerView and two bound values,
 * a Presenter and a title. The values are kept in protected fields that the getters return, and
 * concrete subclasses implement the setters. Static inflate and bind methods create an instance
 * either by inflating that layout or by wrapping a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component.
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
import com.melnoto.palmtourism.mvvm.base.Presenter;

public abstract class ActivityRecommendTravelListBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Observable properties that stay null until a setter runs.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected String mTitle;

  protected ActivityRecommendTravelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerList) {
    // _localFieldCount is the number of observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ActivityRecommendTravelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendTravelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<ActivityRecommendTravelListBinding>inflateInternal(inflater, R.layout.activity_recommend_travel_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommendTravelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendTravelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root view itself.
    return ViewDataBinding.<ActivityRecommendTravelListBinding>inflateInternal(inflater, R.layout.activity_recommend_travel_list, null, false, component);
  }

  public static ActivityRecommendTravelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendTravelListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_recommend_travel_list; the result is cast to this type.
    return (ActivityRecommendTravelListBinding)bind(component, view, R.layout.activity_recommend_travel_list);
  }
}
