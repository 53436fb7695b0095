/*
 * Declares the binding type for the chong_zhou_county_detail_activity layout: a public recycler
 * view reference plus bindable vm and presenter fields whose setters a subclass must supply. Every
 * static factory ends in ViewDataBinding.inflateInternal or bind with that layout id. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.viewmodel.ChongZhouCountyDetailViewModel;
import com.melnoto.palmtourism.ui.widget.indexrecyclerview.FeedRootRecyclerView;

public abstract class ChongZhouCountyDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final FeedRootRecyclerView recyclerCountyList;

  /**
   * Read by getVm; this abstract class never assigns it, so it stays null until a subclass setter
   * writes it.
   */
  @Bindable
  protected ChongZhouCountyDetailViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  protected ChongZhouCountyDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FeedRootRecyclerView recyclerCountyList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The recycler is stored exactly as the subclass cast it from its binding slot.
    this.recyclerCountyList = recyclerCountyList;
  }

  public abstract void setVm(@Nullable ChongZhouCountyDetailViewModel vm);

  @Nullable
  public ChongZhouCountyDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ChongZhouCountyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent root supplies layout params and, when attachToRoot is true, becomes the inflated
    // view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChongZhouCountyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChongZhouCountyDetailActivityBinding>inflateInternal(inflater, R.layout.chong_zhou_county_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ChongZhouCountyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChongZhouCountyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view is left unattached.
    return ViewDataBinding.<ChongZhouCountyDetailActivityBinding>inflateInternal(inflater, R.layout.chong_zhou_county_detail_activity, null, false, component);
  }

  public static ChongZhouCountyDetailActivityBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChongZhouCountyDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this view belongs to this layout.
    return (ChongZhouCountyDetailActivityBinding)bind(component, view, R.layout.chong_zhou_county_detail_activity);
  }
}
