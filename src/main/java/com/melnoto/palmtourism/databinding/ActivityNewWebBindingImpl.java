/*
 * Links the new web layout's presenter and title to the included title bar binding and exposes the
 * layout's WebView. Setters record which value changed as a bit in mDirtyFlags and schedule a
 * rebind. executeBindings snapshots the bits, sends each marked value to the title bar and then
 * flushes the title bar. The constructor maps the views before assigning fields, then calls
 * invalidateAll so that the first pass sends everything.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewWebBindingImpl extends ActivityNewWebBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 holds the root layout, slot 1 holds the included title bar, and slot 2 holds the view
    // with id web_new, which becomes the WebView.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {1},
            new int[] {com.melnoto.palmtourism.R.layout.base_title_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.melnoto.palmtourism.R.id.web_new, 2);
  }
  // views
  @Nullable
  private final com.melnoto.palmtourism.databinding.BaseTitleBarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;

  public ActivityNewWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The mapped array must be built before the private constructor runs, because the superclass
      // needs the WebView from slot 2.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityNewWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.tencent.smtt.sdk.WebView) bindings[2]
            );
        this.mboundView0 = (com.melnoto.palmtourism.databinding.BaseTitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites the flags with 0x4 alone; since both masks in executeBindings include
            // that bit, presenter and title are pushed again.
            mDirtyFlags = 0x4L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A value of the wrong type for id 2 or 5 fails at the cast with ClassCastException.
    if (2 == variableId) {
      setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
    }
    else if (5 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // The bit is set under the lock, so it is not lost if executeBindings is clearing the flags
      // at the same moment.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included title bar gets the same lifecycle owner as this binding.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are cleared inside the lock, while the values are read afterwards; a later setter
      // sets a new bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
    java.lang.String title = mTitle;

    // Example: after invalidateAll the flags are 0x4, so 0x4 & 0x5 and 0x4 & 0x6 are both nonzero
    // and both values are sent.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setPresenter(presenter);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setTitle(title);
    }
    // Runs the title bar's own pending bindings now, so it shows the values just passed to it.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
