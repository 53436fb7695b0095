/*
 * Declares the view references and the bindable item for the travel agency list item, and gives
 * the static ways to get a binding for its layout. The four inflate overloads all end in
 * inflateInternal with the same layout resource. They differ in whether a parent and attach flag
 * are given and in which binding component is used. The two bind overloads wrap a view that is
 * already inflated. setItem is left to the subclass, and getItem returns mItem as last stored.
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

public abstract class ItemFindTravelAgencyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardFindTravel;

  @NonNull
  public final android.widget.ImageView imgLocation;

  @NonNull
  public final com.ruffian.library.widget.RImageView imgTravelAgencyHead;

  @NonNull
  public final android.widget.TextView tvDistance;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSubTitle;

  /**
   * Marked bindable so property-change notifications can refer to it; the subclass reads it when
   * writing the three text views.
   */
  @Bindable
  protected com.melnoto.palmtourism.data.mode.findtravelagency.FindTravelAgencyListBean.Item mItem;

  /**
   * Receives the views already located by the subclass; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ItemFindTravelAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardFindTravel, android.widget.ImageView imgLocation, com.ruffian.library.widget.RImageView imgTravelAgencyHead, android.widget.TextView tvDistance, android.widget.TextView tvName, android.widget.TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFindTravel = cardFindTravel;
    this.imgLocation = imgLocation;
    this.imgTravelAgencyHead = imgTravelAgencyHead;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setItem(@Nullable com.melnoto.palmtourism.data.mode.findtravelagency.FindTravelAgencyListBean.Item item);

  @Nullable
  public com.melnoto.palmtourism.data.mode.findtravelagency.FindTravelAgencyListBean.Item getItem() {
    return mItem;
  }

  /**
   * Uses the default component; root supplies layout parameters and, when attachToRoot is true,
   * also becomes the parent of the inflated view.
   */
  @NonNull
  public static ItemFindTravelAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindTravelAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindTravelAgencyBinding>inflateInternal(inflater, R.layout.item_find_travel_agency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindTravelAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindTravelAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the view comes back detached and without layout parameters
    // from a parent.
    return ViewDataBinding.<ItemFindTravelAgencyBinding>inflateInternal(inflater, R.layout.item_find_travel_agency, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_find_travel_agency, using the default component.
   */
  public static ItemFindTravelAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindTravelAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindTravelAgencyBinding)bind(component, view, R.layout.item_find_travel_agency);
  }
}
