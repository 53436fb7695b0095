/*
 * Declares the view handles and the vm and presenter variables for the cancel_check_activity
 * layout. Static factories inflate that layout or bind a view already inflated from it. The
 * exposed views are the finish, send-code and next buttons, the phone code input and the phone
 * label. The concrete subclass attaches clicks to the three buttons and leaves the other two as
 * plain handles, and getters return whatever the setters last stored.
 */
package melnoto.ui.userprivate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;

import melnoto.ui.module_core.view.base.Presenter;
import melnoto.ui.userprivate.R;
import melnoto.ui.userprivate.cancel.viewmodel.CancelCheckViewModel;

public abstract class CancelCheckActivityBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnCheckNext;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final RTextView btnSendCode;

  @NonNull
  public final EditText editPhoneCode;

  @NonNull
  public final TextView tvUserPhone;

  @Bindable
  protected CancelCheckViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Receives views already located by the subclass from its bindings array; all are final.
   */
  protected CancelCheckActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnCheckNext, ImageView btnFinish, RTextView btnSendCode, EditText editPhoneCode,
      TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckNext = btnCheckNext;
    this.btnFinish = btnFinish;
    this.btnSendCode = btnSendCode;
    this.editPhoneCode = editPhoneCode;
    this.tvUserPhone = tvUserPhone;
  }

  @Nullable
  public CancelCheckViewModel getVm() {
    return mVm;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract so the concrete class chooses the dirty bits and rebind behaviour.
   */
  public abstract void setVm(@Nullable CancelCheckViewModel vm);

  public abstract void setPresenter(@Nullable Presenter presenter);

  @NonNull
  public static CancelCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CancelCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CancelCheckActivityBinding>inflateInternal(inflater, R.layout.cancel_check_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CancelCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CancelCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return an unattached root view that the caller must
    // place.
    return ViewDataBinding.<CancelCheckActivityBinding>inflateInternal(inflater, R.layout.cancel_check_activity, null, false, component);
  }

  public static CancelCheckActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelCheckActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view; the cast expects this one.
    return (CancelCheckActivityBinding)bind(component, view, R.layout.cancel_check_activity);
  }
}
