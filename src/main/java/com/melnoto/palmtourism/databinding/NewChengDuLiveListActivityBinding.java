/*
 * Gives typed access to the new_cheng_du_live_list_activity layout. The list RecyclerView and its
 * SwipeRefreshLayout are final fields, and three bindable variables (view model, title, presenter)
 * have abstract setters that the subclass supplies. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this one layout id, and bind casts the result of the
 * library's bind for the same id, so each instance returned is tied to this layout.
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

public abstract class NewChengDuLiveListActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerLiveList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Filled by the subclass's setVm; getVm returns null until a view model has been set.
   */
  @Bindable
  protected com.melnoto.palmtourism.mvvm.ui.live.viewmodel.NewChengDuLiveListViewModel mVm;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * Same pattern as mVm; the subclass pushes title and presenter on into the included title bar
   * binding.
   */
  @Bindable
  protected com.melnoto.palmtourism.mvvm.base.Presenter mPresenter;

  /**
   * Receives views the subclass has already located; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected NewChengDuLiveListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerLiveList, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerLiveList = recyclerLiveList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable com.melnoto.palmtourism.mvvm.ui.live.viewmodel.NewChengDuLiveListViewModel vm);

  @Nullable
  public com.melnoto.palmtourism.mvvm.ui.live.viewmodel.NewChengDuLiveListViewModel getVm() {
    return mVm;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter presenter);

  @Nullable
  public com.melnoto.palmtourism.mvvm.base.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates with the default binding component; attachToRoot has the usual LayoutInflater meaning
   * of adding the inflated view to root.
   */
  @NonNull
  public static NewChengDuLiveListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewChengDuLiveListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewChengDuLiveListActivityBinding>inflateInternal(inflater, R.layout.new_cheng_du_live_list_activity, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: it is routed through the deprecated overload below with root null and
   * attachToRoot false, so the view comes back detached.
   */
  @NonNull
  public static NewChengDuLiveListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewChengDuLiveListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewChengDuLiveListActivityBinding>inflateInternal(inflater, R.layout.new_cheng_du_live_list_activity, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static NewChengDuLiveListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewChengDuLiveListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewChengDuLiveListActivityBinding)bind(component, view, R.layout.new_cheng_du_live_list_activity);
  }
}
