/*
 * Implements ItemCountyTopBinding: it maps the inflated item_county_top views into fields, keeps
 * the SiteDetail given to setDetail, and writes its name, summary and weather text into four
 * TextViews. A dirty-flag word guarded by synchronized(this) holds the pending state. setDetail
 * and invalidateAll set bits and call requestRebind, and executeBindings later takes and clears
 * the bits and recomputes all text. Because no observable fields are watched, only setDetail,
 * setVariable or invalidateAll cause an update.
 */
package com.melnoto.palmtourism.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnoto.palmtourism.R;

public class ItemCountyTopBindingImpl extends ItemCountyTopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 5 to 10 hold the views found by id,
        // while slots 0 to 4 hold the root and the four TextViews whose text is bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_county_pic, 5);
        sViewsWithIds.put(R.id.ln_weather, 6);
        sViewsWithIds.put(R.id.img_county_icon, 7);
        sViewsWithIds.put(R.id.img_weather_pic, 8);
        sViewsWithIds.put(R.id.recycler_county_scenic, 9);
        sViewsWithIds.put(R.id.btn_main_scenic, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView summaryView;
    @NonNull
    private final android.widget.TextView temperatureView;
    @NonNull
    private final android.widget.TextView weatherView;

    public ItemCountyTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array length, covering slots 0 through 10 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Takes each view out of its slot; the super call passes 0 local fields because nothing
     * observable is watched.
     */
    private ItemCountyTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.ruffian.library.widget.RImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.summaryView = (android.widget.TextView) bindings[2];
        this.summaryView.setTag(null);
        this.temperatureView = (android.widget.TextView) bindings[3];
        this.temperatureView.setTag(null);
        this.weatherView = (android.widget.TextView) bindings[4];
        this.weatherView.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so any earlier bits, including the
                // all-ones start value, become just 0x2, which executeBindings still treats as
                // dirty through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any invalidateAll or setDetail call until executeBindings clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the detail id is accepted; any other id returns false, and a variable of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 21 is the generated id of the "detail" variable
        if (21 == variableId) {
            setDetail((com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.SiteDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking flag 0x1 so the rebind reads the new detail; notifying
     * property 21 tells registered listeners that detail changed, and requestRebind schedules
     * executeBindings.
     */
    public void setDetail(@Nullable com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.SiteDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setDetail that races with this
        // pass is either already covered or leaves its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailSummary = null;
        com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.SiteDetail detail = mDetail;
        java.lang.String detailWeatherInfoWindPower = null;
        java.lang.String detailWeatherInfoTemperatureJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_sheshidu = null;
        java.lang.String detailName = null;
        java.lang.String detailWeatherInfoWeather = null;
        java.lang.String detailWeatherInfoTemperature = null;
        java.lang.String detailWeatherInfoWeatherJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_douhaoDetailWeatherInfoWindDirectionJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_douhaoDetailWeatherInfoWindPower = null;
        java.lang.String detailWeatherInfoWindDirection = null;
        com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean.SiteDetail.WeatherInfo detailWeatherInfo = null;

        // Flag 0x1 (detail set) and flag 0x2 (invalidated) both lead to a full recompute; for
        // example, flags of 0x2 after construction give 0x2 & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detail every field stays null, and weatherInfo is read only from a
                // non-null detail.
                if (detail != null) {
                    // read detail.summary
                    detailSummary = detail.getSummary();
                    // read detail.weatherInfo
                    detailWeatherInfo = detail.getWeatherInfo();
                    // read detail.name
                    detailName = detail.getName();
                }
                // The weather fields are read only when weatherInfo is non-null, so a detail
                // without weather info leaves all four of them null.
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


                // read detail.weatherInfo.temperature + @string/sheshidu
                detailWeatherInfoTemperatureJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_sheshidu = detailWeatherInfoTemperature + temperatureView.getResources().getString(R.string.sheshidu);
                // read ((detail.weatherInfo.weather + @string/douhao) + detail.weatherInfo.windDirection) + @string/douhao
                java.lang.String detailWeatherInfoWeatherJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_douhaoDetailWeatherInfoWindDirectionJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_douhao = ((detailWeatherInfoWeather + weatherView.getResources().getString(R.string.douhao)) + detailWeatherInfoWindDirection) + weatherView.getResources().getString(R.string.douhao);
                // read (((detail.weatherInfo.weather + @string/douhao) + detail.weatherInfo.windDirection) + @string/douhao) + detail.weatherInfo.windPower
                detailWeatherInfoWeatherJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_douhaoDetailWeatherInfoWindDirectionJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_douhaoDetailWeatherInfoWindPower = detailWeatherInfoWeatherJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_douhaoDetailWeatherInfoWindDirectionJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_douhao + detailWeatherInfoWindPower;
        }
        // Sets the four TextViews: name; summary; temperature followed by R.string.sheshidu; and
        // weather, wind direction and wind power joined by R.string.douhao, so weather W,
        // direction D and power P give W + douhao + D + douhao + P.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, detailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, detailSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureView, detailWeatherInfoTemperatureJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_sheshidu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherView, detailWeatherInfoWeatherJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_douhaoDetailWeatherInfoWindDirectionJavaLangStringWeatherViewAndroidContentResourcesGetStringR_string_douhaoDetailWeatherInfoWindPower);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
