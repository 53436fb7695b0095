/*
 * Binds one food entry of a recommendation list to a row made of an RLinearLayout root, an image
 * view and two text views. setItem stores the item, sets a dirty bit and calls requestRebind;
 * executeBindings later reads the name, address and category path and writes them to the two text
 * views. mDirtyFlags is the state shared by the setter and the binding pass: bit 0x1 means the
 * item changed, and bit 0x2 means the whole row must be redrawn.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemRecommendFoodListBindingImpl extends ItemRecommendFoodListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header image has an id but no expression, so it goes in slot 3 of the bindings
        // array, after the three bound views in slots 0 to 2.
        sViewsWithIds.put(R.id.img_header, 3);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * The constructor's call to invalidateAll replaces this starting value with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings collects 4 views from the root into an array, and the private constructor casts
     * each slot to its view type.
     */
    public ItemRecommendFoodListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecommendFoodListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the row watches no observable objects, which is why
        // onFieldChange always returns false.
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
        // Marks the row dirty so the first pass fills both text views even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps setters on other threads from racing on mDirtyFlags; bit 0x2 makes both
        // 0x3 checks in executeBindings pass.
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
        // Only variable id 1 is handled, and other ids return false so the caller knows this row
        // lacks that variable; an object of the wrong type for id 1 throws ClassCastException at
        // the cast.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.LineTripRecord.Food) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.LineTripRecord.Food Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 1 now, but the text views change only in the next
        // executeBindings pass.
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
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAddress = null;
        com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.LineTripRecord.Food item = mItem;
        java.lang.Object itemCategoryCodePathStr = null;
        java.lang.String itemName = null;
        java.lang.String itemCategoryCodePathStrItemAddressAndroidStringVerticalLine = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three locals stay null, and Java string concatenation
                // prints each null as "null". For address "X" and category "Y", the second view
                // shows X, then the vertical_line resource string, then Y.
                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.name
                    itemName = item.getName();
                    // read item.categoryCodePathStr
                    itemCategoryCodePathStr = item.getCategoryCodePathStr();
                }


                // read (item.address + @string/vertical_line)
                itemCategoryCodePathStrItemAddressAndroidStringVerticalLine = (itemAddress) + (mboundView2.getResources().getString(R.string.vertical_line));


                // read ((item.address + @string/vertical_line) + item.categoryCodePathStr)
                itemCategoryCodePathStrItemAddressAndroidStringVerticalLine = itemCategoryCodePathStrItemAddressAndroidStringVerticalLine + itemCategoryCodePathStr;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The first text view gets the name, which is passed through even when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCategoryCodePathStrItemAddressAndroidStringVerticalLine);
        }
    }
}
