/*
 * Binds the item_recommend_food_list row to a food entry nested in
 * RecommendListBean.Item.LineTripRecord and exposes the row's header image. A subclass must
 * implement setItem, while getItem simply returns mItem. The inflate overloads build the view from
 * the item_recommend_food_list layout, and bind attaches to a view already inflated from it. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRecommendFoodListBinding extends ViewDataBinding {
  /**
   * The constructor sets this once; it is the only view this type exposes.
   */
  @NonNull
  public final RImageView imgHeader;

  /**
   * This stays null until setItem is called; only a subclass can write to it.
   */
  @Bindable
  protected RecommendListBean.Item.LineTripRecord.Food mItem;

  /**
   * The view count and the image view are supplied by the subclass constructor.
   */
  protected ItemRecommendFoodListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
  }

  /**
   * The subclass defines how the stored food entry is pushed into the views; null is allowed.
   */
  public abstract void setItem(@Nullable RecommendListBean.Item.LineTripRecord.Food item);

  @Nullable
  public RecommendListBean.Item.LineTripRecord.Food getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecommendFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must not be null, because the new view is added to it.
    return ViewDataBinding.<ItemRecommendFoodListBinding>inflateInternal(inflater, R.layout.item_recommend_food_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the row is returned on its own.
    return ViewDataBinding.<ItemRecommendFoodListBinding>inflateInternal(inflater, R.layout.item_recommend_food_list, null, false, component);
  }

  public static ItemRecommendFoodListBinding bind(@NonNull View view) {
    // This forwards the default component so the lookup runs through the component-taking
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendFoodListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_recommend_food_list.
    return (ItemRecommendFoodListBinding)bind(component, view, R.layout.item_recommend_food_list);
  }
}
