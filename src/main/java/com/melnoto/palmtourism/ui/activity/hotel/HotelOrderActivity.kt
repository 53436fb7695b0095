/*
 * Runs the hotel order confirmation screen. It reads the hotel, room, date range, room count and
 * check-in time options from the launching intent, shows a summary and builds one request
 * JsonObject that every handler reuses. One name row is added per room. On pay, the names are
 * checked and copied, a check-in block is added to the same json, an order is created and
 * PlayActivity opens with the result. Tapping the price area fetches a new quote and shows a
 * breakdown panel, tapping the time row opens a bottom dialog to pick the arrival time, and two
 * event codes close the screen until onDestroy removes them.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.abase.util.AbDoubleTool
import com.abase.util.AbStrUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CheckInTime
import com.melnoto.palmtourism.data.mode.HotelDetaiInfolMode
import com.melnoto.palmtourism.data.mode.RoomData
import com.melnoto.palmtourism.data.mode.type.AccessType
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.MxAdapter
import com.melnoto.palmtourism.ui.adapter.hotel.HotelTimeAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.util.PalmtourismUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlinx.android.synthetic.main.activity_hotelorder_layout.*
import kotlinx.android.synthetic.main.hoteldate_choose_layout.view.*

import java.util.Calendar
import java.util.Date

class HotelOrderActivity : PtBaseActivity(), View.OnClickListener {
    /**
     * Read from the "count" extra with a default of 0, it sets how many name rows are inflated and
     * the size of roomPersons.
     */
    var room_count: Int = 0
    /**
     * Check-in time options parsed from the "times" extra; initData reads index 0 as the default
     * choice, so the list is expected to be non-empty.
     */
    var times: ArrayList<CheckInTime>? = null
    /**
     * Request body shared by orderBefore and creatOrder; initData fills the fixed fields, and the
     * pay click adds checkInPerson later.
     */
    val json = JsonObject()
    /**
     * Holds the checkInTime of the selected option, which is sent as arrivalTime inside
     * checkInPerson.
     */
    var arrivalTime = ""
    /**
     * Holds the EditText of each name row, in room order, even though it is typed as View.
     */
    var roomPersonViews: Array<View> = arrayOf()
    /**
     * Names copied from roomPersonViews by personCheck, using the same index.
     */
    var roomPersons = arrayOf<String>()
    override fun bindLayout(): Int {
        return R.layout.activity_hotelorder_layout
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val mode = GsonUtil.gson2Object(intent.getStringExtra("data"), HotelDetaiInfolMode::class.java)
        title_content.text = mode.name
        val room = intent.getSerializableExtra("room") as RoomData
        val startDate = intent.getLongExtra("date0", 0)
        val endDate = intent.getLongExtra("date1", 0)
        room_count = intent.getIntExtra("count", 0)
        initHotelPerson(room_count)
        times = GsonUtil.Gson2ArryList(
            intent.getStringExtra("times"),
            Array<CheckInTime>::class.java
        ) as ArrayList<CheckInTime>?
        hotel_title.text = room.name
        start.text = ""
        val date = Calendar.getInstance()
        date.time = Date(startDate)
        start.text =
            PalmtourismUtils.formatDate("MM-dd", date.time) + " " + PalmtourismUtils.getWeek(date)
        date.time = Date(endDate)
        end.text = PalmtourismUtils.formatDate("MM-dd", date.time) + " " + PalmtourismUtils.getWeek(date)
        // Whole nights between the two timestamps, with integer division dropping any partial day;
        // e.g. 172,800,000 ms apart gives 2.
        val cont = (endDate - startDate) / (24 * 60 * 60 * 1000)
        count.text = "$cont 晚"
        desc_.text = room.name
        count_all.text = "$room_count 间"
        // Local estimate of bottomPrice × rooms × nights, e.g. 200 × 2 rooms × 3 nights = 1200;
        // the server's payable replaces it when orderBefore returns.
        bed_price.text = AbDoubleTool.mul(room.bottomPrice, room_count * cont).toString()
        if (Statices.userInfoMode != null) {
            phone.setText(Statices.userInfoMode!!.mobile)
        }
        // Defaults both the label and arrivalTime to the first option.
        tvDate.text = times!![0].checkInTimeName
        arrivalTime = times!![0].checkInTime
        json.addProperty("merchantObjectId", mode.merchantObjectId)
        json.addProperty("hotelObjectId", mode.objectId)
        var objectId = ""
        // Only the first room status entry is sent, and an empty string is sent when there is
        // none.
        if (null != room.roomStatusData && room.roomStatusData!!.size > 0) {
            objectId = room.roomStatusData!![0].objectId
        }
        json.addProperty("roomStatusObjectId", objectId)
        json.addProperty("roomObjectId", room.objectId)
        json.addProperty("roomCount", room_count)
        val s1 = AbStrUtil.dateTimeFormat(Date(startDate))
        json.addProperty("checkInDate", s1)
        val s2 = AbStrUtil.dateTimeFormat(Date(endDate))
        json.addProperty("checkOutDate", s2)
        // Requires Statices.userInfoMode to be set at this point, because it is dereferenced here
        // without a check.
        json.addProperty("memberObjectId", Statices.userInfoMode!!.userObjectId)
        tvDate.setOnClickListener(this@HotelOrderActivity)
        view3.setOnClickListener(this@HotelOrderActivity)
        play_img.setOnClickListener(this@HotelOrderActivity)
        desc_more.setOnClickListener(this@HotelOrderActivity)
        // Either event code finishes this screen; both subscriptions are removed in onDestroy.
        WjEventBus.getInit().subscribe(EventCodes.GBJDYM, Int::class.java, object : EventLister<Any> {
            override fun postResult(it: Any?) {
                finish()
            }
        })
        WjEventBus.getInit().subscribe(EventCodes.GBJDDDYM, Int::class.java, object : EventLister<Any> {
            override fun postResult(it: Any?) {
                finish()
            }
        })
        // Asks the server for a quote on the json built above and shows its payable.
        HttpManager.orderBefore(json) {
            bed_price.text = it.payable.toString()
        }
    }


    /**
     * Inflates roomCount rows and appends each one to the container in order, keeping its EditText
     * so that index i is room i; a count of 0 adds no rows.
     */
    private fun initHotelPerson(roomCount: Int) {
        roomPersonViews = Array(roomCount) {
            val view = View.inflate(this, R.layout.include_hotel_order_persons, null)
            val editPerson = view.findViewById<EditText>(R.id.edit_name)
            hotel_order_container.addView(view)
            editPerson
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.play_img -> {
                // personCheck returns false at the first empty name, so no order is sent.
                if (!personCheck()) {
                    ToastUtil.showTip(this, "姓名不能为空")
                    return
                }
                val roomInfos = JsonArray()
                val personInfos = JsonArray()
                // Every name goes into a single roomInfos entry, each with an empty idCard.
                roomPersons.forEach {
                    val person = JsonObject()
                    person.addProperty("name", it)
                    person.addProperty("idCard", "")
                    personInfos.add(person)
                }
                val person = JsonObject()
                person.add("personInfos", personInfos)
                roomInfos.add(person)
                val checkInPerson = JsonObject()
                // Both phone and tel come from the stored user's mobile.
                checkInPerson.addProperty("phone", Statices.userInfoMode!!.mobile)
                checkInPerson.addProperty("tel", Statices.userInfoMode!!.mobile)
                checkInPerson.addProperty("arrivalTime", arrivalTime)
                checkInPerson.add("roomInfos", roomInfos)
                // JsonObject.add replaces an earlier checkInPerson, so a repeated tap resends the
                // current names and arrival time.
                json.add("checkInPerson", checkInPerson)
                // When the order is created, the original intent extras and the returned order are
                // passed to PlayActivity.
                HttpManager.creatOrder(json) {
                    AnkoInternals.internalStartActivity(
                        this@HotelOrderActivity,
                        PlayActivity::class.java,
                        arrayOf<Pair<String, Any?>>(
                            "data" to intent.getStringExtra("data"),
                            "order" to it,
                            "room" to (intent.getSerializableExtra("room") as RoomData),
                            "date0" to intent.getLongExtra("date0", 0),
                            "date1" to intent.getLongExtra("date1", 0)
                        )
                    )
                }
            }
            R.id.view3 -> {
                // Fetches a new quote from the current json before showing the breakdown panel;
                // the clear button hides the panel and restores the white title background.
                HttpManager.orderBefore(json) {
                    xmmx.visibility = View.VISIBLE
                    title.setBackgroundColor(Color.parseColor("#30000000"))
                    clear.setOnClickListener {
                        xmmx.visibility = View.GONE
                        title.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    }
                    // Example: days 2 and roomCount 1 give "2晚，共1间".
                    textView4.text = "${it.days}晚，共${it.roomCount}间"
                    textView5.text = "￥" + it.payable
                    text1.text = "-￥" + it.preferential
                    mx_recyclerView.adapter = MxAdapter(it.roomSalesRecord)
                    mx_recyclerView.layoutManager = LinearLayoutManager(activity)
                }
            }
            R.id.desc_more, R.id.tvDate -> {
                // Builds a bottom dialog that lists each check-in time name in the order of times,
                // so a clicked position maps back to the same entry.
                val view1 = inflater!!.inflate(R.layout.hoteldate_choose_layout, null)
                view1.recyclerView.layoutManager = CustomGrideManager(activity, 4)
                val datas = ArrayList<AccessType>()
                times!!.forEach { time ->
                    val accessType = AccessType(time.checkInTimeName, "")
                    datas.add(accessType)
                }
                val adapter = HotelTimeAdapter(datas)
                adapter.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(view: View, position: Int) {
                        // Updates both the label and arrivalTime; the dialog stays open until its
                        // close button is tapped.
                        tvDate.text = times!![position].checkInTimeName
                        arrivalTime = times!![position].checkInTime
                    }
                })
                view1.recyclerView.adapter = adapter
                view1.recyclerView.addItemDecoration(RecyclerSpace(5))
                val dialog = ViewControl.customAlertDialog(activity!!, view1, 0f, Gravity.BOTTOM)
                view1.search_close_btn.setOnClickListener {
                    dialog.cancel()
                }
            }
        }
    }


    /**
     * Sizes roomPersons to room_count on the first call only, then copies each row's text. It
     * returns false at the first empty row, leaving earlier names already copied, and returns true
     * when there are no rows.
     */
    private fun personCheck(): Boolean {
        if (roomPersons.isEmpty())
            roomPersons = Array(room_count) { "" }
        roomPersonViews.forEachIndexed { index, editText ->
            val editName = editText as EditText
            if (editName.text.isNullOrEmpty())
                return false
            roomPersons[index] = editName.text.toString()
        }
        return true
    }

    /**
     * Removes both event subscriptions so that a destroyed activity is no longer asked to finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        WjEventBus.getInit().remove(EventCodes.GBJDYM)
        WjEventBus.getInit().remove(EventCodes.GBJDDDYM)
    }
}
