/*
 * Typed access to the item_cz_recommendation layout: two RecyclerView fields for its nested lists
 * and a bindable String title. The constructor receives views that the caller has already located
 * and stores them in final fields, so they stay fixed for the life of the binding. Instances come
 * from the inflate overloads or from bind, all of which go to ViewDataBinding with this layout id.
 * The overloads without a component use DataBindingUtil's default one. setTitle is abstract;
 * getTitle returns mTitle, which is null until it is set.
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

import com.melnoto.palmtourism.R;

public abstract class ItemCzRecommendationBinding extends ViewDataBinding {
  /**
   * The bindable title is held as a plain String, so the binding sees a change only through
   * setTitle and never through mutation.
   */
  @Bindable
  protected String mTitle;

  @NonNull
  public final RecyclerView recyclerRecommendScenic;

  @NonNull
  public final RecyclerView recyclerRecommendType;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track for change
   * listeners.
   */
  protected ItemCzRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerRecommendScenic, RecyclerView recyclerRecommendType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRecommendScenic = recyclerRecommendScenic;
    this.recyclerRecommendType = recyclerRecommendType;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemCzRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cz_recommendation, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemCzRecommendationBinding>inflateInternal(inflater, R.layout.item_cz_recommendation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCzRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes of the root element are not applied.
    return ViewDataBinding.<ItemCzRecommendationBinding>inflateInternal(inflater, R.layout.item_cz_recommendation, null, false, component);
  }

  public static ItemCzRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCzRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_cz_recommendation for the cast to hold.
    return (ItemCzRecommendationBinding)bind(component, view, R.layout.item_cz_recommendation);
  }
}
