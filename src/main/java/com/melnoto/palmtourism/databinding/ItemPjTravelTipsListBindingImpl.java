/*
 * Fills a news row from a NewItem. The item title goes into one text view and the digest into
 * another, and the digest view is hidden when the digest is empty. setItem stores the item and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2; either one schedules a rebind that later
 * runs executeBindings. That pass takes and clears the dirty bits under the lock, reads the item
 * once and writes all three view properties. mDirtyFlags is the state shared between callers and
 * the binding pass, so every access to it is synchronized.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemPjTravelTipsListBindingImpl extends ItemPjTravelTipsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the head image is looked up by id, and it lands in slot 3; slots 0 to 2 hold the
        // root and the two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_new_head, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemPjTravelTipsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root, two text views and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPjTravelTipsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange has no
        // work.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the tag that was used to find the view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // This stores the binding on the root view so it can be found from that view later.
        setRootTag(root);
        // This forces a first bind even if setItem is never called, so a fresh row shows an empty
        // title and a hidden digest.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so a pending item bit is replaced; 0x2 still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from a setItem or invalidateAll call until the next executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "item"
        if (1 == variableId) {
            // The cast throws ClassCastException if a value that is not a NewItem is passed under
            // id 1.
            setItem((com.melnoto.palmtourism.data.mode.NewItem) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnoto.palmtourism.data.mode.NewItem Item) {
        // The item is stored before the dirty bit is set, so the binding pass reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setItem that arrives
        // mid-pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDigest = null;
        int itemDigestViewVISIBLEViewGONE = 0;
        boolean itemDigestIsEmptyBoolean = false;
        com.melnoto.palmtourism.data.mode.NewItem item = mItem;
        java.lang.String itemTitle = null;

        // The mask 0x3 covers both the item bit and the invalidate bit, so either one triggers a
        // recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item, the title and digest stay null, the digest counts as empty and
                // its view is hidden.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.digest
                    itemDigest = item.getDigest();
                }


                // read TextUtils.isEmpty(item.digest)
                itemDigestIsEmptyBoolean = android.text.TextUtils.isEmpty(itemDigest);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDigestIsEmptyBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(item.digest) ? View.GONE : View.VISIBLE
                itemDigestViewVISIBLEViewGONE = ((itemDigestIsEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The binding adapter skips the call when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDigest);
            // Because the visibility is reset on every pass, a reused row never keeps a previous
            // item's state.
            this.mboundView2.setVisibility(itemDigestViewVISIBLEViewGONE);
        }
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll then replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(item.digest) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(item.digest) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
