/*
 * Shows a hotel's detail page as typed rows in one list that the adapter renders. resh loads the
 * hotel and fills the banner row, then requests the rooms and the service rating; each answer
 * lands in its own row through setRow. The adapter holds the chosen dates, bed types and room
 * count. A JDXZFX event reloads the rooms with those choices, and a JDYD event carries the room to
 * book. Both subscriptions are removed in onDestroy.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.AbViewUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonArray
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CheckInTime
import com.melnoto.palmtourism.data.mode.HotelDetaiInfolMode
import com.melnoto.palmtourism.data.mode.HotelDetailMode
import com.melnoto.palmtourism.data.mode.RoomData
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HotedetailLocation
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.http.RoomListLocationHandler
import com.melnoto.palmtourism.ui.adapter.hotel.HotelDetailAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.ShareDialog
import com.melnoto.palmtourism.util.PalmtourismUtils
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.startActivity
import java.util.Date

/**
 * Hotel detail: the hotel, its rooms for the chosen dates, bed types and room count (each change
 * reloads the rooms), its service rating; a room's "预订" continues in HotelOrderActivity.
 * Extra "id" (or "objectId" from the special-offer module's route).
 */
@Route(path = "/main/main_hotel_detail")
class HotelDetailActivity : PtBaseActivity() {
    /**
     * Stays empty until initData reads it from the intent; every request of this screen is keyed
     * by it.
     */
    private var objectId = ""
    private var detail: HotelDetaiInfolMode? = null
    /**
     * Shared by reference with the adapter, so setRow changes it in place and then notifies the
     * adapter.
     */
    private val list = ArrayList<HotelDetailMode>()
    private val adapter = HotelDetailAdapter(list)

    override fun bindLayout(): Int = R.layout.activity_hoteldetail

    override fun initData() {
        title.visibility = View.GONE
        // The "id" extra wins over "objectId"; when both are missing the value is empty.
        objectId = intent.getStringExtra("id") ?: intent.getStringExtra("objectId") ?: ""
        // A deep link's id query parameter overrides both extras.
        intent.data?.getQueryParameter("id")?.let { objectId = it }
        findViewById<ShareDialog>(R.id.share).setObjectId(objectId)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.store).setOnClickListener {
            // On success a tip is shown and the star icon is marked selected; the name is empty
            // when the detail has not loaded yet.
            HttpManager.addsc(objectId, detail?.name ?: "") {
                ToastUtil.showTip(this, getString(R.string.storesuccess))
                findViewById<ImageView>(R.id.store).isSelected = true
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recy_list)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The bar title shows only while this callback reports true; 50dp is passed as the scroll
        // distance.
        ViewControl.recyerViewScroll(recyclerView, findViewById<RelativeLayout>(R.id.view_top), findViewById(R.id.back),
            AbViewUtil.dp2px(activity, 50f)) {
            findViewById<TextView>(R.id.bar_title).visibility = if (it) View.VISIBLE else View.GONE
        }
        WjEventBus.getInit().subscribe(EventCodes.JDXZFX, ArrayList::class.java, object : EventLister<Any> {
            override fun postResult(it: Any?) {
                // The event's payload is ignored; the rooms are requested again with the
                // selections the adapter currently holds.
                loadRooms()
            }
        })
        WjEventBus.getInit().subscribe(EventCodes.JDYD, RoomData::class.java, object : EventLister<Any> {
            override fun postResult(it: Any?) {
                book(it as RoomData)
            }
        })
        resh()
    }

    override fun resh() {
        // Any dialog still open is cancelled before a new one is shown, so a repeated refresh does
        // not leave an earlier dialog behind.
        ViewControl.loadingDialog?.cancel()
        ViewControl.loadingDialog(this)
        ViewControl.getLocation(this, HotedetailLocation(objectId) {
            val mode = it as HotelDetaiInfolMode
            detail = mode
            findViewById<TextView>(R.id.bar_title).text = mode.name
            adapter.className = mode.className
            adapter.id = mode.objectId
            setRow(HotelDetailAdapter.HotelType.BANNER, mode)
            // The room and rating answers arrive independently. setRow sorts the rows, so each
            // row's place follows its type's order in HotelType, not the order in which the
            // answers arrive.
            loadRooms()
            HttpManager.pjResult(mode.objectId, mode.className) { service -> setRow(HotelDetailAdapter.HotelType.SERVICER, service) }
            // The dialog closes as soon as the detail arrives, without waiting for the rooms or
            // the rating.
            ViewControl.loadingDialog?.cancel()
        })
    }

