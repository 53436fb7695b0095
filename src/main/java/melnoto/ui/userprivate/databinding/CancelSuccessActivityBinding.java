/*
 * Declares the typed binding for the cancel_success_activity layout. It exposes the close image
 * and the acknowledge button, holds a CancelSuccessViewModel and a Presenter as bindable
 * variables, and offers inflate and bind factories keyed on R.layout.cancel_success_activity.
 * Subclasses supply setVm and setPresenter, and the getters return whatever those setters stored,
 * or null before they run.
 */
package melnoto.ui.userprivate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;

import melnoto.ui.module_core.view.base.Presenter;
import melnoto.ui.userprivate.R;
import melnoto.ui.userprivate.cancel.viewmodel.CancelSuccessViewModel;

public abstract class CancelSuccessActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final RTextView btnKnow;

  @Bindable
  protected CancelSuccessViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount goes to ViewDataBinding for observable-field tracking; both views are kept as
   * the instances found in the inflated tree.
   */
  protected CancelSuccessActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnFinish, RTextView btnKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.btnKnow = btnKnow;
  }

  /**
   * Implementations may only store the value, so setting it does not guarantee a view refresh.
   */
  public abstract void setVm(@Nullable CancelSuccessViewModel vm);

  @Nullable
  public CancelSuccessViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CancelSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params and the new view stays
    // detached.
    return ViewDataBinding.<CancelSuccessActivityBinding>inflateInternal(inflater, R.layout.cancel_success_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CancelSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching suits inflation for setContentView or a fragment's root.
    return ViewDataBinding.<CancelSuccessActivityBinding>inflateInternal(inflater, R.layout.cancel_success_activity, null, false, component);
  }

  public static CancelSuccessActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelSuccessActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a cancel_success_activity layout, so the component
    // maps it to this binding type.
    return (CancelSuccessActivityBinding)bind(component, view, R.layout.cancel_success_activity);
  }
}
