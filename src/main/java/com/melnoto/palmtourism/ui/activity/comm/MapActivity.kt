/*
 * Shows a destination passed in the intent on an AMap map, tracks the device location, and can
 * hand driving directions to external map apps. onCreate forwards the lifecycle to the MapView,
 * and init registers the activity as the map's location source. The map then calls activate, which
 * starts an AMapLocationClient whose fixes arrive in onLocationChanged. That method forwards each
 * good fix to the map and creates or moves locationMarker. The shared flag
 * useMoveToLocationWithMapMode chooses between animating the camera to the fix and only moving the
 * marker; onResume sets it, while onTouch and onPause clear it.
 */
package com.melnoto.palmtourism.ui.activity.comm

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.abase.util.ToastUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.Projection
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.ScaleAnimation
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.PalmtourismUtils

/**
 * The activity is its own location source, location listener and map touch listener. The
 * View.OnClickListener onClick is empty; the back and navigation buttons use lambdas instead.
 */
class MapActivity : FragmentActivity(), LocationSource, AMapLocationListener, AMap.OnMapTouchListener,
    View.OnClickListener {
    /**
     * Set once in init from the MapView. Every later map call force-unwraps it, so init must run
     * before any of them.
     */
    private var aMap: AMap? = null

    /**
     * 初始定位
     */
    var locationMarker: Marker? = null

    /**
     * 地图模式时是否允许移动地图
     */
    var useMoveToLocationWithMapMode = true

    /**
     * Destination coordinates parsed from the "data" extra. It stays null when that extra is
     * absent.
     */
    private var latLng: LatLng? = null
    /**
     * The "address" extra, shown in address_area and URL-encoded as the destination name in the
     * Tencent and AMap URIs.
     */
    private var address: String? = null

    /**
     * 投影坐标缓存
     */
    var projection: Projection? = null

    /**
     * 回调
     */
    var myCancelCallback = MyCancelCallback()
    /**
     * Created lazily in activate, then destroyed and nulled in deactivate, so each activate after
     * a deactivate builds a new client.
     */
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * Callback handed over by the map in activate; onLocationChanged ignores fixes while it is
     * null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_map)
        // The MapView must receive onCreate with the saved state before init reads its map.
        val mapView = findViewById<View>(R.id.mapView) as MapView
        mapView.onCreate(savedInstanceState) // 此方法必须重写
        init()
    }

    /**
     * 初始化AMap对象
     */
    private fun init() {
        // The null guard makes setUpMap run only once.
        if (aMap == null) {
            val mapView = findViewById<View>(R.id.mapView) as MapView
            aMap = mapView.map
            setUpMap()
        }
        val data = intent.getStringExtra("data")
        if (intent.hasExtra("data")) {
            // "data" is read as "lat,lng"; for example, "30.25,120.16" splits into latitude 30.25
            // and longitude 120.16. Only the first two parts are used.
            val latlng_list = data!!.split(",").toTypedArray()
            val lat = latlng_list[0].toDouble()
            val lng = latlng_list[1].toDouble()
            latLng = LatLng(lat, lng)
            address = intent.getStringExtra("address")
            getmarkerAnimation(latLng!!, address!!)
            //移动地图
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
            //地址
            val addressText = findViewById<View>(R.id.address_text) as TextView
            // The "name" extra is the title line, while the address goes into the smaller area
            // text below it.
            addressText.text = intent.getStringExtra("name")

            //地址简述
            val addressArea = findViewById<View>(R.id.address_area) as TextView
            addressArea.text = address
        }
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        // This only wires the button; the dialog is built anew on each tap.
        navLine()
    }

    /**
     * 动画
     */
    fun getmarkerAnimation(latLng: LatLng, snippet: String) {
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        // Anchor (0.1, 0.1) places the point near the icon's top-left corner on the coordinate.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.jqwz))
            .anchor(0.1f, 0.1f)
        // Scales from 0 to 1 on both axes, so the destination marker grows in from nothing.
        val animation = ScaleAnimation(0F, 1F, 0F, 1F)
        val mark = aMap!!.addMarker(markerOptions)
        mark.showInfoWindow()
        mark.setAnimation(animation)
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // Registering as the location source lets the map drive activate and deactivate once the
        // location layer is enabled two lines below.
        aMap!!.setLocationSource(this) // 设置定位监听
        aMap!!.uiSettings.isMyLocationButtonEnabled = false // 设置默认定位按钮是否显示
        aMap!!.isMyLocationEnabled = true // 显示定位层并可触发定位

        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        // The 2000 ms interval matches the client interval set in activate.
        myLocationStyle.interval(2000) //设置定位间隔，单位为毫秒
        aMap!!.myLocationStyle = myLocationStyle //设置定位蓝点的Style
        // Touches clear the follow flag in onTouch.
        aMap!!.setOnMapTouchListener(this)
        aMap!!.uiSettings.isZoomControlsEnabled = false
    }

    /**
     * 导航
     */
    private fun navLine() {
        findViewById<LinearLayout>(R.id.start_navigation).setOnClickListener {
            //底部弹出框
            val view = LayoutInflater.from(this@MapActivity)
                .inflate(R.layout.choose_navdialog_layout, null) //导航选择框控件
            val dlg = ViewControl.customAlertDialog(this, view, 0.0f, Gravity.BOTTOM)

            // One listener serves all four dialog options and switches on the clicked view's id.
            val listener: View.OnClickListener = View.OnClickListener { it ->
                when (it!!.id) {
                    R.id.qx ->
                        dlg.cancel()

                    /**
                     * 腾讯地图
                     */
                    R.id.tx -> {
                        val intent = Intent()

                        // The route starts at the device marker's position, so this option needs
                        // at least one fix to have created locationMarker.
                        intent.data =
                            Uri.parse(
                                "qqmap://map/routeplan?type=drive&from=当前位置&fromcoord=" + locationMarker!!.position.latitude + "," + locationMarker!!.position.longitude +
                                        "&to=" + Uri.encode(address) + "&tocoord=" + latLng!!.latitude + "," + latLng!!.longitude +
                                        "&referer=YOUR_QQ_MAP_KEY"
                            )

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }

                    /**
                     * 百度地图
                     */
                    R.id.bd -> {
                        // If the package check fails, a toast is shown and return@OnClickListener
                        // leaves only this click handler without launching anything.
                        if (!PalmtourismUtils.isAvilible(this, "com.baidu.BaiduMap")) {
                            ToastUtil.showTip(this, "请安装百度地图")
                            return@OnClickListener
                        }

                        val intent = Intent()
                        intent.data =
                            Uri.parse("baidumap://map/navi?location=" + latLng!!.latitude + "," + latLng!!.longitude + "&src=" + this.packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }

                    /**
                     * 高德地图
                     */
                    R.id.gd -> {
                        if (!PalmtourismUtils.isAvilible(this, "com.autonavi.minimap")) {
                            ToastUtil.showTip(this, "请安装高德地图")
                            return@OnClickListener
                        }
                        val intent1 = Intent()
                        intent1.data =
                            Uri.parse("androidamap://route?sourceApplication=softname&sname=我的位置&dlat=" + latLng!!.latitude + "&dlon=" + latLng!!.longitude + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=1")
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent1)
                    }
                }
            }
            // The listener is attached after the dialog is created, and all four options share it.
            view.findViewById<TextView>(R.id.tx).setOnClickListener(listener)
            view.findViewById<TextView>(R.id.bd).setOnClickListener(listener)
            view.findViewById<TextView>(R.id.gd).setOnClickListener(listener)
            view.findViewById<TextView>(R.id.qx).setOnClickListener(listener)
        }
    }

    /**
     * 方法必须重写
     */
    override fun onResume() {
        super.onResume()
        val mapView = findViewById<View>(R.id.mapView) as MapView
        mapView.onResume()
        // Re-enables camera following; onTouch and onPause turn it off.
        useMoveToLocationWithMapMode = true // 恢复点击定位模式可以移动地图
    }

    override fun onPause() {
        super.onPause()
        val mapView = findViewById<View>(R.id.mapView) as MapView
        mapView.onPause()
        // Stops and destroys the location client while the activity is paused.
        deactivate()
        useMoveToLocationWithMapMode = false
    }

    /**
     * 方法必须重写
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val mapView = findViewById<View>(R.id.mapView) as MapView
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        val mapView = findViewById<View>(R.id.mapView) as MapView
        mapView.onDestroy()
        // Because onPause already called deactivate, the client is usually null by now; the check
        // keeps this from failing.
        if (null != mlocationClient) {
            mlocationClient!!.onDestroy()
        }
    }

    /**
     * 实现高德地图定位
     * @param amapLocation
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) { //实现LocationSource接口监听
        // Fixes are dropped before activate has stored a listener and after deactivate clears it.
        if (mListener != null && amapLocation != null) {
            // An errorCode of 0 marks a successful fix; anything else takes the logging branch.
            if (amapLocation != null
                && amapLocation.errorCode == 0
            ) {
                val amapLatlng = LatLng(amapLocation.latitude, amapLocation.longitude)
                // Forwarding the fix lets the map update its own location layer.
                mListener!!.onLocationChanged(amapLocation)
                // The device marker is created on the first good fix; later fixes move it.
                if (locationMarker == null) {
                    locationMarker = aMap!!.addMarker(
                        MarkerOptions().position(amapLatlng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.wz))
                            .anchor(0.1f, 0.1f)
                    )
                    println(amapLocation.address + " --------------- " + amapLocation.description)
                } else {
                    // With the follow flag set, the camera animates to the fix; otherwise only the
                    // marker moves.
                    if (useMoveToLocationWithMapMode) {
                        startMoveLocationAndMap(amapLatlng)
                    } else {
                        startChangeLocation(amapLatlng)
                    }
                }
            } else {
                // A failed fix is only logged under the tag AmapErr, and the marker keeps its last
                // position.
                val errText =
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }

    /**
     * 改变眼圈位置
     * @param latLng
     */
    private fun startChangeLocation(latLng: LatLng) {
        if (locationMarker != null) {
            val curLatlng = locationMarker!!.position
            // LatLng compares by value, so an identical fix leaves the marker untouched.
            if (curLatlng == null || curLatlng != latLng) {
                locationMarker!!.position = latLng
            }
        }
    }

    /**
     * 改变地图中心点及眼圈位置
     * @param latLng
     */
    private fun startMoveLocationAndMap(latLng: LatLng?) { // 将小蓝点提取到屏幕上
        // The projection is cached on the first call, but the conversion below reads the map's
        // current projection each time.
        if (projection == null) {
            projection = aMap!!.projection
        }
        if (locationMarker != null && projection != null) {
            val markerLocation = locationMarker!!.position
            // Converting the marker to screen pixels and setting it by pixels pins it to that
            // screen point while the camera moves.
            val screenPosition = aMap!!.projection.toScreenLocation(markerLocation)
            locationMarker!!.setPositionByPixels(screenPosition.x, screenPosition.y)
        }
        // The target is stored before animating, so the callback can place the marker at the new
        // fix whether the animation finishes or is cancelled.
        myCancelCallback.targetLatlng = latLng
        // changeLatLng keeps the zoom level and pans over 1000 ms.
        aMap!!.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, myCancelCallback)
    }

    override fun onTouch(motionEvent: MotionEvent) {
        // Any touch, including a tap, stops following until the next onResume.
        useMoveToLocationWithMapMode = false //改为false表示不能作为点击定位来使用了
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // The listener is replaced on every call, but a client is created only if none exists.
        mListener = listener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            // 设置定位监听
            mlocationClient!!.setLocationListener(this)
            // 设置为高精度定位模式
            mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // The 2000 ms interval applies to the client's repeated fixes.
            mLocationOption!!.interval = 2000 //设置定位间隔,单位毫秒
            // 设置定位参数
            mlocationClient!!.setLocationOption(mLocationOption)
            // 开始定位
            mlocationClient!!.startLocation()
        }
    }

    /**
     * 停止定位
     */
    override fun deactivate() {
        // Clearing the listener first makes onLocationChanged ignore any late fix.
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    override fun onClick(view: View?) {

    }

    /**
     * 自定义回调函数
     */
    inner class MyCancelCallback : AMap.CancelableCallback {
        /**
         * Written by startMoveLocationAndMap before each animation and never cleared, so it holds
         * the latest target.
         */
        var targetLatlng: LatLng? = null

        /**
         * 回调函数调用时目标点取latlng
         */
        override fun onFinish() {
            // Puts the marker back on a geographic coordinate after the pixel pinning done in
            // startMoveLocationAndMap.
            if (locationMarker != null && targetLatlng != null) {
                locationMarker!!.position = targetLatlng
            }
        }

        /**
         * 回调函数调用时中断，同样将标记移到目标点
         */
        override fun onCancel() {
            // A cancelled animation, such as one cut short by a new fix, still lands the marker on
            // the target.
            if (locationMarker != null && targetLatlng != null) {
                locationMarker!!.position = targetLatlng
            }
        }
    }
}
