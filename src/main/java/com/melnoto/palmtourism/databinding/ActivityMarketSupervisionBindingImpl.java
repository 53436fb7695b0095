/*
 * Connects the market supervision layout to its presenter and title by forwarding both into the
 * included title bar binding. Each setter stores its value, sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits, pushes
 * only the marked values to the title bar, and then runs the title bar's own pending work. The
 * constructor ends with invalidateAll, so the first rebind sends both values.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMarketSupervisionBindingImpl extends ActivityMarketSupervisionBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three binding slots: slot 0 is the root, slot 1 is the title bar included under it, and slot
    // 2 is the view with id ln_videos.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {1},
            new int[] {com.melnoto.palmtourism.R.layout.base_title_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.melnoto.palmtourism.R.id.ln_videos, 2);
  }
  // views
  @Nullable
  private final com.melnoto.palmtourism.databinding.BaseTitleBarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;

  public ActivityMarketSupervisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the view tree once and fills a three-element array in the slot order set
      // up by the static block.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMarketSupervisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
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
            // Bit 0x4 is covered by both masks in executeBindings, so a full invalidation resends
            // both the presenter and the title.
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
    // Ids 2 and 5 match the ids the setters pass to notifyPropertyChanged. Any other id returns
    // false, so the caller knows the variable was not applied.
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
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are tracked, so a field change callback never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs after this point sets a fresh
      // bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
    java.lang.String title = mTitle;

    // Example: after only setTitle, the flags are 0x2. Since 0x2 & 0x5 is 0, the presenter is
    // skipped; since 0x2 & 0x6 is 0x2, the title is sent.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setPresenter(presenter);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setTitle(title);
    }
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
