/*
 * Fills three text views of item_cz_red_card_list from a CountyBannerBean. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the bits under the object's lock. If either bit was set, it
 * reads fromDigest, fromObjectName and description and writes them to the views. The image view is
 * located here but never written.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnoto.palmtourism.R;

public class ItemCzRedCardListBindingImpl extends ItemCzRedCardListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag: the image lands in slot 4, while the root
        // and the three bound text views occupy slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_red_card, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCzRedCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCzRedCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked; slots 4 and 3 become the parent's imgRedCard and tvTitle.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root back to this binding, so that bind(view) can return it.
        setRootTag(root);
        // Schedules a first pass so the texts are written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value; 0x2 is inside
                // the 0x3 mask, so all three texts are rewritten.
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
        boolean variableSet = true;
        // Only id 1, the id that setItem reports, is handled; other ids return false. A value that
        // is not a CountyBannerBean throws ClassCastException.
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
            // Set under the same lock that executeBindings uses, so a flag raised during a pass is
            // kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFromObjectName = null;
        com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean item = mItem;
        java.lang.String itemFromDigest = null;
        java.lang.String itemDescription = null;

        // Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // getters run; a null item leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.fromObjectName
                    itemFromObjectName = item.getFromObjectName();
                    // read item.fromDigest
                    itemFromDigest = item.getFromDigest();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The null strings are written too, which clears the previous texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFromDigest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFromObjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
