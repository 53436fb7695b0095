/*
 * Supplies the concrete binding for the local special layout. It maps the layout's 18 views into
 * an index array and passes them to the base constructor in that constructor's parameter order.
 * The layout has no variables or expressions, so the dirty flag only records whether a pass is
 * pending. invalidateAll sets it. executeBindings clears it and writes nothing to any view.
 * hasPendingBindings reports whether the flag is still set.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemCzLocalSpecialBindingImpl extends ItemCzLocalSpecialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root, per the constructor. Row one takes 1, with entries 1 and 2 at 2 to
        // 7. Row two takes 8, with entries 3 to 5 at 9 to 17. Each entry uses three consecutive
        // slots in the order btn, img, tv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_localfood_line1, 1);
        sViewsWithIds.put(R.id.btn_localfood_1, 2);
        sViewsWithIds.put(R.id.img_localfood_1, 3);
        sViewsWithIds.put(R.id.tv_localfood_1, 4);
        sViewsWithIds.put(R.id.btn_localfood_2, 5);
        sViewsWithIds.put(R.id.img_localfood_2, 6);
        sViewsWithIds.put(R.id.tv_localfood_2, 7);
        sViewsWithIds.put(R.id.ln_localfood_line2, 8);
        sViewsWithIds.put(R.id.btn_localfood_3, 9);
        sViewsWithIds.put(R.id.img_localfood_3, 10);
        sViewsWithIds.put(R.id.tv_localfood_3, 11);
        sViewsWithIds.put(R.id.btn_localfood_4, 12);
        sViewsWithIds.put(R.id.img_localfood_4, 13);
        sViewsWithIds.put(R.id.tv_localfood_4, 14);
        sViewsWithIds.put(R.id.btn_localfood_5, 15);
        sViewsWithIds.put(R.id.img_localfood_5, 16);
        sViewsWithIds.put(R.id.tv_localfood_5, 17);
    }

    public ItemCzLocalSpecialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCzLocalSpecialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[15]
            , (RoundedImageView) bindings[3]
            , (RoundedImageView) bindings[6]
            , (RoundedImageView) bindings[10]
            , (RoundedImageView) bindings[13]
            , (RoundedImageView) bindings[16]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            );
        // The root is the one view without an id entry, and it is the only view whose binding tag
        // is cleared here.
        this.lnLocalfoodTotal.setTag(null);
        setRootTag(root);
        // Schedules a pass that, for this layout, only clears the pending flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the sole flag and just marks a pass as due.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags is the entire pass. Afterwards hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
