/*
 * Concrete binding for the food-list screen. The static id table gives the root slot 0 and five
 * views with ids slots 1 to 5, and the private constructor casts them out of the mapped array;
 * there are no included layouts. Only the presenter takes part in rebinding. setPresenter sets bit
 * 0 and invalidateAll sets bit 1, and when either bit is set, executeBindings hands the presenter
 * to the finish view as its click listener.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class NewFoodListActivityBindingImpl extends NewFoodListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_left_filter, 1);
        sViewsWithIds.put(R.id.btn_right_filter, 2);
        sViewsWithIds.put(R.id.recycler_food_list, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        // btn_finish takes slot 5 but has no public field; it is kept privately as mboundView5 so
        // the presenter can be attached to it.
        sViewsWithIds.put(R.id.btn_finish, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView5;

    public NewFoodListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewFoodListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (module.ui.dropmenu.FilterTextMenu) bindings[1]
            , (module.ui.dropmenu.FilterTextMenu) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit, which the 0x3 mask in
                // executeBindings always matches.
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
        // Id 4 goes to setVm and id 2 to setPresenter; any other id returns false.
        if (4 == variableId) {
            setVm((com.melnoto.palmtourism.ui.activity.food.viewmodel.NewFoodListViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.melnoto.palmtourism.ui.activity.food.viewmodel.NewFoodListViewModel Vm) {
        // Stores only: no flag is set, no rebind is requested, and executeBindings does not read
        // mVm.
        this.mVm = Vm;
    }

    @Override
    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        // For example, after setPresenter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is replaced. A null presenter removes the click listener from the finish view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView5.setOnClickListener(presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
