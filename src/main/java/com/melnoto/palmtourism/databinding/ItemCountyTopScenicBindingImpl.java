/*
 * Implements ItemCountyTopScenicBinding: it maps the item_county_top_scenic views into fields,
 * keeps the Item given to setItem, and writes the item's name and a combined address line into two
 * TextViews. A dirty-flag word guarded by synchronized(this) links the steps. setItem and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears them, then
 * recomputes both texts. No observable fields are tracked.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnoto.palmtourism.R;

public class ItemCountyTopScenicBindingImpl extends ItemCountyTopScenicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image is located by id, in slot 3; slots 0 to 2 hold the CardView root and the
        // two bound TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_scenic_head, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView addressView;

    public ItemCountyTopScenicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array length, covering slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCountyTopScenicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never asking for a rebind.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[3]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[2];
        this.addressView.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, so the first pass after construction still runs
                // because 0x2 & 0x3 is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 maps to setItem; other ids return false, and a variable of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the generated id of the "item" variable
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.ScenicList.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.ScenicList.Item Item) {
        // Stores the item first, then marks flag 0x1 under the lock, notifies listeners of
        // property 1, and schedules executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a setItem during this pass leaves its
        // bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAddress = null;
        java.lang.String itemDigest = null;
        java.lang.String itemAddressJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemOpeningHours = null;
        java.lang.String itemAddressJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemOpeningHoursJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemDigest = null;
        java.lang.String itemName = null;
        com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.ScenicList.Item item = mItem;
        java.lang.String itemOpeningHours = null;

        // Either flag 0x1 (item set) or flag 0x2 (invalidated) causes a full recompute of both
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four fields null.
                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.name
                    itemName = item.getName();
                    // read item.openingHours
                    itemOpeningHours = item.getOpeningHours();
                    // read item.digest
                    itemDigest = item.getDigest();
                }


                // read item.address + @string/douhao
                java.lang.String itemAddressJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhao = itemAddress + addressView.getResources().getString(R.string.douhao);
                // read (item.address + @string/douhao) + item.openingHours
                itemAddressJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemOpeningHours = itemAddressJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhao + itemOpeningHours;
                // read ((item.address + @string/douhao) + item.openingHours) + @string/douhao
                java.lang.String itemAddressJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemOpeningHoursJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhao = itemAddressJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemOpeningHours + addressView.getResources().getString(R.string.douhao);
                // read (((item.address + @string/douhao) + item.openingHours) + @string/douhao) + item.digest
                itemAddressJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemOpeningHoursJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemDigest = itemAddressJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemOpeningHoursJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhao + itemDigest;
        }
        // The name view gets the name; the address view gets address, R.string.douhao, opening
        // hours, R.string.douhao and digest joined in that order, so A, H and G give A + douhao +
        // H + douhao + G.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, itemAddressJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemOpeningHoursJavaLangStringAddressViewAndroidContentResourcesGetStringR_string_douhaoItemDigest);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
