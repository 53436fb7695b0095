/*
 * Abstract view holder for the include_search_top layout. It keeps final references to six views
 * found in the inflated tree, plus a bindable Presenter. Static factories either inflate the
 * layout or attach to a view that is already inflated. Each inflate or bind overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its twin, and the twin hands the
 * layout resource to ViewDataBinding. Subclasses supply setPresenter, and getPresenter simply
 * returns what was last stored.
 */
package com.melnoto.palmtourism.databinding;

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

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.mvvm.base.Presenter;
import com.melnoto.palmtourism.ui.widget.SearEditext;
import com.melnoto.palmtourism.ui.widget.SearchText;

/**
 * This class holds all {@link View}s, which have an ID, inside layout include_search_top.
 */
public abstract class IncludeSearchTopBinding extends ViewDataBinding {
  @Bindable
  protected Presenter mPresenter;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final SearchText search;

  @NonNull
  public final SearEditext searchEdi;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * The subclass resolves every view argument from the inflated layout before this constructor
   * runs. _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  protected IncludeSearchTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFinish, View line1, ImageView mapView, SearchText search, SearEditext searchEdi,
      LinearLayout viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.line1 = line1;
    this.mapView = mapView;
    this.search = search;
    this.searchEdi = searchEdi;
    this.viewTop = viewTop;
  }

  /**
   * Abstract because storing the presenter has to go together with marking it dirty and scheduling
   * a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static IncludeSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSearchTopBinding>inflateInternal(inflater, R.layout.include_search_top, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root passed here is null and attachToRoot is false, so the returned view has no parent
    // and no parent layout params.
    return ViewDataBinding.<IncludeSearchTopBinding>inflateInternal(inflater, R.layout.include_search_top, null, false, component);
  }

  public static IncludeSearchTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSearchTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an include_search_top layout. Otherwise the cast to this type
    // fails.
    return (IncludeSearchTopBinding)bind(component, view, R.layout.include_search_top);
  }
}
