/*
 * Locates the views of find_travel_agency_activity once, then copies the title and presenter
 * variables into the included title-bar binding whenever they change. The setters for those two
 * store the value, set a bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, forwards only the values whose bits are set,
 * then runs the title bar's own pending bindings. The left filter, right filter and view model are
 * only stored. The nested title bar is kept in step with this binding through invalidateAll,
 * hasPendingBindings and setLifecycleOwner.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class FindTravelAgencyActivityBindingImpl extends FindTravelAgencyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in the bindings array: slot 0 is the root LinearLayout, whose child tagged
        // base_title_bar is bound as a nested base_title_bar binding in slot 1, and the views
        // mapped below by id fill slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {1},
            new int[] {R.layout.base_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnLeftFilter, 2);
        sViewsWithIds.put(R.id.btnRightFilter, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.recycler_travel_agency, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FindTravelAgencyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a six-element array using sIncludes and
        // sViewsWithIds; the private constructor then reads each view out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FindTravelAgencyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange
        // for the title-bar binding; the slot indexes here must agree with sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (module.ui.dropmenu.FilterTextMenu) bindings[2]
            , (module.ui.dropmenu.FilterTextMenu) bindings[3]
            , (com.melnoto.palmtourism.databinding.BaseTitleBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything marked dirty, so the first executeBindings pushes title and
        // presenter even if neither was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 passes both masks tested in executeBindings, so the next pass forwards
                // presenter and title; the title bar is invalidated too, so its own views are
                // rebound.
                mDirtyFlags = 0x40L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting in the title bar counts as pending here as well, since
        // executeBindingsOn(include) is what applies it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, telling the caller that this layout declares no such variable;
        // a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (13 == variableId) {
            setLeftFilter((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setVm((com.melnoto.palmtourism.ui.activity.findtravelagency.viewmodel.FindTravelAgencyViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
        }
        else if (5 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setRightFilter((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeftFilter(@Nullable java.lang.String LeftFilter) {
        // Only stored, with no dirty bit or rebind, because executeBindings never reads this
        // value.
        this.mLeftFilter = LeftFilter;
    }
    @Override
    public void setVm(@Nullable com.melnoto.palmtourism.ui.activity.findtravelagency.viewmodel.FindTravelAgencyViewModel Vm) {
        // Stored only, like the left filter; nothing in this binding reads the view model.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: with no other bits set, 0x8 & 0x48 is nonzero and 0x8 & 0x50 is zero, so
            // the next pass updates only the title bar's presenter.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id that setVariable maps to setPresenter, so property-change observers
        // learn of the new value before the rebind runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRightFilter(@Nullable java.lang.String RightFilter) {
        // Stored only; no binding step reads the right filter.
        this.mRightFilter = RightFilter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the title bar observes any lifecycle-aware data with the same
        // owner as this screen.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title-bar binding; any other id is not observed and reports
                // no change.
                return onChangeInclude((com.melnoto.palmtourism.databinding.BaseTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnoto.palmtourism.databinding.BaseTitleBarBinding Include, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind follows; that pass still runs
        // executeBindingsOn(include) although 0x1 matches neither forwarding mask, and any other
        // field id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        java.lang.String title = mTitle;
        if ((dirtyFlags & 0x48L) != 0) {
            include.setPresenter(presenter);
        }
        // Example: after setTitle alone the bits are 0x10, 0x10 & 0x50 is nonzero, so the title is
        // pushed; after invalidateAll the bits are 0x40, which passes both tests.
        if ((dirtyFlags & 0x50L) != 0) {
            include.setTitle(title);
        }
        // Runs the title bar's pending bindings within this same pass, so values just forwarded
        // reach its views immediately.
        executeBindingsOn(include);
    }
    // Dirty bits: 0x1 include, 0x8 presenter, 0x10 title, 0x40 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
