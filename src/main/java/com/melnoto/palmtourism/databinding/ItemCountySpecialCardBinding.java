/*
 * Binds the item_county_special_card layout and exposes its image and its two RecyclerViews as
 * typed fields, which callers fill with adapters; the layout binds no variables. Callers create an
 * instance through inflate, or wrap a view that is already inflated through bind. Each overload
 * without a component argument forwards to its component-taking twin with DataBindingUtil's
 * default component.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;

public abstract class ItemCountySpecialCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSpecialStreet;

  @NonNull
  public final RecyclerView recyclerCountyPlay;

  @NonNull
  public final RecyclerView recyclerHotCard;

  /**
   * Receives the views already located in the inflated hierarchy; these field references stay
   * fixed for the binding's lifetime.
   */
  protected ItemCountySpecialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSpecialStreet, RecyclerView recyclerCountyPlay, RecyclerView recyclerHotCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSpecialStreet = imgSpecialStreet;
    this.recyclerCountyPlay = recyclerCountyPlay;
    this.recyclerHotCard = recyclerHotCard;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static ItemCountySpecialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountySpecialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountySpecialCardBinding>inflateInternal(inflater, R.layout.item_county_special_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the root view to a parent
   * itself.
   */
  @NonNull
  public static ItemCountySpecialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountySpecialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCountySpecialCardBinding>inflateInternal(inflater, R.layout.item_county_special_card, null, false, component);
  }

  public static ItemCountySpecialCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The item_county_special_card layout id selects which binding type bind creates for the given
   * view.
   */
  @Deprecated
  public static ItemCountySpecialCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCountySpecialCardBinding)bind(component, view, R.layout.item_county_special_card);
  }
}
