/*
 * Concrete binding for hotel_detail_activity. The public constructor lets mapBindings collect six
 * views into an array by index and then marks everything dirty. Setters set a bit in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears the bits under the lock and updates
 * only the views those bits cover: the TextView shows data's name and three views get presenter as
 * click listener.
 */
package melnoto.ui.module_special_offer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melnoto.ui.module_special_offer.BR;
import melnoto.ui.module_special_offer.R;

public class HotelDetailActivityBindingImpl extends HotelDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids, values indexes into the bindings array; index 0 is the root and index
        // 5 has no id entry.
        sViewsWithIds.put(R.id.web_hotel_detail, 1);
        sViewsWithIds.put(R.id.btn_finish, 2);
        sViewsWithIds.put(R.id.btn_call, 3);
        sViewsWithIds.put(R.id.btn_goto_hotel, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public HotelDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HotelDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.smtt.sdk.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x4, which both masks in executeBindings include, so
                // the next pass refreshes every view.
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
            setVm((melnoto.ui.module_special_offer.hotel.viewmodel.HotelDetailViewModel) variable);
        }
        else if (BR.data == variableId) {
            setData((melnoto.ui.module_special_offer.hotel.bean.HotelDetailBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((melnoto.ui.module_core.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable melnoto.ui.module_special_offer.hotel.viewmodel.HotelDetailViewModel Vm) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public void setData(@Nullable melnoto.ui.module_special_offer.hotel.bean.HotelDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings refresh the name text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable melnoto.ui.module_core.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setter running during the
            // pass sets bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        melnoto.ui.module_core.view.base.Presenter presenter = mPresenter;
        melnoto.ui.module_special_offer.hotel.bean.HotelDetailBean data = mData;
        // 0x6 is the data bit or the catch-all bit: after only setPresenter the flags are 0x1 and
        // 0x1 & 0x6 is 0, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView5.setText(data == null ? null : data.getName());
        }
        // 0x5 is the presenter bit or the catch-all bit; a null presenter removes the click
        // listeners.
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing presenter here needs Presenter to be a View.OnClickListener, so one onClick
            // serves all three views.
            this.mboundView2.setOnClickListener(presenter);
            this.mboundView3.setOnClickListener(presenter);
            this.mboundView4.setOnClickListener(presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
