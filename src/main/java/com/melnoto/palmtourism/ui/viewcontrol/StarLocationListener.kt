/*
 * Receives AMap location updates and publishes them through ViewControl's shared fields. Every
 * callback replaces ViewControl.mAddress. A result with error code 0 also sets latitude and
 * longitude and saves them to shared preferences, while a nonzero code is only logged.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.os.Looper
import android.util.Log
import com.abase.util.WjSharedPreferences
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.statices.XmlKeys
import java.text.SimpleDateFormat
import java.util.Date

internal object StarLocationListener : AMapLocationListener {

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // Assigned before the null and error checks, so a null or failed result still replaces the
        // stored location.
        ViewControl.mAddress = aMapLocation
        if (aMapLocation != null) {
            if (aMapLocation.errorCode == 0) {
                var locationType = aMapLocation.locationType//获取当前定位结果来源，如网络定位结果，详见定位类型表
                ViewControl.latitude = aMapLocation.getLatitude()//获取纬度
                ViewControl.longitude = aMapLocation.getLongitude()//获取经度
                var accuracy = aMapLocation.getAccuracy()//获取精度信息
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                var date = Date(aMapLocation.time)
                df.format(date)
                println(aMapLocation.getAddress() + " " + ViewControl.latitude + "  " + ViewControl.longitude + " ==============定位结果")
                ViewControl.longitude = ViewControl.mAddress!!.longitude
                ViewControl.latitude = ViewControl.mAddress!!.latitude
                // Saved as "longitude,latitude", longitude first. MyApplication.context must be
                // non-null here, or the !! throws.
                WjSharedPreferences.init(MyApplication.context!!.get()).setValues(XmlKeys.ADRESS, ViewControl.mAddress!!.longitude.toString() + "," + ViewControl.mAddress!!.latitude)
                // Looper.prepare throws if the thread already has a Looper, hence the check.
                if (Looper.myLooper() == null)
                    Looper.prepare()
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.errorCode + ", errInfo:"
                        + aMapLocation.errorInfo)
            }
        }
    }

}
