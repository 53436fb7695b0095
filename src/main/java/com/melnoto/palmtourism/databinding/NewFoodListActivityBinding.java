/*
 * Gives typed access to the new_food_list_activity layout. Two FilterTextMenu filters, the food
 * RecyclerView and its SwipeRefreshLayout are final fields, alongside a bindable view model and
 * presenter whose setters the subclass supplies. All inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and bind casts the result of the library's
 * bind for the same id.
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

public abstract class NewFoodListActivityBinding extends ViewDataBinding {
  /**
   * Both filter menus are set at construction; the subclass takes them from slots 1 and 2 of the
   * mapped view array.
   */
  @NonNull
  public final module.ui.dropmenu.FilterTextMenu btnLeftFilter;

  @NonNull
  public final module.ui.dropmenu.FilterTextMenu btnRightFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerFoodList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Stored by the subclass's setVm; getVm returns null until a view model is set.
   */
  @Bindable
  protected com.melnoto.palmtourism.ui.activity.food.viewmodel.NewFoodListViewModel mVm;

  /**
   * The subclass installs this as the click listener of the finish view, which compiles only
   * because Presenter is also a View.OnClickListener.
   */
  @Bindable
  protected com.melnoto.palmtourism.mvvm.base.Presenter mPresenter;

  protected NewFoodListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, module.ui.dropmenu.FilterTextMenu btnLeftFilter, module.ui.dropmenu.FilterTextMenu btnRightFilter, androidx.recyclerview.widget.RecyclerView recyclerFoodList, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeftFilter = btnLeftFilter;
    this.btnRightFilter = btnRightFilter;
    this.recyclerFoodList = recyclerFoodList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable com.melnoto.palmtourism.ui.activity.food.viewmodel.NewFoodListViewModel vm);

  @Nullable
  public com.melnoto.palmtourism.ui.activity.food.viewmodel.NewFoodListViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter presenter);

  @Nullable
  public com.melnoto.palmtourism.mvvm.base.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Default-component inflate; with attachToRoot true, the inflated view is added to root as
   * LayoutInflater does.
   */
  @NonNull
  public static NewFoodListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFoodListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewFoodListActivityBinding>inflateInternal(inflater, R.layout.new_food_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewFoodListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflate: root is null and attachToRoot is false, so the view is returned detached.
   */
  @NonNull
  @Deprecated
  public static NewFoodListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewFoodListActivityBinding>inflateInternal(inflater, R.layout.new_food_list_activity, null, false, component);
  }

  public static NewFoodListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from new_food_list_activity.
   */
  @Deprecated
  public static NewFoodListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewFoodListActivityBinding)bind(component, view, R.layout.new_food_list_activity);
  }
}
