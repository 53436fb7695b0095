/*
 * Declares the binding for the dialog_onkey_rescue layout, exposing four TextViews and one
 * ImageView as public final fields. It has no bindable variables or setters, so it provides typed
 * access to those views and nothing more. The static inflate and bind overloads pass the layout id
 * to ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public abstract class DialogOnkeyRescueBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCall110;

  @NonNull
  public final TextView btnCall119;

  @NonNull
  public final TextView btnCall120;

  @NonNull
  public final TextView btnCall12345;

  @NonNull
  public final ImageView btnFinish;

  protected DialogOnkeyRescueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCall110, TextView btnCall119, TextView btnCall120, TextView btnCall12345,
      ImageView btnFinish) {
    // Views arrive already cast by the caller and are stored unchanged; being final, each field
    // keeps its view for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall110 = btnCall110;
    this.btnCall119 = btnCall119;
    this.btnCall120 = btnCall120;
    this.btnCall12345 = btnCall12345;
    this.btnFinish = btnFinish;
  }

  @NonNull
  public static DialogOnkeyRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnkeyRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOnkeyRescueBinding>inflateInternal(inflater, R.layout.dialog_onkey_rescue, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOnkeyRescueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnkeyRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root's XML layout params go unresolved and the view stays unattached.
    return ViewDataBinding.<DialogOnkeyRescueBinding>inflateInternal(inflater, R.layout.dialog_onkey_rescue, null, false, component);
  }

  public static DialogOnkeyRescueBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOnkeyRescueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is of this layout.
    return (DialogOnkeyRescueBinding)bind(component, view, R.layout.dialog_onkey_rescue);
  }
}
