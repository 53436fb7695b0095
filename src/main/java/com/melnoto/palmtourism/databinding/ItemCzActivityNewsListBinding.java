/*
 * Typed view holder for the item_cz_activity_news_list layout, exposing an image, an address text
 * and a third text view, plus three bindable values: two date strings and a NewItem. Each value
 * has an abstract setter and a plain getter over its protected field.
 * ItemCzActivityNewsListBindingImpl implements the setters and writes the values into the row.
 * Instances come from the inflate overloads or from bind, and the component-free overloads forward
 * DataBindingUtil's default component.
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
import com.melnoto.palmtourism.data.mode.NewItem;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class ItemCzActivityNewsListBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imgCzActivity;

  @NonNull
  public final RTextView tvAddress;

  /**
   * Despite the name, the implementation writes the item's digest into this view.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Set separately from the item; the implementation gives dateDay and dateYm each a text view of
   * its own.
   */
  @Bindable
  protected String mDateDay;

  @Bindable
  protected String mDateYm;

  @Bindable
  protected NewItem mItem;

  protected ItemCzActivityNewsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView imgCzActivity, RTextView tvAddress, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCzActivity = imgCzActivity;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
  }

  /**
   * Each setter may be called alone; the implementation then refreshes only the view tied to that
   * value.
   */
  public abstract void setDateDay(@Nullable String dateDay);

  @Nullable
  public String getDateDay() {
    return mDateDay;
  }

  public abstract void setDateYm(@Nullable String dateYm);

  @Nullable
  public String getDateYm() {
    return mDateYm;
  }

  public abstract void setItem(@Nullable NewItem item);

  @Nullable
  public NewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCzActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCzActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root as well.
    return ViewDataBinding.<ItemCzActivityNewsListBinding>inflateInternal(inflater, R.layout.item_cz_activity_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCzActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCzActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCzActivityNewsListBinding>inflateInternal(inflater, R.layout.item_cz_activity_news_list, null, false, component);
  }

  public static ItemCzActivityNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCzActivityNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_cz_activity_news_list layout for the cast to succeed.
    return (ItemCzActivityNewsListBinding)bind(component, view, R.layout.item_cz_activity_news_list);
  }
}
