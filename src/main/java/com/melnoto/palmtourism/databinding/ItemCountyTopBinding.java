/*
 * Binds the item_county_top layout and exposes its header image, weather, button and scenic-list
 * views as typed fields. It also holds one bindable variable, the county's SiteDetail, which
 * drives the text in the layout. The abstract setDetail is implemented by
 * ItemCountyTopBindingImpl, which stores the value and schedules the text update; getDetail only
 * returns what was last set. inflate and bind create instances the same way as the other item
 * bindings, filling in the default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean;
import com.ruffian.library.widget.RImageView;

public abstract class ItemCountyTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnMainScenic;

  @NonNull
  public final ImageView imgCountyIcon;

  @NonNull
  public final RImageView imgCountyPic;

  @NonNull
  public final ImageView imgWeatherPic;

  @NonNull
  public final LinearLayout lnWeather;

  @NonNull
  public final RecyclerView recyclerCountyScenic;

  /**
   * Holds the last value passed to setDetail and is null until then; the subclass reads it each
   * time it rebinds.
   */
  @Bindable
  protected CountyDetailBean.SiteDetail mDetail;

  /**
   * _localFieldCount counts observed fields; the implementation passes 0 because it watches none.
   */
  protected ItemCountyTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMainScenic, ImageView imgCountyIcon, RImageView imgCountyPic,
      ImageView imgWeatherPic, LinearLayout lnWeather, RecyclerView recyclerCountyScenic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMainScenic = btnMainScenic;
    this.imgCountyIcon = imgCountyIcon;
    this.imgCountyPic = imgCountyPic;
    this.imgWeatherPic = imgWeatherPic;
    this.lnWeather = lnWeather;
    this.recyclerCountyScenic = recyclerCountyScenic;
  }

  /**
   * Implementations must store the value in mDetail and request a rebind, or the text views keep
   * showing the previous detail.
   */
  public abstract void setDetail(@Nullable CountyDetailBean.SiteDetail Detail);

  @Nullable
  public CountyDetailBean.SiteDetail getDetail() {
    return mDetail;
  }

  @NonNull
  public static ItemCountyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountyTopBinding>inflateInternal(inflater, R.layout.item_county_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form called with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemCountyTopBinding>inflateInternal(inflater, R.layout.item_county_top, null, false, component);
  }

  public static ItemCountyTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountyTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCountyTopBinding)bind(component, view, R.layout.item_county_top);
  }
}
