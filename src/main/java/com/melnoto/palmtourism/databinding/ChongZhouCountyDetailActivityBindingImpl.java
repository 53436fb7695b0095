/*
 * Binds the chong_zhou_county_detail_activity layout, a RelativeLayout root holding a clickable
 * ImageView and a recycler view, to a view model and a Presenter. Construction maps the three
 * views into slots, wraps this object in a click callback and calls invalidateAll. The first
 * executeBindings then attaches that callback to the image. Clicks are forwarded to the presenter
 * held at click time. The view model is only stored, since executeBindings never reads it.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.viewmodel.ChongZhouCountyDetailViewModel;

public class ChongZhouCountyDetailActivityBindingImpl extends ChongZhouCountyDetailActivityBinding implements com.melnoto.palmtourism.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_countyList, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ChongZhouCountyDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the image and 2 the recycler found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChongZhouCountyDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melnoto.palmtourism.ui.widget.indexrecyclerview.FeedRootRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the bit tied to no variable and the only bit executeBindings acts
                // on.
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
        // Id 4 routes to setVm and id 2 to setPresenter; any other id returns false so the caller
        // knows the layout lacks it.
        if (4 == variableId) {
            setVm((ChongZhouCountyDetailViewModel) variable);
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
    public void setVm(@Nullable ChongZhouCountyDetailViewModel Vm) {
        // Stores the view model without setting a dirty bit or requesting a rebind.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 schedules a pass, but executeBindings tests only 0x4, so a new presenter
            // changes no view and takes effect through the click handler.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps bits set by concurrent setters
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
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
        // A click before any presenter is set, or after it is set to null, is dropped.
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
