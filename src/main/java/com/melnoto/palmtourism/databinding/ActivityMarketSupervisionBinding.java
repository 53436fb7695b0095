/*
 * Gives typed access to the market supervision layout's view container and to two bindable
 * variables, a presenter and a title. Instances come from an inflate overload, which inflates the
 * layout resource, or from bind, which wraps a view that is already inflated. Overloads that lack
 * a component argument forward the default component. Subclasses implement the two setters, which
 * decide how a changed value reaches the views.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.mvvm.base.Presenter;

public abstract class ActivityMarketSupervisionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnVideos;

  /**
   * Both variables start null, and the getters return whatever the latest setter stored.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected String mTitle;

  /**
   * The container view is supplied by the subclass after it has mapped the view tree, and is
   * stored once.
   */
  protected ActivityMarketSupervisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lnVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnVideos = lnVideos;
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
  public static ActivityMarketSupervisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketSupervisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, inflating the market supervision layout resource into a
    // binding of this type.
    return ViewDataBinding.<ActivityMarketSupervisionBinding>inflateInternal(inflater, R.layout.activity_market_supervision, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketSupervisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketSupervisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketSupervisionBinding>inflateInternal(inflater, R.layout.activity_market_supervision, null, false, component);
  }

  /**
   * Use this on a view inflated from the market supervision layout; the binding found for it is
   * cast to this type.
   */
  public static ActivityMarketSupervisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketSupervisionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMarketSupervisionBinding)bind(component, view, R.layout.activity_market_supervision);
  }
}
