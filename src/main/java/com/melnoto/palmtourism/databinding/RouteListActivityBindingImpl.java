/*
 * Binds the route list screen. It maps the view tree, including the nested search bar binding, and
 * keeps all dirty bits in one long. Each pass pushes the left filter text, the presenter and the
 * click listener into views. The nested binding is invalidated, queried, given the lifecycle owner
 * and executed together with this one, and its changes arrive through onFieldChange as bit 0x1.
 * Clicks on the travel-route button reach _internalCallbackOnClick and go to the presenter current
 * at click time.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnoto.palmtourism.R;

public class RouteListActivityBindingImpl extends RouteListActivityBinding implements com.melnoto.palmtourism.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 contains one include, the include_search_top layout, whose binding goes into
        // slot 3 of the 8-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_search_top"},
            new int[] {3},
            new int[] {R.layout.include_search_top});
        // Ids for views that have no binding expressions: the filter menu goes to 4, the travel
        // filter list to 5, the swipe refresh to 6 and the route list to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_right_filter, 4);
        sViewsWithIds.put(R.id.recycler_travel_filter, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.recycler_route_list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public RouteListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RouteListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the include, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (module.ui.dropmenu.FilterTextMenu) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melnoto.palmtourism.databinding.IncludeSearchTopBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.btnTravelRoute.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit: every branch in executeBindings masks with it
                // (0x20, 0x28 and 0x22).
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated as well, so a full rebind also refreshes the search bar.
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
        // Pending work in the include counts as pending here, because executeBindings also runs
        // the include's bindings.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13, 4, 2 and 15 select the four setters; any other id returns false.
        if (13 == variableId) {
            setLeftFilter((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setVm((com.melnoto.palmtourism.ui.activity.tourism.route.viewmodel.RouteListViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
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
        this.mLeftFilter = LeftFilter;
        synchronized(this) {
            // Bit 0x2 matches only the 0x22 mask. For example, setLeftFilter("All") rewrites
            // mboundView2's text and leaves the listener and the include's presenter alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.melnoto.palmtourism.ui.activity.tourism.route.viewmodel.RouteListViewModel Vm) {
        // Stored only: no dirty bit, no rebind, and executeBindings never reads mVm.
        this.mVm = Vm;
    }

    @Override
    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x28 mask, so the next pass hands the new presenter to the
            // include's setPresenter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setRightFilter(@Nullable java.lang.String RightFilter) {
        // Stored only; nothing in executeBindings reads the right filter.
        this.mRightFilter = RightFilter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnoto.palmtourism.databinding.IncludeSearchTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnoto.palmtourism.databinding.IncludeSearchTopBinding Include, int fieldId) {
        // Only field id 0 from the include counts as a change. It sets bit 0x1, which no mask in
        // executeBindings tests, and returns true to report the change as relevant;
        // executeBindingsOn still refreshes the include on the next pass.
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
        // Snapshots and clears under the lock, so setters called during this pass leave their bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // leftFilter
        java.lang.String leftFilter = mLeftFilter;
        // presenter
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;

        if ((dirtyFlags & 0x20L) != 0) {
            // The listener never changes, so it is attached only on full invalidation.
            this.btnTravelRoute.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.include.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, leftFilter);
        }
        // Runs the include's own pending bindings after this layout's bindings, on every pass,
        // whichever bits were set.
        executeBindingsOn(include);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melnoto.palmtourism.mvvm.base.Presenter mPresenter = this.mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // The local copy means the null check and the call use the same presenter reference.
        // Without a presenter the click is ignored, and sourceId is unused because there is only
        // one callback.
        presenterJavaLangObjectNull = (mPresenter) != (null);
        if (presenterJavaLangObjectNull) {
            mPresenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
