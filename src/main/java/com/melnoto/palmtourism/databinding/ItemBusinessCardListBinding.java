/*
 * Abstract holder for the item_business_card_list layout. It exposes one RImageView and a bindable
 * BusinessCardBean item. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that pass
 * R.layout.item_business_card_list to ViewDataBinding. A concrete subclass implements setItem, and
 * getItem returns the stored item unchanged.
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
import com.melnoto.palmtourism.ui.activity.business_card.bean.BusinessCardBean;
import com.ruffian.library.widget.RImageView;

/**
 * This class holds all {@link View}s, which have an ID, inside layout item_business_card_list.
 */
public abstract class ItemBusinessCardListBinding extends ViewDataBinding {
  @Bindable
  protected BusinessCardBean mItem;

  @NonNull
  public final RImageView imgBusinessCardList;

  /**
   * The subclass has already looked up imgBusinessCardList in the inflated tree before calling
   * this constructor.
   */
  protected ItemBusinessCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgBusinessCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBusinessCardList = imgBusinessCardList;
  }

  /**
   * Abstract so the implementation can update dirty state and request a rebind along with storing
   * the item.
   */
  public abstract void setItem(@Nullable BusinessCardBean item);

  @Nullable
  public BusinessCardBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. That is the usual choice for a
    // list row, whose parent adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessCardListBinding>inflateInternal(inflater, R.layout.item_business_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBusinessCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row gets no layout params from a container.
    return ViewDataBinding.<ItemBusinessCardListBinding>inflateInternal(inflater, R.layout.item_business_card_list, null, false, component);
  }

  public static ItemBusinessCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when the view was inflated from item_business_card_list. Otherwise the cast
    // fails.
    return (ItemBusinessCardListBinding)bind(component, view, R.layout.item_business_card_list);
  }
}
