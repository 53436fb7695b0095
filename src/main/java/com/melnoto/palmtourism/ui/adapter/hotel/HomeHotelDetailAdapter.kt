/*
 * Shows a hotel detail screen as a RecyclerView list of HomeHotelDTypeMode rows, where each row's
 * HotelType selects both its layout and how its untyped mode payload is cast and bound.
 * getItemViewType hands back the type's ordinal, and onCreateViewHolder turns that ordinal back
 * into the enum to inflate a layout. The banner, photos, reservation and nearby-hotel rows set up
 * their views only once: later binds stop early when a child list already has an adapter or the
 * name view is already selected. The service row is rebound every time. The public fields are read
 * while binding, so callers set them before rows are shown.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.annotation.SuppressLint
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.abase.view.weight.RecyclerSpace
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.data.mode.HomeHotelDetailMode
import com.melnoto.palmtourism.data.mode.HomeHotelModeItem
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.RoomItem
import com.melnoto.palmtourism.data.mode.ServiceMode
import com.melnoto.palmtourism.data.mode.type.HomeHotelDTypeMode
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.activity.comm.PhotosActivity
import com.melnoto.palmtourism.ui.adapter.SupportItemsMoreAdapter
import com.melnoto.palmtourism.ui.adapter.comm.ImgsAdapter
import com.melnoto.palmtourism.ui.adapter.hotel.HomeHotelDetailAdapter.HotelType.*
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener
import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.dialog_tssm.view.*
import kotlinx.android.synthetic.main.homehoteldetail_top.view.*
import kotlinx.android.synthetic.main.homehotelreservation_layout.view.*
import kotlinx.android.synthetic.main.hotel_photo_layout.view.*
import kotlinx.android.synthetic.main.nearhomehotel_layout.view.*

import java.util.ArrayList

/**
 * Each row's type comes from the HotelType nested in this class, so the row order is whatever
 * order the caller puts in list.
 */
class HomeHotelDetailAdapter() : BaseAdapter() {
    /**
     * Must be non-null before the RecyclerView asks for rows, because getItemCount,
     * getItemViewType and binding all use it with !!.
     */
    var list: ArrayList<HomeHotelDTypeMode>? = null
    /**
     * Created on first use with spacing 5 and shared by both photo grids; removing it before
     * adding it again keeps the same instance from being stacked on a grid.
     */
    private var recySpace: RecyclerSpace? = null
    /**
     * Copied into the RoomBedAdapter when the reservation row is first built, so a later change is
     * not passed on to it.
     */
    var canCookDinnerName: String = ""
    var canIncreasePersonName: String = ""
    /**
     * Image for the banner row's icon view; it is loaded only when the string is non-empty.
     */
    var banner:String=""
    /**
     * className and id are passed unchanged to ViewControl.bindPlayStarts for the service row.
     */
    var className: String = ""
    var id: String = ""
    constructor(list: ArrayList<HomeHotelDTypeMode>?) : this() {
        this.list = list
    }

    override fun getItemCount(): Int {
        return list!!.size

    }

    @SuppressLint("MissingPermission", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list!![position]
        // A recycled item view may still carry a click listener from another row type, so it is
        // cleared before binding.
        holder.itemView.setOnClickListener(null)
        when (mode.type) {
            BANNER -> {
                // A return inside this inline apply block exits onBindViewHolder itself, not just
                // the block.
                mode.mode!!.apply {
                    val data = this as HomeHotelDetailMode
                    holder.itemView.hotel_name.text = data.name
                    if(banner.length>0){
                        ImageLoaderUtils.display(getContext(),holder.itemView.icon,banner)
                    }
                        // isSelected works as an already-bound flag: the first bind sets it, and
                        // later binds only refresh the name and banner image before returning.
                        if (holder.itemView.hotel_name.isSelected) {
                            return
                        }
                        holder.itemView.hotel_name.isSelected = true
                        if (data.facilities != null) {
                            holder.itemView.hotel_supportitem.adapter = SupportItemsMoreAdapter(data.facilities!!)
                            // Facilities appear in a 4-column grid with scrolling turned off, so
                            // the outer list does all the scrolling.
                            holder.itemView.hotel_supportitem.layoutManager = CustomGrideManager(getContext()!!, 4).setScrollEnabled(false)
                        }
                        // The description is rendered as HTML, and its section is hidden when the
                        // text is empty.
                        if (!AbStrUtil.isEmpty("${data.description}")) {
                            holder.itemView.attraction_desc_tv.text = Html.fromHtml(data.description)
                            holder.itemView.attraction_desc.visibility = View.VISIBLE
                        } else {
                            holder.itemView.attraction_desc.visibility = View.GONE
                        }
                        holder.itemView.address.text = data.address
                           holder.itemView.ln_adress.visibility=View.GONE
                        // Runs 100 ms later on the app handler. It destroys and recreates the map
                        // view, hides its zoom controls, moves the camera to the hotel's
                        // coordinates at zoom 13, and adds a marker anchored at 0.1, 0.1 of its
                        // icon with the info window open.
                        MyApplication.mHandler.postDelayed({
                            holder.itemView.mapView!!.onDestroy()
                            holder.itemView.mapView!!.onCreate(null);
                            holder.itemView.mapView!!.getMap()!!.getUiSettings().setZoomControlsEnabled(false)
                            val latLng = LatLng(data.latitude, data.longitude)
                            holder.itemView.mapView!!.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13F))
                            val marker = MarkerOptions()
                                    .position(latLng)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.jqwz))
                                    .anchor(0.1f,0.1f);
                            val mark = holder.itemView.mapView!!.map!!.addMarker(marker)
                            mark.showInfoWindow()
                        }, 100)

