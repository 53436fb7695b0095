/*
 * Connects a layout made of a root LinearLayout, an included title bar and a WebView to two bound
 * values, a Presenter and a title. This layout does not display either value itself; it passes
 * both down to the included title bar binding. Each setter records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * pushes only the changed values into the title bar, and then runs the title bar's own bindings.
 * invalidateAll, the lifecycle owner and pending-binding checks are also forwarded to the included
 * binding, so the two stay in step.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnoto.palmtourism.R;

public class ActivityNewWebviewBindingImpl extends ActivityNewWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view at binding index 0 contains one included base_title_bar layout, whose binding
        // is stored at index 1. The size of 3 matches the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {1},
            new int[] {R.layout.base_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView is found by its id rather than by a binding tag, and is placed at index 2.
        sViewsWithIds.put(R.id.webView_new, 2);
    }
    // views
    @Nullable
    private final com.melnoto.palmtourism.databinding.BaseTitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityNewWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 3 slots, filled according to the
        // two static tables. The private constructor then casts each slot to its view or binding
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNewWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.smtt.sdk.WebView) bindings[2]
            );
        this.mboundView0 = (com.melnoto.palmtourism.databinding.BaseTitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so the child's rebind
        // requests go through this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // A full invalidation at the end of construction makes the first binding pass push every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit beside the two per-variable bits. It replaces the
                // flags rather than adding to them, because every mask tested in executeBindings
                // includes 0x4 anyway.
                mDirtyFlags = 0x4L;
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
        // Bindings are still pending if the title bar has unapplied changes, even when this
        // binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
        }
        else if (5 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // An unknown id is not an error; returning false tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter; combined with 0x4 it forms the 0x5 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 marks the title; combined with 0x4 it forms the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so any lifecycle-aware values in it follow this
        // screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (the local field count is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        java.lang.String title = mTitle;

        // Example: after only setTitle, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so the presenter is not
        // pushed, while 0x2 & 0x6 is 0x2, so the title is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Runs the title bar's pending bindings now, so it shows the values set just above in the
        // same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
