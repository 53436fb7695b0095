/*
 * Feeds a RecyclerView that shows a hotel detail page, where each entry of list carries a
 * HotelType and a model whose class depends on that type. getItemViewType turns the type into its
 * ordinal, onCreateViewHolder maps the ordinal back to a layout, and onBindViewHolder casts the
 * model and fills the views. The reservation row keeps the selected tags, stay dates and room
 * count in adapter fields so they survive rebinding, and each change to them posts
 * EventCodes.JDXZFX through WjEventBus. The service row is filled by ViewControl.bindPlayStarts
 * using the className and id fields.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.HotelDetaiInfolMode
import com.melnoto.palmtourism.data.mode.RoomListMode
import com.melnoto.palmtourism.data.mode.ServiceMode
import com.melnoto.palmtourism.data.mode.type.AccessType
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.activity.hotel.HotelTypeAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.melnoto.palmtourism.util.PalmtourismUtils
import com.sunyuan.calendarlibrary.MonthTitleViewCallBack
import com.sunyuan.calendarlibrary.OnCalendarSelectDayListener
import com.sunyuan.calendarlibrary.model.CalendarDay
import com.sunyuan.calendarlibrary.model.CalendarSelectDay
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.date_choose_layout.view.*
import kotlinx.android.synthetic.main.hoteldetail_top.view.*
import kotlinx.android.synthetic.main.hotelreservation_layout.view.*
import kotlinx.android.synthetic.main.layout_month_title.view.*
import java.util.Calendar
import java.util.Date

class HotelDetailAdapter : BaseAdapter {
    constructor() : super() {}

    /**
     * Rows to display. It must be non-null before the RecyclerView asks for a count or a view
     * type, because getItemCount and getItemViewType both use !! on it.
     */
    var list: ArrayList<com.melnoto.palmtourism.data.mode.HotelDetailMode>? = null
    /**
     * A new BedAdapter replaces this on each bind of the reservation row, so it always points at
     * the adapter from the most recent bind.
     */
    var bedAdapter: BedAdapter? = null
    /**
     * Selection shared with each HotelTypeAdapter created on bind and copied back from it on every
     * tag click, so the choice outlives rebinds.
     */
    var chooses=ArrayList<String>()
    /**
     * Check-in date. It stays null until the first reservation bind fills it with today.
     */
    var firstSelectDate: Date? = null
    /**
     * Check-out date. The first bind sets it to the day after firstSelectDate.
     */
    var lastSelectDate: Date?=null
    var click=false
    /**
     * Passed with id to ViewControl.bindPlayStarts for the SERVICER row, so both must be set
     * before that row binds.
     */
    var className=""
    var id=""

    constructor(list: ArrayList<com.melnoto.palmtourism.data.mode.HotelDetailMode>?) : this() {
        this.list = list
    }

    override fun getItemCount(): Int {

        return list?.size!!
    }
    /**
     * The ordinal of each constant is used as the view type id, so reordering the constants
     * changes the ids. Only BANNER, HOTELRESERVATION and SERVICER get their own layout and
     * binding.
     */
    enum class HotelType{
        BANNER,
        PHOTOS,
        VR,
        SALE,
        HOTELRESERVATION,
        COMMENT,
        NEARATTRACTIONS,
        NEARHOTEL,
        NEARFOOD,
        SERVICER,
        LINES,
        NEARGUIDE
    }
    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val data = list!![position]
        // Clears any listener a recycled view still holds from an earlier position, since no
        // branch below sets one on itemView.
        viewHolder.itemView.setOnClickListener(null)
        when (data.type) {

            HotelType.BANNER -> {
                var mode=data.mode as HotelDetaiInfolMode
                val params = viewHolder.itemView.view.layoutParams
                // The height is half of element 0 returned by Tools.getScreenWH; for example, 1080
                // gives 540.
                params.height = Tools.getScreenWH(context!!)[0] / 2
                viewHolder.itemView.view.layoutParams = params
                viewHolder.itemView.hotel_name.text=mode.name
                ImageLoaderUtils.display(context, viewHolder.itemView.icon,mode.thumbnail)
                if (mode.serviceFacilities!=null){
                    // The adapter is attached only when the recycler has none yet. Rebinding the
                    // same holder therefore keeps the first facilities adapter and its horizontal,
                    // non-scrolling layout manager.
                    if (viewHolder.itemView.hotel_supportitem.adapter==null){
                    viewHolder.itemView.hotel_supportitem.setAdapter(SupportItemsAdapter(mode.serviceFacilities))
                    viewHolder.itemView.hotel_supportitem.setLayoutManager( CustomLinearLayoutManager(context!!,RecyclerView.HORIZONTAL,false).setScrollEnabled(false))
                }}
                viewHolder.itemView.address.text=mode.address
                viewHolder.itemView.area.text=mode.areaName
                viewHolder.itemView.distance.text=mode.distanceName
                // Without a contact number the phone view is hidden rather than bound.
                if (mode.contactMobile != null) ViewControl.playPhone(context!!, viewHolder.itemView.payphone, mode.contactMobile!!)
                else viewHolder.itemView.payphone.visibility= View.GONE
                viewHolder.itemView.dhdw.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(it: View) {
                        // The coordinates are joined into one "latitude,longitude" string under
                        // the data key for MapActivity.
                        context!!.startActivity<MapActivity>("data" to "${mode.latitude},${mode.longitude}",
                                "name" to mode.name,"address" to mode.address)
                    }

                })
            }
            HotelType.HOTELRESERVATION -> {
                val mode=data.mode as RoomListMode
                // Each bed type becomes an AccessType built from its name and objectId, for the
                // tag grid.
                val types=ArrayList<AccessType>()
                mode.bedTypes.forEach{
                    types.add(AccessType(it.name,it.objectId))
                }
                val tagsAdapter=HotelTypeAdapter(types)
                // Handing over the field's list lets the tag adapter start from the selection made
                // before a rebind.
                tagsAdapter.chooses = chooses
                // This guard keeps each rebind from adding another spacing decoration; the same
                // check is used for hotel_type_list below.
                if (viewHolder.itemView.hotel_type.itemDecorationCount < 1)
                    viewHolder.itemView.hotel_type.addItemDecoration(RecyclerSpace(15));//添加间距线
                viewHolder.itemView.hotel_type.setAdapter(tagsAdapter);
                viewHolder.itemView.hotel_type.setLayoutManager(CustomGrideManager(context, 5));

                tagsAdapter.setOnItemClickListener(object :RecyerViewItemListener{
                    override fun click(view: View, position: Int) {
                        // Copies the tag adapter's selection back into the field, then posts it so
                        // JDXZFX listeners receive the new choice.
                        chooses=tagsAdapter.chooses!!
                        WjEventBus.getInit().post(EventCodes.JDXZFX,tagsAdapter.chooses)
                    }
                })
                // The first bind defaults to a one-night stay: check-in today and check-out the
                // following day, each shown as MM-dd plus a weekday label.
                if (firstSelectDate == null) {
                    val calendar= Calendar.getInstance()

                    calendar.time= Date()
                    firstSelectDate=calendar.time
                    viewHolder.itemView.start.text=PalmtourismUtils.formatDate("MM-dd",calendar.time)
                    viewHolder.itemView.start_day.text=PalmtourismUtils.getWeek(calendar)
                    calendar.add(Calendar.DATE,1)
                    lastSelectDate=calendar.time
                    viewHolder.itemView.end.text=PalmtourismUtils.formatDate("MM-dd",calendar.time)
                    viewHolder.itemView.end_day.text=PalmtourismUtils.getWeek(calendar)
                } else {
                    // Later binds show the stored dates again instead of resetting to today. The
                    // end labels change only when lastSelectDate is set.
                    val calendar= Calendar.getInstance()
                    calendar.time= firstSelectDate!!
                    viewHolder.itemView.start.text=PalmtourismUtils.formatDate("MM-dd",calendar.time)
                    viewHolder.itemView.start_day.text=PalmtourismUtils.getWeek(calendar)
                    if (lastSelectDate != null) {
                        calendar.time= lastSelectDate!!
                        viewHolder.itemView.end.text=PalmtourismUtils.formatDate("MM-dd",calendar.time)
                        viewHolder.itemView.end_day.text=PalmtourismUtils.getWeek(calendar)
                    }
                }

                // The room data is copied into a new list, so the BedAdapter holds its own list
                // rather than the model's.
                val list= ArrayList<com.melnoto.palmtourism.data.mode.RoomData>()
                list.addAll(mode.roomData)
               // The bed adapter is built from the current room data and attached on every bind;
               // its type name is set each time.
               bedAdapter= BedAdapter(list)
                viewHolder.itemView.hotel_type_list.setAdapter(bedAdapter)
                bedAdapter!!.typeName = mode.type.name
                viewHolder.itemView.hotel_type_list.setLayoutManager(CustomLinearLayoutManager(context))
                if (viewHolder.itemView.hotel_type_list.itemDecorationCount < 1)
                    viewHolder.itemView.hotel_type_list.addItemDecoration( RecyclerSpace(5,context!!.resources.getColor(R.color.div_space)));//添加间距线
                viewHolder.itemView.jian.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(it: View) {
                      // The setter clamps at 1. Pressing minus at 1 computes 0, stores 1, and the
                      // label stays at 1.
                      room_count--
                        viewHolder.itemView.room_count.text=room_count.toString()
                        WjEventBus.getInit().post(EventCodes.JDXZFX,tagsAdapter.chooses)
                    }
                })
                viewHolder.itemView.jia.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(it: View) {
                     room_count++
                        viewHolder.itemView.room_count.text=room_count.toString()
                        WjEventBus.getInit().post(EventCodes.JDXZFX,tagsAdapter.chooses)
                    }
                })
                // One listener, shared by the four date labels, opens the calendar dialog at the
                // bottom of the screen.
                val clickListener=View.OnClickListener {
                    val view=inflater!!.inflate(R.layout.date_choose_layout,null)
                    val dialog=ViewControl.customAlertDialog(context!!,view,0f,Gravity.BOTTOM)
                    view.calendar_view.setMonthTitleViewCallBack(object : MonthTitleViewCallBack {
                        // Each month header is inflated fresh and labelled with that month's date,
                        // formatted by the pattern.
                        override fun getMonthTitleView(position: Int, date: Date): View {
                            val view = View.inflate(context, R.layout.layout_month_title, null)
                            view.tv_month_title.text=PalmtourismUtils.formatDate("yyyy年MM月",date)
                            return view
                        }

                    })


                    view.calendar_view.setOnCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
                        override fun onCalendarSelectDay(it: CalendarSelectDay<CalendarDay>) {
                            //it 第一选中日及最后选中日数据模型对象
                            var firstSelectDay = it.firstSelectDay
                            var lastSelectDay = it.lastSelectDay
                            //如果第一选中日不为空，则更新View
                            if (null != firstSelectDay) {
                                // Check-in updates as soon as a first day arrives, even before a
                                // check-out day is picked.
                                firstSelectDate=firstSelectDay.toDate()
                                viewHolder.itemView.start.text=PalmtourismUtils.formatDate("MM-dd",firstSelectDate!!)
                            }
                            //如果第二选中日不为空，则更新View
                            if (null != lastSelectDay) {
                                // Only a complete range updates check-out, writes the night count,
                                // posts the event and closes the dialog.
                                lastSelectDate=(lastSelectDay.toDate())
                                viewHolder.itemView.end.text=PalmtourismUtils.formatDate("MM-dd",lastSelectDate!!)
                                // Nights are the whole days between the two dates in milliseconds,
                                // truncated by Long division. For example, check-in on day D and
                                // check-out on D+3 gives 259200000 / 86400000 = 3.
                                viewHolder.itemView.day_count.text=((it.lastSelectDay.toDate().time-it.firstSelectDay.toDate().time)/(24*60*60*1000))
                                        .toString()+"晚"
                                WjEventBus.getInit().post(EventCodes.JDXZFX,tagsAdapter.chooses)
                                dialog.dismiss()
                            }
                        }
                    })
                    // Refresh runs only after both callbacks are installed on the calendar view.
                    view.calendar_view.refresh()
                    view.search_close_btn.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(it: View) {
                            // Closing the dialog this way keeps the dates already stored in the
                            // fields.
                            dialog.cancel()
                        }
                    })
                }
                viewHolder.itemView.end.setOnClickListener(clickListener)
                viewHolder.itemView.start.setOnClickListener(clickListener)
                viewHolder.itemView.start_day.setOnClickListener(clickListener)
                viewHolder.itemView.end_day.setOnClickListener(clickListener)
            }
            HotelType.SERVICER ->{
                // className and id come from the adapter fields, and the model is cast to
                // ServiceMode.
                ViewControl.bindPlayStarts(context!!,viewHolder,className,id,data.mode as ServiceMode)
            }


        }

    }

  /**
   * Shared by every bind of the reservation row. The setter turns any value below 1 into 1, so the
   * count never drops under 1.
   */
  var  room_count=1
        set(value) {
            field = if (value>=1) value else 1
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)

        // viewType is the ordinal returned by getItemViewType, and values()[viewType] turns it
        // back into the HotelType.
        return when (HotelType.values()[viewType]) {
            HotelType.BANNER->{

                CustomVhoder(inflater!!.inflate(R.layout.hoteldetail_top,parent,false))
            }

            HotelType.SERVICER ->{

               CustomVhoder(inflater!!.inflate(R.layout.commentservice_item_layout,parent,false))
            }
            HotelType.HOTELRESERVATION->{
                val positionInfo= inflater!!.inflate(R.layout.hotelreservation_layout,parent,false)
                CustomVhoder(positionInfo)
            }
            else->{
                // Types without a branch here use this layout. Since onBindViewHolder has no case
                // for them, they are shown exactly as inflated.
                val customView = inflater!!.inflate(R.layout.hometop_item_layout, parent, false);
                CustomVhoder(customView)}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the ordinal of the row's type. A row whose type is null throws through the !!.
        return list?.get(position)?.type!!.ordinal
    }
}
