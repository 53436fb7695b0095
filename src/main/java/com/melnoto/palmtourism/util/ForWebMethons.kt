/*
 * Serves as a JavaScript bridge, where each @JavascriptInterface method lets page script either
 * read the current position or open a native screen. Apart from getLocation, every method posts
 * its work to the activity's main thread with runOnUiThread. That work either steps the page back
 * or launches an activity through AnkoInternals.internalStartActivity, with arguments passed as
 * string-keyed extras. The food, leisure and hotel list methods share one rule for whether
 * coordinates are forwarded. The photo methods build ImgAdMode lists and hand them to
 * ViewControl.photoViewr.
 */
package com.melnoto.palmtourism.util

import android.app.Activity
import android.webkit.JavascriptInterface
import com.abase.util.AbStrUtil
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.ui.activity.TouristInfoDetailActivity
import com.melnoto.palmtourism.ui.activity.TouristInformationActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.activity.food.FoodDetailActivity
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity
import com.melnoto.palmtourism.ui.activity.generated.GeneratedDetailActivity
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.NewLeiSureListActivity
import com.melnoto.palmtourism.ui.activity.tourism.TourismListActivity
import com.melnoto.palmtourism.ui.fragment.UnionFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.tencent.smtt.sdk.WebView
import com.wj.ktutils.AnkoInternals

/**
 * Methods exposed to the JavaScript of the web pages.
 */
class ForWebMethons {

    /**
     * Context for every launch and for runOnUiThread; each method except getLocation dereferences
     * it with !!, so it must be non-null whenever script calls in.
     */
    private var activity: Activity? = null
    /**
     * When non-null, the back action walks this view's history before closing the activity.
     */
    private var webView: WebView? = null
    /**
     * Consulted by finshActivity only when webView is null.
     */
    private var fragment: UnionFragment? = null


    constructor(activity: Activity?, webView: WebView?) {
        this.activity = activity
        this.webView = webView
    }

    @JavascriptInterface
    fun finshActivity() {
        // WebView navigation and finishing the activity belong on the main thread, so the whole
        // decision is posted there.
        activity!!.runOnUiThread {
            if (webView != null) {
                // Back pops one page of WebView history first, and the activity finishes only when
                // there is no history, so a call from the first loaded page closes the screen.
                if (webView!!.canGoBack()) {
                    webView!!.goBack()
                } else {
                    activity!!.finish()
                }
            } else if (fragment != null) {
                fragment!!.onBackPressed()
            }
        }
    }

    @JavascriptInterface
    fun getLocation(): String {
        // Longitude comes first: longitude 120.5 and latitude 30.2 give "120.5,30.2". Nothing is
        // posted to the main thread here; ViewControl is read directly.
        return ViewControl.getLongitude().toString() + "," + ViewControl.getLatitude().toString()
    }

