/*
 * Typed view holder for the item_county_video_info layout, exposing an expand button, a text view
 * and a SampleCoverVideo player as final fields. It declares no bindable variables, so callers
 * fill these views directly. inflate creates the views and bind wraps an existing root. The
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * twins, which delegate to ViewDataBinding with R.layout.item_county_video_info.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.widget.video.SampleCoverVideo;
import com.ruffian.library.widget.RTextView;

public abstract class ItemCountyVideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnExpand;

  @NonNull
  public final TextView tvCountyInfo;

  @NonNull
  public final SampleCoverVideo videoCountyInfo;

  protected ItemCountyVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnExpand, TextView tvCountyInfo, SampleCoverVideo videoCountyInfo) {
    // _localFieldCount goes to ViewDataBinding; the three view fields are set only after super
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpand = btnExpand;
    this.tvCountyInfo = tvCountyInfo;
    this.videoCountyInfo = videoCountyInfo;
  }

  @NonNull
  public static ItemCountyVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCountyVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is also added to root.
    return ViewDataBinding.<ItemCountyVideoInfoBinding>inflateInternal(inflater, R.layout.item_county_video_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountyVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCountyVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout parameters are not applied until the view
    // is added to a container.
    return ViewDataBinding.<ItemCountyVideoInfoBinding>inflateInternal(inflater, R.layout.item_county_video_info, null, false, component);
  }

  public static ItemCountyVideoInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCountyVideoInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_county_video_info layout for the cast to succeed.
    return (ItemCountyVideoInfoBinding)bind(component, view, R.layout.item_county_video_info);
  }
}
