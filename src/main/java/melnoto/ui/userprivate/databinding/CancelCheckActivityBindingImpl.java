/*
 * Gives the finish, send-code and next buttons one click listener each and forwards every click,
 * with the clicked view, to the current presenter. The phone label and code input are only
 * located, never written. Setters raise bits in a mask and request a rebind. executeBindings takes
 * and clears the mask under the lock and attaches the listeners on a full refresh.
 */
package melnoto.ui.userprivate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melnoto.ui.userprivate.BR;
import melnoto.ui.userprivate.R;

public class CancelCheckActivityBindingImpl extends CancelCheckActivityBinding implements melnoto.ui.userprivate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_user_phone and edit_phone_code have ids but no binding expressions, so they sit at
        // slots 4 and 5 and nothing here writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_phone, 4);
        sViewsWithIds.put(R.id.edit_phone_code, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CancelCheckActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, finish 1, send code 2, next 3, then the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CancelCheckActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views found by binding tags have them cleared; mapBindings is done reading
        // them.
        this.btnCheckNext.setTag(null);
        this.btnFinish.setTag(null);
        this.btnSendCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new melnoto.ui.userprivate.generated.callback.OnClickListener(this, 3);
        mCallback1 = new melnoto.ui.userprivate.generated.callback.OnClickListener(this, 1);
        mCallback2 = new melnoto.ui.userprivate.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the presenter and 0x4 a full refresh; assigning replaces the mask
                // because the only branch in executeBindings tests 0x4.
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
            setVm((melnoto.ui.userprivate.cancel.viewmodel.CancelCheckViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((melnoto.ui.module_core.view.base.Presenter) variable);
        }
        else {
            // Ids other than vm and presenter return false so the caller can tell the variable is
            // not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable melnoto.ui.userprivate.cancel.viewmodel.CancelCheckViewModel Vm) {
        // Stores the model only; no expression reads it, so no bit or rebind follows.
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable melnoto.ui.module_core.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Worked case: only 0x2 pending gives 0x2 & 0x4 = 0, so the pass changes no view and
            // the next click simply reads the new presenter.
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
            // A setter that runs during this pass adds its bit to the cleared mask and so gets its
            // own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        melnoto.ui.module_core.view.base.Presenter presenter = mPresenter;

        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are fixed objects, so they are attached only on a full refresh.
            this.btnCheckNext.setOnClickListener(mCallback3);
            this.btnFinish.setOnClickListener(mCallback1);
            this.btnSendCode.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the case and an id outside 1 to 3 is ignored; each case passes the
        // same view on, so the presenter can compare the view to know which button fired.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                melnoto.ui.module_core.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set the click does nothing; this holds in all three cases.
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                melnoto.ui.module_core.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                melnoto.ui.module_core.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
