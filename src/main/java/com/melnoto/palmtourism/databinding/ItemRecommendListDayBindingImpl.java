/*
 * Binds a day row: one text view shows the day number, and two more show the two list strings.
 * Each setter sets its own bit in mDirtyFlags (0x1 item, 0x2 second list, 0x4 scenic list), and
 * invalidateAll sets 0x8. executeBindings tests each view against its own bit together with 0x8. A
 * change to one value therefore rewrites only its view, while a full invalidation rewrites all
 * three.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemRecommendListDayBindingImpl extends ItemRecommendListDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but no expression, so it takes slot 4 after the four bound
        // views in slots 0 to 3.
        sViewsWithIds.put(R.id.recycler_secnic_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Overwritten with 0x8 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    public ItemRecommendListDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views, which the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecommendListDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 matches the masks 0x9, 0xc and 0xa, so one call refreshes all three text
                // views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 6 and 9 map to the three setters, and any other id returns false. A value of the
        // wrong type for a known id throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean) variable);
        }
        else if (6 == variableId) {
            setSecondSecnicList((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setScenicList((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is checked only by mask 0x9, so a new item refreshes only the day number.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setSecondSecnicList(@Nullable java.lang.String SecondSecnicList) {
        this.mSecondSecnicList = SecondSecnicList;
        synchronized(this) {
            // Bit 0x2 is matched only by mask 0xa, which refreshes the third text view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setScenicList(@Nullable java.lang.String ScenicList) {
        this.mScenicList = ScenicList;
        synchronized(this) {
            // Bit 0x4 is matched only by mask 0xc, which refreshes the second text view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by concurrent setters for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int currentDay = 0;
        java.lang.String itemCurrentDayStringOf = null;
        com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean item = mItem;
        java.lang.String secondSecnicList = mSecondSecnicList;
        java.lang.String scenicList = mScenicList;

        // Mask 0x9 is the item bit plus the full-invalidation bit.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves currentDay at 0, so String.valueOf makes the day view show
                // "0"; a current day of 3 shows "3".
                if (item != null) {
                    // read item.currentDay
                    currentDay = item.getCurrentDay();
                }


                // read String.valueOf(item.currentDay)
                itemCurrentDayStringOf = java.lang.String.valueOf(currentDay);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCurrentDayStringOf);
        }
        // Example: after only setScenicList, the flags are 0x4, and this check is the only one
        // that passes.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scenicList);
        }
        // Mask 0xa is the second-list bit plus the full-invalidation bit, and the string goes to
        // the third text view unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, secondSecnicList);
        }
    }
}
