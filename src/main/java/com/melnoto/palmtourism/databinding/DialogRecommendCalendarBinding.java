/*
 * Declares the binding for the dialog_recommend_calendar layout: a close ImageView, a
 * CalendarPickerView from the rangedatepicker library and one bindable Presenter. setPresenter is
 * abstract, so storing the presenter and triggering a rebind are left to a subclass, while
 * getPresenter reads the field directly. Every factory hands that layout id to ViewDataBinding,
 * using the default component when none is passed.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.mvvm.base.Presenter;
import com.savvi.rangedatepicker.CalendarPickerView;

public abstract class DialogRecommendCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final CalendarPickerView calendarRecommend;

  /**
   * Marked bindable for change notification; it stays null until a subclass setter assigns it.
   */
  @Bindable
  protected Presenter mPresenter;

  protected DialogRecommendCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnFinish, CalendarPickerView calendarRecommend) {
    // Both views are stored as already cast by the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.calendarRecommend = calendarRecommend;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogRecommendCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecommendCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecommendCalendarBinding>inflateInternal(inflater, R.layout.dialog_recommend_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecommendCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecommendCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's XML layout params are not resolved.
    return ViewDataBinding.<DialogRecommendCalendarBinding>inflateInternal(inflater, R.layout.dialog_recommend_calendar, null, false, component);
  }

  public static DialogRecommendCalendarBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecommendCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view's binding belonging to this layout.
    return (DialogRecommendCalendarBinding)bind(component, view, R.layout.dialog_recommend_calendar);
  }
}