    private fun loadRooms() {
        val start = adapter.firstSelectDate ?: Date()
        // The stay defaults to today through one day later. For example, with no dates chosen at
        // 10:00, the end is 10:00 tomorrow; with only a start chosen, the end is the start plus 24
        // hours.
        val end = adapter.lastSelectDate ?: Date(start.time + DAY)
        val bedTypes = JsonArray()
        // The chosen bed types are copied into a JSON array, which stays empty when none are
        // chosen.
        adapter.chooses.forEach { bedTypes.add(it) }
        ViewControl.getLocation(this, RoomListLocationHandler(objectId, PalmtourismUtils.formatDate("yyyy-MM-dd", start),
            PalmtourismUtils.formatDate("yyyy-MM-dd", end), adapter.room_count, bedTypes) {
            setRow(HotelDetailAdapter.HotelType.HOTELRESERVATION, it)
        })
    }

    /** Puts [mode] in the row of [type], keeping the rows in the order of HotelType. */
    private fun setRow(type: HotelDetailAdapter.HotelType, mode: Any) {
        // Answers that arrive while the screen is finishing are dropped.
        if (isFinishing) return
        // When a type has no row yet, one is appended and the list is re-sorted by enum ordinal,
        // so each type keeps at most one row.
        val row = list.firstOrNull { it.type == type } ?: HotelDetailMode().also {
            it.type = type
            list.add(it)
            list.sortBy { item -> item.type!!.ordinal }
        }
        row.mode = mode
        // Each new room list also drops the adapter's bedAdapter before the redraw.
        if (type == HotelDetailAdapter.HotelType.HOTELRESERVATION) adapter.bedAdapter = null
        adapter.notifyDataSetChanged()
    }

    private fun book(room: RoomData) {
        // Booking is ignored until the hotel detail has loaded.
        val mode = detail ?: return
        val start = adapter.firstSelectDate ?: Date()
        val end = adapter.lastSelectDate ?: Date(start.time + DAY)
        // Dates go as epoch milliseconds; the hotel and the arrival hours go as JSON strings.
        startActivity<HotelOrderActivity>(
            "data" to GsonUtil.gson2String(mode),
            "room" to room,
            "date0" to start.time,
            "date1" to end.time,
            "count" to adapter.room_count,
            "times" to GsonUtil.gson2String(arrivalTimes(mode.checkInDate))
        )
    }

    /** The hours a guest may arrive at, from the hotel's check-in hour ("14:00") to 23:00. */
    private fun arrivalTimes(checkIn: String?): ArrayList<CheckInTime> {
        // Takes the hour before the colon. For example, "14:00" gives 14 and "9:30" gives 9. A
        // null or unparsable value gives 14, and the result is clamped to 0..23, so "25:00" gives
        // 23.
        val from = checkIn?.substringBefore(":")?.trim()?.toIntOrNull()?.coerceIn(0, 23) ?: 14
        // One entry per whole hour through 23:00, each paired with the label "HH:00前"; for
        // example, a start of 20 gives four entries, 20:00 through 23:00.
        return ArrayList((from..23).map { String.format("%02d:00", it) }.map { CheckInTime(it, "${it}前") })
    }

    /**
     * The subscriptions are removed by event code before the activity goes away.
     */
    override fun onDestroy() {
        WjEventBus.getInit().remove(EventCodes.JDXZFX)
        WjEventBus.getInit().remove(EventCodes.JDYD)
        super.onDestroy()
    }

    companion object {
        /**
         * Milliseconds in one day, 86,400,000.
         */
        private const val DAY = 24 * 60 * 60 * 1000L
    }
}
