/*
 * Connects a county header layout to its views: a LinearLayout root plus twelve child views
 * located by id, handed to the base class as typed fields. The public constructor scans the
 * inflated tree once, and the private one stores the views, tags the root and arms the dirty
 * flags. The framework later runs executeBindings, which consumes those flags. mDirtyFlags,
 * guarded by this object's monitor, is the only state shared between invalidation, the pending
 * check and the rebind pass.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.R;

public class ItemPjCountyTopBindingImpl extends ItemPjCountyTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 belongs to the root, so
     * these ids fill slots 1 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_expand, 1);
        sViewsWithIds.put(R.id.img_county_icon, 2);
        sViewsWithIds.put(R.id.img_culture_pic1, 3);
        sViewsWithIds.put(R.id.img_culture_pic2, 4);
        sViewsWithIds.put(R.id.img_travel_guide, 5);
        sViewsWithIds.put(R.id.img_weather_pic, 6);
        sViewsWithIds.put(R.id.ln_weather, 7);
        sViewsWithIds.put(R.id.tv_test, 8);
        sViewsWithIds.put(R.id.video_pj_1, 9);
        sViewsWithIds.put(R.id.video_pj_2, 10);
        sViewsWithIds.put(R.id.video_pj_3, 11);
        sViewsWithIds.put(R.id.vp_banner_pj, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPjCountyTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 13 is the root at index 0 plus the 12 id-mapped views; mapBindings walks the
        // tree once and puts each view it finds into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPjCountyTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException; the local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.zhpan.bannerview.BannerViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root during inflation, so that view is not mapped again as an
        // unbound view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup from that view returns this object
        // rather than building another.
        setRootTag(root);
        // Comes last because the rebind it schedules reads the view fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x1, the only flag listed in the
                // mapping below.
                mDirtyFlags = 0x1L;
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
        // Only id 21 is accepted, and its value is cast to a site detail, so a wrong type throws;
        // any other id returns false so the caller knows this layout lacks that variable.
        if (21 == variableId) {
            setDetail((com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.SiteDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.SiteDetail Detail) {
        // Keeps the reference only; no dirty bit is set and no rebind is requested here.
        this.mDetail = Detail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a concurrent invalidation either lands
        // before the snapshot or leaves a fresh flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
