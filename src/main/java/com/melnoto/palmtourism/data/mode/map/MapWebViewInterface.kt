/*
 * Exposes methods that JavaScript in a WebView map page can call, and turns those page events into
 * native screens. goToDetail matches a point's type string to a detail activity and passes the id
 * along, or opens the id itself as a web address. goToAddress moves to the UI thread, where a
 * dialog offers navigation in one of two external map apps. playWebVideo hands a raw video-list
 * string to another screen. The only state is the Context given at construction, which every call
 * uses to start activities and to build the dialog.
 */
package com.melnoto.palmtourism.data.mode.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast

import com.abase.util.ToastUtil
import com.blankj.utilcode.util.ThreadUtils
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.findtravelagency.traveldetail.TravelDetailActivity
import com.melnoto.palmtourism.ui.activity.food.FoodDetailActivity
import com.melnoto.palmtourism.ui.activity.generated.GeneratedDetailActivity
import com.melnoto.palmtourism.ui.activity.hotel.HomeHotelDetailActivity
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity
import com.melnoto.palmtourism.ui.activity.market_supervision.MarketSupervisionActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.PalmtourismUtils
import com.wj.ktutils.startActivity
import kotlinx.android.synthetic.main.choose_navdialog_layout.view.*

class MapWebViewInterface(private val context:Context) {

    /**
     * type  "Scenic"景区，"TouristResort"度假村，"ForestPan"园林盘，"Hotel"酒店，"HotelService"宾馆，"TravelAgency"旅行社，"Food"美食，"Agritourism"农家院，"Play"游乐体验，"goWebView":webView，其他类型暂时还未开放点击
     * id  跳转到详情的id，type为"goWebView"来判断跳转webView的是，id即为url
     */
    @JavascriptInterface
    fun goToDetail(type: String, id: String) {

        // An empty type does nothing, not even the "not open" toast. An empty id under a known
        // type is also ignored without feedback.
        if (type.isNotEmpty()) {
            // Matching is exact and case-sensitive. For example, type "ForestPan" with id "12"
            // starts AttractionsDetailActivity with extra id="12", the same screen that "Scenic"
            // and "TouristResort" use.
            when (type) {
                "Scenic","ForestPan","TouristResort"->{
                    if (id.isNotEmpty()) {

                        context.startActivity<AttractionsDetailActivity>("id" to id)

                    }

                }
                "TravelAgency"->{
                    if (id.isNotEmpty()) {

                        context.startActivity<TravelDetailActivity>("id" to id)

                    }
                }
                "Hotel"->{
                    if (id.isNotEmpty()) {

                        // Both hotel types send an empty "company" extra along with the id, but
                        // they open different detail screens.
                        context.startActivity<OldHotelDetailActivity>("id" to id,"company" to "")

                    }
                }
                "HotelService"->{
                    if (id.isNotEmpty()) {

                        context.startActivity<HomeHotelDetailActivity>("id" to id,"company" to "")

                    }
                }
                "Agritourism"->{
                    if (id.isNotEmpty()) {

                        context.startActivity<GeneratedDetailActivity>("id" to id)

                    }
                }
                "Play"->{
                    if (id.isNotEmpty()) {

                        context.startActivity<LeiSureDetailActivity>("id" to id)

                    }
                }
                "Food"->{
                    if (id.isNotEmpty()) {

                        context.startActivity<FoodDetailActivity>("id" to id)

                    }
                }
                "goWebView"->{
                    if (id.isNotEmpty()) {
                        // For this type the id is the URL itself, and the title is fixed.
                        context.startActivity<WebActivity>("url" to id,"title" to "导游")
                    }
                }
                else->{
                    // Any type not listed above ends up here, including a differently cased name
                    // such as "scenic".
                    Toast.makeText(context,"暂未开放",Toast.LENGTH_SHORT).show()
                }
            }

        }


    }

    @JavascriptInterface
    fun goToAddress(address: String,lon:Double,lat:Double) {
        // Bridge calls arrive off the main thread, so the dialog is built and shown on it.
        ThreadUtils.runOnUiThread { showAddressDialog(address, lon, lat) }
    }

    private fun showAddressDialog(address: String,lon:Double,lat:Double) {


        val view = LayoutInflater.from(context).inflate(R.layout.choose_navdialog_layout, null)
        val dialog = ViewControl.customAlertDialog(context,view,  0f,80)
        dialog.setCanceledOnTouchOutside(true)
        // One listener serves all four buttons and branches on the clicked view's id.
        val onClickListener= View.OnClickListener { v ->

            when (v.id){
                R.id.tx, R.id.qx->dialog.cancel()
                R.id.bd->{
                    // Each map option first checks that the app's package is installed, and shows
                    // a tip instead of launching if it is missing.
                    if (PalmtourismUtils.isAvilible(context, "com.baidu.BaiduMap")) {// 传入指定应用包名

                        val i1 = Intent()

                        // Latitude comes first in this parameter. For example, lon 116.4 and lat
                        // 39.9 give location=39.9,116.4.
                        i1.data = Uri.parse("baidumap://map/navi?location=" + lat + "," + lon + "&src=" + context.packageName)

                        // NEW_TASK lets the launch work even when the stored context is not an
                        // Activity.
                        i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        context.startActivity(i1)

                    } else {

                        ToastUtil.showTip(context, "请安装百度地图")

                    }
                }
                R.id.gd->{
                    if (PalmtourismUtils.isAvilible(context, "com.autonavi.minimap")) {// 传入指定应用包名

                        val intent = Intent()
                        // Here lat and lon go into separate dlat and dlon parameters, and only the
                        // address text is URL-encoded. The Doubles are concatenated in their
                        // default string form.
                        intent.data = Uri.parse("androidamap://route?sourceApplication=softname&sname=我的位置&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=1")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)

                    } else {

                        ToastUtil.showTip(context, "请安装高德地图")

                    }
                }
            }
        }
        // The listeners are attached after the dialog has been created, through the synthetic
        // properties of the inflated layout.
        view.tx.setOnClickListener(onClickListener)
        view.bd.setOnClickListener(onClickListener)
        view.gd.setOnClickListener(onClickListener)
        view.qx.setOnClickListener(onClickListener)


    }
    @JavascriptInterface
    fun playWebVideo(videoList:String){

        // The string is passed unchanged under the "videos" extra, so any parsing happens in the
        // receiving screen.
        val intentVideoList = Intent(context, MarketSupervisionActivity::class.java)
        intentVideoList.putExtra("videos",videoList)
        context.startActivity(intentVideoList)

    }



}
