/*
 * Builds a scrolling home feed for the Chengdu area out of ChenDuMode rows, each pairing a
 * ChenDuTypes section with its payload. reshData seeds the local shortcut grid and starts the
 * section requests, and each callback hands its row to addSort, which merges rows by type and
 * keeps the list ordered by the enum's ordinal. The homeh5urls response goes through bindHome,
 * which adds the page-level sections and appends activity rows. bindHome then attaches the shared
 * list, adapter, layout manager and scroll listener to the RecyclerView. Scrolling to the last row
 * calls loadMore for further pages of activity rows, and the lifecycle callbacks pause, resume and
 * release the adapter's notice and video views.
 */
package com.melnoto.palmtourism.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.AttartionsMode
import com.melnoto.palmtourism.data.mode.ChenDuMode
import com.melnoto.palmtourism.data.mode.HomePushMode
import com.melnoto.palmtourism.data.mode.IndexVideoBean
import com.melnoto.palmtourism.data.mode.index.scenic.IndexScenicPersonBean
import com.melnoto.palmtourism.data.mode.index.scenic.IndexWisdomScenic
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.comm.SearchActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.adapter.ChendDuListAdapter
import com.melnoto.palmtourism.ui.adapter.ChendDuListAdapter.ChenDuTypes
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.RefreshLayout
import com.melnoto.palmtourism.ui.widget.indexrecyclerview.FeedRootRecyclerView
import com.wj.ktutils.AnkoInternals

