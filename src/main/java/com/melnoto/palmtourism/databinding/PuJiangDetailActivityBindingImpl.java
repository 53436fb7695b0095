/*
 * Concrete binding for the Pujiang detail screen. It maps the root, an image without an id and the
 * list into three slots, and forwards taps on that image to the current presenter. The click
 * listener is created once in the constructor and attached on the first executeBindings, which the
 * constructor schedules through invalidateAll. Because the callback reads mPresenter at click
 * time, a presenter set later is used without reattaching the listener.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class PuJiangDetailActivityBindingImpl extends PuJiangDetailActivityBinding implements com.melnoto.palmtourism.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the list has an id here; the image in slot 1 is found by its data binding tag, and slot
    // 0 is the root.
    sViewsWithIds.put(R.id.recycler_county_list, 2);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public PuJiangDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PuJiangDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields or includes, which is why onFieldChange
    // has no cases.
    super(bindingComponent, root, 0
      , (com.melnoto.palmtourism.ui.widget.indexrecyclerview.FeedRootRecyclerView) bindings[2]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit and the one bit that executeBindings tests.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (4 == variableId) {
          setVm((com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.viewmodel.PuJiangDetailViewModel) variable);
      }
      else if (2 == variableId) {
          setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.viewmodel.PuJiangDetailViewModel Vm) {
      // Only stores the view model; no dirty bit or rebind follows.
      this.mVm = Vm;
  }

  @Override
  public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
      this.mPresenter = Presenter;
      synchronized(this) {
          // Bit 0x2 marks the change but executeBindings does not test it, because the click
          // callback reads the new presenter by itself.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
    // Testing only the invalidate-all bit means the listener is attached on the first pass and
    // after any invalidateAll, not after setPresenter.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView1.setOnClickListener(mCallback5);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  private final android.view.View.OnClickListener mCallback5;

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
    // presenter != null

    boolean presenterJavaLangObjectNull = false;



    // With no presenter the tap is dropped; otherwise the tapped view is passed to
    // presenter.onClick.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {

      presenter.onClick(callbackArg_0);
    }
  }
}
