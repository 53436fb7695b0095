/*
 * Loads one hotel detail by the "id" extra and shows it as a single vertical list of typed
 * sections: banner, room reservations, nearby guides and service results. resh requests the
 * detail, then bindData builds the adapter around the banner entry and starts three independent
 * requests. Each callback inserts its section through addSort, which keeps entries ordered by
 * HotelType ordinal whatever order the responses arrive in. A global-layout listener counts layout
 * passes to set up the scroll-linked title bar, and its removal is scheduled two seconds after a
 * detail response.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.Tools
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.HomeHotelDetailMode
import com.melnoto.palmtourism.data.mode.HomeHotelMode
import com.melnoto.palmtourism.data.mode.HomeHotelRoomMode
import com.melnoto.palmtourism.data.mode.ServiceMode
import com.melnoto.palmtourism.data.mode.type.HomeHotelDTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.hotel.HomeHotelDetailAdapter
import com.melnoto.palmtourism.ui.adapter.hotel.HomeHotelDetailAdapter.HotelType.BANNER
import com.melnoto.palmtourism.ui.adapter.hotel.HomeHotelDetailAdapter.HotelType.HOTELRESERVATION
import com.melnoto.palmtourism.ui.adapter.hotel.HomeHotelDetailAdapter.HotelType.NEARGUIDE
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl

/**
 * 名称：HomeHotelDetailActivity
 * 描述：酒店
 */
class HomeHotelDetailActivity : PtBaseActivity() ,View.OnClickListener{
    private var adapter: HomeHotelDetailAdapter? = null
    lateinit var objectId:String
    /**
     * Count of global layout passes seen by layoutChang. It is never reset, so every pass from the
     * sixth on repeats the scroll setup.
     */
    var count=0
    private var name=""
    /**
     * Holds only the delayed listener removal. It is cleared before each new post and in
     * onDestroy.
     */
    private val mHandler = Handler()
    override fun bindLayout() = R.layout.activity_homehoteldetail
    override fun initData() {
        title.visibility=View.GONE
        objectId=intent.getStringExtra("id")
        findViewById<RecyclerView>(R.id.recy_list).setItemViewCacheSize(10)
        resh()
        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }

        })
        findViewById<RecyclerView>(R.id.recy_list).viewTreeObserver.addOnGlobalLayoutListener(layoutChang)
    }

    override fun resh() {
        ViewControl.loadingDialog(this)
        HttpManager.msDetail(objectId,{ it->
            name=it.name
            bindData(it)
            // Dropping any pending removal first leaves a single one queued, timed from the latest
            // detail response.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed(Runnable {
                findViewById<RecyclerView>(R.id.recy_list).viewTreeObserver.removeOnGlobalLayoutListener(layoutChang)
            }, 2000)
        })
    }
    var layoutChang: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            count+=1
            // Early layout passes are skipped. From the sixth on, the list is scrolled back to the
            // top and the scroll handling is set with half of getScreenWH's first value as its
            // argument.
            if (count>=6){
                (findViewById<RecyclerView>(R.id.recy_list).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                ViewControl.recyerViewScroll(
                    findViewById<RecyclerView>(R.id.recy_list),
                    findViewById<RelativeLayout>(R.id.view_top),
                    findViewById<ImageView>(R.id.back),
                    Tools.getScreenWH(activity)[0] / 2
                ) {
                    // The bar title shows the hotel name only while the callback reports true, and
                    // is blank otherwise.
                    findViewById<TextView>(R.id.bar_title).text = if (it) name else ""
                }
            }

        }
    }

    override fun onClick(p0: View?) {
    }
    fun bindData(attractionsdetailmode: HomeHotelDetailMode){
       val arrayList= arrayListOf<HomeHotelDTypeMode>()
        //banner
        var typeModle= HomeHotelDTypeMode()
        typeModle.type=BANNER
        typeModle.mode=attractionsdetailmode

        // At this point the list holds only the banner, so the adapter starts with that single
        // section and later sections arrive through notifyDataSetChanged.
        arrayList.addSort(typeModle)
        adapter=HomeHotelDetailAdapter(arrayList)
        adapter!!.className=attractionsdetailmode.className
        adapter!!.id=attractionsdetailmode.objectId
        adapter!!.canCookDinnerName=attractionsdetailmode.canCookDinnerName
        adapter!!.canIncreasePersonName=attractionsdetailmode.canIncreasePersonName
        findViewById<RecyclerView>(R.id.recy_list).adapter=adapter
        findViewById<RecyclerView>(R.id.recy_list).layoutManager=LinearLayoutManager(this)
        adapter?.banner=attractionsdetailmode.thumbnail
        //酒店
        HttpManager.msBedList(attractionsdetailmode.hotelObjectId,{ it: HomeHotelRoomMode ->
            if (it.items!=null&&it.items.size>0){
                typeModle= HomeHotelDTypeMode()
                typeModle.type=HOTELRESERVATION
                typeModle.mode=it.items
                arrayList.addSort(typeModle)
                adapter?.notifyDataSetChanged()
            }
        })

        //附近向导
        HttpManager.nearHomeHotelList({ it: HomeHotelMode ->
            typeModle= HomeHotelDTypeMode()
            typeModle.type=NEARGUIDE
            typeModle.mode=it.items
            arrayList.addSort(typeModle)
            adapter?.notifyDataSetChanged()
        })
        //服务向导
        HttpManager.pjResult(attractionsdetailmode.objectId,attractionsdetailmode.className,{ it: ServiceMode ->
            typeModle= HomeHotelDTypeMode()
            typeModle.type=HomeHotelDetailAdapter.HotelType.SERVICER
            typeModle.mode=it
            arrayList.addSort(typeModle)
            adapter?.notifyDataSetChanged()
        })

        // The loading dialog is cancelled as soon as the three requests are started, not when
        // their responses come back.
        ViewControl.loadingDialog?.cancel()
    }

    //添加不重复
    fun ArrayList<HomeHotelDTypeMode>.addSort(mode: HomeHotelDTypeMode){
        // Scans for an entry of the same type. If that entry's mode is null, the new entry is
        // dropped. If both modes are lists, the old entry is removed and replaced. In any other
        // same-type case the scan continues and the new entry is still added.
        for (i in 0 until size){
            val indexMode=get(i)
            if (indexMode.type==mode.type){
                if (indexMode.mode==null){
                    return
                }
                if (indexMode.mode is List<*>&&mode.mode is List<*>) {
                    removeAt(i)
                    break
                }
            }
        }
        // Orders entries by the declaration order of HotelType. Because sortWith is stable,
        // entries of equal type keep their insertion order, so a late response still lands in its
        // fixed slot.
        val milis = Comparator<HomeHotelDTypeMode> { p0, p1 ->
            p0!!.type!!.ordinal.compareTo(
                p1.type!!.ordinal
            )
        }
        add(mode)
        sortWith(milis)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops a still-pending listener removal so it cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
