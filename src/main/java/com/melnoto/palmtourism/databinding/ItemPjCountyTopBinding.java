/*
 * Connects the item_pj_county_top layout to a bindable CountyDetailBean.SiteDetail and exposes
 * twelve views from that layout by id. These include a banner pager, an expand button, a weather
 * row and several image views. The constructor receives all twelve views already resolved and
 * stores them in final fields, so the references stay fixed for the binding's lifetime. The
 * inflate overloads build the layout and the bind overloads wrap an existing view. Each overload
 * without a component uses DataBindingUtil's default. The subclass implements setDetail to store
 * the detail in mDetail and schedule a refresh.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean;
import com.ruffian.library.widget.RTextView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ItemPjCountyTopBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnExpand;

  @NonNull
  public final ImageView imgCountyIcon;

  @NonNull
  public final ImageView imgCulturePic1;

  @NonNull
  public final ImageView imgCulturePic2;

  @NonNull
  public final ImageView imgTravelGuide;

  @NonNull
  public final ImageView imgWeatherPic;

  @NonNull
  public final LinearLayout lnWeather;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final ImageView videoPj1;

  @NonNull
  public final ImageView videoPj2;

  @NonNull
  public final ImageView videoPj3;

  @NonNull
  public final BannerViewPager vpBannerPj;

  @Bindable
  protected CountyDetailBean.SiteDetail mDetail;

  /**
   * The parameters follow the field order, and each view is assigned once. Reordering parameters
   * of the same type, such as the ImageViews, would silently swap which view each field refers to.
   */
  protected ItemPjCountyTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnExpand, ImageView imgCountyIcon, ImageView imgCulturePic1,
      ImageView imgCulturePic2, ImageView imgTravelGuide, ImageView imgWeatherPic,
      LinearLayout lnWeather, TextView tvTest, ImageView videoPj1, ImageView videoPj2,
      ImageView videoPj3, BannerViewPager vpBannerPj) {
    // The superclass receives the local field count and root before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpand = btnExpand;
    this.imgCountyIcon = imgCountyIcon;
    this.imgCulturePic1 = imgCulturePic1;
    this.imgCulturePic2 = imgCulturePic2;
    this.imgTravelGuide = imgTravelGuide;
    this.imgWeatherPic = imgWeatherPic;
    this.lnWeather = lnWeather;
    this.tvTest = tvTest;
    this.videoPj1 = videoPj1;
    this.videoPj2 = videoPj2;
    this.videoPj3 = videoPj3;
    this.vpBannerPj = vpBannerPj;
  }

  /**
   * Implemented by the concrete subclass, which decides which views show the detail's data.
   */
  public abstract void setDetail(@Nullable CountyDetailBean.SiteDetail detail);

  @Nullable
  public CountyDetailBean.SiteDetail getDetail() {
    return mDetail;
  }

  @NonNull
  public static ItemPjCountyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pj_county_top, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPjCountyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the new view tree. The
    // caller attaches the view itself.
    return ViewDataBinding.<ItemPjCountyTopBinding>inflateInternal(inflater, R.layout.item_pj_county_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPjCountyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pj_county_top, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPjCountyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemPjCountyTopBinding>inflateInternal(inflater, R.layout.item_pj_county_top, null, false, component);
  }

  public static ItemPjCountyTopBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPjCountyTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view. The cast assumes the view was inflated
    // from item_pj_county_top.
    return (ItemPjCountyTopBinding)bind(component, view, R.layout.item_pj_county_top);
  }
}
