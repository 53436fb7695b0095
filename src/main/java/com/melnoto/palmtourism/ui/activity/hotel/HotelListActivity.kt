/*
 * Shows a paged hotel list beneath a filter row and a strip of sort tabs. initData reads optional
 * position and mode extras and calls resh, which builds a fresh adapter and calls loadList. When
 * the sort filters arrive, loadList stores them in a single CHOOSE row, builds one tab per filter
 * and starts the first loadData. Filter clicks, tab changes and swipe refresh each reset page to
 * 0, drop the HOTEL rows through clearList and reload. The adapter's list holds both row kinds,
 * and loadSeq together with recy_list.isSelected keeps overlapping requests from mixing their
 * rows.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.os.Build
import android.view.View

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.type.HotelTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.comm.TabAdapter
import com.melnoto.palmtourism.ui.adapter.hotel.HotelistAdapter
import com.melnoto.palmtourism.ui.adapter.hotel.HotelistAdapter.HotelTypes
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlinx.android.synthetic.main.activity_hotelist.*

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class HotelListActivity : PtBaseActivity() {
    var adapter: HotelistAdapter? = null
    private var isShow = false
    /**
     * Both coordinates stay null unless the matching intent extra is present; they are passed
     * unchanged to every hotellist request.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Index of the next page to request. It is reset to 0 before each fresh load and incremented
     * only after a batch of hotels is appended.
     */
    var page = 0
    /**
     * Area and hotel-type filters are copied from the adapter only when a list item is clicked,
     * and are sent with every later request.
     */
    private var areaCodePath = ""
    private var hotelTypeObjectId = ""
    var key = ""
    /**
     * Generation counter for hotel requests. Each loadData call takes the next value, and
     * callbacks holding an older value return without touching the list.
     */
    private var loadSeq = 0
    /**
     * Value 1 makes the filter callback apply default choice 1 and its autoFilter key; an item
     * click sets it to 0, after which filter reloads use the current key.
     */
    var type = 1//全部或区域分类选择
    override fun bindLayout(): Int {
        return R.layout.activity_hotelist
    }

    override fun initData() {
        title.visibility = View.GONE
        back.setOnClickListener { finish() }
        if (this.intent.hasExtra("type")) {
            type = this.intent.getIntExtra("type", 0)
        }
        if (this.intent.hasExtra("longitude")) {
            // A longitude extra forces mode 1 even when an explicit type extra was given.
            type = 1
            longitude = this.intent.getDoubleExtra("longitude", 0.0)
        }
        if (this.intent.hasExtra("latitude")) {
            latitude = this.intent.getDoubleExtra("latitude", 0.0)
        }
        // This dialog is cancelled when the hotesort callback in loadList runs.
        ViewControl.loadingDialog(activity)
        resh()
        resh.setOnRefreshListener(onresh)
        view_top.setBackgroundResource(android.R.color.white)
        back?.setImageResource(R.drawable.back)
        isShow = false
    }

    override fun resh() {
        // Each call replaces the adapter, so the filter row and all hotel rows are rebuilt from
        // scratch.
        adapter = HotelistAdapter()
        loadList()
        (recy_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (recy_list.itemAnimator as SimpleItemAnimator).changeDuration = 0
        recy_list.adapter = adapter
        recy_list.layoutManager = LinearLayoutManager(MyApplication.context!!.get())
        // The clicked position is ignored; any click re-reads all three filters from the adapter
        // and restarts paging from page 0.
        adapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                if (adapter != null) {
                    type = 0
                    adapter!!.isFinsh = false
                    adapter!!.defaultChoose = -1
                    areaCodePath = adapter!!.areaFilter
                    hotelTypeObjectId = adapter!!.typeFilter
                    key = adapter!!.autoFilter
                    page = 0
                    clearList()
                    recy_list.isSelected = false
                    loadData()
                }
            }
        })
        resh.isRefreshing = false
    }

    private fun loadList() {
        HttpManager.hotesort { filters ->
            ViewControl.loadingDialog?.cancel()
            // The callback can arrive after the adapter is gone. In that case it skips the list
            // update but still builds the tabs.
            if (adapter != null) {
                var mode = HotelTypeMode()
                mode.type = HotelTypes.CHOOSE
                mode.mode = filters
                // Inserts the filter row or, if one already exists, only swaps in the new filters,
                // so repeated loads never add a second CHOOSE row.
                addSort(adapter!!.list, mode)
                adapter!!.hotelSort = filters
                if (type == 1) {
                    adapter!!.defaultChoose = 1
                    key = adapter!!.autoFilter
                    // Clears the in-flight flag so this first load is not blocked by a request
                    // still marked as running.
                    recy_list.isSelected = false
                    loadData()
                }
                if (type == 0) {
                    loadData()
                }
                adapter!!.notifyDataSetChanged()
            }

            var titles = ArrayList<String>()
            var fragments = ArrayList<Fragment>()
            // Each filter becomes one tab with an empty placeholder fragment; the tabs serve only
            // as selectors, and the list itself stays in recy_list.
            for (index in filters) {
                titles.add(index.name!!)
                fragments.add(Fragment())
            }
            viewpager.adapter = TabAdapter(
                this.supportFragmentManager,
                fragments.toTypedArray(),
                titles
            )
            tab.setupWithViewPager(viewpager)
            viewpager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    page = 0
                    // A tab switch drops the hotel rows and restarts paging with that tab's key.
                    adapter!!.isFinsh = false
                    clearList()
                    // Throws if the selected filter has a null key.
                    key = filters[position].key!!
                    loadData()
                }
            })
            // Moving away from tab 0 fires onPageSelected, which starts a page 0 load with that
            // tab's key. Being a page 0 call, it supersedes any request started just above through
            // loadSeq.
            viewpager.setCurrentItem(1)
        }
    }

    /**
     * 删除列表中酒店列表
     */
    @Synchronized
    private fun clearList() {
        // Matches are collected first and removed afterwards, so the list is not changed while it
        // is being iterated; the CHOOSE row is kept.
        var delete = ArrayList<HotelTypeMode>()
        for (index in adapter!!.list) {
            if (index.type == HotelTypes.HOTEL) {
                delete.add(index)
            }
        }
        adapter!!.list.removeAll(delete)
        adapter?.notifyDataSetChanged()
    }

    val onresh = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {

            adapter!!.isFinsh = false
            adapter?.defaultChoose = -1
            page = 0
            clearList()
            loadData()
            // A refresh also switches the top bar to transparent with the black back icon,
            // reversing the white style set in initData.
            view_top.setBackgroundResource(android.R.color.transparent)
            back?.setImageResource(R.drawable.back_black)
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun loadData() {
        if (!isDestroyed) {
            // recy_list.isSelected serves as the in-flight flag: it is set before the request and
            // cleared in the second callback, so later-page calls made meanwhile are dropped; a
            // page 0 call starts a new request and results of older ones are ignored.
            if (!recy_list.isSelected || page == 0) {
                if (!adapter!!.isFinsh) {
                    recy_list.isSelected = true
                    val seq = ++loadSeq
                    // The isLoadFirst check decides whether the waiting dialog is shown; when it
                    // is, the dialog is cancelled in onDone through witeDialog.
                    if (!isLoadFirst()) {
                        ViewControl.waitingingDialog(activity)
                    }
                    HttpManager.hotellist(
                        latitude,
                        longitude,
                        page,
                        key,
                        areaCodePath,
                        hotelTypeObjectId,
                        onHotels@{ hotel ->
                            if (seq != loadSeq) return@onHotels
                            if (page == 0) {
                                // A load-more hook is registered only on the first page. It
                                // requests the next page while isFinsh is false.
                                ViewControl.loadMore(activity, recy_list, adapter!!) {
                                    if (!adapter!!.isFinsh) {
                                        loadData()
                                    }
                                }
                            }
                            // Throws if the response has a null items list.
                            for (index in hotel.items!!) {
                                var mode = HotelTypeMode()
                                mode.type = HotelTypes.HOTEL
                                mode.mode = index
                                adapter!!.list.add(mode)
                            }

                            adapter!!.notifyDataSetChanged()
                            // For example, with page 2 and pageCount 3, 2 + 1 >= 3, so the list is
                            // finished and later calls are skipped; a pageCount of 0 also ends
                            // paging.
                            adapter!!.isFinsh = hotel.page + 1 >= hotel.pageCount || hotel.pageCount == 0
                            page++
                            if (adapter!!.list.count { it.type == HotelTypes.HOTEL } == 0) {
                                noData.visibility = View.VISIBLE
                            } else {
                                noData.visibility = View.GONE
                            }
                        }, onDone@{
                            if (seq != loadSeq) return@onDone
                            // Runs after the hotel callback for the current request and releases
                            // the in-flight flag, so load-more can fetch the next page.
                            resh.isRefreshing = false
                            recy_list.isSelected = false
                            ViewControl.witeDialog?.cancel()
                        }
                    )
                }
            }
        }
    }

    /**
     * 排序列表
     */
    fun addSort(list: ArrayList<HotelTypeMode>, mode: HotelTypeMode) {
        var size = list.size
        for (index in 0 until size) {
            var indexMode = list[index]
            // Only the first row of the same type is updated, and the method returns before
            // sorting; existing rows keep their positions.
            if (indexMode.type == mode.type) {
                if (mode.mode != null) {
                    indexMode.mode = mode.mode
                }
                return
            }
        }
        list.add(mode)
        // After appending a new kind of row, the list is regrouped by type ordinal.
        // Collections.sort is stable, so hotel rows keep their relative order.
        Collections.sort(list, object : Comparator<HotelTypeMode> {
            override fun compare(o1: HotelTypeMode?, o2: HotelTypeMode?): Int {
                return o1!!.type!!.ordinal.compareTo(o2!!.type!!.ordinal)
            }
        })
    }
}
