/*
 * Concrete binding for the cancel success screen. It maps three views, the root LinearLayout,
 * btnFinish and btnKnow, from their binding tags and attaches two click callbacks that forward to
 * the Presenter. A dirty-flag mask controls rebinding: the constructor's invalidateAll sets 0x4,
 * which makes executeBindings install the listeners, while setPresenter sets only 0x2, which
 * executeBindings ignores. setVm just stores the view model.
 */
package melnoto.ui.userprivate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melnoto.ui.userprivate.BR;

public class CancelSuccessActivityBindingImpl extends CancelSuccessActivityBinding implements melnoto.ui.userprivate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Null means no view is looked up by id alone; every entry in the bindings array comes
        // from a binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;

    public CancelSuccessActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: index 0 is the root, 1 is btnFinish and 2 is btnKnow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CancelSuccessActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.ruffian.library.widget.RTextView) bindings[2]
        );
        // The binding tags are cleared once mapBindings has used them to find these views.
        this.btnFinish.setTag(null);
        this.btnKnow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new melnoto.ui.userprivate.generated.callback.OnClickListener(this, 2);
        mCallback4 = new melnoto.ui.userprivate.generated.callback.OnClickListener(this, 1);
        // This is called after the callbacks exist so the first executeBindings attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value with just the
                // full-invalidation bit.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((melnoto.ui.userprivate.cancel.viewmodel.CancelSuccessViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((melnoto.ui.module_core.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable melnoto.ui.userprivate.cancel.viewmodel.CancelSuccessViewModel Vm) {
        // Nothing is marked dirty and no rebind is requested, so no view depends on this value
        // here.
        this.mVm = Vm;
    }

    public void setPresenter(@Nullable melnoto.ui.module_core.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // After 0x2 is set, BR.presenter observers are notified and a rebind is queued, though
            // that pass attaches nothing new.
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
            // The flags are copied and zeroed under the lock so updates made during binding
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        melnoto.ui.module_core.view.base.Presenter Presenter = mPresenter;
        // Example: dirtyFlags 0x4 after construction attaches both listeners, while 0x2 from
        // setPresenter gives 0x2 & 0x4 == 0 and is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnFinish.setOnClickListener(mCallback4);
            this.btnKnow.setOnClickListener(mCallback5);
        }
    }

    /**
     * mPresenter is read at click time, so clicks before setPresenter, or after it is set to null,
     * do nothing. Both ids call the same onClick, and the view argument tells the close and
     * acknowledge buttons apart.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
