/*
 * Fills the activity_recommend_setting layout: an included title bar, five click targets and two
 * text views for the first and end day. Each of the four bound values owns one dirty bit
 * (presenter 0x1, first day 0x2, end day 0x4, title 0x8), and 0x10 stands for a full refresh.
 * Setters set their bit and request a rebind; executeBindings later consumes the bits and updates
 * only the matching views. All five click targets share one listener type that calls
 * _internalCallbackOnClick with a source id, which hands the click to the current presenter.
 * Presenter and title are not shown by this layout; they are passed on to the included title bar
 * binding.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnoto.palmtourism.R;

public class ActivityRecommendSettingBindingImpl extends ActivityRecommendSettingBinding implements com.melnoto.palmtourism.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 contains the included base_title_bar, whose binding goes to index 8.
        // The size of 9 matches the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {8},
            new int[] {R.layout.base_title_bar});
        // null because every bound view is found by its binding tag, so no view needs an id
        // lookup.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.melnoto.palmtourism.databinding.BaseTitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityRecommendSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRecommendSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4, 6, 7 and 1 hold the deep-travel, hot-card, normal-travel, next and first-day
        // views, in the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[4]
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.btnDeepTravel.setTag(null);
        this.btnHotCard.setTag(null);
        this.btnNormalTravel.setTag(null);
        this.btnRecommendNext.setTag(null);
        this.btnTravelFirstDay.setTag(null);
        this.mboundView0 = (com.melnoto.palmtourism.databinding.BaseTitleBarBinding) bindings[8];
        // Makes this binding the container of the title bar binding, so the child's rebind
        // requests go through it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Slots 2 and 3 are the first-day and end-day text views filled in executeBindings.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 4);
        // Source ids map as follows: 1 first day, 2 hot card, 3 deep travel, 4 normal travel, 5
        // next, per the setOnClickListener calls in executeBindings. The listener objects are made
        // once here and reused on every rebind.
        mCallback11 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 2);
        // The initial full invalidation makes the first pass attach listeners and push every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x10 is enough, because every mask in executeBindings
                // includes 0x10.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the title bar has unapplied changes.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id is routed to its typed setter; any other id returns false.
        if (2 == variableId) {
            setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
        }
        else if (18 == variableId) {
            setFirstDay((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setEndDay((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Presenter bit; the mask 0x11 pushes it on its own change or on a full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setFirstDay(@Nullable java.lang.String FirstDay) {
        this.mFirstDay = FirstDay;
        synchronized(this) {
            // First-day bit; it is tested with mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setEndDay(@Nullable java.lang.String EndDay) {
        this.mEndDay = EndDay;
        synchronized(this) {
            // End-day bit; it is tested with mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title bit; it is tested with mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass leaves a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        java.lang.String firstDay = mFirstDay;
        java.lang.String endDay = mEndDay;
        java.lang.String title = mTitle;

        // The listeners do not depend on any variable, so they are attached only on a full
        // refresh. A later setFirstDay alone (0x2) leaves them as they are.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnDeepTravel.setOnClickListener(mCallback9);
            this.btnHotCard.setOnClickListener(mCallback8);
            this.btnNormalTravel.setOnClickListener(mCallback10);
            this.btnRecommendNext.setOnClickListener(mCallback11);
            this.btnTravelFirstDay.setOnClickListener(mCallback7);
        }
        // Example: after setPresenter alone, dirtyFlags is 0x1. 0x1 & 0x11 is nonzero, but 0x1 &
        // 0x18, 0x1 & 0x12 and 0x1 & 0x14 are all 0, so only the presenter is pushed.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView0.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs only when the first-day bit (0x2) or the full-refresh bit is set. Example:
            // setEndDay alone gives 0x4, and 0x4 & 0x12 is 0, so this view is left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, firstDay);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, endDay);
        }
        // Runs the title bar's pending bindings within this pass, so it shows the presenter and
        // title set above.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every click source forwards to the presenter when one is set
        switch(sourceId) {
            // All five sources behave the same. The clicked view itself, callbackArg_0, tells the
            // presenter which target was pressed.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                // Reading the field into a local once means a concurrent setPresenter cannot
                // change it between the null check and the call.
                com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
                // With no presenter set, a click does nothing.
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
