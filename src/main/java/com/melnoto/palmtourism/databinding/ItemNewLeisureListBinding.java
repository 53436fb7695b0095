/*
 * Connects the item_new_leisure_list layout to a bindable LeisureItem and exposes the one view
 * that callers reach directly by id. Callers get an instance either from the inflate overloads,
 * which build a new view tree, or from the bind overloads, which wrap an existing view. Each
 * overload without a component argument passes DataBindingUtil's default component to its sibling.
 * The concrete subclass supplies setItem, which stores the item in mItem and schedules the text
 * views to refresh.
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
import com.melnoto.palmtourism.data.mode.LeisureItem;
import com.ruffian.library.widget.RImageView;

public abstract class ItemNewLeisureListBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imgNewFoodHead;

  /**
   * Item shown by this row. It is written only through setItem in the subclass, and getItem
   * returns it as is, which may be null before the first setItem call.
   */
  @Bindable
  protected LeisureItem mItem;

  /**
   * The local field count is handed to ViewDataBinding so it can size its table of observed
   * fields. The image view arrives already resolved from the view tree.
   */
  protected ItemNewLeisureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgNewFoodHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNewFoodHead = imgNewFoodHead;
  }

  public abstract void setItem(@Nullable LeisureItem item);

  @Nullable
  public LeisureItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNewLeisureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and otherwise forwards the arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_new_leisure_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemNewLeisureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view tree is only given root's layout parameters. The caller
    // must then add the view to its parent, as a RecyclerView adapter does.
    return ViewDataBinding.<ItemNewLeisureListBinding>inflateInternal(inflater, R.layout.item_new_leisure_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewLeisureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_new_leisure_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemNewLeisureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ItemNewLeisureListBinding>inflateInternal(inflater, R.layout.item_new_leisure_list, null, false, component);
  }

  public static ItemNewLeisureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemNewLeisureListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view. The cast assumes the view was
    // built from item_new_leisure_list.
    return (ItemNewLeisureListBinding)bind(component, view, R.layout.item_new_leisure_list);
  }
}
