/*
 * Fills the county top item from a SiteDetail: the name, the summary, a temperature string and a
 * joined weather string go into four text views. The constructor maps the layout's views into an
 * index array and hands the id'd ones to the base class. It keeps the four text views that have
 * expressions for itself. State is shared through the mDirtyFlags bitmask. setDetail ORs in 0x1
 * and invalidateAll sets 0x2. executeBindings reads and clears the mask under the object lock,
 * then recomputes. Either bit rewrites all four texts.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean;
import com.ruffian.library.widget.RTextView;

public class ItemCzCountyTopBindingImpl extends ItemCzCountyTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root and 1 to 4 are the bound text views, as the constructor's casts
        // show. Views found by id therefore take 5 to 13, and the constructor reads back these
        // same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_cz_top_back, 5);
        sViewsWithIds.put(R.id.img_cz_top_back, 6);
        sViewsWithIds.put(R.id.ln_weather, 7);
        sViewsWithIds.put(R.id.img_county_icon, 8);
        sViewsWithIds.put(R.id.img_weather_pic, 9);
        sViewsWithIds.put(R.id.recycler_county_scenic, 10);
        sViewsWithIds.put(R.id.img_travel_guide, 11);
        sViewsWithIds.put(R.id.btn_expand, 12);
        sViewsWithIds.put(R.id.tv_test, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ItemCzCountyTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size: the root, four bound text views and nine id views (1 + 4
        // + 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCzCountyTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RTextView) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view, which frees the view's
        // tag slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding, so a later bind on that same view can find this
        // instance.
        setRootTag(root);
        // Sets the invalidation bit and schedules the first pass, so the texts are written even if
        // setDetail is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending detail bit is replaced. This does no
                // harm because either bit triggers the full rebind.
                mDirtyFlags = 0x2L;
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
        // 21 is the id that setDetail also reports through notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false.
        if (21 == variableId) {
            setDetail((CountyDetailBean.SiteDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable CountyDetailBean.SiteDetail Detail) {
        // The field is written before the flag. executeBindings reads mDetail after taking the
        // flags, so it sees this value.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own detail property, then schedules a pass through
        // ViewDataBinding.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the local field count passed to super is 0, so no change
        // ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside one lock means a setDetail racing with this pass keeps its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String detailWeatherInfoWeather = null;
        String detailSummary = null;
        String detailTemperatureText = null;
        CountyDetailBean.SiteDetail.WeatherInfo detailWeatherInfo = null;
        String detailWeatherText = null;
        String detailWeatherInfoTemperature = null;
        CountyDetailBean.SiteDetail detail = mDetail;
        String detailName = null;
        String detailWeatherInfoWindDirection = null;
        String detailWeatherInfoWindPower = null;

        // 0x3L covers both the detail bit and the invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // If the detail or its weather info is null, the parts read below stay null. Java
                // string concatenation then renders each null part as the text null. For example,
                // a missing temperature gives null followed by the suffix.
                if (detail != null) {
                    detailSummary = detail.getSummary();
                    detailWeatherInfo = detail.getWeatherInfo();
                    detailName = detail.getName();
                }

                if (detailWeatherInfo != null) {
                    // read detail.weatherInfo.windPower
                    detailWeatherInfoWindPower = detailWeatherInfo.getWindPower();
                    // read detail.weatherInfo.temperature
                    detailWeatherInfoTemperature = detailWeatherInfo.getTemperature();
                    // read detail.weatherInfo.weather
                    detailWeatherInfoWeather = detailWeatherInfo.getWeather();
                    // read detail.weatherInfo.windDirection
                    detailWeatherInfoWindDirection = detailWeatherInfo.getWindDirection();
                }

                // temperature followed by the degree suffix
                detailTemperatureText = (detailWeatherInfoTemperature) + (mboundView3.getResources().getString(R.string.sheshidu));
                // weather, wind direction and wind power joined by the separator
                detailWeatherText = (detailWeatherInfoWeather) + (mboundView4.getResources().getString(R.string.douhao));
                // With weather W, direction D and power P, the final text is W, separator, D,
                // separator, P.
                detailWeatherText = (detailWeatherText) + (detailWeatherInfoWindDirection);
                detailWeatherText = (detailWeatherText) + (mboundView4.getResources().getString(R.string.douhao));
                detailWeatherText = (detailWeatherText) + (detailWeatherInfoWindPower);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same mask as the computation, so the texts are written only on passes
            // where they were recomputed.
            TextViewBindingAdapter.setText(this.mboundView1, detailName);
            TextViewBindingAdapter.setText(this.mboundView2, detailSummary);
            TextViewBindingAdapter.setText(this.mboundView3, detailTemperatureText);
            TextViewBindingAdapter.setText(this.mboundView4, detailWeatherText);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then overwrites the mask with
     * 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
