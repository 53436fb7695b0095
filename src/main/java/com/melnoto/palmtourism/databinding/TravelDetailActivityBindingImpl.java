/*
 * Implements the travel detail binding by locating the layout's views, tracking changed inputs in
 * a bit set and writing them to the views in executeBindings. Each setter except setVm stores its
 * value, sets a dirty bit, notifies observers and requests a rebind, while invalidateAll marks
 * everything. executeBindings snapshots and clears the bits, then updates only the views whose
 * inputs changed. From the detail data it sets the agency name, business scope, address and
 * distance; from the line count, the see-more visibility; in the included title bar, the title and
 * presenter. Both click listeners route through _internalCallbackOnClick to the presenter.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnoto.palmtourism.BR;
import com.melnoto.palmtourism.R;

public class TravelDetailActivityBindingImpl extends TravelDetailActivityBinding implements com.melnoto.palmtourism.generated.callback.OnClickListener.Listener {

    /**
     * Maps slot 0, the root, to the base_title_bar include, whose binding lands in slot 8 of the
     * 13-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, stored in slots 9 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {8},
            new int[] {R.layout.base_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_travel_agency_head, 9);
        sViewsWithIds.put(R.id.tv_travel_info, 10);
        sViewsWithIds.put(R.id.btn_call, 11);
        sViewsWithIds.put(R.id.recycler_travel_agency_goods, 12);
    }
    /**
     * Dirty bits: 0x1 title bar changed, 0x4 presenter, 0x8 data, 0x10 line count, 0x20 title,
     * 0x40 full invalidation. The value starts at -1, with every bit set, until the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView businessScopeView;
    @NonNull
    private final android.widget.TextView businessScopeLabelView;
    @NonNull
    private final android.widget.TextView addressView;
    @NonNull
    private final android.widget.TextView distanceView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Click listener for the drive-to-address button, created with source id 2. mCallback13 uses
     * id 1 for the see-more button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public TravelDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array from the view tags, the include
        // table and the id table. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TravelDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 covers the included title bar as local field 0, which onFieldChange
        // observes. Each bindings index selects the view passed to the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.melnoto.palmtourism.databinding.BaseTitleBarBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags mapBindings used to find the bound views, so those markers do not stay
        // on them.
        this.btnDriveToAddress.setTag(null);
        this.btnSeeMoreTravelAgencyDetail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.businessScopeView = (android.widget.TextView) bindings[3];
        this.businessScopeView.setTag(null);
        this.businessScopeLabelView = (android.widget.TextView) bindings[4];
        this.businessScopeLabelView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[6];
        this.addressView.setTag(null);
        this.distanceView = (android.widget.TextView) bindings[7];
        this.distanceView.setTag(null);
        // Tags the root with this binding so the root view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback13 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 2);
        // Marks every input dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every mask tested in executeBindings includes
                // 0x40, so that bit alone forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        // The title bar keeps its own dirty state, so it must be invalidated as well or its views
        // would keep stale values.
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
        // Pending work in the title bar also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id, using the same ids the setters pass to
        // notifyPropertyChanged. An unknown id stores nothing and returns false. For example, id
        // 23 with Integer 4 calls setLineCount(4). A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.melnoto.palmtourism.ui.activity.findtravelagency.traveldetail.viewmodel.TravelDetailViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
        }
        else if (3 == variableId) {
            setData((com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean) variable);
        }
        else if (23 == variableId) {
            setLineCount((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.melnoto.palmtourism.ui.activity.findtravelagency.traveldetail.viewmodel.TravelDetailViewModel Vm) {
        // Only stores the view model: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Presenter bit 0x4, tested through mask 0x44 before the presenter is passed on to the
            // title bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setData(@Nullable com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean Data) {
        this.mData = Data;
        synchronized(this) {
            // Data bit 0x8, tested through mask 0x48, refreshes the four agency text views and the
            // business scope visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setLineCount(@Nullable java.lang.Integer LineCount) {
        this.mLineCount = LineCount;
        synchronized(this) {
            // Line count bit 0x10 affects only the see-more visibility, through mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title bit 0x20, tested through mask 0x60 before the title is passed on to the title
            // bar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnoto.palmtourism.databinding.BaseTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnoto.palmtourism.databinding.BaseTitleBarBinding Include, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) of the title bar sets bit 0x1 and returns true
            // to ask for a rebind; other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter called during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataAddress = null;
        java.lang.String dataBusinessScope = null;
        java.lang.String dataDistanceText = null;
        java.lang.String businessScopeText = null;
        int businessScopeVisibility = 0;
        int seeMoreVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLineCount = false;
        // Reading each field once into a local keeps every view in this pass consistent, even if a
        // setter replaces a value partway through.
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        java.lang.Integer lineCount = mLineCount;
        com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean data = mData;
        java.lang.String title = mTitle;

        // Mask 0x48 is true when the data changed or on a full invalidation. With null data all
        // four strings stay null. With a null businessScope, both scope views are set to GONE,
        // though their text still becomes the main_business string followed by "null" through Java
        // string concatenation.
        if ((dirtyFlags & 0x48L) != 0) {

                if (data != null) {
                    // read data.distanceText
                    dataDistanceText = data.getDistanceText();
                    // read data.businessScope
                    dataBusinessScope = data.getBusinessScope();
                    // read data.name
                    dataName = data.getName();
                    // read data.address
                    dataAddress = data.getAddress();
                }

                // read (data.businessScope) == (null)
                boolean businessScopeIsNull = (dataBusinessScope) == (null);
                // read getString(R.string.main_business) + data.businessScope
                businessScopeText = businessScopeView.getResources().getString(R.string.main_business) + dataBusinessScope;

                if((dirtyFlags & 0x48L) != 0) {
                    if(businessScopeIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read View.GONE : View.VISIBLE
                businessScopeVisibility = businessScopeIsNull ? View.GONE : View.VISIBLE;
        }
        // safeUnbox turns a null line count into 0, so null or any value up to 3 hides the
        // see-more button. For example, lineCount 5 gives 5 > 3, which sets it to VISIBLE.
        if ((dirtyFlags & 0x50L) != 0) {

                // read (lineCount) > (3)
                androidxDatabindingViewDataBindingSafeUnboxLineCount = (androidx.databinding.ViewDataBinding.safeUnbox(lineCount)) > (3);

                if((dirtyFlags & 0x50L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxLineCount) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read View.VISIBLE : View.GONE
                seeMoreVisibility = androidxDatabindingViewDataBindingSafeUnboxLineCount ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers at
        // least once, because no setter sets 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnDriveToAddress.setOnClickListener(mCallback14);
            this.btnSeeMoreTravelAgencyDetail.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.btnSeeMoreTravelAgencyDetail.setVisibility(seeMoreVisibility);
        }
        // Passes the presenter on to the included title bar whenever it changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x44L) != 0) {
            this.include.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.include.setTitle(title);
        }
        // The scope text and its label share one visibility value, so both hide together when
        // businessScope is null.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessScopeView, businessScopeText);
            this.businessScopeView.setVisibility(businessScopeVisibility);
            this.businessScopeLabelView.setVisibility(businessScopeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, dataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, dataDistanceText);
        }
        // Runs the title bar's pending bindings only after the presenter and title above have been
        // handed to it, so it shows the new values in the same pass.
        executeBindingsOn(include);
    }

    // Both click sources (1: see more, 2: drive to address) forward to the presenter
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any other source id is ignored. Ids 1 and 2 come from mCallback13 and mCallback14.
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            // presenter
            com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                presenter.onClick(callbackArg_0);
            }
        }
    }
}
