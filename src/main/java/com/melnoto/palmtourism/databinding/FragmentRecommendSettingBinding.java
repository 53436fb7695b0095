/*
 * Declares the typed surface of the fragment_recommend_setting layout: three RLinearLayout option
 * buttons, a next button and a first-day row, plus four bindable variables for the first and end
 * day text, a title and a click presenter. The setter bodies live in
 * FragmentRecommendSettingBindingImpl, and the getters return the protected fields those setters
 * write. Instances come from the inflate and bind factories, which all resolve to the same layout
 * resource.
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

public abstract class FragmentRecommendSettingBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout btnDeepTravel;

  @NonNull
  public final RLinearLayout btnHotCard;

  @NonNull
  public final RLinearLayout btnNormalTravel;

  @NonNull
  public final RTextView btnRecommendNext;

  /**
   * Clickable row for the first travel day; its click goes to the presenter, while the day strings
   * are shown in separate TextViews held by the subclass.
   */
  @NonNull
  public final LinearLayout btnTravelFirstDay;

  /**
   * Null until set; the subclass shows the two day values as plain text, so a null value leaves
   * that text empty.
   */
  @Bindable
  protected String mFirstDay;

  @Bindable
  protected String mEndDay;

  /**
   * Kept for callers through getTitle; no view in this binding displays it.
   */
  @Bindable
  protected String mTitle;

  /**
   * Receives every button click routed by the subclass; while it is null, clicks are ignored.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * arrive already located in the inflated tree.
   */
  protected FragmentRecommendSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RLinearLayout btnDeepTravel, RLinearLayout btnHotCard,
      RLinearLayout btnNormalTravel, RTextView btnRecommendNext, LinearLayout btnTravelFirstDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeepTravel = btnDeepTravel;
    this.btnHotCard = btnHotCard;
    this.btnNormalTravel = btnNormalTravel;
    this.btnRecommendNext = btnRecommendNext;
    this.btnTravelFirstDay = btnTravelFirstDay;
  }

  public abstract void setFirstDay(@Nullable String FirstDay);

  @Nullable
  public String getFirstDay() {
    return mFirstDay;
  }

  public abstract void setEndDay(@Nullable String EndDay);

  @Nullable
  public String getEndDay() {
    return mEndDay;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendSettingBinding>inflateInternal(inflater, R.layout.fragment_recommend_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached view tree, so the caller must add the returned root to a parent itself.
    return ViewDataBinding.<FragmentRecommendSettingBinding>inflateInternal(inflater, R.layout.fragment_recommend_setting, null, false, component);
  }

  public static FragmentRecommendSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_recommend_setting; the cast relies on bind returning this
    // binding type for that layout id.
    return (FragmentRecommendSettingBinding)bind(component, view, R.layout.fragment_recommend_setting);
  }
}