    @JavascriptInterface
    fun openAttractions(id: String, url: String) {
        // The detail screen receives both the id and the url as extras.
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, TouristInfoDetailActivity::class.java, arrayOf("id" to id, "url" to url)) }
    }

    @JavascriptInterface
    fun openAttractionsList() {
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, TouristInformationActivity::class.java, emptyArray<Pair<String, Any?>>()) }
    }

    @JavascriptInterface
    fun attractionsDetail(id: String) {
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, AttractionsDetailActivity::class.java, arrayOf("id" to id)) }
    }

    @JavascriptInterface
    fun attractionsList() {
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, AttractionsActivity::class.java, emptyArray<Pair<String, Any?>>()) }
    }


    @JavascriptInterface
    fun attractionsList(areaCode: String) {
        // Opens the same screen as the no-argument overload, adding the area code under the "code"
        // key.
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, AttractionsActivity::class.java, arrayOf("code" to areaCode)) }
    }

    @JavascriptInterface
    fun foodDetail(id: String) {
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, FoodDetailActivity::class.java, arrayOf("id" to id)) }
    }

    @JavascriptInterface
    fun foodList(longitude: String, latitude: String, type: String) {
        // An empty longitude, or a longitude or latitude that is not a number, selects the list
        // without coordinates. Otherwise both parsed values are passed on.
        activity!!.runOnUiThread { val lon = longitude.toDoubleOrNull(); val lat = latitude.toDoubleOrNull(); if (!AbStrUtil.isEmpty(longitude) && lon != null && lat != null)AnkoInternals.internalStartActivity(activity!!, NewFoodListActivity::class.java, arrayOf("longitude" to lon,"latitude" to lat,"codetype" to type)) else AnkoInternals.internalStartActivity(activity!!, NewFoodListActivity::class.java, arrayOf("codetype" to type))}
    }

    @JavascriptInterface
    fun leisureDetail(id: String) {
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, LeiSureDetailActivity::class.java, arrayOf("id" to id)) }
    }

    @JavascriptInterface
    fun leisureList(longitude: String, latitude: String, type: String) {
        // Uses the same coordinate rule as foodList, so longitude "120.1" with latitude "abc"
        // fails to parse and only codetype reaches the leisure list.
        activity!!.runOnUiThread { val lon = longitude.toDoubleOrNull(); val lat = latitude.toDoubleOrNull(); if (!AbStrUtil.isEmpty(longitude) && lon != null && lat != null)AnkoInternals.internalStartActivity(activity!!, NewLeiSureListActivity::class.java, arrayOf("longitude" to lon,"latitude" to lat,"codetype" to type)) else AnkoInternals.internalStartActivity(activity!!, NewLeiSureListActivity::class.java, arrayOf("codetype" to type)) }
    }

    @JavascriptInterface
    fun hotleDetail(id: String) {
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, OldHotelDetailActivity::class.java, arrayOf("id" to id)) }
    }

    @JavascriptInterface
    fun hotleList(longitude: String, latitude: String, type: String) {
        // Uses the same coordinate rule as foodList, with parsed Double values under "longitude"
        // and "latitude" and the type under "codetype".
        activity!!.runOnUiThread { val lon = longitude.toDoubleOrNull(); val lat = latitude.toDoubleOrNull(); if (!AbStrUtil.isEmpty(longitude) && lon != null && lat != null)AnkoInternals.internalStartActivity(activity!!, HotelListActivity::class.java, arrayOf("longitude" to lon,"latitude" to lat,"codetype" to type)) else AnkoInternals.internalStartActivity(activity!!, HotelListActivity::class.java, arrayOf("codetype" to type)) }
    }

    @JavascriptInterface
    fun generatedDetail(id: String) {
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, GeneratedDetailActivity::class.java, arrayOf("id" to id)) }
    }

    @JavascriptInterface
    fun openTourismList() {
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, TourismListActivity::class.java, emptyArray<Pair<String, Any?>>()) }
    }

    @JavascriptInterface
    fun navigation(longitude: String, latitude: String,address: String,name: String) {
        // The "data" extra puts latitude before longitude, the reverse of the parameter order and
        // of getLocation: navigation("120.1", "30.2", …) sends "30.2,120.1".
        activity!!.runOnUiThread { AnkoInternals.internalStartActivity(activity!!, MapActivity::class.java, arrayOf("data" to latitude + "," + longitude,"address" to address,"name" to name)) }
    }

    @JavascriptInterface
    fun photos(img: String) {
        activity!!.runOnUiThread {
            val photos = arrayListOf<ImgAdMode>()

            // The single url is wrapped in one ImgAdMode whose other constructor fields are empty
            // or zero, and the viewer opens at index 0.
            photos.add(ImgAdMode("", "", 0, "").apply {
                url = img
            })

            ViewControl.photoViewr(
                    activity!!,
                    photos, 0)
        }
    }

    @JavascriptInterface
    fun photos(img: String, position: String) {
        activity!!.runOnUiThread {

            val photos = arrayListOf<ImgAdMode>()

            // Each comma-separated piece becomes one image. split yields at least one element even
            // for an empty string, so photos is never empty and the coerceIn range below is never
            // inverted. For example, "a.jpg,b.jpg,c.jpg" with position "5" opens at index 2.
            img.split(",").forEach {
                photos.add(ImgAdMode("", "", 0, "").apply {
                    url = it
                })
            }

            ImgAdMode("", "", 0, "").apply {
                url = img
            }

            // position is the zero-based index shown first; a non-integer value opens at 0 and an
            // out-of-range value is kept within the image count.
            ViewControl.photoViewr(
                    activity!!,
                    photos, (position.toIntOrNull() ?: 0).coerceIn(0, photos.size - 1))
        }

    }
}
