/*
 * Wraps the views of the touristnews_item_layout layout together with one bindable NewItem, and
 * gives typed references to the count text, the icon, the image and two text views. Callers get an
 * instance through inflate or bind and then pass it an item through setItem, which a concrete
 * subclass implements. getItem returns whatever item mItem last held.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.NewItem;
import com.ruffian.library.widget.RImageView;

public abstract class TouristnewsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final RImageView icon;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Holds the item last given to setItem. It is null until one is set, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected NewItem mItem;

  protected TouristnewsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, RImageView icon, ImageView image1, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.icon = icon;
    this.image1 = image1;
    this.time = time;
    this.title = title;
  }

  /**
   * Abstract: the concrete binding class decides how the item reaches the views, while getItem
   * only reads mItem.
   */
  public abstract void setItem(@Nullable NewItem item);

  @Nullable
  public NewItem getItem() {
    return mItem;
  }

  @NonNull
  public static TouristnewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. With attachToRoot true,
    // the inflated view is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TouristnewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TouristnewsItemLayoutBinding>inflateInternal(inflater, R.layout.touristnews_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TouristnewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the layout root's layout parameters are
    // not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TouristnewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TouristnewsItemLayoutBinding>inflateInternal(inflater, R.layout.touristnews_item_layout, null, false, component);
  }

  public static TouristnewsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TouristnewsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from touristnews_item_layout.
    return (TouristnewsItemLayoutBinding)bind(component, view, R.layout.touristnews_item_layout);
  }
}
