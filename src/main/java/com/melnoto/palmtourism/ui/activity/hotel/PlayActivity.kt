/*
 * Runs the checkout screen for a hotel order: it fills the order summary from intent extras, lets
 * the user pick one of two payment rows, fetches payment parameters from the server and hands them
 * to either the UnifyPay plugin or the UnionPay assistant. After launching payment it polls the
 * order status every three seconds through a Handler. When the trade is reported successful, or
 * the plugin returns "0000", it reports the payment to the server, opens PlaySuccessActivity and
 * finishes, deferring that step until onResume if the screen is not in front. Three shared
 * JsonObjects are filled in stages: json is the payment and poll request, while payJson and
 * payInfo make up the success report. So initData must run before a click on play_img, which must
 * run before polling.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.abase.util.AbStrUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.chinaums.pppay.unify.UnifyPayListener
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.HotelDetaiInfolMode
import com.melnoto.palmtourism.data.mode.OrderItem
import com.melnoto.palmtourism.data.mode.OrderMode
import com.melnoto.palmtourism.data.mode.RoomData
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.PalmtourismUtils
import com.google.gson.JsonObject
import com.unionpay.UPPayAssistEx
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Date

class PlayActivity : PtBaseActivity(), View.OnClickListener, UnifyPayListener {

    /**
     * Marks a confirmed payment whose success handling has not run yet; onResume calls paySuccess
     * when it is true.
     */
    private var isSuccess = false

    /**
     * True only between onResume and onPause, so paySuccess never starts the next screen from a
     * hidden activity.
     */
    private var inFront = false

    private var orderItem: OrderItem? = null

    override fun bindLayout(): Int = R.layout.activity_play_layout

    var permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    var mPermissionList = mutableListOf<String>()

    private val json = JsonObject()

    private val payJson = JsonObject()

    /**
     * Set to 2 by the zfb row and 6 by the yhk row; sent as targetSys, and 2 selects payAliPay
     * while any other value selects payCloudQuickPay.
     */
    private var payType = 2

    private var mHandler: Handler = Handler()

    /**
     * Handles the request made at the end of initData under code 1. When the first denied
     * permission may still show a rationale, it returns without checking the rest; otherwise the
     * activity finishes.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    val showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])
                    if (showRequestPermission) {
                        return
                    } else {
                        finish()
                    }
                }
            }
        }

    }

    // Polls the order payment status every 3 seconds until it succeeds
    private val runnable: Runnable = object : Runnable {
        // Each run sends json, which by now holds merOrderId from onClick, and queues the next
        // run. Polling stops only when removeCallbacksAndMessages clears the queue, either on
        // TRADE_SUCCESS or in onDestroy.
        override fun run() {
            HttpManager.orderPay(json) {
                if (it.errCode == "SUCCESS") {
                    if (it.status == "TRADE_SUCCESS") {
                        mHandler.removeCallbacksAndMessages(null)
                        ToastUtil.showTip(this@PlayActivity, "支付成功")
                        // A success seen while the screen is hidden is only recorded, and onResume
                        // finishes the job.
                        if (inFront) paySuccess() else isSuccess = true
                    }
                }
            }
            mHandler.postDelayed(this, 3000)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initData() {

        title_content.text = "收银台"

        // The "data" extra is required; its name fills hotel_title, which onClick later reads back
        // as orderDesc.
        val mode = GsonUtil.gson2Object(intent.getStringExtra("data"), HotelDetaiInfolMode::class.java)
        findViewById<TextView>(R.id.hotel_title).text = mode.name
        var room: RoomData
        var orderMode: OrderMode
        // The intent comes in two shapes: with "type", the same "order" JSON string is parsed into
        // three models; without it, room and order arrive as Serializable extras and orderItem
        // stays null.
        if (intent.hasExtra("type")) {
            room = GsonUtil.gson2Object(intent.getStringExtra("order"), RoomData::class.java)
            orderMode = GsonUtil.gson2Object(intent.getStringExtra("order"), OrderMode::class.java)
            orderItem = GsonUtil.gson2Object(intent.getStringExtra("order"), OrderItem::class.java)
        } else {
            room = intent.getSerializableExtra("room") as RoomData
            orderMode = intent.getSerializableExtra("order") as OrderMode
        };
        val date0 = intent.getLongExtra("date0", 0);
        val date1 = intent.getLongExtra("date1", 0);
        // These keys are fixed here for the whole screen; onClick adds the rest before the first
        // server call.
        json.addProperty("hotelObjectId", mode.objectId)
        json.addProperty("totalAmount", orderMode.payable)
        payJson.addProperty("orderNo", orderMode.orderNo)
        payInfo.addProperty("targetSys", payType)
        payInfo.addProperty("payDate", AbStrUtil.dateTimeFormat(Date()))

        findViewById<TextView>(R.id.start).text = ""
        if (intent.hasExtra("type")) {
            findViewById<TextView>(R.id.count).text = "${orderItem!!.days}晚"
            findViewById<TextView>(R.id.start).text = orderItem!!.checkInDate
            findViewById<TextView>(R.id.end).text = orderItem!!.checkOutDate
            findViewById<TextView>(R.id.count_all).text = "${orderItem!!.roomCount}间"
            findViewById<TextView>(R.id.room_name).text = orderItem!!.address
        } else {
            var calendar = Calendar.getInstance()
            calendar.time = Date(date0)
            findViewById<TextView>(R.id.start).text = PalmtourismUtils.formatDate("MM-dd", calendar.time) + " " +
                    "" + PalmtourismUtils.getWeek(calendar)
            calendar.time = Date(date1)
            findViewById<TextView>(R.id.end).text = PalmtourismUtils.formatDate("MM-dd", calendar.time) + " " +
                    "" + PalmtourismUtils.getWeek(calendar)
            // The night count is whole days by integer division, e.g. date1 - date0 = 172,800,000
            // ms gives 2, and 36 hours gives 1.
            findViewById<TextView>(R.id.count).text = "${((date1 - date0) / 86400000)}晚"

            findViewById<TextView>(R.id.room_name).text = room.name
            findViewById<TextView>(R.id.desc_).text = room.name
            findViewById<TextView>(R.id.count_all).text = "${orderMode.roomCount}间"
        }

        findViewById<TextView>(R.id.bed_price).text = orderMode.payable.toString()
        findViewById<RelativeLayout>(R.id.zfb).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.yhk).setOnClickListener(this)

        findViewById<Button>(R.id.play_img).setOnClickListener(this)

        // Each payment row is shown only when the server flag for it is nonzero, so a 0 hides that
        // option.
        HttpManager.payType {
            if (it.alipay_2_0 != 0) {
                findViewById<RelativeLayout>(R.id.zfb).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.zfb).visibility = View.GONE
            }
            if (it.unionPay != 0) {
                findViewById<RelativeLayout>(R.id.yhk).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.yhk).visibility = View.GONE
            }

        }
        // Registers this activity so the plugin's outcome arrives in onResult.
        UnifyPayPlugin.getInstance(this).setListener(this)

        mPermissionList.clear()
        // Collects only the permissions not yet granted and requests them only when at least one
        // is missing.
        val length = permissions.size - 1
        for (i in 0..length) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i])
            }
        }
        if (mPermissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, mPermissionList.toTypedArray(), 1)
        }
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            R.id.zfb -> {
                findViewById<ImageView>(R.id.icon_zfb).setImageResource(R.drawable.icon_pay_check)
                findViewById<ImageView>(R.id.icon_yhk).setImageResource(R.drawable.icon_pay_unckeck)
                payType = 2
            }
            R.id.yhk -> {
                findViewById<ImageView>(R.id.icon_zfb).setImageResource(R.drawable.icon_pay_unckeck)
                findViewById<ImageView>(R.id.icon_yhk).setImageResource(R.drawable.icon_pay_check)
                payType = 6
            }
            R.id.play_img -> {
                json.addProperty("targetSys", payType)
                json.addProperty("orderDesc", findViewById<TextView>(R.id.hotel_title).text.toString())
                ViewControl.waitingingDialog(activity)
                // In the response, appPayRequest feeds the chosen channel, and merOrderId is
                // copied into json for polling and into payInfo and payJson for the success
                // report. The first poll runs three seconds later, and the waiting dialog is
                // closed.
                HttpManager.payParms(json) {

                    if (payType == 2) {
                        payAliPay(it.appPayRequest)
                    } else {
                        payCloudQuickPay(it.appPayRequest)
                    }
                    json.addProperty("merOrderId", it.merOrderId)
                    payInfo.addProperty("payNumber", it.merOrderId)
                    payJson.addProperty("payNumber", it.merOrderId)
                    mHandler.postDelayed(runnable, 3000)
                    ViewControl.witeDialog?.cancel()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        inFront = false
    }

    override fun onResume() {
        super.onResume()
        inFront = true
        if (isSuccess) {
            paySuccess()
        }
    }

    /**
     * Plugin callback: "0000" only sets isSuccess, so success is handled on the next onResume. Any
     * other code shows p1 as a tip.
     */
    override fun onResult(resultCode: String?, p1: String?) {

        if (resultCode == "0000") {
            isSuccess = true
        } else {
            ToastUtil.showTip(this, p1!!)
        }

    }

    /**
     * Attaches payInfo to payJson, reports it to the server, and in that callback opens
     * PlaySuccessActivity with the order number, posts event GBJDDDYM with 0 and finishes.
     */
    private fun paySuccess() {
        payJson.add("payInfo", payInfo)
        HttpManager.paySuccess(payJson) {
            val start = payJson.get("orderNo")
            AnkoInternals.internalStartActivity(
                this@PlayActivity,
                PlaySuccessActivity::class.java,
                arrayOf("orderNo" to start.asString)
            )
            WjEventBus.getInit().post(EventCodes.GBJDDDYM, 0)
            finish()
        }
    }

    /**
     * Sends the server-built payload unchanged through the UnifyPay plugin on channel "02".
     */
    private fun payAliPay(parms: String) {
        val msg = UnifyPayRequest()
        msg.payChannel = "02"
        msg.payData = parms
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg)
    }

    /**
     * Reads "tn" from the server JSON. If parsing fails, the trace is printed and startPay still
     * runs with tn left empty.
     */
    private fun payCloudQuickPay(appPayRequest: String) {
        var tn = ""
        try {
            val jsonObject = JSONObject(appPayRequest)
            tn = jsonObject.getString("tn")
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        UPPayAssistEx.startPay(this, null, null, tn, "00")
    }

    /**
     * Clears any queued poll so none runs after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Created when the object is constructed, like every property initializer, so it is ready in
     * initData even though it is declared last.
     */
    val payInfo: JsonObject = JsonObject()
}
