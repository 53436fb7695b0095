/*
 * Gives typed access to the WebView in the new webview layout and to two bindable variables, a
 * presenter and a title. Instances are made by an inflate overload, which inflates the layout
 * resource, or by a bind overload, which wraps a view that is already inflated. Overloads without
 * a component argument pass the default component on to the deprecated ones. The abstract setters
 * are left to a subclass that moves values into the views.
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

public abstract class ActivityNewWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webViewNew;

  /**
   * Both variables remain null until a setter assigns them, and the getters simply return the
   * stored reference.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected String mTitle;

  /**
   * The WebView is passed in by the subclass after it locates the view, and is kept in a final
   * field.
   */
  protected ActivityNewWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webViewNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewNew = webViewNew;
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
  public static ActivityNewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads converge here, inflating the new webview layout resource.
    return ViewDataBinding.<ActivityNewWebviewBinding>inflateInternal(inflater, R.layout.activity_new_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityNewWebviewBinding>inflateInternal(inflater, R.layout.activity_new_webview, null, false, component);
  }

  public static ActivityNewWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for the new webview layout on the given view and casts it to this type.
    return (ActivityNewWebviewBinding)bind(component, view, R.layout.activity_new_webview);
  }
}
