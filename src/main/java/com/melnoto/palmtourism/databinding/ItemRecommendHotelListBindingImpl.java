/*
 * Binds one hotel entry of a recommendation list to a row with an RLinearLayout root, an image
 * view and two text views. setItem stores the hotel, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then shows the hotel name in one text view and the area path, a separator
 * resource and the category path in the other. invalidateAll uses bit 0x2 to force a full redraw,
 * and both bits live in mDirtyFlags under the object's lock.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemRecommendHotelListBindingImpl extends ItemRecommendHotelListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header image is kept only for its id, so it lands in slot 3, after bound slots 0 to
        // 2.
        sViewsWithIds.put(R.id.img_header, 3);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;
    public ItemRecommendHotelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views, and the private constructor casts them by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecommendHotelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0 and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[3]
            );
        this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the row is filled on the first frame even
        // without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x2 alone is enough to pass the 0x3
                // checks below.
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
        // Id 1 is the only variable this row knows; any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.LineTripRecord.Hotel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.LineTripRecord.Hotel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is announced right away, while the views change only when the scheduled
        // executeBindings runs.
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
        // The flags are copied and cleared in one locked step, so bits set by a concurrent setter
        // carry into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAreaCodePathStr = null;
        java.lang.String itemCategoryCodePathStr = null;
        com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.LineTripRecord.Hotel item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemAreaCodePathStrItemCategoryCodePathStrAndroidStringVerticalLine = null;

        // Mask 0x3 fires on an item change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the item is null, the name stays null and the second line reads "null", the
                // separator string, then "null", because Java prints null references as "null"
                // when joining strings. For area "A" and category "B" it reads A, then the
                // separator, then B.
                if (item != null) {
                    // read item.areaCodePathStr
                    itemAreaCodePathStr = item.getAreaCodePathStr();
                    // read item.categoryCodePathStr
                    itemCategoryCodePathStr = item.getCategoryCodePathStr();
                    // read item.name
                    itemName = item.getName();
                }


                // read (itemAreaCodePathStr + @string/vertical_line)
                itemAreaCodePathStrItemCategoryCodePathStrAndroidStringVerticalLine = (itemAreaCodePathStr) + (mboundView2.getResources().getString(R.string.vertical_line));


                // read ((itemAreaCodePathStr + @string/vertical_line) + itemCategoryCodePathStr)
                itemAreaCodePathStrItemCategoryCodePathStrAndroidStringVerticalLine = itemAreaCodePathStrItemCategoryCodePathStrAndroidStringVerticalLine + itemCategoryCodePathStr;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both text views are written together because they depend on the same bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAreaCodePathStrItemCategoryCodePathStrAndroidStringVerticalLine);
        }
    }
}
