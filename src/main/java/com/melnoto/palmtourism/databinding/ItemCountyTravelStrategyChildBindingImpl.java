/*
 * Binds a CountyBannerBean to the travel-strategy child row by copying its description and
 * fromDigest into two text views. setItem and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits in one
 * locked step and rewrites both texts when either bit is set. The image view is located but not
 * written in this class.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemCountyTravelStrategyChildBindingImpl extends ItemCountyTravelStrategyChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is the only one found by id, at slot 3; slots 0 to 2 are the root and two
        // text views found by their binding tags, giving the array size 4.
        sViewsWithIds.put(R.id.imgTravelScenic, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCountyTravelStrategyChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCountyTravelStrategyChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Lookup tags are cleared once the views are captured, and setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill both texts even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 sits in the same 0x3 mask as the item bit, so a
                // full refresh still rewrites both texts.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 1 returns false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and none can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setItem arriving after this locked swap sets a fresh bit and triggers another
            // pass, instead of being cleared with the bits read here.
            mDirtyFlags = 0;
        }
        com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean item = mItem;
        java.lang.String itemFromDigest = null;
        java.lang.String itemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and they are still written. Example:
                // setItem(bean) leaves flags at 0x1; 0x1 & 0x3 is non-zero, so mboundView1 gets
                // the description and mboundView2 the fromDigest.
                if (item != null) {
                    // read item.fromDigest
                    itemFromDigest = item.getFromDigest();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFromDigest);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
