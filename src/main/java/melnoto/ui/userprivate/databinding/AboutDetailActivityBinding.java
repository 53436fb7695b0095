/*
 * Declares the typed view handles and the vm, presenter and title variables for the
 * about_detail_activity layout. It also provides static factories that either inflate that layout
 * or attach to a view already inflated from it. Callers get an instance from inflate or bind, then
 * assign variables through the abstract setters, which the concrete subclass implements to
 * schedule view updates. The getters only return the last stored values.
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

import com.abase.view.weight.X5WebView;

import melnoto.ui.module_core.view.base.Presenter;
import melnoto.ui.userprivate.R;
import melnoto.ui.userprivate.about.viewmodel.AboutDetailViewModel;

public abstract class AboutDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnAboutUs;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final X5WebView webAboutDetail;

  @Bindable
  protected AboutDetailViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected String mTitle;

  /**
   * Views come in already located from the subclass's bindings array and are final, so they stay
   * the same for the life of the binding.
   */
  protected AboutDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnAboutUs, ImageView btnFinish, TextView tvTitle, X5WebView webAboutDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAboutUs = btnAboutUs;
    this.btnFinish = btnFinish;
    this.tvTitle = tvTitle;
    this.webAboutDetail = webAboutDetail;
  }

  @Nullable
  public AboutDetailViewModel getVm() {
    return mVm;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Abstract so the concrete class decides which dirty bit each variable raises and whether a
   * rebind is requested.
   */
  public abstract void setVm(@Nullable AboutDetailViewModel vm);

  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static AboutDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so binding adapters resolve against the app-wide
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutDetailActivityBinding>inflateInternal(inflater, R.layout.about_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AboutDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view attached to nothing; the caller
    // must place it, for example through setContentView.
    return ViewDataBinding.<AboutDetailActivityBinding>inflateInternal(inflater, R.layout.about_detail_activity, null, false, component);
  }

  public static AboutDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to build for the view, and the cast
    // relies on that being this class.
    return (AboutDetailActivityBinding)bind(component, view, R.layout.about_detail_activity);
  }
}
