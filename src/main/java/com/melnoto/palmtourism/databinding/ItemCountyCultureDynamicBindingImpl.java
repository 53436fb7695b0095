/*
 * Concrete binding for item_county_culture_dynamic that copies a news item's title and digest into
 * two TextViews. The constructor maps four views, clears their tags, and calls invalidateAll.
 * setItem stores the item, sets flag 0x1, and requests a rebind. executeBindings takes and clears
 * the flags under the lock. When either 0x1 or 0x2 is set, it reads getTitle and getDigest and
 * writes them to mboundView1 and tv1. The image view is only looked up here and receives no bound
 * value.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCountyCultureDynamicBindingImpl extends ItemCountyCultureDynamicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is listed, at slot 3, which matches the cast in the private constructor.
        // Slots 0 to 2 are not in this table.
        sViewsWithIds.put(com.melnoto.palmtourism.R.id.img_culture_dynamic, 3);
    }
    /**
     * The root layout. It is kept only so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the item's title. It is held privately and is not exposed as a public field.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemCountyCultureDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, covering slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCountyCultureDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tv1.setTag(null);
        // Stores this binding on the root view so bind(view) can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which falls inside the 0x3 mask, so the next pass re-reads the
                // item.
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
        // Only id 1 is accepted. Any other id returns false.
        boolean variableSet = true;
        // 1: id of the "item" variable
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.NewsList.Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.NewsList.Item Item) {
        // Stored before the flag is set and the rebind is requested, so the pass reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the item id that setVariable accepts.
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
        // The copy and the clear happen under one lock. A setItem during the pass therefore
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.title
        java.lang.String itemTitle = null;
        // item
        com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.NewsList.Item item = mItem;
        // item.digest
        java.lang.String itemDigest = null;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Mask 0x3 covers both an item change and a full invalidation. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the block runs even when no item
        // has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            // A null item leaves both strings null, and both text views are then cleared.
            if (itemJavaLangObjectNull) {
                itemTitle = item.getTitle();
                itemDigest = item.getDigest();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Title and digest are written together, so an item change always refreshes both
            // views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, itemDigest);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
