/*
 * Concrete binding for include_search_top that routes clicks on the finish button to the current
 * Presenter. The constructor maps six views out of the inflated tree, creates one click callback,
 * and calls invalidateAll. invalidateAll sets flag 0x2 and requests a rebind, and executeBindings
 * installs the callback on btnFinish only when 0x2 is set. setPresenter sets flag 0x1, but no
 * binding step depends on that flag, because the click handler reads mPresenter fresh at click
 * time. Swapping presenters therefore takes effect immediately. Reads and writes of mDirtyFlags
 * synchronize on the binding itself.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeSearchTopBindingImpl extends IncludeSearchTopBinding implements com.melnoto.palmtourism.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: search to 2, search_edi to 3, mapView to
        // 4, line1 to 5. These slot numbers must match the casts in the private constructor. Slots
        // 0 and 1 (viewTop and btnFinish) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnoto.palmtourism.R.id.search, 2);
        sViewsWithIds.put(com.melnoto.palmtourism.R.id.search_edi, 3);
        sViewsWithIds.put(com.melnoto.palmtourism.R.id.mapView, 4);
        // line1's id comes from a different R class. The lookup only compares id values, so it
        // works the same way.
        sViewsWithIds.put(com.wjabase.R.id.line1, 5);
    }
    /**
     * Created once in the constructor with source id 1. It forwards each click to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public IncludeSearchTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each mapped view, indexes 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeSearchTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.melnoto.palmtourism.ui.widget.SearchText) bindings[2]
            , (com.melnoto.palmtourism.ui.widget.SearEditext) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that were read while mapping, so these two views end up untagged.
        this.btnFinish.setTag(null);
        this.viewTop.setTag(null);
        // Stores this binding on the root view, so a later bind(view) on the same root can find
        // it.
        setRootTag(root);
        mCallback4 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 1);
        // Runs last, so mCallback4 already exists when the scheduled rebind installs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. For example, the initial all-ones value becomes just
                // 0x2, which makes the next pass a full refresh.
                mDirtyFlags = 0x2L;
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
        // Any id other than 2 returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 2: id of the "presenter" variable
        if (2 == variableId) {
            setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        // The field is written before the flag and the notification, so listeners that call
        // getPresenter see the new value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same presenter id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs concurrently then
        // marks a new pass instead of having its flag wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        // Only the 0x2 flag from invalidateAll installs the listener. A pass whose flags are only
        // 0x1, from setPresenter, skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnFinish.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time. If no presenter is set, the click is ignored. sourceId is not
        // checked because only one callback exists.
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
