/*
 * Binds the item_county_travel_strategy layout and exposes its RecyclerView and RadioGroup as
 * typed fields; the layout binds no variables, so callers drive both views directly. Instances
 * come from the inflate overloads or from bind on an inflated view. Overloads without a component
 * argument use DataBindingUtil's default one.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;

public abstract class ItemCountyTravelStrategyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerTravelStrategy;

  @NonNull
  public final RadioGroup rgTravelStrategy;

  /**
   * Receives the two views found in the inflated hierarchy; they stay fixed for the binding's
   * lifetime.
   */
  protected ItemCountyTravelStrategyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerTravelStrategy, RadioGroup rgTravelStrategy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerTravelStrategy = recyclerTravelStrategy;
    this.rgTravelStrategy = rgTravelStrategy;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the root view is
   * added to it.
   */
  @NonNull
  public static ItemCountyTravelStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyTravelStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountyTravelStrategyBinding>inflateInternal(inflater, R.layout.item_county_travel_strategy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ItemCountyTravelStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyTravelStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCountyTravelStrategyBinding>inflateInternal(inflater, R.layout.item_county_travel_strategy, null, false, component);
  }

  public static ItemCountyTravelStrategyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountyTravelStrategyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The item_county_travel_strategy layout id selects which binding type bind creates for the
    // view.
    return (ItemCountyTravelStrategyBinding)bind(component, view, R.layout.item_county_travel_strategy);
  }
}
