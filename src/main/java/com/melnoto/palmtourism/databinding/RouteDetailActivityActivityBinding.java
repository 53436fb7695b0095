/*
 * Declares the typed handle for the route_detail_activity_activity layout. It holds a close
 * button, a header image, the scroll container, a summary text and a web view, plus four bindable
 * values. Every inflate and bind method routes into ViewDataBinding with this layout id, which
 * creates the concrete subclass that implements the abstract setters. Each getter returns the
 * field its setter stores, so values are null until set.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.abase.view.weight.X5WebView;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.tourism.RouteDetail;
import com.melnoto.palmtourism.mvvm.base.Presenter;
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.viewmodel.RouteDetailActivityViewModel;

/**
 * 线路详情
 */
public abstract class RouteDetailActivityActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final ImageView imgRouteDetail;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSummry;

  @NonNull
  public final X5WebView webRouteDetail;

  /**
   * The four bindable fields are protected so the concrete subclass can assign them from its
   * setters; each starts null.
   */
  @Bindable
  protected RouteDetailActivityViewModel mVm;

  @Bindable
  protected RouteDetail mDetail;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected String mSummry;

  protected RouteDetailActivityActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFinish, ImageView imgRouteDetail, NestedScrollView scrollView, TextView tvSummry,
      X5WebView webRouteDetail) {
    // Each view reference is final and set once here from the slots mapped by the subclass; no
    // included layout is registered, so there is no child binding to forward to.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.imgRouteDetail = imgRouteDetail;
    this.scrollView = scrollView;
    this.tvSummry = tvSummry;
    this.webRouteDetail = webRouteDetail;
  }

  @Nullable
  public RouteDetailActivityViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable RouteDetailActivityViewModel vm);

  @Nullable
  public RouteDetail getDetail() {
    return mDetail;
  }

  /**
   * The route detail value is passed in whole, so views bound to it read its properties when the
   * subclass rebinds.
   */
  public abstract void setDetail(@Nullable RouteDetail detail);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public String getSummry() {
    return mSummry;
  }

  public abstract void setSummry(@Nullable String summry);

  @NonNull
  public static RouteDetailActivityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  @NonNull
  public static RouteDetailActivityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding inflateInternal builds, and the result is returned as
    // this type.
    return ViewDataBinding.<RouteDetailActivityActivityBinding>inflateInternal(inflater, R.layout.route_detail_activity_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RouteDetailActivityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is left unattached for the caller to place, for
    // example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  @NonNull
  public static RouteDetailActivityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the root's XML layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<RouteDetailActivityActivityBinding>inflateInternal(inflater, R.layout.route_detail_activity_activity, null, false, component);
  }

  public static RouteDetailActivityActivityBinding bind(@NonNull View view) {
    // The view should be the root of route_detail_activity_activity, because the base class builds
    // the binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static RouteDetailActivityActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type for typed access to the
    // views and setters.
    return (RouteDetailActivityActivityBinding)bind(component, view, R.layout.route_detail_activity_activity);
  }
}
