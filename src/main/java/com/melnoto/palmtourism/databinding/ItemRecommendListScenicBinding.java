/*
 * Declares the binding type for a scenic row of a recommendation list. It exposes eleven views by
 * id: a detail button, two check boxes, food and hotel sections with their own RecyclerViews, an
 * image, and text views. It also holds two bindable values, a money string and a list item. The
 * constructor only stores the views it is given. A subclass supplies setOwnMoney and setItem, and
 * the static methods inflate or bind the item_recommend_list_scenic layout through the shared
 * ViewDataBinding entry points.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class ItemRecommendListScenicBinding extends ViewDataBinding {
  /**
   * The views are public and final so the caller can attach listeners and adapters to them after
   * inflation; they never change afterwards.
   */
  @NonNull
  public final RLinearLayout btnScenicDetail;

  /**
   * The two check boxes are RCheckBox instances exposed for the caller to read or toggle; no
   * bindable value here drives them.
   */
  @NonNull
  public final RCheckBox ckRecommendFood;

  @NonNull
  public final RCheckBox ckRecommendHotel;

  /**
   * Declared as a TextView, so the caller sets text or drawables on it, not an image.
   */
  @NonNull
  public final TextView imgScenicLine;

  @NonNull
  public final RImageView imgScenicPhoto;

  /**
   * The food and hotel sections each pair a LinearLayout container with a RecyclerView, and the
   * caller can show or fill them separately.
   */
  @NonNull
  public final LinearLayout lnFoodRecommend;

  @NonNull
  public final LinearLayout lnHotelRecommend;

  @NonNull
  public final RecyclerView recyclerFoodList;

  @NonNull
  public final RecyclerView recyclerHotelList;

  @NonNull
  public final TextView tvSummry;

  @NonNull
  public final TextView tvTraficInfo;

  /**
   * Held as a plain String and read back unchanged through getOwnMoney, null included.
   */
  @Bindable
  protected String mOwnMoney;

  /**
   * Holds the list item for this row; getItem returns whatever setItem last stored.
   */
  @Bindable
  protected RecommendListBean.Item mItem;

  /**
   * The parameter order must match the views that the subclass's constructor takes from the
   * bindings array, because each one is stored in the field of the same name.
   */
  protected ItemRecommendListScenicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout btnScenicDetail, RCheckBox ckRecommendFood, RCheckBox ckRecommendHotel,
      TextView imgScenicLine, RImageView imgScenicPhoto, LinearLayout lnFoodRecommend,
      LinearLayout lnHotelRecommend, RecyclerView recyclerFoodList,
      RecyclerView recyclerHotelList, TextView tvSummry, TextView tvTraficInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScenicDetail = btnScenicDetail;
    this.ckRecommendFood = ckRecommendFood;
    this.ckRecommendHotel = ckRecommendHotel;
    this.imgScenicLine = imgScenicLine;
    this.imgScenicPhoto = imgScenicPhoto;
    this.lnFoodRecommend = lnFoodRecommend;
    this.lnHotelRecommend = lnHotelRecommend;
    this.recyclerFoodList = recyclerFoodList;
    this.recyclerHotelList = recyclerHotelList;
    this.tvSummry = tvSummry;
    this.tvTraficInfo = tvTraficInfo;
  }

  /**
   * Abstract, so each value's dirty bit and rebind step belong to the subclass.
   */
  public abstract void setOwnMoney(@Nullable String ownMoney);

  public abstract void setItem(@Nullable RecommendListBean.Item item);

  @Nullable
  public String getOwnMoney() {
    return mOwnMoney;
  }

  @Nullable
  public RecommendListBean.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecommendListScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendListScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form below, with
    // item_recommend_list_scenic as the layout id.
    return ViewDataBinding.<ItemRecommendListScenicBinding>inflateInternal(inflater, R.layout.item_recommend_list_scenic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendListScenicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendListScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach leave the root unattached for the caller to place.
    return ViewDataBinding.<ItemRecommendListScenicBinding>inflateInternal(inflater, R.layout.item_recommend_list_scenic, null, false, component);
  }

  public static ItemRecommendListScenicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendListScenicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_recommend_list_scenic for the lookup and the cast
    // to work.
    return (ItemRecommendListScenicBinding)bind(component, view, R.layout.item_recommend_list_scenic);
  }
}
