/*
 * Typed access to the item_cz_red_card_list layout. It exposes an RImageView and a TextView, and
 * binds one CountyBannerBean item. The constructor stores the two views handed to it by the
 * caller. A concrete subclass supplies setItem, and getItem returns the mItem field. The inflate
 * overloads and bind create or look up the binding through ViewDataBinding with this layout id,
 * using DataBindingUtil's default component unless a component is passed.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean;
import com.ruffian.library.widget.RImageView;

public abstract class ItemCzRedCardListBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imgRedCard;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CountyBannerBean mItem;

  /**
   * The views arrive already cast from the inflated layout; this class only stores them.
   */
  protected ItemCzRedCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgRedCard, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRedCard = imgRedCard;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable CountyBannerBean item);

  @Nullable
  public CountyBannerBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCzRedCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzRedCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemCzRedCardListBinding>inflateInternal(inflater, R.layout.item_cz_red_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCzRedCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzRedCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_ attributes are dropped.
    return ViewDataBinding.<ItemCzRedCardListBinding>inflateInternal(inflater, R.layout.item_cz_red_card_list, null, false, component);
  }

  public static ItemCzRedCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCzRedCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view; the view must come from item_cz_red_card_list.
    return (ItemCzRedCardListBinding)bind(component, view, R.layout.item_cz_red_card_list);
  }
}
