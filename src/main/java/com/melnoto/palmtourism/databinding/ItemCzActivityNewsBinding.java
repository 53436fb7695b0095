/*
 * Typed view holder for the item_cz_activity_news layout, whose only exposed view is a
 * RecyclerView. It has no bindable variables, so any content is set on the RecyclerView directly.
 * inflate builds a new view tree and bind wraps an existing root. The component-free overloads
 * forward DataBindingUtil's default component to their deprecated twins.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;

public abstract class ItemCzActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerCzActivityNews;

  protected ItemCzActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerCzActivityNews) {
    // _localFieldCount goes to ViewDataBinding before the RecyclerView field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCzActivityNews = recyclerCzActivityNews;
  }

  @NonNull
  public static ItemCzActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCzActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root in addition to returning its binding.
    return ViewDataBinding.<ItemCzActivityNewsBinding>inflateInternal(inflater, R.layout.item_cz_activity_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCzActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCzActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is not attached and its root layout parameters
    // are not applied.
    return ViewDataBinding.<ItemCzActivityNewsBinding>inflateInternal(inflater, R.layout.item_cz_activity_news, null, false, component);
  }

  public static ItemCzActivityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCzActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_cz_activity_news layout for the cast to succeed.
    return (ItemCzActivityNewsBinding)bind(component, view, R.layout.item_cz_activity_news);
  }
}
