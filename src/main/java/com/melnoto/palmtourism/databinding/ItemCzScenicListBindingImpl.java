/*
 * Binds a scenic list item whose root is a RelativeLayout, with an RImageView and an RLinearLayout
 * found by id, and takes a CountyDetailBean.ScenicList.Item as its item variable. mapBindings
 * fills three slots; slots 1 and 2 go to the superclass and slot 0 is kept as the root.
 * setVariable routes id 1 to setItem, which stores the reference. executeBindings clears the dirty
 * flag without writing to the views.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemCzScenicListBindingImpl extends ItemCzScenicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_scenic_head maps to index 1 and ln_back to index 2, so mapBindings is asked for
        // three slots.
        sViewsWithIds.put(R.id.img_scenic_head, 1);
        sViewsWithIds.put(R.id.ln_back, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCzScenicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCzScenicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (com.ruffian.library.widget.RLinearLayout) bindings[2]
            );
        // The root here is a RelativeLayout, unlike the LinearLayout roots of the other bindings;
        // casting to the wrong class would throw during construction.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Id 1 takes the nested Item type; a bean of another class fails the cast, while null is
        // stored.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.ScenicList.Item) variable);
        }
        else {
            // Unknown ids return false so the caller knows the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.ScenicList.Item Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
