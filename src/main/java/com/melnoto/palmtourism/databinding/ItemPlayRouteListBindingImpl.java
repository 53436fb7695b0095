/*
 * Fills a travel route row from a TourismRoute. The name, travel agency and type name go into
 * three text views, and the price goes into a fourth text view inside a container that shows only
 * for positive prices. setItem and invalidateAll set dirty bits 0x1 and 0x2 and schedule a rebind.
 * executeBindings then takes and clears the bits under the lock, reads the route once and writes
 * every view. mDirtyFlags is shared between the setter and the binding pass, so each access to it
 * is synchronized.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemPlayRouteListBindingImpl extends ItemPlayRouteListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is the only view found by id; it is placed in slot 6.
        sViewsWithIds.put(R.id.img_play_route_head, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemPlayRouteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root, four text views, one inner container and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPlayRouteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observable fields to track, onFieldChange stays trivial.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Every bound view has its mapping tag cleared once it has been captured.
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This forces an initial bind, so a new row shows null texts, a price of "0" and a hidden
        // price container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2, which the 0x3 mask in executeBindings
                // still accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings zeroes the flags.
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
            // The cast throws ClassCastException if the value under id 1 is not a TourismRoute.
            setItem((com.melnoto.palmtourism.data.mode.tourism.TourismRoute) variable);
        }
        else {
            // For unknown ids this returns false and leaves the state unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnoto.palmtourism.data.mode.tourism.TourismRoute Item) {
        // The route is stored before the dirty bit is set, so the pass that follows reads the new
        // value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable maps to item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a concurrent setItem gets its own pending
            // bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTravelAgency = null;
        int itemPrice = 0;
        int itemPriceViewVISIBLEViewGONE = 0;
        java.lang.String multiInitItemPrice = null;
        com.melnoto.palmtourism.data.mode.tourism.TourismRoute item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemTypeName = null;
        boolean itemPriceGreaterThan0Boolean = false;

        // Either the item bit or the invalidate bit makes this pass recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null route, the strings stay null and the price stays 0.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.travelAgency
                    itemTravelAgency = item.getTravelAgency();
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read item.price > 0
                itemPriceGreaterThan0Boolean = itemPrice > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPriceGreaterThan0Boolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.price > 0 ? View.VISIBLE : View.GONE
                itemPriceViewVISIBLEViewGONE = ((itemPriceGreaterThan0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.valueOf(item.price)
                multiInitItemPrice = String.valueOf(itemPrice);
        }
        // All five view writes share one condition, so they always change together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTravelAgency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTypeName);
            // This hides or shows the whole price container, not just the price text.
            this.mboundView4.setVisibility(itemPriceViewVISIBLEViewGONE);
            // The text view shows the bare number with nothing added around it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, multiInitItemPrice);
        }
    }
    /**
     * The initial value is overwritten by the constructor's call to invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.price > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.price > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
