/*
 * Typed view holder for the item_county_travel_strategy_child layout, exposing its image view as a
 * final field and one bindable CountyBannerBean. Callers get an instance from an inflate overload
 * for a new view or from bind for an existing one. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin, which hands the layout id to
 * ViewDataBinding. ItemCountyTravelStrategyChildBindingImpl stores the bean through setItem and
 * copies its text into the row.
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

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean;
import com.ruffian.library.widget.RImageView;

public abstract class ItemCountyTravelStrategyChildBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imgTravelScenic;

  @Bindable
  protected CountyBannerBean mItem;

  protected ItemCountyTravelStrategyChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView imgTravelScenic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTravelScenic = imgTravelScenic;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind; null is accepted and
   * leads to null text in the row.
   */
  public abstract void setItem(@Nullable CountyBannerBean item);

  @Nullable
  public CountyBannerBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCountyTravelStrategyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCountyTravelStrategyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountyTravelStrategyChildBinding>inflateInternal(inflater, R.layout.item_county_travel_strategy_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountyTravelStrategyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCountyTravelStrategyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout parameters of the row's root element are not resolved
    // until the caller adds the view to a container.
    return ViewDataBinding.<ItemCountyTravelStrategyChildBinding>inflateInternal(inflater, R.layout.item_county_travel_strategy_child, null, false, component);
  }

  public static ItemCountyTravelStrategyChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCountyTravelStrategyChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_county_travel_strategy_child layout for the cast to
    // succeed.
    return (ItemCountyTravelStrategyChildBinding)bind(component, view, R.layout.item_county_travel_strategy_child);
  }
}
