/*
 * Connects the item_new_live_list layout to a bindable NewChengDuLiveBean.Item and exposes the
 * image view that callers reach by id. The inflate overloads build a new view tree and the bind
 * overloads wrap an existing one. Each overload without a component argument passes
 * DataBindingUtil's default component. The concrete subclass implements setItem, which stores the
 * item in mItem and schedules a refresh of the text views.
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
import com.melnoto.palmtourism.mvvm.ui.live.bean.NewChengDuLiveBean;
import com.ruffian.library.widget.RImageView;

public abstract class ItemNewLiveListBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imgLiveHead;

  @Bindable
  protected NewChengDuLiveBean.Item mItem;

  protected ItemNewLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imgLiveHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLiveHead = imgLiveHead;
  }

  public abstract void setItem(@Nullable NewChengDuLiveBean.Item item);

  @Nullable
  public NewChengDuLiveBean.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNewLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_new_live_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemNewLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters. The caller must add the
    // view to its parent.
    return ViewDataBinding.<ItemNewLiveListBinding>inflateInternal(inflater, R.layout.item_new_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_new_live_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemNewLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ItemNewLiveListBinding>inflateInternal(inflater, R.layout.item_new_live_list, null, false, component);
  }

  public static ItemNewLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemNewLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id on the given view. The cast assumes the view came
    // from item_new_live_list.
    return (ItemNewLiveListBinding)bind(component, view, R.layout.item_new_live_list);
  }
}
