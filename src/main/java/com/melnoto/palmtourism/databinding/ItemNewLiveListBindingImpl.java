/*
 * Binds a NewChengDuLiveBean.Item to three text views of the live list row and shows the digest
 * view only when the digest has text. The constructor resolves five views through mapBindings,
 * clears their tags and calls invalidateAll so the first pass fills every view. setItem sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes a snapshot of the bits under the lock,
 * reads the item, works out the digest's visibility and writes text and visibility. The
 * mDirtyFlags field is shared between the setters and the binding pass, and every access to it is
 * inside synchronized(this).
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemNewLiveListBindingImpl extends ItemNewLiveListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view sits at slot 4 and is found by its id. Slots 0 to 3 are the root layout
        // and the three text views, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.img_live_head, 4);
    }
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemNewLiveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover the highest slot index, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewLiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[4]
            );
        this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Dirty bit 0x2 forces the first binding pass even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits. Bit 0x2 still passes the 0x3 mask, so
                // nothing is skipped.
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
        // Only variable id 1, the item, is handled. Any other id returns false.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.mvvm.ui.live.bean.NewChengDuLiveBean.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnoto.palmtourism.mvvm.ui.live.bean.NewChengDuLiveBean.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 1, then schedules executeBindings, which is where the
        // views actually change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setItem during the pass marks new bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDigest = null;
        com.melnoto.palmtourism.mvvm.ui.live.bean.NewChengDuLiveBean.Item item = mItem;
        int itemDigestLengthViewVISIBLEViewGONE = 0;
        java.lang.String itemAreaCodePathText = null;
        java.lang.String itemName = null;
        int itemDigestLength = 0;
        boolean itemDigestLengthGt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null and the digest length stays 0.
                if (item != null) {
                    // read item.areaCodePathText
                    itemAreaCodePathText = item.getAreaCodePathText();
                    // read item.name
                    itemName = item.getName();
                    // read item.digest
                    itemDigest = item.getDigest();
                }


                // A null digest keeps the length at 0, so it is treated the same as an empty one.
                if (itemDigest != null) {
                    // read item.digest.length()
                    itemDigestLength = itemDigest.length();
                }


                // read item.digest.length() > 0
                itemDigestLengthGt0 = (itemDigestLength) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDigestLengthGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.digest.length() > 0 ? View.VISIBLE : View.GONE
                itemDigestLengthViewVISIBLEViewGONE = ((itemDigestLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The area path text goes to view 1, the name to view 2 and the digest to view 3. View
            // 3 also gets the visibility computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemAreaCodePathText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDigest);
            this.mboundView3.setVisibility(itemDigestLengthViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.digest.length() > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.digest.length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
