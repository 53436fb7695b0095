/*
 * Declares the typed surface of the find_travel_agency_activity layout: two FilterTextMenu
 * filters, a pull-to-refresh container with its RecyclerView, the nested title-bar binding, and
 * five bindable variables. The setters are abstract and implemented by
 * FindTravelAgencyActivityBindingImpl, which decides which of them schedule a rebind. The getters
 * only read the protected fields those setters write. Callers get an instance from inflate or
 * bind, set the variables, and let the data binding runtime push the bound values into the views.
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
import com.melnoto.palmtourism.ui.activity.findtravelagency.viewmodel.FindTravelAgencyViewModel;

import module.ui.dropmenu.FilterTextMenu;

public abstract class FindTravelAgencyActivityBinding extends ViewDataBinding {
  @NonNull
  public final FilterTextMenu btnLeftFilter;

  @NonNull
  public final FilterTextMenu btnRightFilter;

  /**
   * Binding of the included title-bar layout; its root view sits inside this layout's tree, and it
   * receives the title and presenter values.
   */
  @NonNull
  public final BaseTitleBarBinding include;

  @NonNull
  public final RecyclerView recyclerTravelAgency;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Backing fields for the bindable variables, written only by the subclass setters, so each
   * getter returns the value last set, or null before any set.
   */
  @Bindable
  protected String mLeftFilter;

  @Bindable
  protected FindTravelAgencyViewModel mVm;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mRightFilter;

  @Bindable
  protected Presenter mPresenter;

  protected FindTravelAgencyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterTextMenu btnLeftFilter, FilterTextMenu btnRightFilter, BaseTitleBarBinding include,
      RecyclerView recyclerTravelAgency, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeftFilter = btnLeftFilter;
    this.btnRightFilter = btnRightFilter;
    this.include = include;
    // Marks this binding as the container of the title-bar binding, so a rebind the title bar
    // requests is routed through this binding instead of being scheduled on its own.
    setContainedBinding(this.include);
    this.recyclerTravelAgency = recyclerTravelAgency;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setLeftFilter(@Nullable String LeftFilter);

  @Nullable
  public String getLeftFilter() {
    return mLeftFilter;
  }

  public abstract void setVm(@Nullable FindTravelAgencyViewModel Vm);

  @Nullable
  public FindTravelAgencyViewModel getVm() {
    return mVm;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setRightFilter(@Nullable String RightFilter);

  @Nullable
  public String getRightFilter() {
    return mRightFilter;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FindTravelAgencyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindTravelAgencyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with a null root, the layout
    // parameters of the XML root element are not applied.
    return ViewDataBinding.<FindTravelAgencyActivityBinding>inflateInternal(inflater, R.layout.find_travel_agency_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FindTravelAgencyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindTravelAgencyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FindTravelAgencyActivityBinding>inflateInternal(inflater, R.layout.find_travel_agency_activity, null, false, component);
  }

  public static FindTravelAgencyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindTravelAgencyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from find_travel_agency_activity; the cast relies on the
    // layout id passed to bind.
    return (FindTravelAgencyActivityBinding)bind(component, view, R.layout.find_travel_agency_activity);
  }
}
