/*
 * Shows cultural venues on an AMap map around a center point, with a category filter, a text
 * search and a collapsible list under the map. The first good location fix places a pin and moves
 * the camera. Each camera stop at an unchanged zoom takes the screen center as the query point,
 * and reshList fetches items through HttpManager.wclist, replacing the item markers and the list
 * adapter. Tapping a marker or a list row goes through clickMark, which swaps the tapped marker
 * for an enlarged copy with its info window and shrinks the one enlarged before. The camera
 * listener, the search path and clickMark share the flags isClick and isSearch, the zoom field and
 * oladMarker, so the order in which they update them matters.
 */
package com.melnoto.palmtourism.ui.activity.culturalinnovation

import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.AbViewUtil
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
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.ScaleAnimation
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CulturalInnovationItem
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.culturalinnovationlist.CulturalInnovationlistAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.map.MarkTextTip
import com.wj.ui.interfaces.RecyerViewItemListener

/**
 * Acts as the map's location source, the receiver of fixes from both location clients, the map
 * touch listener and the click handler for back, search and the list toggle.
 */
class CulturalInnovationListActivity : PtBaseActivity(), LocationSource,
    AMapLocationListener, AMap.OnMapTouchListener, View.OnClickListener {

    /**
     * Set once in initData from the MapView; every map call below dereferences it with !!, so it
     * must be set before setUpMap or any marker work.
     */
    var aMap: AMap? = null;
    /**
     * Set by a search so the next settled camera move does not reload the list around the new
     * center; onCameraChangeFinish resets it, and while it is true onCameraChange leaves the
     * location pin in place.
     */
    var isClick = false
    /**
     * Marks a list reload started by the search button, so reshList moves the camera to the first
     * result and then clears the flag.
     */
    var isSearch = false
    /**
     * Query center passed to wclist; seeded from ViewControl in initData and replaced by the
     * screen center in getMapCenterPoint.
     */
    private var latitude = 0.0
    /**
     * Pin created on the first location fix; onLocationChanged builds it only while this is null,
     * and afterwards it follows the camera target during pans.
     */
    var locationMarker: Marker? = null
    private var longitude = 0.0
    /**
     * Held between activate and deactivate; onLocationChanged ignores fixes while it is null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null

    /**
     * Client started in setUpMap for the first fix and stopped in onLocationChanged once the pin
     * exists; it is separate from mlocationClient, which activate and deactivate own.
     */
    var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mlocationClient: AMapLocationClient? = null
    /**
     * The marker currently shown enlarged with its info window, which clickMark shrinks back
     * before enlarging another; cleared when the list reloads after a pan.
     */
    var oladMarker: Marker? = null
    var projection: Projection? = null

    /**
     * Category code sent to wclist; empty means all categories, the others are the codes addMark
     * maps to icons.
     */
    private var type = ""
    private var searchText = ""

    /**
     * Zoom of the last settled camera position; a camera stop counts as a pan, and triggers a
     * reload, only when its zoom equals this value.
     */
    private var zoom = 14f

    /**
     * Item markers added by addMark, so removeMarksFromMap can clear them without touching the
     * location pin.
     */
    private val itemMarkers: MutableList<Marker> = mutableListOf()

    override fun before() {
        // Window features must be requested before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mapView: MapView = findViewById(R.id.mapView)
        // The MapView needs its own onCreate with the saved state before its map is used in
        // initData.
        mapView.onCreate(savedInstanceState)
    }


    override fun bindLayout(): Int = R.layout.activity_culturalinnovationlist

    override fun initData() {
        title.visibility = View.GONE
        // Guard so the map and its listeners are set up only once, even if initData runs again.
        if (aMap == null) {
            val mapView: MapView = findViewById(R.id.mapView)
            aMap = mapView.map
            setUpMap()
        }

        longitude = ViewControl.longitude
        latitude = ViewControl.latitude

        // The all-categories button starts selected to match the empty type.
        findViewById<TextView>(R.id.type_all).isSelected = true

        findViewById<ImageView>(R.id.back).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.showhide).setOnClickListener(this)
        findViewById<TextView>(R.id.ok).setOnClickListener(this)
        // One listener serves all category buttons: it clears every selection, selects the tapped
        // view and maps it to its code, e.g. tapping type_bar sets type to 60 and reloads; an
        // unknown view keeps the current type.
        val typeClick = View.OnClickListener {
            findViewById<TextView>(R.id.type_all).isSelected = false
            findViewById<TextView>(R.id.type_bar).isSelected = false
            findViewById<TextView>(R.id.type_game).isSelected = false
            findViewById<TextView>(R.id.type_moive).isSelected = false
            findViewById<TextView>(R.id.type_bookmark).isSelected = false
            findViewById<TextView>(R.id.type_book).isSelected = false
            findViewById<TextView>(R.id.type_bwg).isSelected = false
            it?.isSelected = true
            type = when (it) {
                findViewById<TextView>(R.id.type_all) -> ""
                findViewById<TextView>(R.id.type_bar) -> "60"
                findViewById<TextView>(R.id.type_game) -> "50"
                findViewById<TextView>(R.id.type_moive) -> "70"
                findViewById<TextView>(R.id.type_bookmark) -> "40"
                findViewById<TextView>(R.id.type_book) -> "30"
                findViewById<TextView>(R.id.type_bwg) -> "10"
                else -> type
            }
            reshList()
        }
        findViewById<TextView>(R.id.type_all).setOnClickListener(typeClick)
        findViewById<TextView>(R.id.type_bar).setOnClickListener(typeClick)
        findViewById<TextView>(R.id.type_game).setOnClickListener(typeClick)
        findViewById<TextView>(R.id.type_moive).setOnClickListener(typeClick)
        findViewById<TextView>(R.id.type_bookmark).setOnClickListener(typeClick)
        findViewById<TextView>(R.id.type_book).setOnClickListener(typeClick)
        findViewById<TextView>(R.id.type_bwg).setOnClickListener(typeClick)

        val mUiSettings: UiSettings = aMap!!.uiSettings
        //以地图当前中心点为缩放中心

        mUiSettings.isGestureScaleByMapCenter = true

        // Toggles the list state once through onClick, so listState sets the toggle label, the
        // arrow and the adapter mode before any data arrives.
        findViewById<LinearLayout>(R.id.showhide).performClick()
    }

    /**
     * Inflates the marker layout, picks the icon by item.type (10, 30, 40, 50, 60 or 70; any other
     * code keeps the layout's default image) and adds the marker to the map and to itemMarkers.
     * The item is stored as the marker's object so clickMark can rebuild the marker and
     * removeMarksFromMap can recognise it.
     */
    fun addMark(latLng: LatLng, item: CulturalInnovationItem, isBig: Boolean? = false): Marker {
        val markView =
            LayoutInflater.from(activity).inflate(R.layout.mark_img_layout, null)
        when (item.type) {
            10 -> markView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.bowuguan)
            30 -> markView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.shudian)
            40 -> markView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.tushug)
            50 -> markView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.dianwan)
            60 -> markView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.wangba)
            70 -> markView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.dinyingy)
        }

        // Only an explicit true enlarges the icon to 50 dp square; false and null keep the layout
        // size.
        if (isBig == true) {
            val wh = AbViewUtil.dp2px(activity, 50F)
            val layoutParams = LinearLayout.LayoutParams(wh, wh)
            markView.findViewById<ImageView>(R.id.image).layoutParams = layoutParams
        }

        // The anchor puts the map position 10% in from the left and top edges of the icon.
        val options = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(markView))
            .title(item.name)
            .anchor(0.1f, 0.1f)
        val mark = aMap!!.addMarker(options)
        mark.`object` = item
        itemMarkers.add(mark)
        return mark
    }

    //设置自定义定位小蓝点
    fun getmarkerAnimation(latLng: LatLng) {
        // Builds the flat, non-draggable pin at the fix; moving the camera here at the stored zoom
        // ends in onCameraChangeFinish at an unchanged zoom, which loads the first list around the
        // location.
        val option = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.location))
            .anchor(.1f, 0.1f)
            .draggable(false)
            .infoWindowEnable(false)
            .setFlat(true)
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, this.zoom))
        // Scales from 0 to full size on both axes; it is attached to the pin below.
        val markerAnimation = ScaleAnimation(0F, 1F, 0F, 1F)
        locationMarker = aMap!!.addMarker(option)
        locationMarker?.setToTop()  //调整marker显示层级 置顶
        // Not clickable, so taps on the pin never reach clickMark, which casts the object of the
        // marker it is given to CulturalInnovationItem.
        locationMarker?.isClickable = false
        locationMarker?.setAnimation(markerAnimation)

        // Info windows of the item markers are drawn by MarkTextTip.
        aMap!!.setInfoWindowAdapter(MarkTextTip())
    }

    /**
     * Takes the MapView's middle pixel and converts it to a LatLng through the projection, then
     * stores it as the query center and reloads the list. For example, a view 1080 wide and 1600
     * tall at x 0, y 200 gives the point (540, 1000).
     */
    private fun getMapCenterPoint(): LatLng {
        val mapView: MapView = findViewById(R.id.mapView)
        val left: Int = mapView.getLeft()
        val top: Int = mapView.getTop()
        val right: Int = mapView.getRight()
        val bottom: Int = mapView.getBottom()
        val x = ((right - left) / 2 + mapView.getX()).toInt()
        val y = ((bottom - top) / 2 + mapView.getY()).toInt()
        val projection = aMap!!.projection
        val pt: LatLng = projection.fromScreenLocation(Point(x, y))
        longitude = pt.longitude
        latitude = pt.latitude
        reshList()
        return pt
    }

    /**
     * Clears the item markers first, then asks wclist for items near the stored center, filtered
     * by searchText and type; the callback rebuilds the markers, the adapter and the row click
     * handling.
     */
    private fun reshList() {
        removeMarksFromMap()
        HttpManager.wclist(longitude, latitude, searchText, type) {
            // On a null or empty result the list gets an empty adapter and the toggle bar is
            // hidden, so no old rows or markers remain.
            if (it.items == null || it.items.isEmpty()) {
                findViewById<TextView>(R.id.nodata).visibility = View.VISIBLE
                val adapter = CulturalInnovationlistAdapter()
                findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
                findViewById<LinearLayout>(R.id.showhide).visibility=View.GONE
            } else {
                findViewById<LinearLayout>(R.id.showhide).visibility=View.VISIBLE
                findViewById<TextView>(R.id.nodata).visibility = View.GONE
                for (index in it.items) {
                    val latlng = LatLng(index.latitude, index.longitude)
                    addMark(latlng, index)
                }

                val adapter = CulturalInnovationlistAdapter(it.items)
                // Reads the toggle's selection so a new adapter keeps the collapsed or expanded
                // mode chosen in listState.
                adapter.type = if (findViewById<LinearLayout>(R.id.showhide).isSelected) 0 else 1
                findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
                adapter.setOnItemClickListener(object : RecyerViewItemListener{
                    override
                    fun click(view: View, position: Int) {
                        val point =
                            LatLng(it.items[position].latitude, it.items[position].longitude)
                        // Searches only markers on the current screen and matches by exact
                        // position; when the row's marker is off screen only the camera moves, and
                        // when several items share a point the first one found is used.
                        val saveMarkerList: MutableList<Marker> = aMap!!.mapScreenMarkers
                        for (marker in saveMarkerList) {
                            if (marker.position == point) {
                                marker.showInfoWindow()
                                marker.setToTop()
                                clickMark(marker)
                                break
                            }
                        }
                        aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(point, aMap!!.cameraPosition.zoom))
                    }
                })
                findViewById<RecyclerView>(R.id.recy_list).layoutManager =
                    LinearLayoutManager(activity)

                // After a search the camera jumps to the first result; isClick makes the camera
                // stop that follows skip the center reload, which would otherwise replace the
                // search results.
                if (isSearch) {
                    isSearch = false
                    isClick = true
                    val point =  LatLng(it.items[0].latitude,it.items[0].longitude)
                    aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(point,aMap!!.cameraPosition.zoom))
                }
            }
        }
    }

    /**
     * 初始化定位
     */
    private fun setUpMap() {
        // Makes this activity the map's location source, so AMap calls activate and deactivate;
        // the location layer is shown with a 2000 ms interval.
        aMap!!.setLocationSource(this)// 设置定位监听
        aMap!!.uiSettings.isMyLocationButtonEnabled = false// 设置默认定位按钮是否显示
        aMap!!.isMyLocationEnabled = true // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000L)
        aMap!!.myLocationStyle = myLocationStyle
        aMap!!.setOnMapTouchListener(this@CulturalInnovationListActivity)
        val settings = aMap!!.uiSettings
        settings.isZoomControlsEnabled = false
        // Applies the stored zoom before the first camera stop, so that stop compares against the
        // same value.
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoom))
        aMap!!.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {

            override fun onCameraChangeFinish(p0: CameraPosition?) {

                // Every settled camera move drops the search text, so reloads after a pan are not
                // filtered by text.
                searchText = ""
                findViewById<EditText>(R.id.search).text.clear()

                // Equal zoom means a pan: the list reloads around the new center unless isClick
                // marks the move as coming from a search, in which case only the flag is reset. A
                // zoom change, e.g. 14 to 15, skips the reload and records 15, so the next pan at
                // 15 reloads.
                if (p0 != null&&p0.zoom == zoom) {
                    if (!isClick) {
                        getMapCenterPoint()
                        // The reload removes every item marker, including the enlarged one, so the
                        // reference is dropped.
                        oladMarker = null
                    } else {
                        isClick = false
                    }
                }
                zoom = p0!!.zoom
            }

            override fun onCameraChange(p0: CameraPosition?) {
                // While the map is dragged at a fixed zoom, the pin follows the camera target.
                if (p0 != null&&p0.zoom == zoom) {
                    if (!isClick) {
                        locationMarker?.position = p0.target
                    }
                }
            }
        })

        //初始化AMapLocationClient,并绑定监听
        mLocationClient = AMapLocationClient(applicationContext)
        // Fixes from this client also arrive in onLocationChanged.
        mLocationClient!!.setLocationListener(this)

        //开始定位
        mLocationClient!!.startLocation()

        // Returning true stops the default marker handling, so clickMark alone controls info
        // windows and enlarged markers.
        aMap!!.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(p0: Marker?): Boolean {
                clickMark(p0)
                return true //禁止默认事件发生
            }

        })
    }

    /**
     * Swaps the tapped marker for an enlarged copy and shrinks the previous one. Tap A: A becomes
     * big A with its window, and oladMarker becomes big A. Tap B: B becomes big B, big A is
     * replaced by a small copy, and oladMarker becomes big B. Tap big B again: its window is
     * hidden and it is replaced by a small copy; oladMarker still refers to the removed big B and
     * is skipped next time.
     */
    fun clickMark(p0: Marker?) {
        var newMark: Marker? = p0
        if (p0 != null) {
            // A marker whose window is closed is removed and re-added at the enlarged size from
            // its stored item; a marker with an open window only has its window closed.
            if (!p0.isInfoWindowShown&&!p0.isRemoved) {
                p0.remove()
                val position = p0.position
                val item = p0.`object` as CulturalInnovationItem
                newMark = addMark(position, item, true)
                newMark.showInfoWindow()
            } else {
                p0.hideInfoWindow()
            }
        }
        // The previous enlarged marker is re-added at normal size with its window hidden and then
        // removed; a reference that is already removed is skipped.
        if (oladMarker != null&&!oladMarker!!.isRemoved) {
            val position = oladMarker!!.position
            val item = oladMarker!!.`object` as CulturalInnovationItem
            addMark(position, item).hideInfoWindow()
            oladMarker!!.remove()
        }
        // Only a marker left with an open window becomes the new enlarged one.
        if (oladMarker != newMark) {
            if (newMark!!.isInfoWindowShown) {
                oladMarker = newMark
            }
        }
    }

    /**
     *
     *删除所有自定义标志
     */
    @Synchronized
    private fun removeMarksFromMap() {
        // Copies and clears itemMarkers before removing, so the tracking list starts empty for the
        // markers the next load adds; only markers carrying a CulturalInnovationItem are taken off
        // the map.
        val saveMarkerList: MutableList<Marker> = itemMarkers.toMutableList()
        itemMarkers.clear()
        for (marker in saveMarkerList) {
            if (marker.`object` != null) {
                if (marker.`object` is CulturalInnovationItem) {
                    marker.remove()
                }
            }
        }
    }

    /**
     * 调用定位SDK的生命周期函数
     */
    override fun onResume() {
        // The MapView receives each lifecycle call from the activity: create, resume, pause, save
        // state and destroy.
        super.onResume()
        val mapView: MapView = findViewById(R.id.mapView)
        mapView.onResume()
        useMoveToLocationWithMapMode = true
    }

    override fun onPause() {
        super.onPause()
        val mapView: MapView = findViewById(R.id.mapView)
        mapView.onPause()
        // Pausing stops and destroys mlocationClient and clears mListener, so fixes are ignored
        // until activate runs again.
        deactivate()
        useMoveToLocationWithMapMode = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val mapView: MapView = findViewById(R.id.mapView)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        val mapView: MapView = findViewById(R.id.mapView)
        mapView.onDestroy()
        // Both location clients are destroyed here; mlocationClient is already null if deactivate
        // ran.
        if (null != mlocationClient) {
            mlocationClient!!.onDestroy()
        }
        mLocationClient?.onDestroy()
    }

    /**
     * 定位监听
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // A fix counts only while activate's listener is held and the error code is 0; any other
        // code is logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                val latLng = LatLng(amapLocation.latitude, amapLocation.longitude)
                // Only the first good fix builds the pin and moves the map; the setUpMap client is
                // then stopped, and later fixes change nothing while the pin exists.
                if (locationMarker == null) {
                    getmarkerAnimation(latLng)
                    startMoveLocationAndMap(latLng)
                    mLocationClient!!.stopLocation()
                }
            } else {
                val errText =
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }

    /**
     * 开始移动定位点
     * @param latLng  位置信息
     */
    private fun startMoveLocationAndMap(latLng: LatLng) {

        // The projection is cached once; the pin is set to its own current pixel so it stays fixed
        // on screen while the camera animates to the fix over 1000 ms.
        if (projection == null) {
            projection = aMap!!.projection
        }
        if (locationMarker != null && projection != null) {
            val markerLocation = locationMarker!!.position
            val screenPosition = aMap!!.projection.toScreenLocation(markerLocation)
            locationMarker!!.setPositionByPixels(screenPosition.x, screenPosition.y)
        }
        // The callback puts the pin at this target when the animation finishes or is cancelled.
        myCancelCallback.targetLatlng = latLng
        aMap!!.animateCamera(
            CameraUpdateFactory.changeLatLng(latLng),
            1000,
            myCancelCallback
        )
    }

    /**
     * 响应地图拖动事件
     */
    override fun onTouch(motionEvent: MotionEvent) {
        // Any touch on the map turns the flag off; onResume turns it back on.
        useMoveToLocationWithMapMode = false
    }

    var useMoveToLocationWithMapMode = true // 移动地图方式移动到当前位置

    var myCancelCallback = MyCancelCallback()

    /**
     * 定位小蓝点移动动画消除
     */
    inner class MyCancelCallback : AMap.CancelableCallback {
        // Target of the current camera animation; onFinish and onCancel both set the pin there, so
        // an interrupted animation still leaves the pin at the fix.
        var targetLatlng: LatLng? = null

        override fun onFinish() {
            if (null != locationMarker && null != targetLatlng) {
                locationMarker!!.position = targetLatlng
            }
        }

        override fun onCancel() {
            if (null != locationMarker && null != targetLatlng) {
                locationMarker!!.position = targetLatlng
            }
        }
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // Creates mlocationClient once per activation, in high-accuracy mode with a 2000 ms
        // interval; a second activate while it exists only replaces the listener.
        mListener = listener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient!!.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
            mLocationOption!!.setInterval(2000L)
            //设置定位参数
            mlocationClient!!.setLocationOption(mLocationOption)
            mlocationClient!!.startLocation()//启动定位
        }
    }

    /**
     * 停止定位
     */
    override fun deactivate() {
        // Clears the listener first, then stops, destroys and drops the client, so the next
        // activate builds a fresh one.
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ok -> {
                // The search uses the entered text with the current center and type; isSearch
                // makes reshList move the camera to the first result.
                searchText = findViewById<EditText>(R.id.search).text.toString()
                if (AbStrUtil.isEmpty(searchText)) {
                    ToastUtil.showTip(this, "搜索内容不能为空")
                }
                isSearch = true
                reshList()
            }
            R.id.back -> this.finish()
            R.id.showhide -> {
                // Flips the toggle's selection; listState reads it back to set the adapter mode.
                findViewById<LinearLayout>(R.id.showhide).isSelected =
                    !findViewById<LinearLayout>(R.id.showhide).isSelected
                listState()
            }
        }
    }

    private fun listState() {
        // Selected gives adapter type 0 with the arrow at 0°, unselected gives type 1 with the
        // arrow at 180°; the adapter is redrawn only when one is set.
        if (findViewById<LinearLayout>(R.id.showhide).isSelected) {
            findViewById<TextView>(R.id.text).text = "展开全部"
            findViewById<ImageView>(R.id.image).rotation = 0F
            if (findViewById<RecyclerView>(R.id.recy_list).adapter != null) {
                findViewById<RecyclerView>(R.id.recy_list).adapter!!.let {
                    (it as CulturalInnovationlistAdapter).type = 0
                    it.notifyDataSetChanged()
                }
            }
        } else {
            findViewById<TextView>(R.id.text).text = "收起全部"
            findViewById<ImageView>(R.id.image).rotation = 180F
            if (findViewById<RecyclerView>(R.id.recy_list).adapter != null) {
                findViewById<RecyclerView>(R.id.recy_list).adapter!!.let {
                    (it as CulturalInnovationlistAdapter).type = 1
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
