/*
 * Binds a route detail screen's views to a RouteDetail and a Presenter. The constructor maps the
 * inflated view tree into fields. setPresenter and setDetail each record a dirty bit and request a
 * rebind, and executeBindings later copies the route's fields into texts and visibilities. A click
 * on the finish button passes through a listener object back into _internalCallbackOnClick, which
 * hands it to whatever presenter is current at that moment. All dirty bits live in one long field
 * that the setters and executeBindings access only inside synchronized(this).
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wjabase.R;

public class RouteDetailActivityActivityBindingImpl extends RouteDetailActivityActivityBinding implements com.melnoto.palmtourism.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: the scroll view goes to 9, the image to 10
        // and the web view to 11. Slots 0 to 8 hold the layout's other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(com.melnoto.palmtourism.R.id.img_route_detail, 10);
        sViewsWithIds.put(com.melnoto.palmtourism.R.id.web_route_detail, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * One listener instance serves the finish button for the binding's whole life. It is created
     * in the constructor and attached in executeBindings only when the full-invalidate bit 0x10 is
     * set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public RouteDetailActivityActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 12-slot array, just large enough for the highest
        // index used here, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RouteDetailActivityActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases. The superclass receives the views from slots 8, 10, 9, 3 and
        // 11, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.abase.view.weight.X5WebView) bindings[11]
            );
        // Each captured view has its tag cleared once it is held in a field.
        this.btnFinish.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvSummry.setTag(null);
        // Associates this binding with its root view, so a later bind call on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.melnoto.palmtourism.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x10 and schedules the first pass. That pass
        // attaches the click listener and gives the detail-driven views their values for a null
        // route.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 alone stands for everything: every
                // branch in executeBindings tests a mask that includes it (0x14 or 0x10).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting for executeBindings, which resets the field to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these four falls through to false, so the caller can tell this layout
        // has no such variable.
        if (4 == variableId) {
            setVm((com.melnoto.palmtourism.ui.activity.tourism.route.detail.viewmodel.RouteDetailActivityViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.melnoto.palmtourism.mvvm.base.Presenter) variable);
        }
        else if (21 == variableId) {
            setDetail((com.melnoto.palmtourism.data.mode.tourism.RouteDetail) variable);
        }
        else if (10 == variableId) {
            setSummry((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.melnoto.palmtourism.ui.activity.tourism.route.detail.viewmodel.RouteDetailActivityViewModel Vm) {
        // Only stores the view model. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mVm, so no view changes.
        this.mVm = Vm;
    }

    @Override
    public void setPresenter(@Nullable com.melnoto.palmtourism.mvvm.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2. The presenter is read at click time, so
            // the rebind triggered here rewrites no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable com.melnoto.palmtourism.data.mode.tourism.RouteDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x4 is part of the 0x14 mask, so a new detail rewrites every route text and
            // visibility on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setSummry(@Nullable java.lang.String Summry) {
        // Stored only, with no rebind requested. tvSummry's text comes from the detail's
        // reserveDetail, not from this value.
        this.mSummry = Summry;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so any field change is reported as irrelevant.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.melnoto.palmtourism.mvvm.base.Presenter mPresenter = this.mPresenter;
        // detail.price
        int detailPrice = 0;
        // detail.reserveDetail
        java.lang.String detailReserveDetail = null;
        // detail.travelAgency
        java.lang.String detailTravelAgency = null;
        // detail.startPlace + @string/out
        java.lang.String detailStartPlaceMboundView1AndroidStringOut = null;
        // detail.startPlace
        java.lang.String detailStartPlace = null;
        // detail.price > 0 ? View.VISIBLE : View.GONE
        int detailPriceInt0ViewVISIBLEViewGONE = 0;
        // detail
        com.melnoto.palmtourism.data.mode.tourism.RouteDetail detail = mDetail;
        // Integer.toString(detail.price)
        java.lang.String integerToStringDetailPrice = null;
        // detail.reserveDetail == null ? View.GONE : View.VISIBLE
        int detailReserveDetailJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // detail.name
        java.lang.String detailName = null;
        // detail.price > 0
        boolean detailPriceInt0 = false;
        // detail.reserveDetail == null
        boolean detailReserveDetailJavaLangObjectNull = false;

        if ((dirtyFlags & 0x14L) != 0) {

                // When detail is null the locals keep their defaults: price 0 and null strings.
                // The price views then become GONE, and tvSummry becomes GONE with no text.
                if (detail != null) {
                    // read detail.reserveDetail
                    detailReserveDetail = detail.getReserveDetail();
                    // read detail.travelAgency
                    detailTravelAgency = detail.getTravelAgency();
                    // read detail.startPlace
                    detailStartPlace = detail.getStartPlace();
                    // read detail.price
                    detailPrice = detail.getPrice();
                    // read detail.name
                    detailName = detail.getName();
                }

                // read detail.reserveDetail == null
                detailReserveDetailJavaLangObjectNull = (detailReserveDetail) == (null);
                // read detail.startPlace + @string/out
                detailStartPlaceMboundView1AndroidStringOut = detailStartPlace + mboundView1.getResources().getString(com.melnoto.palmtourism.R.string.out);
                // read Integer.toString(detail.price)
                integerToStringDetailPrice = java.lang.Integer.toString(detailPrice);
                // read detail.price > 0
                detailPriceInt0 = detailPrice > 0;
            // These bits record which branch of each condition was taken. They are set only in the
            // local copy, after mDirtyFlags was cleared, so they never carry into a later pass.
            if((dirtyFlags & 0x14L) != 0) {
                if(detailReserveDetailJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(detailPriceInt0) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read detail.reserveDetail == null ? View.GONE : View.VISIBLE
                detailReserveDetailJavaLangObjectNullViewGONEViewVISIBLE = ((detailReserveDetailJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read detail.price > 0 ? View.VISIBLE : View.GONE
                detailPriceInt0ViewVISIBLEViewGONE = ((detailPriceInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation attaches the listener; because mCallback15 never changes,
        // attaching it once is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnFinish.setOnClickListener(mCallback15);
        }
        // Example: with price 120 and a non-null reserveDetail, mboundView5 and mboundView7 are
        // VISIBLE, mboundView6 shows "120", and tvSummry is VISIBLE with that text. With price 0
        // or below, both of those price views are GONE and mboundView6 still receives "0".
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailStartPlaceMboundView1AndroidStringOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailTravelAgency);
            this.mboundView5.setVisibility(detailPriceInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, integerToStringDetailPrice);
            this.mboundView7.setVisibility(detailPriceInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummry, detailReserveDetail);
            this.tvSummry.setVisibility(detailReserveDetailJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melnoto.palmtourism.mvvm.base.Presenter mPresenter = this.mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // The presenter is copied to a local before the null check, so the check and the call see
        // the same reference. With no presenter the click is dropped. sourceId is ignored because
        // this layout has only one callback.
        presenterJavaLangObjectNull = (mPresenter) != (null);
        if (presenterJavaLangObjectNull) {
            mPresenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
