/*
 * Writes two date strings and a NewItem's title, address and digest into five text views of the
 * activity-news row. Each of setDateYm, setItem and setDateDay stores its value, sets its own bit
 * in mDirtyFlags under the object's lock, notifies its property id and requests a rebind.
 * executeBindings then takes and clears the bits in one locked step. It rewrites only the views
 * whose mask matches, with the 0x8 bit from invalidateAll matching every mask.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemCzActivityNewsListBindingImpl extends ItemCzActivityNewsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by id, at slot 6; slots 0 to 5 are the root and five text views
        // found by binding tags, hence the array size 7.
        sViewsWithIds.put(R.id.img_cz_activity, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemCzActivityNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCzActivityNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields take slots 6, 3 and 4, in the order image, tvAddress, tvTime.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // tvAddress and tvTime also get bound text, so their lookup tags are cleared like those of
        // the private views.
        this.tvAddress.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xc, 0x9 and 0xa masks in executeBindings, so one
                // invalidation rewrites all five text views.
                mDirtyFlags = 0x8L;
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
        // Ids 7, 1 and 12 go to dateYm, item and dateDay; any other id returns false.
        if (7 == variableId) {
            setDateYm((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setItem((com.melnoto.palmtourism.data.mode.NewItem) variable);
        }
        else if (12 == variableId) {
            setDateDay((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDateYm(@Nullable java.lang.String DateYm) {
        this.mDateYm = DateYm;
        synchronized(this) {
            // OR keeps bits already pending, so setting several values before the next pass
            // refreshes all of them at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setItem(@Nullable com.melnoto.palmtourism.data.mode.NewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setDateDay(@Nullable java.lang.String DateDay) {
        this.mDateDay = DateDay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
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
            // A setter running after this swap sets a fresh bit and requests another pass rather
            // than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dateYm = mDateYm;
        com.melnoto.palmtourism.data.mode.NewItem item = mItem;
        java.lang.String dateDay = mDateDay;
        java.lang.String itemTitle = null;
        java.lang.String itemAddress = null;
        java.lang.String itemDigest = null;

        // Example: setItem alone leaves flags at 0x2; 0x2 & 0xa is non-zero, so the item getters
        // run, while 0x2 & 0xc and 0x2 & 0x9 are zero and both date views keep their text.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null item leaves title, address and digest null, and those nulls are still
                // written to the three views.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.digest
                    itemDigest = item.getDigest();
                }
        }
        // dateDay goes to mboundView1 when its bit 0x4 or the invalidate bit is set.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dateDay);
        }
        // dateYm goes to mboundView2 under bit 0x1 or the invalidate bit.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dateYm);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemDigest);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateYm
        flag 1 (0x2L): item
        flag 2 (0x4L): dateDay
        flag 3 (0x8L): null
    flag mapping end*/
}
