/*
 * Concrete binding for the cancel notice screen. It maps the inflated view tree into an array,
 * gives three views click listeners that forward to the Presenter, and tracks pending work in a
 * dirty-flag bitmask. executeBindings acts only on bit 0x4, the full-invalidation bit, so the
 * listeners are attached on the first pass after construction. setPresenter sets bit 0x2, and
 * setVm only stores the view model. Clicks read mPresenter when they happen, so a presenter set
 * after binding still receives them.
 */
package melnoto.ui.userprivate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melnoto.ui.userprivate.BR;
import melnoto.ui.userprivate.R;

public class CancelNoticeActivityBindingImpl extends CancelNoticeActivityBinding implements melnoto.ui.userprivate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views with an id but no binding expression go into array slots 4 and 5. Slots 0–3 are
        // found through the views' binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_about_us, 4);
        sViewsWithIds.put(R.id.tv_user_phone, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;

    public CancelNoticeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root LinearLayout plus the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CancelNoticeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (com.ruffian.library.widget.RTextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.ruffian.library.widget.RCheckBox) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // The tags were only needed while mapBindings located these views, so they are cleared
        // once mapping has read them.
        this.btnCancelNext.setTag(null);
        this.btnFinish.setTag(null);
        this.ckUserCancelRule.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback7 = new melnoto.ui.userprivate.generated.callback.OnClickListener(this, 1);
        mCallback8 = new melnoto.ui.userprivate.generated.callback.OnClickListener(this, 2);
        mCallback9 = new melnoto.ui.userprivate.generated.callback.OnClickListener(this, 3);
        // This runs last so the callbacks already exist when the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces the all-ones initial value and any earlier bits,
                // leaving only 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2, even though executeBindings does nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((melnoto.ui.userprivate.cancel.viewmodel.CancelNoticeViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((melnoto.ui.module_core.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable melnoto.ui.userprivate.cancel.viewmodel.CancelNoticeViewModel Vm) {
        // No dirty bit, notification or rebind follows, so a new view model does not by itself
        // change any view.
        this.mVm = Vm;
    }

    public void setPresenter(@Nullable melnoto.ui.module_core.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is set, observers of BR.presenter are notified and a rebind is scheduled.
            // The listeners already installed keep working because they read mPresenter on each
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
            // Reading and clearing under the lock means a change made during binding sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        melnoto.ui.module_core.view.base.Presenter Presenter = mPresenter;
        // Example: right after construction dirtyFlags is 0x4, so all three listeners are set.
        // After only setPresenter it is 0x2, and 0x2 & 0x4 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCancelNext.setOnClickListener(mCallback8);
            this.btnFinish.setOnClickListener(mCallback7);
            this.ckUserCancelRule.setOnClickListener(mCallback9);
        }
    }

    /**
     * The callback objects call this with their source id and the clicked view. mPresenter is read
     * once per click, and when it is null the click is dropped. All three ids make the same call,
     * so the presenter tells the buttons apart by the view argument.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        melnoto.ui.module_core.view.base.Presenter Presenter = mPresenter;



        switch(sourceId) {
            case 1: {
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
            }
            break;
            case 2: {
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
            }
            break;
            case 3: {
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
            }
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
