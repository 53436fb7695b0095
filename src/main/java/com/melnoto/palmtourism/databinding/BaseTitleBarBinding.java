/*
 * Declares the title bar layout binding that the screen bindings above include: a finish button
 * image, a title text view and two bound values, a title and a Presenter. The including binding
 * passes both values down through the abstract setters, which a concrete subclass implements.
 * Static inflate and bind methods create an instance for base_title_bar, and overloads without a
 * component use DataBindingUtil's default component.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.mvvm.base.Presenter;

public abstract class BaseTitleBarBinding extends ViewDataBinding {
  /**
   * Views from the layout, assigned once by the constructor.
   */
  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until set. The shown including bindings push a new value whenever their own title or
   * presenter bit is dirty.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected Presenter mPresenter;

  protected BaseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFinish, TextView tvTitle) {
    // _localFieldCount is the number of observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setPresenter(@Nullable Presenter presenter);

  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<BaseTitleBarBinding>inflateInternal(inflater, R.layout.base_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned view itself.
    return ViewDataBinding.<BaseTitleBarBinding>inflateInternal(inflater, R.layout.base_title_bar, null, false, component);
  }

  public static BaseTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from base_title_bar; the result is cast to this type.
    return (BaseTitleBarBinding)bind(component, view, R.layout.base_title_bar);
  }
}
