/*
 * Gives typed access to the views of the business card list layout and to its two bindable
 * variables, a presenter and a title. Callers get an instance from an inflate overload, which
 * inflates the layout resource, or from bind, which attaches to a view that is already inflated.
 * Every overload without a component argument passes the library's default component to its
 * deprecated sibling. The variable setters are abstract, so a concrete subclass decides how new
 * values reach the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.mvvm.base.Presenter;

public abstract class ActivityBusinessCardListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Both variables stay null until a setter assigns a value, and the getters return them
   * unchanged.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected String mTitle;

  /**
   * Receives views the subclass has already located, so the public view fields are final and
   * assigned exactly once.
   */
  protected ActivityBusinessCardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.swipeRefresh = swipeRefresh;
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
  public static ActivityBusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the business card list layout; when attachToRoot is false, the root only supplies
    // layout parameters and the inflated view is not added to it.
    return ViewDataBinding.<ActivityBusinessCardListBinding>inflateInternal(inflater, R.layout.activity_business_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityBusinessCardListBinding>inflateInternal(inflater, R.layout.activity_business_card_list, null, false, component);
  }

  public static ActivityBusinessCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and narrows it to this type.
    return (ActivityBusinessCardListBinding)bind(component, view, R.layout.activity_business_card_list);
  }
}
