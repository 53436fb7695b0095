/*
 * Declares the typed binding for the cancel_notice_activity layout. It holds the five views that
 * layout exposes, the two bindable variables (a CancelNoticeViewModel and a Presenter), and static
 * factories that either inflate the layout or attach to an existing view. Every factory passes
 * R.layout.cancel_notice_activity to ViewDataBinding, so the object returned is the subclass the
 * binding component maps to that layout id. Subclasses decide how setVm and setPresenter refresh
 * the views.
 */
package melnoto.ui.userprivate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

import melnoto.ui.module_core.view.base.Presenter;
import melnoto.ui.userprivate.R;
import melnoto.ui.userprivate.cancel.viewmodel.CancelNoticeViewModel;

public abstract class CancelNoticeActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnAboutUs;

  @NonNull
  public final RTextView btnCancelNext;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final RCheckBox ckUserCancelRule;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Only the subclass setter assigns this; getVm returns it unchanged, so it is null until setVm
   * is called.
   */
  @Bindable
  protected CancelNoticeViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observable fields. The view arguments are
   * stored as given and are the same objects found in the inflated tree.
   */
  protected CancelNoticeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnAboutUs, RTextView btnCancelNext, ImageView btnFinish,
      RCheckBox ckUserCancelRule, TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAboutUs = btnAboutUs;
    this.btnCancelNext = btnCancelNext;
    this.btnFinish = btnFinish;
    this.ckUserCancelRule = ckUserCancelRule;
    this.tvUserPhone = tvUserPhone;
  }

  /**
   * Implementations may store the value without scheduling a rebind, so callers should not assume
   * the views change.
   */
  public abstract void setVm(@Nullable CancelNoticeViewModel vm);

  @Nullable
  public CancelNoticeViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CancelNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is left
    // detached.
    return ViewDataBinding.<CancelNoticeActivityBinding>inflateInternal(inflater, R.layout.cancel_notice_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CancelNoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root params are not resolved against any container, which suits
    // setContentView-style use.
    return ViewDataBinding.<CancelNoticeActivityBinding>inflateInternal(inflater, R.layout.cancel_notice_activity, null, false, component);
  }

  public static CancelNoticeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelNoticeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cancel_notice_activity layout, because the cast
    // assumes the mapper returns this binding type for that layout id.
    return (CancelNoticeActivityBinding)bind(component, view, R.layout.cancel_notice_activity);
  }
}