class ChenDuFragment : PtBaseFragment() {
    private val KEFUHOST = "https://tb.53kf.com/code/app/YOUR_53KF_APP_ID/1"
    private var list: ArrayList<ChenDuMode> = ArrayList()
    /**
     * Next page number sent by loadMore; reshData resets it to 1, and each non-empty page
     * increments it.
     */
    private var page = 1
    var adapter = ChendDuListAdapter()
    /**
     * True while no activities request is pending; loadMore clears it before sending a request.
     */
    private var isLoadFinsh = true
    var homeMode: HomePushMode? = null
    var linearLayoutManager: RecyclerView.LayoutManager? = null
    var firstVisibleItem: Int = 0
    var lastVisibleItem: Int = 0
    /**
     * Kept so that bindHome can detach the listener it added on an earlier load before adding a
     * new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    override fun bindLayout(): Int {
        return R.layout.fragment_recyerview
    }

    override fun initData() {
        val tview = requireView().findViewById<TextView>(R.id.areaaddress)
        tview.text = "成都市"

        // The dialog is cancelled 500 ms after the homeh5urls response arrives in reshData, or
        // when a loadMore request fails.
        ViewControl.loadingDialog(activity!!)


        requireView().findViewById<LinearLayout>(R.id.search_line).setOnClickListener {
            AnkoInternals.internalStartActivity(activity!!, SearchActivity::class.java, arrayOf<Pair<String, Any?>>())
        }
        requireView().findViewById<LinearLayout>(R.id.btn_kefu).setOnClickListener {
            AnkoInternals.internalStartActivity(activity!!, WebActivity::class.java, arrayOf<Pair<String, Any?>>("url" to KEFUHOST, "title" to "在线客服"))
        }
        reshData()

        requireView().findViewById<RefreshLayout>(R.id.resh).setOnRefreshListener {
            // The spinner is stopped after 2000 ms whether or not the requests have finished; the
            // safe calls cover the view being gone by then.
            MyApplication.mHandler.postDelayed({ view?.findViewById<RefreshLayout>(R.id.resh)?.setRefreshing(false) }, 2000)
            if (adapter.list != null) {
                // Clearing the end-of-data flag lets loadMore fetch activity pages again after the
                // refresh.
                adapter.isFinsh = false
            }
            reshData()
        }
    }


    private fun getTravelHomeTown() {

        HttpManager.travelHomeTown({
            if (it.size > 0) {
                val townMode = ChenDuMode()
                townMode.type = ChenDuTypes.TRAVEL_HOME
                townMode.mode = it
                addSort(list, townMode)
            }

        }, { })
    }

    private fun getCallForChengDu() {
        HttpManager.getCallForChengDu({
            if (it.size > 0) {
                val callMode = ChenDuMode()
                callMode.type = ChenDuTypes.CALL_FOR_CHENGDU
                callMode.mode = it
                addSort(list, callMode)
            }

        }, {})
    }


    /**
     * 刷新首页数据
     */
    internal fun reshData() {
        page = 1
        var mode: ChenDuMode
        mode = ChenDuMode()
        // The shortcut grid is built locally, with no request, so it is in the list before any
        // response arrives.
        mode.type = ChenDuTypes.ATTRACTIONS
        val attartionsList = ArrayList<AttartionsMode>()
        var attartions = AttartionsMode(R.drawable.jq, 3, "景区")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.zs, 1, "酒店")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.njlsytb, 0, "乡村游")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.xlv, 5, "民宿")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.img_home_function05, 11, "美食")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.img_home_function06, 12, "休闲娱乐")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.img_home_function07, 2, "经典线路")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.img_home_function08, 13, "找旅行社")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.mipmap.img_index_find_guide, 9, "找导游")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.gd, 10, "更多")
        attartionsList.add(attartions)
        mode.mode = attartionsList
        addSort(list, mode)
        getTravelHomeTown()
        getCallForChengDu()
        getHolidays()
        getIndexTravelStudy()

        // Like getHolidays, this callback adds its row even when the result is empty, unlike the
        // size-checked town and call sections.
        HttpManager.getTravelGuide({
            val guideMode = ChenDuMode()
            guideMode.type = ChenDuTypes.TRAVEL_GUIDE
            guideMode.mode = it
            addSort(list, guideMode)
        }, {})


        HttpManager.homeh5urls("chengdu", "") {
            bindHome(it)
            MyApplication.mHandler.postDelayed({
                ViewControl.loadingDialog?.cancel()
            }, 500)
        }
        HttpManager.pushtype(null) { bannerItems ->
            if (bannerItems.isEmpty()) {
                return@pushtype
            }

            if (adapter != null)
                adapter.playerPushTypes = bannerItems
            // Only the items of the first push type are loaded into the PUSH row.
            HttpManager.pushtypelist(bannerItems[0].objectId) {
                mode = ChenDuMode()
                mode.type = ChenDuTypes.PUSH
                mode.mode = it
                addSort(list, mode)
            }
        }

        HttpManager.newslist(0, Statices.areaCodePath, "", {
            mode = ChenDuMode()
            mode.type = ChenDuTypes.TOURISMINFORMATION
            mode.mode = it
            addSort(list, mode)
        }, {})

        // ACTIVITYS rows are appended one per item instead of being merged by type, so the rows
        // from an earlier load are collected and removed here. Removing them while iterating over
        // list directly would throw ConcurrentModificationException.
        val removeDatas = ArrayList<ChenDuMode>()
        for (x in list) {
            if (x.type == ChenDuTypes.ACTIVITYS) {
                removeDatas.add(x)
            }
        }
        for (x in removeDatas) {
            list.remove(x)
        }


        adapter.notifyDataSetChanged()
    }

    private fun getIndexTravelStudy() {
        val mode = ChenDuMode()
        mode.type = ChenDuTypes.STUDY_TRAVEL
        // No payload is set on this row, so it keeps whatever value a new ChenDuMode starts with.
        addSort(list, mode)
    }

    private fun getHolidays() {
        HttpManager.getHolidays({
            val holidayMode = ChenDuMode()
            holidayMode.type = ChenDuTypes.HOLIDAY
            holidayMode.mode = it
            addSort(list, holidayMode)
        }, {})
    }

    private fun bindVideo(video: IndexVideoBean) {
        val mode = ChenDuMode()
        mode.type = ChenDuTypes.VIDOE
        mode.mode = video
        addSort(list, mode)

    }

    private fun bindHome(homeMode: HomePushMode) {
        this.homeMode = homeMode
        var mode: ChenDuMode
        mode = ChenDuMode()
        mode.type = ChenDuTypes.TOP
        mode.mode = ""
        addSort(list, mode)

        mode = ChenDuMode()
        mode.type = ChenDuTypes.ACTIVITYS_TOP
        mode.mode = ""
        addSort(list, mode)

        if (homeMode.salesBannerList != null && homeMode.salesBannerList.size > 0) {
            mode = ChenDuMode()
            mode.type = ChenDuTypes.SPECIAL_OFFER
            mode.mode = homeMode.salesBannerList
            addSort(list, mode)
        }
        // These rows bypass addSort: each activity becomes its own row at the end of the list, and
        // the next addSort call sorts it into place. The sort is stable, so activities keep their
        // relative order.
        for (x in homeMode.travelActivity) {
            mode = ChenDuMode()
            mode.type = ChenDuTypes.ACTIVITYS
            mode.mode = x
            // The same URL is written once per activity, and it is not set at all when
            // travelActivity is empty.
            adapter.travelActivityUrl = homeMode.travelActivityUrl
            list.add(mode)
        }
        if (homeMode.culturalList != null && homeMode.culturalList.size > 0) {
            mode = ChenDuMode()
            mode.type = ChenDuTypes.CULTURE
            mode.mode = homeMode.culturalList
            addSort(list, mode)
        }
        if (homeMode.netRedMini != null && !homeMode.netRedMini.isEmpty()) {
            mode = ChenDuMode()
            mode.type = ChenDuTypes.NEWPLAY
            mode.mode = homeMode.netRedMini
            addSort(list, mode)
        }
        if (homeMode.globalTourMapUrl != null) {
            mode = ChenDuMode()
            mode.type = ChenDuTypes.MAP
            mode.mode = homeMode.globalTourMapUrl
            addSort(list, mode)
        }
        // Only the video link is passed to the adapter; no VIDOE row is added here.
        if (homeMode.video != null)
            adapter.videoUrl = homeMode.video.link
        if (homeMode.districtSiteList != null && homeMode.districtSiteList.size > 0) {
            mode = ChenDuMode()
            mode.type = ChenDuTypes.COUNTY
            mode.mode = homeMode.districtSiteList
            addSort(list, mode)
        }
        HttpManager.index_jqllph({ pager ->
            mode = ChenDuMode()
            mode.type = ChenDuTypes.WISDOM_TOURISM
            // The WISDOM_TOURISM row is added only when the home response has audio entries;
            // otherwise the scenic result is discarded.
            if (homeMode.firstPageAudio != null && homeMode.firstPageAudio.size > 0) {
                if (pager.list.size > 0) {
                    // A placeholder entry of type TYPE_SCENIC_MORE is appended after the real
                    // scenic entries, and only when there is at least one of them.
                    val data = IndexScenicPersonBean.Data("", "", 0, "", 0, 0.1, 0, "", "", "", "", "", null, IndexScenicPersonBean.TYPE_SCENIC_MORE)
                    (pager.list as ArrayList<IndexScenicPersonBean.Data>).add(data)
                }

                mode.mode = IndexWisdomScenic(pager, homeMode.firstPageAudio, homeMode.globalTourMapUrl)
                addSort(list, mode)
            }
        })

        // With weather data, the temperature gets a ℃ suffix and Glide loads the icon; otherwise
        // both views are hidden.
        if (homeMode.weather != null && !AbStrUtil.isEmpty(homeMode.weather!!.temperature.toString())) {
            requireView().findViewById<TextView>(R.id.attractions_wd).text = homeMode.weather?.temperature.toString() + "℃"
            Glide.with(activity!!).load(homeMode.weather?.weather_pic).into(requireView().findViewById<ImageView>(R.id.img0))
        } else {
            requireView().findViewById<TextView>(R.id.attractions_wd).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.img0).visibility = View.GONE
        }


        // The adapter holds the same list object that addSort and loadMore change, so rows added
        // after this point only need notifyDataSetChanged.
        adapter.list = list
        requireView().findViewById<FeedRootRecyclerView>(R.id.recy_list).adapter = adapter
        linearLayoutManager = CustomLinearLayoutManager(context).setScrollHorizontallyEnabled(false)
        requireView().findViewById<FeedRootRecyclerView>(R.id.recy_list).layoutManager = linearLayoutManager
        requireView().findViewById<FeedRootRecyclerView>(R.id.recy_list).setHasFixedSize(true)
        // bindHome runs again on every refresh. Without this removal, listeners would pile up and
        // each scroll event would call loadMore once per earlier load.
        scrollListener?.let { requireView().findViewById<FeedRootRecyclerView>(R.id.recy_list).removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItem = (linearLayoutManager as CustomLinearLayoutManager).findFirstVisibleItemPosition()
                lastVisibleItem = (linearLayoutManager as CustomLinearLayoutManager).findLastVisibleItemPosition()

                // More rows are loaded only when the last row is visible and this scroll step
                // moved down by more than 50 pixels. For example, dy 60 at the bottom triggers a
                // load, and dy 30 does not.
                if (lastVisibleItem == adapter.itemCount - 1) {
                    if (dy > 50) {
                        loadMore()
                    }
                }
            }
        }
        requireView().findViewById<FeedRootRecyclerView>(R.id.recy_list).addOnScrollListener(scrollListener!!)
        val smart = requireView().findViewById<RefreshLayout>(R.id.resh)
        smart.isRefreshing = false
    }


    fun loadMore() {
        // Blocks a second request while one is pending. The flag is set back in both callbacks.
        if (!isLoadFinsh) return
        // Stops once a response has marked the last page or has come back empty.
        if (adapter?.isFinsh == true) {
            return
        }
        isLoadFinsh = false
        HttpManager.activitys(page, null, { news ->
            if (news.items != null && news.items.size > 0) {

                for (x in news.items) {
                    val mode = ChenDuMode()
                    mode.type = ChenDuTypes.ACTIVITYS
                    mode.mode = x
                    list.add(mode)
                }
                adapter.notifyDataSetChanged()
                // Example: page 2 with pageCount 3 gives 2 + 1 >= 3, so no more pages are
                // requested. A pageCount of 0 also counts as finished.
                adapter.isFinsh = news.page + 1 >= news.pageCount || news.pageCount == 0
                // page only advances on a non-empty response, so after a failed request the same
                // page is requested again.
                page++
            } else {
                adapter.isFinsh = true
            }
            isLoadFinsh = true

        }, {
            // On failure, the pending flag is released and both the refresh spinner and the
            // loading dialog are dismissed.
            isLoadFinsh = true
            requireView().findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
            ViewControl.loadingDialog?.cancel()
        })
    }


    override fun onPause() {
        super.onPause()
        // Pausing the fragment stops the adapter's notice view and pauses both video players;
        // onResume restarts all three.
        adapter.businessnotice?.stop()
        adapter.videoView?.pause()
        adapter.videoView_travel?.pause()
    }

    override fun onStop() {
        super.onStop()
        // Only the notice view is stopped here; the videos were already paused in onPause.
        adapter.businessnotice?.stop()

    }

    override fun onResume() {
        super.onResume()

        adapter.businessnotice?.resume()
        adapter.videoView?.resume()
        adapter.videoView_travel?.resume()
    }

    fun resh() {
        // Any open loading dialog is cancelled first; reshData itself does not show it again.
        ViewControl.loadingDialog?.cancel()
        reshData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The notice view runs only while the fragment is visible to the user, in step with
        // onPause and onResume.
        if (isVisibleToUser) {
            adapter.businessnotice?.resume()
        } else {
            adapter.businessnotice?.stop()
        }
    }

    /**
     * Updates the entry of the same type if present, otherwise inserts the mode
     * and keeps the list ordered by type.
     */
    fun addSort(targetList: ArrayList<ChenDuMode>, mode: ChenDuMode) {
        val size = targetList.size
        // Linear scan for an existing row of the same type. Only its payload is replaced, so the
        // row object and its position stay the same. Because ACTIVITYS rows can appear many times,
        // only the first of them would match.
        for (i in 0 until size) {
            val indexMode = targetList[i]
            if (indexMode.type == mode.type) {
                indexMode.mode = mode.mode
                // Both the replace path and the insert path notify the adapter.
                adapter.notifyDataSetChanged()
                return
            }
        }

        // Sorting by ordinal requires every row's type to be non-null. Example: rows with ordinals
        // [0, 3] plus a new row with ordinal 2 become [0, 2, 3].
        val sort1 = Comparator<ChenDuMode> { o1, o2 -> o1.type!!.ordinal.compareTo(o2.type!!.ordinal) }
        targetList.add(mode)
        targetList.sortWith(sort1)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both players are released once the fragment is destroyed, after having been paused in
        // onPause.
        adapter.videoView?.release()
        adapter.videoView_travel?.release()
    }
}
