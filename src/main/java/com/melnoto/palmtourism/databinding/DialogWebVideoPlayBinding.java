/*
 * Holds a typed reference to the single VideoView in the dialog_web_video_play layout and offers
 * static ways to get that holder, either by inflating the layout or by attaching to a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout resource, so the resulting videoWebPlay field points at the player inside the view tree
 * it came from.
 */
package com.melnoto.palmtourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.dueeeke.videoplayer.player.VideoView;

public abstract class DialogWebVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final VideoView videoWebPlay;

  protected DialogWebVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoWebPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoWebPlay = videoWebPlay;
  }

  @NonNull
  public static DialogWebVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null unless the app
    // has set one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWebVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWebVideoPlayBinding>inflateInternal(inflater, R.layout.dialog_web_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWebVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<DialogWebVideoPlayBinding>inflateInternal(inflater, R.layout.dialog_web_video_play, null, false, component);
  }

  public static DialogWebVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_web_video_play layout; the cast relies on
    // bind returning this binding type for that layout id.
    return (DialogWebVideoPlayBinding)bind(component, view, R.layout.dialog_web_video_play);
  }
}
