/*
 * Typed handle for hotel_detail_activity: exposes the WebView and three bindable variables (vm,
 * data, presenter) whose setters HotelDetailActivityBindingImpl supplies; the getters return the
 * stored fields as set. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 */
package melnoto.ui.module_special_offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melnoto.ui.module_special_offer.R;

public abstract class HotelDetailActivityBinding extends ViewDataBinding {
  /**
   * Taken from index 1 of the mapped views, the view with id web_hotel_detail.
   */
  @NonNull
  public final com.tencent.smtt.sdk.WebView webHotelDetail;

  @Bindable
  protected melnoto.ui.module_special_offer.hotel.viewmodel.HotelDetailViewModel mVm;

  @Bindable
  protected melnoto.ui.module_special_offer.hotel.bean.HotelDetailBean mData;

  @Bindable
  protected melnoto.ui.module_core.view.base.Presenter mPresenter;

  /**
   * _localFieldCount tells the base how many observable fields the binding tracks; the Impl passes
   * 0.
   */
  protected HotelDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tencent.smtt.sdk.WebView webHotelDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webHotelDetail = webHotelDetail;
  }

  public abstract void setVm(@Nullable melnoto.ui.module_special_offer.hotel.viewmodel.HotelDetailViewModel vm);

  @Nullable
  public melnoto.ui.module_special_offer.hotel.viewmodel.HotelDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setData(@Nullable melnoto.ui.module_special_offer.hotel.bean.HotelDetailBean data);

  @Nullable
  public melnoto.ui.module_special_offer.hotel.bean.HotelDetailBean getData() {
    return mData;
  }

  public abstract void setPresenter(@Nullable melnoto.ui.module_core.view.base.Presenter presenter);

  @Nullable
  public melnoto.ui.module_core.view.base.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HotelDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the mapper builds for the root
    // view.
    return ViewDataBinding.<HotelDetailActivityBinding>inflateInternal(inflater, R.layout.hotel_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HotelDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<HotelDetailActivityBinding>inflateInternal(inflater, R.layout.hotel_detail_activity, null, false, component);
  }

  public static HotelDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of hotel_detail_activity tagged layout/hotel_detail_activity_0;
    // another tag makes the mapper throw IllegalArgumentException, and a view with no tag a
    // RuntimeException.
    return (HotelDetailActivityBinding)bind(component, view, R.layout.hotel_detail_activity);
  }
}
