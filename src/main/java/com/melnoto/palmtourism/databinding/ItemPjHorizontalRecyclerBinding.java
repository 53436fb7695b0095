/*
 * Declares the typed binding for a layout that pairs a horizontal RecyclerView with a title
 * string. The subclass sets recyclerHorizontal once in the constructor, and mTitle holds the
 * current title that the implementation copies into a text view. Static inflate and bind overloads
 * create or wrap instances for R.layout.item_pj_horizontal_recycler, and the forms without a
 * component fill in the default one. Callers set the title through the abstract setTitle, which
 * the subclass must override so that it marks the binding dirty.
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

public abstract class ItemPjHorizontalRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerHorizontal;

  @Bindable
  protected java.lang.String mTitle;

  protected ItemPjHorizontalRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerHorizontal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerHorizontal = recyclerHorizontal;
  }

  /**
   * Implementations decide how a new title schedules a rebind; this class only declares the slot.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    // Returns the last value stored, which may be null before any title is set.
    return mTitle;
  }

  @NonNull
  public static ItemPjHorizontalRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPjHorizontalRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPjHorizontalRecyclerBinding>inflateInternal(inflater, R.layout.item_pj_horizontal_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPjHorizontalRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPjHorizontalRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root to a container.
    return ViewDataBinding.<ItemPjHorizontalRecyclerBinding>inflateInternal(inflater, R.layout.item_pj_horizontal_recycler, null, false, component);
  }

  public static ItemPjHorizontalRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPjHorizontalRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the framework's bind returns the general ViewDataBinding type for
    // the given layout id.
    return (ItemPjHorizontalRecyclerBinding)bind(component, view, R.layout.item_pj_horizontal_recycler);
  }
}
