/*
 * Declares the binding type for a hotel row: it exposes the header image view and a bindable hotel
 * item. It also offers inflate and bind factories for the item_recommend_hotel_list layout. Every
 * inflate overload ends in inflateInternal with that layout id, and bind casts the binding found
 * for an existing view. The concrete subclass supplies setItem and the text updates.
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
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean;
import com.ruffian.library.widget.RImageView;

public abstract class ItemRecommendHotelListBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imgHeader;

  @Bindable
  protected RecommendListBean.Item.LineTripRecord.Hotel mItem;

  protected ItemRecommendHotelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
  }

  public abstract void setItem(@Nullable RecommendListBean.Item.LineTripRecord.Hotel item);

  @Nullable
  public RecommendListBean.Item.LineTripRecord.Hotel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecommendHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component, so callers don't pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendHotelListBinding>inflateInternal(inflater, R.layout.item_recommend_hotel_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendHotelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attach, the inflated root belongs to no container, and the
    // caller must add binding.getRoot() to one.
    return ViewDataBinding.<ItemRecommendHotelListBinding>inflateInternal(inflater, R.layout.item_recommend_hotel_list, null, false, component);
  }

  public static ItemRecommendHotelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendHotelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_recommend_hotel_list for the lookup and the cast to this type
    // to succeed.
    return (ItemRecommendHotelListBinding)bind(component, view, R.layout.item_recommend_hotel_list);
  }
}
