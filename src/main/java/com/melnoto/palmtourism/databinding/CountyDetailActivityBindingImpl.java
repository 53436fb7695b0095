/*
 * Binds the county_detail_activity layout, a RelativeLayout root with a clickable ImageView and a
 * recycler view, to a view model and a Presenter. The constructor fills three view slots, wraps
 * this object as a click callback and calls invalidateAll. The first executeBindings therefore
 * attaches the callback to the image. A click is handed to the presenter current at click time.
 * The view model is kept only for getVm, since no binding step reads it.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.viewmodel.CountyDetailViewModel;

public class CountyDetailActivityBindingImpl extends CountyDetailActivityBinding implements com.melnoto.palmtourism.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is filled by looking up the recycler's id instead of a tag, which is why the
        // constructor never clears the recycler's tag.
        sViewsWithIds.put(R.id.recycler_countyList, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public CountyDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, assigned as root layout 0, image 1 and recycler 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CountyDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melnoto.palmtourism.ui.widget.indexrecyclerview.FeedRootRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 alone, the bit tested in executeBindings to attach
                // the click listener.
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
        // Routes id 4 to setVm and id 2 to setPresenter; other ids return false.
        if (4 == variableId) {
            setVm((CountyDetailViewModel) variable);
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
    public void setVm(@Nullable CountyDetailViewModel Vm) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings checks only 0x4, so this bit starts a pass that changes no view; the
            // new presenter is seen when the image is next clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock stops a concurrent setter's
            // bit from being wiped before it is handled.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull;
        presenterJavaLangObjectNull = (presenter) != (null);
        // If no presenter is set, the click is ignored.
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
