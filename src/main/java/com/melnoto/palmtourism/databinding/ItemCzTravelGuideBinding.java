/*
 * Typed access to the item_cz_travel_guide layout. It exposes two RImageViews and a RecyclerView,
 * and binds no variable. The constructor stores the three views handed to it. Callers must load
 * the images and attach an adapter and a layout manager to the list themselves. Every inflate
 * overload and bind call reaches ViewDataBinding with this layout id, using DataBindingUtil's
 * default component unless a component is given.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;
import com.ruffian.library.widget.RImageView;

public abstract class ItemCzTravelGuideBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imgTravelGuide1;

  @NonNull
  public final RImageView imgTravelGuide2;

  @NonNull
  public final RecyclerView recyclerRouteLine;

  protected ItemCzTravelGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgTravelGuide1, RImageView imgTravelGuide2, RecyclerView recyclerRouteLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTravelGuide1 = imgTravelGuide1;
    this.imgTravelGuide2 = imgTravelGuide2;
    this.recyclerRouteLine = recyclerRouteLine;
  }

  @NonNull
  public static ItemCzTravelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzTravelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it receives the view only when attachToRoot is true.
    return ViewDataBinding.<ItemCzTravelGuideBinding>inflateInternal(inflater, R.layout.item_cz_travel_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCzTravelGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCzTravelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_ attributes are not applied.
    return ViewDataBinding.<ItemCzTravelGuideBinding>inflateInternal(inflater, R.layout.item_cz_travel_guide, null, false, component);
  }

  public static ItemCzTravelGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCzTravelGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of item_cz_travel_guide.
    return (ItemCzTravelGuideBinding)bind(component, view, R.layout.item_cz_travel_guide);
  }
}
