/*
 * Gives typed access to the WebView in the new web layout and to two bindable variables, a
 * presenter and a title. An inflate overload inflates the layout resource, and a bind overload
 * wraps a view that is already inflated. Overloads without a component argument forward the
 * default component to the deprecated ones. The abstract setters leave it to a subclass to move
 * values into the views.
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
import com.melnoto.palmtourism.mvvm.base.Presenter;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityNewWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webNew;

  /**
   * Both variables are null until set, and the getters return the stored value as is.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected String mTitle;

  /**
   * The WebView comes from the subclass, which finds it while mapping the view tree, and is stored
   * once in a final field.
   */
  protected ActivityNewWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webNew = webNew;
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
  public static ActivityNewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this binding ends here, with the new web layout resource.
    return ViewDataBinding.<ActivityNewWebBinding>inflateInternal(inflater, R.layout.activity_new_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewWebBinding>inflateInternal(inflater, R.layout.activity_new_web, null, false, component);
  }

  public static ActivityNewWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from the new web layout; the binding found for it is cast to this
    // type.
    return (ActivityNewWebBinding)bind(component, view, R.layout.activity_new_web);
  }
}
