/*
 * Binds a LeisureItem to the four text views of the leisure list row and keeps the row's root and
 * image view. The constructor resolves six views in one mapBindings pass, clears their tags, and
 * calls invalidateAll so the first binding pass always runs. setItem stores the item, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later takes a snapshot of the dirty bits, reads
 * the item's fields, trims the subtitle and writes the strings into the views. The mDirtyFlags
 * field is shared between the setters and the binding pass and is read and written only inside
 * synchronized(this).
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemNewLeisureListBindingImpl extends ItemNewLeisureListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by its id, at slot 5. Slots 0 to 4 are the root and the
        // four text views, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.img_new_food_head, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemNewLeisureListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array, so it must cover the highest slot index, which is
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewLeisureListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag after mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2, so the first executeBindings writes to every view even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits. Bit 0x2 alone still passes
                // the 0x3 mask in executeBindings, so nothing is skipped.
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
        // Only variable id 1, the item, is accepted. Any other id returns false so the caller
        // knows the variable does not belong to this layout.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.data.mode.LeisureItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnoto.palmtourism.data.mode.LeisureItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable id 1 changed, then asks for a rebind. The views
        // themselves update only when executeBindings runs.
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
        // The bits are copied and reset under the lock. A setItem that arrives during this pass
        // therefore sets new bits and triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDistanceText = null;
        java.lang.String itemSubTitleJavaLangStringReplaceToolbarResourcesGetStringRStringEmptyString = null;
        java.lang.String itemName = null;
        // Reads mItem once, so every field in this pass comes from the same item even if setItem
        // runs concurrently.
        com.melnoto.palmtourism.data.mode.LeisureItem item = mItem;
        java.lang.String itemAvgTicketPrice = null;
        java.lang.String itemSubTitle = null;

        // Mask 0x3 means the values are computed when the item changed (0x1) or when everything
        // was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null, so all four text views receive null text.
                if (item != null) {
                    // read item.avgTicketPrice
                    itemAvgTicketPrice = item.getAvgTicketPrice();
                    // read item.name
                    itemName = item.getName();
                    // read item.distanceText
                    itemDistanceText = item.getDistanceText();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }


                // Removes every occurrence of the chengdu_address string from the subtitle by
                // replacing it with the empty_string resource. Both strings are read through
                // mboundView2's resources, so they follow that view's configuration.
                if (itemSubTitle != null) {
                    // read item.subTitle.replace(mboundView2.getResources().getString(R.string.chengdu_address), mboundView2.getResources().getString(R.string.empty_string))
                    itemSubTitleJavaLangStringReplaceToolbarResourcesGetStringRStringEmptyString = itemSubTitle.replace(mboundView2.getResources().getString(R.string.chengdu_address), mboundView2.getResources().getString(R.string.empty_string));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            // The trimmed subtitle goes to view 2. The name goes to view 1, the distance text to
            // view 3 and the average ticket price to view 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSubTitleJavaLangStringReplaceToolbarResourcesGetStringRStringEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDistanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAvgTicketPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
