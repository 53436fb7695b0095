/*
 * Shows a paged list of leisure places, optionally filtered by a location passed in the intent,
 * with a banner row on top. initData reads the intent extras and sets up pull-to-refresh, getData
 * builds the adapter and requests the banner, and loadData fetches one page per call. The fields
 * page, isLoad and query are shared by loadData, its callbacks and the refresh listener. The first
 * page also installs a load-more hook that calls loadData again until the adapter reports it is
 * finished.
 */
package com.melnoto.palmtourism.ui.activity.leisure

import android.os.Build
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.type.LeisureTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.leisure.LeiSureAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl

import kotlinx.android.synthetic.main.activity_leisure.*

class LeiSurePushActivity : PtBaseActivity() {
    private var longitude: Double? = null
    private var latitude: Double? = null
    var adapter: LeiSureAdapter? = null
    override fun bindLayout(): Int {
        return R.layout.activity_leisure
    }

    override fun initData() {
        title.visibility = View.GONE

        back.setOnClickListener { finish() }
        searchTitle.hint = "KTV"
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0)
        }

        if (intent.hasExtra("longitude")) {
            type = 1
            // Each coordinate is read separately, so an intent carrying only one of them leaves
            // the other null when it is passed to leisureList.
            longitude =
                    intent.getDoubleExtra("longitude", 0.0)
        }

        if (intent.hasExtra("latitude")) {
            latitude =
                    intent.getDoubleExtra("latitude", 0.0)
        }
        getData()
        resh.setOnRefreshListener {
            // Resetting to 0 sends the next result through the first-page branch again, and a new
            // query drops the answer of a request still running.
            page = 0
            query++
            isLoad = false
            clearList()
            loadData()
        }
        ViewControl.recyerViewScroll(this.recy_list, this.view_top as LinearLayout, back, null) {

        }
    }

    var page = 0

    private var areaCodePath: String = ""
    private var hotelTypeObjectId: String = ""
    private var type = 1


    private fun getData() {


        adapter = LeiSureAdapter()
        HttpManager.banner("target.relax.list") {
            val mode =
                    LeisureTypeMode()
            mode.type = LeiSureAdapter.LeisureTypes.BANNER
            mode.mode = it
            // The banner is inserted at index 0 whenever its response arrives, so it sits above
            // the leisure rows even if they loaded first.
            adapter!!.list.add(0, mode)
            adapter!!.notifyItemInserted(0)
        }

        (recy_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (recy_list.itemAnimator as SimpleItemAnimator).changeDuration = 0L
        recy_list.adapter = adapter
        recy_list.layoutManager =
                LinearLayoutManager(MyApplication.context!!.get())

        // Both leisureList callbacks cancel this dialog, so it closes whether or not the page
        // produced rows.
        ViewControl.loadingDialog(activity)
        loadData()
    }

    // Removes the leisure items and the load-more footer one at a time, restarting the scan after each removal
    private fun clearList() {

        // Returning right after each remove means the loop never continues over the list it just
        // changed. Each removal adds one level of recursion. Banner rows match neither type, so
        // they survive a refresh.
        adapter!!.list.forEach {
            if (it.type == LeiSureAdapter.LeisureTypes.LEISURE) {
                adapter!!.list.remove(it)
                clearList()
                return
            }

            if (it.type == LeiSureAdapter.LeisureTypes.LOADMORE) {
                adapter!!.list.remove(it)
                clearList()
                return
            }
        }
    }

    private var isLoad = false
    private var query = 0

    // Activity.isDestroyed exists only from API 17, which is why this annotation is needed.
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun loadData() {
        // Only one request runs at a time. isLoad is cleared again in the second callback passed
        // to leisureList, or by a refresh.
        if (isDestroyed || isLoad) return

        isLoad = true
        // Capturing the counter lets both callbacks recognise an answer that belongs to a query
        // replaced by a refresh.
        val asked = query
        HttpManager.leisureList(
                latitude, longitude, page, "-2",
                areaCodePath,
                hotelTypeObjectId,
                {
                    if (asked != query) return@leisureList
                    // Only the first page installs the load-more hook, so each refresh installs it
                    // again.
                    if (page == 0) {
                        it.items.forEach {

                            val mode =
                                    LeisureTypeMode()
                            mode.type = LeiSureAdapter.LeisureTypes.LEISURE
                            mode.mode = it
                            adapter!!.list.add(mode)
                        }

                        ViewControl.loadMore(activity, recy_list, adapter!!) {
                            // Once the last page has arrived, isFinsh stops scrolling from
                            // starting further requests.
                            if (!adapter!!.isFinsh) {
                                loadData()
                            }
                        }

                    } else {
                        it.items.forEach {
                            val mode =
                                    LeisureTypeMode()
                            mode.type = LeiSureAdapter.LeisureTypes.LEISURE
                            mode.mode = it
                            adapter!!.list.add(mode)
                        }
                    }
                    ViewControl.loadingDialog?.cancel()

                    adapter!!.notifyItemRangeChanged(0, adapter!!.list.size)
                    // Example: with pageCount 3, the response carrying page 2 gives 2 + 1 == 3, so
                    // loading is finished. A pageCount of 0 (no results) also ends loading.
                    adapter!!.isFinsh = if (it.page + 1 == it.pageCount) true else it.pageCount == 0
                    // The local counter moves forward only after rows were added, so the next
                    // request asks for the following page.
                    page++
                }, {
            // A stale answer leaves isLoad alone because the refresh has already cleared it for
            // the new query.
            if (asked != query) return@leisureList
            isLoad = false
            ViewControl.loadingDialog?.cancel()
            // Stops the pull-to-refresh spinner started by the listener in initData.
            resh.isRefreshing = false

        })
    }
}
