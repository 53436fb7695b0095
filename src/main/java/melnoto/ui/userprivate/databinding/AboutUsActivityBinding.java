/*
 * Declares the view handles and the vm and presenter variables for the about_us_activity layout.
 * Static factories inflate that layout or attach to an existing view and return the typed binding.
 * The exposed views are the finish button and two clickable rows, whose clicks the concrete
 * subclass forwards to the presenter. Getters return whatever the setters last stored.
 */
package melnoto.ui.userprivate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melnoto.ui.module_core.view.base.Presenter;
import melnoto.ui.userprivate.R;
import melnoto.ui.userprivate.about.viewmodel.AboutUsViewModel;

public abstract class AboutUsActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAboutUs;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final LinearLayout btnPrivateRule;

  @Bindable
  protected AboutUsViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Views arrive already located from the subclass's bindings array and stay fixed as final
   * fields.
   */
  protected AboutUsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAboutUs, ImageView btnFinish, LinearLayout btnPrivateRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAboutUs = btnAboutUs;
    this.btnFinish = btnFinish;
    this.btnPrivateRule = btnPrivateRule;
  }

  @Nullable
  public AboutUsViewModel getVm() {
    return mVm;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable AboutUsViewModel vm);

  public abstract void setPresenter(@Nullable Presenter presenter);

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutUsActivityBinding>inflateInternal(inflater, R.layout.about_us_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root view comes back unattached for the caller to
    // place.
    return ViewDataBinding.<AboutUsActivityBinding>inflateInternal(inflater, R.layout.about_us_activity, null, false, component);
  }

  public static AboutUsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view; the cast expects it to be this one.
    return (AboutUsActivityBinding)bind(component, view, R.layout.about_us_activity);
  }
}
