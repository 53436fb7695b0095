/*
 * Finds the eight views of fragment_recommend_setting by their layout tags, wires five buttons to
 * the presenter through one shared click dispatcher, and shows the first and end day strings in
 * two TextViews. The setters for presenter, firstDay and endDay store the value, set a bit in
 * mDirtyFlags under the lock and request a rebind. executeBindings then takes and clears the bits
 * and touches only the views whose bits are set. The click listeners are attached only on a full
 * invalidation and read mPresenter when a click fires, so changing the presenter needs no
 * rewiring. The title is stored without any view update.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRecommendSettingBindingImpl extends FragmentRecommendSettingBinding implements com.melnoto.palmtourism.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, every view in the array is found through the tag
        // the layout assigns it.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentRecommendSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 first-day row, 2 and 3 the first and end day TextViews, 4 to 7
        // the hot card, deep travel, normal travel and next buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[4]
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags the layout used for lookup, now that the views are held in fields.
        this.btnDeepTravel.setTag(null);
        this.btnHotCard.setTag(null);
        this.btnNormalTravel.setTag(null);
        this.btnRecommendNext.setTag(null);
        this.btnTravelFirstDay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The second argument is the source id passed back to _internalCallbackOnClick: per the
        // wiring in executeBindings, 1 is the first-day row, 2 hot card, 3 deep travel, 4 normal
        // travel, 5 next.
        mCallback16 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 5);
        // Marks everything dirty so the first pass attaches the listeners and writes both day
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches listeners, and it also passes both text
                // masks, so a full invalidation redoes every view update.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false, signalling that this layout has no such variable; a value of
        // the wrong type fails the cast with ClassCastException.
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

    @Override
    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view update tests 0x1; the bit still causes a rebind pass, and clicks pick up the
            // new presenter because the listeners read mPresenter when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFirstDay(@Nullable java.lang.String FirstDay) {
        this.mFirstDay = FirstDay;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0x12 is nonzero, so the first-day text is written,
            // while 0x2 & 0x14 is zero, so the end-day text is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setEndDay(@Nullable java.lang.String EndDay) {
        this.mEndDay = EndDay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Stored only, with no dirty bit, notification or rebind, since no view shows the title.
        this.mTitle = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared under the lock, so a setter running during this pass
            // marks work for the next pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
        java.lang.String firstDay = mFirstDay;
        java.lang.String endDay = mEndDay;
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation; the listener objects are final for the life of
            // the binding, so reattaching them on every pass is not needed.
            this.btnDeepTravel.setOnClickListener(mCallback18);
            this.btnHotCard.setOnClickListener(mCallback17);
            this.btnNormalTravel.setOnClickListener(mCallback19);
            this.btnRecommendNext.setOnClickListener(mCallback20);
            this.btnTravelFirstDay.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A null firstDay clears the text instead of failing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, firstDay);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, endDay);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id ends in the same presenter call, and only the clicked View is forwarded,
        // not the source id, so telling buttons apart is left to the presenter.
        switch(sourceId) {
            case 1: {
                // Reads the field at click time, so a presenter set after the listeners were
                // attached is still used; a null presenter makes the click a no-op.
                com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Hot card button, with the same null-guarded forwarding as case 1.
            case 2: {
                com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Deep travel button, with the same null-guarded forwarding.
            case 3: {
                com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Normal travel button, with the same null-guarded forwarding.
            case 4: {
                com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Next button, with the same null-guarded forwarding.
            case 5: {
                com.melnoto.palmtourism.mvvm.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Dirty bits: 0x1 presenter, 0x2 firstDay, 0x4 endDay, 0x10 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