                        // With no phone number, tapping the call button shows a tip.
                        if (data.phone!=null){
                            ViewControl.playPhone(getContext()!!,holder.itemView.payphone,data.phone)
                        }else{
                            holder.itemView.payphone.setOnClickListener { ToastUtil.showTip(getContext()!!,"没有电话号码") }
                        }
                        holder.itemView.open_photos.setOnClickListener {
                            // The photo list is sent to PhotosActivity as a JSON string made by
                            // GsonUtil, with type 3.
                            getContext()!!.startActivity<PhotosActivity>("type" to 3, "title" to "相册", "photos" to GsonUtil.gson2String(data.photos))
                        }
                        holder.itemView.dhdw.setOnClickListener {
                            // The coordinates travel as one "latitude,longitude" string, for
                            // example "22.5,113.9".
                            getContext()!!.startActivity<MapActivity>("data" to "${data.latitude},${data.longitude}", "name" to data.name, "address" to data.address)
                        }
                        holder.itemView.attraction_desc_more.setOnClickListener {
                            // The button stays disabled for 500 ms, so a quick second tap cannot
                            // open a second dialog.
                            holder.itemView.attraction_desc_more.isEnabled=false
                            holder.itemView.postDelayed({
                                holder.itemView.attraction_desc_more.isEnabled=true
                            },500)
                            val dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tssm, null)
                            dialogView.title.text = data.name
                            val dialog = ViewControl.customAlertDialog(getContext()!!, dialogView, 0f, Gravity.CENTER)
                            dialogView.back.setOnClickListener {
                            dialog.dismiss()
                        }
                        // The dialog shows the full description rendered by RichText, while the
                        // card shows a shorter Html.fromHtml version.
                        RichText.fromHtml(data.description).into(dialogView.content)
                    }
                }
            }
            PHOTOS -> {
                mode.mode!!.apply {
                    // If the top grid already has an adapter, this view holder's photos were built
                    // earlier and are kept as they are.
                    if (holder.itemView.photos_list.adapter != null) {
                        return
                    }
                    val data = this as ArrayList<ImgAdMode>
                    if (recySpace == null) {
                        recySpace = RecyclerSpace(5)
                    }
                    holder.itemView.photos_list.removeItemDecoration(recySpace!!)
                    holder.itemView.photos_list.addItemDecoration(recySpace!!)
                    var list1: ArrayList<ImgAdMode>? = null
                    // The top 3-column grid shows at most the first three images. With 10 images
                    // it shows indices 0–2, and the lower grid shows 3–6.
                    if (data.size > 3) {
                        list1 = data.subList(0, 3).toList() as ArrayList<ImgAdMode>
                    } else {
                        list1 = data
                    }

                    val adapter = ImgsAdapter(list1!!)
                    adapter.setType(3)
                    holder.itemView.photos_list.adapter = adapter
                    var gridLayoutManager=CustomGrideManager(getContext()!!, 3).setScrollEnabled(false)
                    holder.itemView.photos_list.layoutManager =gridLayoutManager
                    holder.itemView.photos_list.setSelected(false)
                    adapter.setOnItemClickListener(object : RecyerViewItemListener {
                        override fun click(view: View, position: Int) {
                            // click is shared with the lower grid, so a tap in either grid blocks
                            // both grids for 500 ms.
                            if (click){
                                return
                            }
                            click=true
                            view.postDelayed({
                                click=false
                            },500)
                            // The viewer gets the full image list plus the tapped index, so it
                            // opens on the same picture and can page through all of them.
                            ViewControl.photoViewr(getContext()!!, data, position)
                        }
                    })
                    // The lower 4-column grid is filled only when there are at least 7 images, so
                    // it always holds exactly indices 3–6.
                    if (data.size >= 7) {
                        val list2 = data.subList(3, 7).toList() as ArrayList<ImgAdMode>
                        val adapter1 = ImgsAdapter(list2)
                        adapter1.setType(3)
                        holder.itemView.photos_list1.removeItemDecoration(recySpace!!)
                        holder.itemView.photos_list1.addItemDecoration(recySpace!!)
                        holder.itemView.photos_list1.adapter = adapter1
                        gridLayoutManager = CustomGrideManager(getContext()!!, 4).setScrollEnabled(false)
                        holder.itemView.photos_list1.layoutManager =gridLayoutManager
                        adapter1.setOnItemClickListener(object : RecyerViewItemListener {
                            override fun click(view: View, position: Int) {
                                if (click){
                                    return
                                }
                                click=true
                                view.postDelayed({
                                    click=false
                                },500)
                                // The position is shifted by the top grid's size to index the full
                                // list. Here that size is always 3, so tapping position 1 opens
                                // image 4.
                                ViewControl.photoViewr(getContext()!!, data, adapter.list.size + position)
                            }
                        })
                    }
                    holder.itemView.photos.setOnClickListener {
                        // Expects the first row in list to carry a HomeHotelDetailMode; any other
                        // payload makes this cast fail when the button is tapped.
                        val hotelMode = list!![0].mode as HomeHotelDetailMode
                        getContext()!!.startActivity<PhotosActivity>("type" to 3, "title" to "相册", "photos" to GsonUtil.gson2String(hotelMode.photos))
                    }
                }
            }
            HOTELRESERVATION -> {
                mode.mode!!.apply {
                    if (holder.itemView.hotel_type_list.adapter != null) {
                        return
                    }
                    val data = this as ArrayList<RoomItem>
                    // The room adapter gets the two label names the host set on this adapter.
                    val bedAdapter = RoomBedAdapter(data)
                    bedAdapter.canCookDinnerName = canCookDinnerName
                    bedAdapter.canIncreasePersonName = canIncreasePersonName
                    holder.itemView.hotel_type_list.adapter=bedAdapter
                    holder.itemView.hotel_type_list.layoutManager=CustomLinearLayoutManager(getContext())
                    holder.itemView.tick_more.setOnClickListener {
                        holder.itemView.tick_more.visibility= View.GONE
                        holder.itemView.tick_more_.visibility=View.VISIBLE
                        // Expanding shows every room and swaps which of the two toggle buttons is
                        // visible.
                        bedAdapter.count = data.size
                        bedAdapter.notifyDataSetChanged()
                    }
                    holder.itemView.tick_more_.setOnClickListener {
                        holder.itemView.tick_more_.visibility= View.GONE
                        holder.itemView.tick_more.visibility=View.VISIBLE
                        // Collapsing limits the list to at most three rooms: 5 rooms become 3, and
                        // 2 rooms stay 2.
                        bedAdapter.count = if (data.size > 3) {
                            3
                        } else {
                            data.size
                        }
                        bedAdapter.notifyDataSetChanged()
                    }
                }
            }
            SERVICER -> {
                mode.mode!!.apply {
                    val data = this as ServiceMode
                    // This row has no guard, so it is rebound on every call.
                    ViewControl.bindPlayStarts(getContext()!!, holder, className, id, data)
                }
            }
            NEARGUIDE -> {
                if (holder.itemView.nearhotel_list.adapter != null) {
                    return
                }
                val listComment = mode.mode as ArrayList<HomeHotelModeItem>
                // The header shows the number of nearby hotels in brackets.
                holder.itemView.count_all.text = "(${listComment.size}家)"
                holder.itemView.nearhotel_list.adapter = NearHomeHotelAdapter(listComment)
                // One spacing decoration is added only when the list has none, so rebinding does
                // not widen the gaps.
                if(holder.itemView.nearhotel_list.getItemDecorationCount() < 1){
                    holder.itemView.nearhotel_list.addItemDecoration(RecyclerSpace(10))
                }
                // The list scrolls horizontally as laid out, but its own scrolling is turned off
                // by the custom manager.
                holder.itemView.nearhotel_list.layoutManager = CustomLinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false).setScrollEnabled(false)
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val holder: RecyclerView.ViewHolder
        // viewType is the ordinal that getItemViewType returned, so values()[viewType] gives back
        // the row's HotelType.
        if (HotelType.values()[viewType] == BANNER) {
            holder = CustomVhoder(getInflater()!!.inflate(R.layout.homehoteldetail_top, parent, false))
        } else if (HotelType.values()[viewType] == SERVICER) {
            holder = CustomVhoder(getInflater()!!.inflate(R.layout.commentservice_item_layout, parent, false))
        } else if (HotelType.values()[viewType] == PHOTOS) {
            holder = CustomVhoder(getInflater()!!.inflate(R.layout.hotel_photo_layout, parent, false))
        } else if (HotelType.values()[viewType] == HOTELRESERVATION) {
            holder = CustomVhoder(getInflater()!!.inflate(R.layout.homehotelreservation_layout, parent, false))
        } else if (HotelType.values()[viewType] == NEARGUIDE) {//附近宾馆
            holder = CustomVhoder(getInflater()!!.inflate(R.layout.nearhomehotel_layout, parent, false))
        } else {
            holder = CustomVhoder(getInflater()!!.inflate(R.layout.hometop_item_layout, parent, false))
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Every row must have a non-null type; its ordinal is the view type.
        return list!![position].type!!.ordinal
    }

    /**
     * A shared 500 ms tap guard for the photo grids. It is set in the click handler and cleared by
     * a delayed post on the tapped view.
     */
    var click=false

    /**
     * The declaration order sets the view-type numbers through ordinal, and onCreateViewHolder
     * reads them back in that same order.
     */
    enum class HotelType {
        BANNER, PHOTOS, HOTELRESERVATION, SERVICER, NEARGUIDE
    }
}
