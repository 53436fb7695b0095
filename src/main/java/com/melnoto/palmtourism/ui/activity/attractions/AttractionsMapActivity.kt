/*
 * Shows the user's position and nearby attractions on an AMap MapView, and passes the activity's
 * lifecycle calls on to that view. initData binds the map, and setUpMap registers the activity as
 * the location source, which makes the map call activate. activate starts a second, repeating
 * location client alongside the one started in setUpMap. Both clients feed onLocationChanged,
 * where the first good fix places an animated position marker, loads attractions from HttpManager
 * and adds one labelled marker per item. onPause calls deactivate, which clears the listener, so
 * fixes are ignored until activate runs again.
 */
package com.melnoto.palmtourism.ui.activity.attractions

import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.Projection
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.ScaleAnimation
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.Item
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.widget.map.MarkTip
import kotlinx.android.synthetic.main.activity_map_list.*

class AttractionsMapActivity: PtBaseActivity(),LocationSource,AMapLocationListener,
    AMap.OnMapTouchListener, View.OnClickListener {

    // Null until initData runs, and later uses dereference it with !!, so setUpMap and the marker
    // methods depend on initData having run first.
    private var aMap: AMap? = null
    var mLocationClient: AMapLocationClient? = null
    var locationMarker: Marker? = null
    var projection: Projection? = null
    // Set true on resume and false on pause or on any map touch; no shown code reads it.
    var useMoveToLocationWithMapMode = true

    override fun before() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AMap requires the MapView to get this call, together with the other lifecycle forwards
        // below.
        mapView.onCreate(savedInstanceState)
    }

    override fun bindLayout()=  R.layout.activity_map_list

    override fun initData() {
        // The null check keeps setUpMap, and with it the location clients, from being set up
        // twice.
        if (aMap == null) {
            aMap = mapView.map
            setUpMap()
        }
    }

    fun addMark(latLng: LatLng,item: Item) {
        // Each marker icon is drawn from a freshly inflated view that holds the item name and a
        // fixed pin image.
        var markView= LayoutInflater.from(activity).inflate(R.layout.mark_view_layout,null)
        var addmark_text=markView.findViewById<TextView>(R.id.addmark_text)
        addmark_text.text=item.name
        var addimg_text=markView.findViewById<ImageView>(R.id.addimg_text)
        addimg_text.setImageResource(R.drawable.map_mark)
        // An anchor of 0.1,0.1 places the coordinate near the icon's top-left corner rather than
        // at its bottom centre.
        var option= MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(markView)).anchor(0.1f,0.1f)
            var  mark=aMap!!.addMarker(option)
        // The item travels with the marker as its object.
        mark.`object` = item
    }

    fun getmarkerAnimation(latLng: LatLng) {
        val option = MarkerOptions().position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.location))
            .anchor(0.1f, 0.1f)
            .draggable(true)
            .infoWindowEnable(false)
        // Jumps the camera to the fix at zoom 13 before the scale-in animation starts.
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,13f))
        // Scales the marker from 0 to full size on both axes.
        val markerAnimation = ScaleAnimation(0f,1f,0f,1f)
        locationMarker =aMap!!.addMarker(option)
            locationMarker?.showInfoWindow()
        locationMarker?.setAnimation(markerAnimation)
        locationMarker?.startAnimation()
        // All drag callbacks are empty, so dragging the marker has no side effect.
        aMap!!.setOnMarkerDragListener(object : AMap.OnMarkerDragListener {
            override fun onMarkerDragStart(arg0: Marker) {}
            override fun onMarkerDragEnd(arg0: Marker) {}
            override fun onMarkerDrag(arg0: Marker) {}
        })

        aMap!!.setInfoWindowAdapter(MarkTip())
        // Markers are added only in the success callback, one per returned item; the trailing
        // lambda ignores failures.
        HttpManager.attractiontypelist("distance_first","","","",0,"",{
            for (item in it.items){
                var latlng= LatLng(item.latitude,item.longitude)
                addMark(latlng,item)
            }
        }){}

    }

    private fun setUpMap() {
        // Registering as location source makes the map call activate, which starts the second
        // client.
        aMap!!.setLocationSource(this)
        aMap!!.uiSettings.isMyLocationButtonEnabled = false
        aMap!!.isMyLocationEnabled = true
        var myLocationStyle=MyLocationStyle()
        // Updates the my-location dot every 2000 ms.
        myLocationStyle.interval(2000)
        aMap!!.myLocationStyle=myLocationStyle
        aMap!!.setOnMapTouchListener(this)
        aMap!!.uiSettings.isZoomControlsEnabled=false
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(13f))
        // This client uses default options and is stopped once the first fix builds the marker;
        // mlocationClient is a separate client.
        mLocationClient = AMapLocationClient(applicationContext)
        mLocationClient!!.setLocationListener(this)
        mLocationClient!!.startLocation()
        // Returning false leaves the event unconsumed, so the map's own marker-click handling
        // still runs after the info window is shown.
        aMap!!.setOnMarkerClickListener { marker ->
            marker.showInfoWindow()
            false
        }

    }

    /**
     * 方法必须重写
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        useMoveToLocationWithMapMode = true
    }

    /**
     * 方法必须重写
     */
    override fun onPause() {
        super.onPause()
        mapView.onPause()
        // Stops and destroys the repeating client and clears mListener, so fixes that arrive
        // before activate runs again are dropped.
        deactivate()
        useMoveToLocationWithMapMode = false
    }

    /**
     * 方法必须重写
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    /**
     * 方法必须重写
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        // Both clients are destroyed here; either may already be null, which is why safe calls are
        // used.
        mlocationClient?.onDestroy()
        mLocationClient?.onDestroy()

    }

    override fun onClick(v: View?) {

    }

    // Fixes are ignored while mListener is null, which deactivate sets on pause. Only the first
    // successful fix, with locationMarker still null, builds the marker, pans the map and loads
    // attractions; later fixes only update the my-location dot.
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                mListener?.onLocationChanged(amapLocation)
                var latLng=LatLng(amapLocation.latitude, amapLocation.longitude)
                if(locationMarker== null){
                    getmarkerAnimation(latLng)
                    startMoveLocationAndMap(latLng)
                    // Only this client stops; mlocationClient keeps delivering fixes every 2000
                    // ms, and these now only move the dot.
                    mLocationClient!!.stopLocation()
                }

            } else {
                val errText = "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }

    }

    /**
     * 同步地图动画
     */
     var myCancelCallback: MyCancelCallback = MyCancelCallback()

    // Pins the marker to its current screen pixel, then pans the camera to latlng over 1000 ms;
    // MyCancelCallback restores the marker's geographic position when the pan ends either way.
    private fun startMoveLocationAndMap(latlng: LatLng) {

        if (projection == null) {
            projection = aMap!!.projection
        }//同步获取经纬度对应的屏幕点
        if (locationMarker != null && projection != null) {
            var markerLocation: LatLng = locationMarker!!.position
            var startPoint: Point = aMap!!.projection.toScreenLocation(markerLocation)
            // Fixing the marker to pixels keeps it in the same spot on screen while the camera
            // moves underneath it.
            locationMarker!!.setPositionByPixels(startPoint.x, startPoint.y)
        }

        myCancelCallback.targetLatlng =latlng
        aMap!!.animateCamera(CameraUpdateFactory.changeLatLng(latlng), 1000 , myCancelCallback)
    }

    override fun onTouch(motionEvent: MotionEvent) {//触摸地图后不再随定位移动地图
        useMoveToLocationWithMapMode = false
    }

    // Both outcomes set the marker back to targetLatlng, so it is tied to map coordinates again
    // even if a touch or another camera move interrupts the pan.
    inner class MyCancelCallback : AMap.CancelableCallback {
        var targetLatlng: LatLng? = null

        override fun onFinish() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker!!.setPosition(targetLatlng)
            }
        }

        override fun onCancel() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker!!.setPosition(targetLatlng)
            }
        }

    }
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    // A client is created only while mlocationClient is null, so a repeated activation keeps the
    // running client and only swaps the listener.
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        mListener=listener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            mlocationClient?.setLocationListener(this)
            // High-accuracy mode with a 2000 ms interval gives onLocationChanged a repeating
            // stream of fixes.
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            mLocationOption?.setInterval(2000)
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
        }
    }

    override fun deactivate() {
        mListener=null
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        // Nulling the field lets the next activate build a fresh client.
        mlocationClient = null
    }

}
