/*
 * Binds a RecommendListBean.Item and an own-money string onto a scenic list row. The constructor
 * maps the inflated layout into sixteen view slots. It passes slots 5 to 15 up to
 * ItemRecommendListScenicBinding and keeps slots 0 to 4 for its own text and visibility updates.
 * setItem and setOwnMoney store their value, set a dirty bit and request a rebind. executeBindings
 * later copies and clears the bits under the lock and refreshes only the views those bits touch:
 * 0x1 is the item, 0x2 the own money and 0x4 a full refresh.
 */
package com.melnoto.palmtourism.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;

public class ItemRecommendListScenicBindingImpl extends ItemRecommendListScenicBinding {

    /**
     * No included layouts, so mapBindings works from the id table below alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings fills; these ids give slots 5 to
        // 15, which become the superclass's public view fields, while slots 0 to 4 are not listed
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_scenic_line, 5);
        sViewsWithIds.put(2131296577, 6);
        sViewsWithIds.put(2131297035, 7);
        sViewsWithIds.put(2131297973, 8);
        sViewsWithIds.put(2131297984, 9);
        sViewsWithIds.put(2131297201, 10);
        sViewsWithIds.put(2131296643, 11);
        sViewsWithIds.put(2131297560, 12);
        sViewsWithIds.put(2131297200, 13);
        sViewsWithIds.put(2131296642, 14);
        sViewsWithIds.put(2131297557, 15);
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
    private final com.ruffian.library.widget.RLinearLayout mboundView4;

    /**
     * Starts with every bit set so nothing reads as up to date before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemRecommendListScenicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, so indices 0 to 15 are valid in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemRecommendListScenicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (com.ruffian.library.widget.RLinearLayout) bindings[6]
                , (com.ruffian.library.widget.RCheckBox) bindings[14]
                , (com.ruffian.library.widget.RCheckBox) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (com.ruffian.library.widget.RImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.RLinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag lets the root view lead back to this binding; invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks executeBindings tests (0x5 and 0x6), so the next pass
            // rewrites every bound view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll ran and executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 routes to setItem and 16 to setOwnMoney, and a value of the wrong type
        // throws ClassCastException at the cast. Any other id returns false so the caller can tell
        // that the variable is unknown.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item) variable);
        } else if (16 == variableId) {
            setOwnMoney((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item Item) {
        // The field is written before the bit is set, so the scheduled pass reads the new item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOwnMoney(@Nullable String OwnMoney) {
        this.mOwnMoney = OwnMoney;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean textUtilsIsEmptyItemScenicInstructions = false;
        java.lang.String itemScenicInstructions = null;
        com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item item = mItem;
        int textViewAndroidVisibilityBoo = 0;
        java.lang.String itemScenicName = null;
        java.lang.String ownMoney = mOwnMoney;
        com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.Scenic itemScenic = null;

        // Only an item change (0x1) or a full refresh (0x4) recomputes the scenic values; a
        // money-only change (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null item or a null scenic leaves the name and the instructions null, so the name
            // views are cleared and the block below is hidden.
            if (item != null) {
                // read item.scenic
                itemScenic = item.getScenic();
            }


            if (itemScenic != null) {
                // read Scenic.name
                itemScenicName = itemScenic.getName();
                // read Scenic.instructions
                itemScenicInstructions = itemScenic.getInstructions();
            }


            // read TextUtils.isEmpty(Scenic.instructions)
            textUtilsIsEmptyItemScenicInstructions = TextUtils.isEmpty(itemScenicInstructions);
            if ((dirtyFlags & 0x5L) != 0) {
                if (textUtilsIsEmptyItemScenicInstructions) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(Scenic.instructions) ? View.GONE : View.VISIBLE
            textViewAndroidVisibilityBoo = ((textUtilsIsEmptyItemScenicInstructions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Slots 1 and 2 both show the scenic name. The RLinearLayout in slot 4 is GONE when
        // TextUtils.isEmpty finds no instructions, for example when they are null, and VISIBLE
        // otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemScenicName);
            TextViewBindingAdapter.setText(this.mboundView2, itemScenicName);
            this.mboundView4.setVisibility(textViewAndroidVisibilityBoo);
        }
        // 0x6 covers an own-money change or a full refresh; a null string leaves slot 3 with no
        // text.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, ownMoney);
        }
    }
}
