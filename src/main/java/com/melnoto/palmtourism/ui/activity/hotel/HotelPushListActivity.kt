/*
 * Shows a paged list of hotels in a RecyclerView, with a banner entry above them. resh builds a
 * fresh adapter, requests the banner, wires up the list and loads the first page. loadData uses
 * the list's selected flag as an in-flight guard: it appends one page of HOTEL items and advances
 * page. The trailing callback passed to hotellist clears that flag again. Pull-to-refresh resets
 * page to 0, removes only the HOTEL items so the banner stays, and then loads again.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.type.HotelTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.hotel.HotelistAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.RefreshLayout
import kotlinx.android.synthetic.main.activity_hotelist.*

/**
 * 酒店推荐列表
 */
class HotelPushListActivity : PtBaseActivity() {
    var adapter: HotelistAdapter? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    var page: Int = 0
    private var areaCodePath = ""
    private var hotelTypeObjectId = ""

    override fun bindLayout(): Int {
        return R.layout.activity_hotelist
    }

    private var type = 1
    override fun initData() {
        title.visibility = View.GONE
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        if (intent.hasExtra("type")) {
            // Reads type only when the extra is present, so without it the field keeps its initial
            // value of 1.
            type = intent.getIntExtra("type", 0)
        }
        if (intent.hasExtra("longitude")) {
            // A longitude extra forces type back to 1, overriding any type extra read just above.
            type = 1
            longitude = intent.getDoubleExtra("longitude", 0.0)
        }
        if (intent.hasExtra("latitude")) {
            latitude = intent.getDoubleExtra("latitude", 0.0)
        }
        resh()
        findViewById<RefreshLayout>(R.id.resh).setOnRefreshListener {
            // Resets the adapter's defaultChoose before the list is rebuilt.
            adapter?.defaultChoose = -1
            page = 0
            // Page and list are reset before loading, so the reload requests page 0 into a list
            // that holds only the banner.
            clearList()
            loadData()
        }


        ViewControl.recyerViewScroll(recy_list, view_top, back, null) {

        }
    }


    override fun resh() {
        adapter = HotelistAdapter()
        HttpManager.banner("target.hotel.list") {
            val mode = HotelTypeMode()
            mode.type = HotelistAdapter.HotelTypes.BANNER
            mode.mode = it
            // Inserting at index 0 keeps the banner above the hotels, even when it arrives after a
            // page has already been appended.
            adapter!!.list.add(0, mode)
            adapter!!.notifyItemInserted(0)
        }
        (recy_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (recy_list.itemAnimator as SimpleItemAnimator).changeDuration = 0
        recy_list.adapter = adapter
        recy_list.layoutManager = LinearLayoutManager(MyApplication.context!!.get())
        loadData()

        // The loading dialog shown here is cancelled in loadData's success callback.
        ViewControl.loadingDialog(activity)
        findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
    }


    @Synchronized
    private fun clearList() {
        // Matches are collected first and removed afterwards, because removing from adapter.list
        // while iterating it would throw ConcurrentModificationException.
        val delete = ArrayList<HotelTypeMode>()
        for (mode in adapter!!.list) {
            if (mode.type == HotelistAdapter.HotelTypes.HOTEL) {
                delete.add(mode)
            }
        }
        adapter!!.list.removeAll(delete)
        adapter?.notifyDataSetChanged()
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun loadData() {
        // Guards against touching views after the activity is destroyed, for example when a
        // load-more callback fires late.
        if (isDestroyed) {
            return
        }
        // the selected flag marks a request in progress
        if (recy_list.isSelected) {
            return
        }
        // Set before the request starts, so scroll-triggered calls are dropped until the trailing
        // callback clears the flag.
        recy_list.isSelected = true
        HttpManager.hotellist(latitude, longitude, page, "-2", areaCodePath, hotelTypeObjectId, {
            // The load-more listener is attached only on the first successful page.
            if (page == 0) {
                ViewControl.loadMore(activity, recy_list, adapter!!) {
                    // Once the last page is reached, further scrolling stops issuing requests.
                    if (!adapter!!.isFinsh) {
                        loadData()
                    }

                }

            }

            // The loop variable shadows the response it, so it.page and it.pageCount below refer
            // to the response again.
            for (it in it.items) {
                val mode = HotelTypeMode()
                mode.type = HotelistAdapter.HotelTypes.HOTEL
                mode.mode = it
                adapter!!.list.add(mode)
            }
            ViewControl.loadingDialog!!.cancel()
            adapter!!.notifyDataSetChanged()
            // With pageCount 3, the response for page 0 gives 0+1>=3, which is false; page 2 gives
            // 3>=3, so loading is finished. A pageCount of 0 also counts as finished.
            adapter!!.isFinsh = it.page + 1 >= it.pageCount || it.pageCount == 0
            // Advanced only after a successful response, so a failed request retries the same
            // page.
            page++
            findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
        }) {
            recy_list.isSelected = false
        }
    }


}
