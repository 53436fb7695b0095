/*
 * Binds one tourism route item. The root is slot 0, and the child layout, icon, route name and tag
 * views are slots 1 to 4 of the mapped array passed to the parent class. A single dirty bit serves
 * both setItem and invalidateAll. executeBindings writes the route's name and type name into the
 * two text views only when that bit is set and an item is present.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class TourismItemLayoutBindingImpl extends TourismItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.route_name, 3);
        sViewsWithIds.put(R.id.tourism_tag, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TourismItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TourismItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting this one bit has the same effect as marking the item changed.
                mDirtyFlags = 0x1L;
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
        // Only id 1 is accepted, and it routes to setItem.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.data.mode.tourism.TourismRoute) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnoto.palmtourism.data.mode.tourism.TourismRoute Item) {
        this.mItem = Item;
        synchronized(this) {
            // Shares bit 0 with invalidateAll. Unlike TouristnewsItemLayoutBindingImpl.setItem, it
            // sends no property-change notification.
            mDirtyFlags |= 0x1L;
        }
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
        // A null item skips the block, so the views keep whatever text they already show. For
        // example, setItem(route) sets 0x1, so routeName gets getName() and tourismTag gets
        // getTypeName(); the child layout and icon are not touched here.
        if ((dirtyFlags & 0x1L) != 0 && mItem != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeName, mItem.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourismTag, mItem.getTypeName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
