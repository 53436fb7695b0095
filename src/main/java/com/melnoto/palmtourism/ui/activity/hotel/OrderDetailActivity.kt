/*
 * Shows one hotel order: initData takes the order either from a serialized OrderItem in the "data"
 * extra or from a bare "orderNo" extra, fetches the detail through HttpManager.orderDeatl, and
 * hands the response to bindData. bindData picks the status header from orderStatusCode and, for
 * code 100 only, runs a one-second Timer countdown on the pay button and wires it to PlayActivity.
 * It then calls setOrderDataToUi, which fills the remaining fields, wires the call, rebook, map
 * and price-breakdown actions, and closes the loading dialog that initData opened. hotelId and
 * hotelObject are shared state set before bindData runs and read later by click handlers.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.abase.util.GsonUtil
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.HotelObject
import com.melnoto.palmtourism.data.mode.OrderDetailMode
import com.melnoto.palmtourism.data.mode.OrderItem
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.adapter.MxAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.wj.ktutils.startActivity
import kotlinx.android.synthetic.main.dialog_ddmx_layout.view.*
import java.util.Timer
import java.util.TimerTask

class OrderDetailActivity: PtBaseActivity() {
    /**
     * Null until initData sets it; both initData branches assign it before bindData runs, so the
     * pay button handler reads a filled value when it unwraps it.
     */
    private var hotelObject: HotelObject?=null
    /**
     * Empty until initData sets it; the rebook button passes it as "id" when tapped.
     */
    private var hotelId=""
    override fun bindLayout() = R.layout.activity_orderdetail_layout

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Opened before the request; only the last line of setOrderDataToUi cancels it, so it
        // stays up until a response has been bound.
        ViewControl.loadingDialog(activity)
        if (intent.hasExtra("data")) {
            // When opened from an order list, the hotel comes from the passed item. When opened by
            // "orderNo" alone, hotelId and hotelObject are filled from the response instead.
            val data =
                GsonUtil.gson2Object(intent.getStringExtra("data"), OrderItem::class.java)
            hotelObject = data!!.hotelObject
            hotelId = data!!.hotelObject.objectId
            // The hotel fields were already taken from the list item, so this callback only binds
            // the response.
            HttpManager.orderDeatl(data.orderNo) { bindData(it) }
        } else {
            HttpManager.orderDeatl(intent.getStringExtra("orderNo")) {
                // Order matters here: hotelId and hotelObject are assigned before bindData, so the
                // fields read by the click handlers wired inside it are already filled.
                hotelId  = it.hotelObjectId
                hotelObject = HotelObject(it.hotelObjectId, it.hotelName)
                bindData(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(it: OrderDetailMode){
        //订单状态代码
        if(it.orderStatusCode==100){
            findViewById<TextView>(R.id.order_status).text="待支付"
            findViewById<TextView>(R.id.desc).text="订单将为您保留30分钟，请尽快支付，超时将自动取消"
            findViewById<TextView>(R.id.order_status).setTextColor(Color.parseColor("#FF4F50"))
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_order_dd)
            findViewById<LinearLayout>(R.id.ln_pay_money).visibility= View.GONE
            findViewById<LinearLayout>(R.id.ln_should_pay).visibility= View.VISIBLE
            findViewById<TextView>(R.id.tv_should_pay_money).text = it.payable.toString()
            // Ticks every 1000 ms starting at once, on the Timer's own thread, so each view change
            // is posted with runOnUiThread. Example: remainingSeconds 125 gives min 2 (125/60F is
            // 2.083…, and the part before the dot is kept) and second 5, so the button reads 2
            // minutes 5 seconds.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    val min =
                        (it.remainingSeconds / 60F).toString().split(".")[0].toInt()
                    val second = it.remainingSeconds % 60
                    // The zero check runs before the decrement, so the tick after the label shows
                    // 0 minutes 1 second disables the pay button and cancels the shared timer; a
                    // cancelled Timer accepts no new tasks.
                    if (min == 0 && second == 0) {
                        runOnUiThread {
                            findViewById<RTextView>(R.id.pay).text = "支付超时"
                            findViewById<RTextView>(R.id.pay).isEnabled = false
                        }
                        timer.cancel()
                    } else {
                        runOnUiThread {
                            findViewById<RTextView>(R.id.pay).text =
                                "去支付  |  还剩${min}分${second}秒"
                        }
                        // Writes back into the response object itself, so the countdown state
                        // lives in the OrderDetailMode passed to bindData and drops by one per
                        // tick.
                        it.remainingSeconds = it.remainingSeconds - 1
                    }
                }
            }, 0, 1000)
            // Sends hotelObject, set from the "data" extra or from the order response.
            findViewById<RTextView>(R.id.pay).setOnClickListener { _ ->
                    startActivity<PlayActivity>(
                        "data" to GsonUtil.gson2String(hotelObject!!),
                        "order" to GsonUtil.gson2String(it),
                        "date0" to it.checkInDate,
                        "date1" to it.checkOutDate,
                        "type" to ""
                    )
                }

        }else if(it.orderStatusCode==110){
            findViewById<TextView>(R.id.order_status).text="已支付"
            findViewById<TextView>(R.id.desc).text="等待商家确认订单，请注意短信通知"
            findViewById<TextView>(R.id.order_status).setTextColor(resources.getColor(R.color.green5))
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_order_shijian)
        }else if(it.orderStatusCode==200){
            findViewById<TextView>(R.id.order_status).text="订单已确认"
            findViewById<TextView>(R.id.desc).text="请在预定时间内办理入住"
            findViewById<TextView>(R.id.order_status).setTextColor(resources.getColor(R.color.green5))
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_order_sjqr)
        }else if(it.orderStatusCode==210){
            findViewById<TextView>(R.id.order_status).text="确认无房退款中"
            findViewById<TextView>(R.id.desc).text="您预定的房型已售馨，支付款将原路退回，请注意查收"
            findViewById<TextView>(R.id.order_status).setTextColor(Color.parseColor("#FB7A36"))
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_order_wftk)
        }else if(it.orderStatusCode==300){
            findViewById<TextView>(R.id.order_status).text="已入住"
            // This code has no description line, so the desc view is hidden rather than given
            // text; the same holds for code 310.
            findViewById<TextView>(R.id.desc).visibility= View.GONE
            findViewById<TextView>(R.id.order_status).setTextColor(Color.parseColor("#09BB07"))
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_order_yrz)
        }else if(it.orderStatusCode==310){
            findViewById<TextView>(R.id.order_status).text="未入住"
            findViewById<TextView>(R.id.desc).visibility= View.GONE
            findViewById<TextView>(R.id.order_status).setTextColor(Color.parseColor("#FF4F50"))
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_order_wrz)
        }else if(it.orderStatusCode==400){
            findViewById<TextView>(R.id.order_status).text="已申请退款"
            findViewById<TextView>(R.id.desc).text="请耐心等待商家退款"
            findViewById<TextView>(R.id.order_status).setTextColor(Color.parseColor("#FB7A36"))
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_order_sqtk)
        }else if(it.orderStatusCode==405){
            findViewById<TextView>(R.id.order_status).text="退款中…"
            findViewById<TextView>(R.id.desc).text="请耐心等待商家退款"
            findViewById<TextView>(R.id.order_status).setTextColor(Color.parseColor("#FB7A36"))
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_order_tkz)
        }else if(it.orderStatusCode==410){
            findViewById<TextView>(R.id.order_status).text="退款成功"
            findViewById<TextView>(R.id.desc).text="支付款已原路退回，请注意查收"
            findViewById<TextView>(R.id.order_status).setTextColor(Color.parseColor("#09BB07"))
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_order_tkcg)
        }else if(it.orderStatusCode==500){
            findViewById<TextView>(R.id.order_status).text="已完成"
            findViewById<TextView>(R.id.desc).text="您的订单已消费，期待您再次预定"
            findViewById<TextView>(R.id.order_status).setTextColor(Color.parseColor("#00CAAB"))
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_order_wc)
        }
        setOrderDataToUi(it)
    }
    //设置订单详情数据到ui
    private fun setOrderDataToUi(it: OrderDetailMode){
        // Without a hotel phone number the call button gets no handler here.
        if(it.hotelPhone!=null)
            ViewControl.playPhone(this,findViewById<TextView>(R.id.btn_call_hotel),it.hotelPhone)
        findViewById<TextView>(R.id.start).text=it.checkInDate
        findViewById<TextView>(R.id.end).text=it.checkOutDate
        findViewById<TextView>(R.id.checkInPersonName).text=it.checkInPersonName
        // Reads hotelId at click time, not when the listener is set.
        findViewById<RLinearLayout>(R.id.again).setOnClickListener {
            startActivity<HotelDetailActivity>(
                "id" to hotelId
            )
        }
        findViewById<TextView>(R.id.phone).text=it.contactPhone
        // Builds one summary line from roomInfo: area in square meters, bed specification and
        // maximum guests.
        findViewById<TextView>(R.id.tv_order_tips).text = "${it.roomInfo.area} ㎡ | ${it.roomInfo.bedSpecification} | 可住${it.roomInfo.maxPerson}人 "
        findViewById<TextView>(R.id.count).text="${it.days}晚"
        findViewById<TextView>(R.id.room_count).text="${it.roomCount}间 ${it.roomStatusName}"
        findViewById<TextView>(R.id.zc).text=it.breakfastName
        findViewById<TextView>(R.id.tvDate).text=it.arrivalTime
        findViewById<TextView>(R.id.name).text=it.checkInPersonName
        findViewById<TextView>(R.id.bed_name).text=it.roomStatusName
        findViewById<TextView>(R.id.hotel_name).text=it.hotelName
        findViewById<TextView>(R.id.address_area).text=it.address
        // The map screen receives the coordinates as a single "latitude,longitude" string under
        // "data", plus the hotel name and address.
        findViewById<TextView>(R.id.navi_view1).setOnClickListener { _ ->
            startActivity<MapActivity>("data" to "${it.latitude},${it.longitude}","name" to it.hotelName,"address" to it.address)
        }
        // Both images load through Glide with center crop: the room thumbnail into image and the
        // hotel thumbnail into the header view.
        requestManager.load(it.roomInfo.thumbnail).apply(RequestOptions().centerCrop()).into(findViewById<ImageView>(R.id.image))
        requestManager.load(it.thumbnail).apply(RequestOptions().centerCrop()).into(findViewById<RImageView>(R.id.img_hotel_head))
        // Skipped when payInfo is null, leaving the layout's own title; targetSys "2" selects one
        // payment-channel label and any other value selects the other, followed by the payable
        // amount.
        if(it.payInfo!=null) findViewById<TextView>(R.id.pay_title).text="${if (it.payInfo.targetSys=="2") "支付宝¥" else "云闪付¥"}${it.payable}"
        findViewById<TextView>(R.id.priced).text="${it.payable}"
        // Each tap fetches orderInfo again and inflates a fresh breakdown dialog; inside that
        // callback "it" is the orderInfo result, not the detail bound above.
        findViewById<TextView>(R.id.mx).setOnClickListener { _ ->
            HttpManager.orderInfo(it.orderNo){
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_ddmx_layout,null)
                dialogView.textView4.text = "${it.days}晚，共${it.roomCount}间"
                dialogView.textView5.text = "¥${it.payable}"
                dialogView.text1.text = "-¥${it.preferential}"
                // The list shows one row per entry of roomSalesRecord, laid out vertically by the
                // manager set next.
                dialogView.mx_recyclerView.adapter = MxAdapter(it.roomSalesRecord)
                dialogView.mx_recyclerView.layoutManager = LinearLayoutManager(activity)
                dialogView.textView6.text = "房费"
                // Tapping outside the dialog closes it.
                ViewControl.customAlertDialog(activity,dialogView,0F,80)
                    .setCanceledOnTouchOutside(true)
            }

        }
        // Closes the loading dialog opened in initData, ending the wait once the detail is on
        // screen.
        ViewControl.loadingDialog!!.cancel()
    }

    /**
     * A single Timer for the whole screen; it is created with the instance, so it exists before
     * initData triggers bindData to schedule on it.
     */
    val timer = Timer()
    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no further tick posts view updates after the activity is
        // destroyed.
        timer.cancel()
    }
}
