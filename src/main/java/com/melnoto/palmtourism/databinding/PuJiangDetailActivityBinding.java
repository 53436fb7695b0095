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
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.viewmodel.PuJiangDetailViewModel;
import com.melnoto.palmtourism.ui.widget.indexrecyclerview.FeedRootRecyclerView;

/**
 * Binding for pu_jiang_detail_activity. Only the county list is public; the clickable ImageView is
 * held privately by the implementation.
 */
public abstract class PuJiangDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final FeedRootRecyclerView recyclerCountyList;

  @Bindable
  protected PuJiangDetailViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * The implementation passes 0 observed fields, since this layout has no includes or observable
   * children.
   */
  protected PuJiangDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedRootRecyclerView recyclerCountyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCountyList = recyclerCountyList;
  }

  @Nullable
  public PuJiangDetailViewModel getVm() {
    return mVm;
  }

  /**
   * In the implementation this only stores the value and triggers no rebind.
   */
  public abstract void setVm(@Nullable PuJiangDetailViewModel vm);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * The presenter receives clicks from the ImageView in this layout. Setting it to null turns
   * those clicks into no-ops.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * Inflates pu_jiang_detail_activity. When attachToRoot is true, the new view is added to root.
   */
  @NonNull
  public static PuJiangDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  @NonNull
  public static PuJiangDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PuJiangDetailActivityBinding>inflateInternal(inflater, R.layout.pu_jiang_detail_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's XML layout parameters are dropped until it is
   * added to a parent.
   */
  @NonNull
  public static PuJiangDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  @NonNull
  public static PuJiangDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PuJiangDetailActivityBinding>inflateInternal(inflater, R.layout.pu_jiang_detail_activity, null, false, component);
  }

  /**
   * The view must be the root of a pu_jiang_detail_activity layout.
   */
  public static PuJiangDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static PuJiangDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PuJiangDetailActivityBinding)bind(component, view, R.layout.pu_jiang_detail_activity);
  }
}
