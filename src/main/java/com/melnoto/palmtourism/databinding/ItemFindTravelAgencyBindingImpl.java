/*
 * Fills the travel agency item from its item variable. setItem stores the value, sets dirty bit
 * 0x1, notifies property 1 and requests a rebind. executeBindings then copies name, distance text
 * and subtitle into the three TextViews. Bit 0x2 marks a full rebind set by invalidateAll, so
 * either bit triggers the text update. The card, location image and head image are only captured
 * as fields and are not written here.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemFindTravelAgencyBindingImpl extends ItemFindTravelAgencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the constructor's argument order; slot 0 is left for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.card_find_travel, 1);
        sViewsWithIds.put(R.id.img_location, 2);
        sViewsWithIds.put(R.id.img_travel_agency_head, 3);
        sViewsWithIds.put(R.id.tv_distance, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_sub_title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFindTravelAgencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFindTravelAgencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 matches the property id that setItem notifies; any other id returns false without
        // storing anything.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.data.mode.findtravelagency.FindTravelAgencyListBean.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnoto.palmtourism.data.mode.findtravelagency.FindTravelAgencyListBean.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock so it cannot be lost between executeBindings reading the flags
            // and clearing them.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 1 are told before the rebind is queued.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all three texts come from the same object even if setItem
        // runs during the pass.
        com.melnoto.palmtourism.data.mode.findtravelagency.FindTravelAgencyListBean.Item item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemDistanceText = null;
        java.lang.String itemSubTitle = null;

        // 0x3 covers both bits. Example: after construction the flags are 0x2, and setItem makes
        // them 0x3; 0x3 & 0x3 is nonzero, so the texts are written and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three strings stay null, so every TextView is given null.
                if (item != null) {
                    itemName = item.getName();
                    itemDistanceText = item.getDistanceText();
                    itemSubTitle = item.getSubTitle();
                }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, itemDistanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, itemSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
