/*
 * Declares the views and bindable variables of the travel_detail_activity layout: the call and
 * drive-to-address buttons, a see-more text, a head image, a goods list, an info text and an
 * included title bar binding. The five variables (title, line count, detail data, presenter, view
 * model) sit in protected fields that the getters read back. Their setters are abstract and left
 * to a concrete subclass that pushes the values into the views. Instances come from the static
 * inflate overloads, which inflate the layout, or from bind, which wraps a view tree already
 * inflated from it.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean;
import com.melnoto.palmtourism.mvvm.base.Presenter;
import com.melnoto.palmtourism.ui.activity.findtravelagency.traveldetail.viewmodel.TravelDetailViewModel;

public abstract class TravelDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final LinearLayout btnDriveToAddress;

  @NonNull
  public final TextView btnSeeMoreTravelAgencyDetail;

  @NonNull
  public final ImageView imgTravelAgencyHead;

  /**
   * Binding of the included title bar layout, registered in the constructor as a contained binding
   * of this one.
   */
  @NonNull
  public final BaseTitleBarBinding include;

  @NonNull
  public final RecyclerView recyclerTravelAgencyGoods;

  @NonNull
  public final TextView tvTravelInfo;

  @Bindable
  protected String mTitle;

  /**
   * Boxed so it can be null. setLineCount stores it and getLineCount returns it unchanged.
   */
  @Bindable
  protected Integer mLineCount;

  @Bindable
  protected TravelDetailbean mData;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected TravelDetailViewModel mVm;

  /**
   * Receives views already located in the inflated layout. _localFieldCount is the number of
   * observed local fields handed to the base class.
   */
  protected TravelDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCall, LinearLayout btnDriveToAddress, TextView btnSeeMoreTravelAgencyDetail,
      ImageView imgTravelAgencyHead, BaseTitleBarBinding include,
      RecyclerView recyclerTravelAgencyGoods, TextView tvTravelInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnDriveToAddress = btnDriveToAddress;
    this.btnSeeMoreTravelAgencyDetail = btnSeeMoreTravelAgencyDetail;
    this.imgTravelAgencyHead = imgTravelAgencyHead;
    this.include = include;
    // Registers the included title bar binding as a child of this one. It must follow the
    // assignment above, because it passes this.include, which has to hold the child by then.
    setContainedBinding(this.include);
    this.recyclerTravelAgencyGoods = recyclerTravelAgencyGoods;
    this.tvTravelInfo = tvTravelInfo;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setLineCount(@Nullable Integer lineCount);

  @Nullable
  public Integer getLineCount() {
    return mLineCount;
  }

  public abstract void setData(@Nullable TravelDetailbean data);

  @Nullable
  public TravelDetailbean getData() {
    return mData;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract like the other setters, so each concrete implementation decides whether storing a
   * value also requests a rebind.
   */
  public abstract void setVm(@Nullable TravelDetailViewModel vm);

  @Nullable
  public TravelDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TravelDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TravelDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates travel_detail_activity through the base class, which creates the binding that
    // belongs to that layout id.
    return ViewDataBinding.<TravelDetailActivityBinding>inflateInternal(inflater, R.layout.travel_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TravelDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TravelDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation path, but with a null parent and no attachment.
    return ViewDataBinding.<TravelDetailActivityBinding>inflateInternal(inflater, R.layout.travel_detail_activity, null, false, component);
  }

  public static TravelDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TravelDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a travel_detail_activity tree.
    return (TravelDetailActivityBinding)bind(component, view, R.layout.travel_detail_activity);
  }
}
