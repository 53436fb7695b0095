/*
 * Declares the typed handle to the views and variables of the new_lei_sure_list_activity layout.
 * It holds two filter menus, the included search bar binding, a list and its pull-to-refresh
 * container, plus five bindable values. Every static inflate and bind method funnels into
 * ViewDataBinding with this layout id, and the concrete subclass built by that path supplies the
 * abstract setters. Callers inflate or bind first, then pass values through the setters, and each
 * getter returns what the matching setter last stored.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.mvvm.base.Presenter;
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.viewmodel.NewLeiSureListViewModel;

import module.ui.dropmenu.FilterTextMenu;

/**
 * 休闲娱乐列表界面
 */
public abstract class NewLeiSureListActivityBinding extends ViewDataBinding {
  @NonNull
  public final FilterTextMenu btnLeftFilter;

  @NonNull
  public final FilterTextMenu btnRightFilter;

  /**
   * Child binding for the search bar layout; the subclass forwards its lifecycle owner,
   * pending-binding checks and rebinds to it.
   */
  @NonNull
  public final IncludeSearchTopBinding include;

  @NonNull
  public final RecyclerView recyclerFoodList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The five bindable fields are assigned by the subclass setters and stay null until the matching
   * setter is called.
   */
  @Bindable
  protected String mLeftFilter;

  @Bindable
  protected NewLeiSureListViewModel mVm;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mRightFilter;

  @Bindable
  protected Presenter mPresenter;

  protected NewLeiSureListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterTextMenu btnLeftFilter, FilterTextMenu btnRightFilter, IncludeSearchTopBinding include,
      RecyclerView recyclerFoodList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeftFilter = btnLeftFilter;
    this.btnRightFilter = btnRightFilter;
    this.include = include;
    // Registering the include as a contained binding makes this binding its parent, so the child's
    // rebind requests are routed through this one.
    setContainedBinding(this.include);
    this.recyclerFoodList = recyclerFoodList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setLeftFilter(@Nullable String leftFilter);

  @Nullable
  public NewLeiSureListViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable NewLeiSureListViewModel vm);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getLeftFilter() {
    return mLeftFilter;
  }

  @Nullable
  public String getRightFilter() {
    return mRightFilter;
  }

  public abstract void setRightFilter(@Nullable String rightFilter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @NonNull
  public static NewLeiSureListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil; with attachToRoot true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  @NonNull
  public static NewLeiSureListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding as this type; component
    // may be null.
    return ViewDataBinding.<NewLeiSureListActivityBinding>inflateInternal(inflater, R.layout.new_lei_sure_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewLeiSureListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  @NonNull
  public static NewLeiSureListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<NewLeiSureListActivityBinding>inflateInternal(inflater, R.layout.new_lei_sure_list_activity, null, false, component);
  }

  public static NewLeiSureListActivityBinding bind(@NonNull View view) {
    // The view is expected to be the root of new_lei_sure_list_activity, since that layout id
    // tells the base class which binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static NewLeiSureListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewLeiSureListActivityBinding)bind(component, view, R.layout.new_lei_sure_list_activity);
  }
}
