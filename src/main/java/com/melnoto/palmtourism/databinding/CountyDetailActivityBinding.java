/*
 * Declares the binding type for the county_detail_activity layout, holding a public recycler view
 * plus bindable vm and presenter fields. The setters are abstract and the getters return the
 * fields directly. All static inflate and bind overloads pass that layout id to ViewDataBinding,
 * using DataBindingUtil.getDefaultComponent() when the caller gives no component.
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
import com.melnoto.palmtourism.mvvm.base.Presenter;
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.viewmodel.CountyDetailViewModel;
import com.melnoto.palmtourism.ui.widget.indexrecyclerview.FeedRootRecyclerView;

public abstract class CountyDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final FeedRootRecyclerView recyclerCountyList;

  /**
   * Left null by this class; only a subclass's setVm assigns it.
   */
  @Bindable
  protected CountyDetailViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected CountyDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedRootRecyclerView recyclerCountyList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept exactly as cast by the subclass from its binding slot.
    this.recyclerCountyList = recyclerCountyList;
  }

  public abstract void setVm(@Nullable CountyDetailViewModel vm);

  @Nullable
  public CountyDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CountyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout params; attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountyDetailActivityBinding>inflateInternal(inflater, R.layout.county_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CountyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: XML layout params on the root are not resolved, and the view
    // is not attached anywhere.
    return ViewDataBinding.<CountyDetailActivityBinding>inflateInternal(inflater, R.layout.county_detail_activity, null, false, component);
  }

  public static CountyDetailActivityBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountyDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view being of this layout.
    return (CountyDetailActivityBinding)bind(component, view, R.layout.county_detail_activity);
  }
}
