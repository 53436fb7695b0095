/*
 * Declares the views and bound values of the activity_recommend_setting layout that a concrete
 * binding fills in. It also gives static entry points that create a binding either by inflating
 * that layout or by wrapping a view already inflated from it. The four bound values live in
 * protected fields read by the getters; the abstract setters are where a subclass records a change
 * and schedules a rebind. Every entry point without a component substitutes DataBindingUtil's
 * default component and delegates to the overload that takes one.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityRecommendSettingBinding extends ViewDataBinding {
  /**
   * Five click targets, set once by the constructor. ActivityRecommendSettingBindingImpl attaches
   * a listener to each that forwards clicks to the presenter.
   */
  @NonNull
  public final RLinearLayout btnDeepTravel;

  @NonNull
  public final RLinearLayout btnHotCard;

  @NonNull
  public final RLinearLayout btnNormalTravel;

  @NonNull
  public final RTextView btnRecommendNext;

  @NonNull
  public final LinearLayout btnTravelFirstDay;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected String mFirstDay;

  @Bindable
  protected String mEndDay;

  @Bindable
  protected String mTitle;

  protected ActivityRecommendSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RLinearLayout btnDeepTravel, RLinearLayout btnHotCard,
      RLinearLayout btnNormalTravel, RTextView btnRecommendNext, LinearLayout btnTravelFirstDay) {
    // _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeepTravel = btnDeepTravel;
    this.btnHotCard = btnHotCard;
    this.btnNormalTravel = btnNormalTravel;
    this.btnRecommendNext = btnRecommendNext;
    this.btnTravelFirstDay = btnTravelFirstDay;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public String getFirstDay() {
    return mFirstDay;
  }

  @Nullable
  public String getEndDay() {
    return mEndDay;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setFirstDay(@Nullable String firstDay);

  public abstract void setEndDay(@Nullable String endDay);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ActivityRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding. With attachToRoot
    // true, the inflated view is also added to root.
    return ViewDataBinding.<ActivityRecommendSettingBinding>inflateInternal(inflater, R.layout.activity_recommend_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityRecommendSettingBinding>inflateInternal(inflater, R.layout.activity_recommend_setting, null, false, component);
  }

  public static ActivityRecommendSettingBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_recommend_setting; the result is cast to this type.
    return (ActivityRecommendSettingBinding)bind(component, view, R.layout.activity_recommend_setting);
  }
}
