/*
 * Shows a paged, refreshable list of attraction rows fetched through
 * HttpManager.attractiontypelist, with two tabs that switch the adapter's sort filter. initData
 * builds the adapter over the shared list and then loads; pull-to-refresh, tab changes and item
 * clicks each reset page and the adapter's isFinsh flag before calling resh again. resh lets one
 * request run at a time through isLoadFinsh and tags each request with loadGen, so replies from a
 * superseded request are dropped. An intent "code" extra overrides the global
 * Statices.areaCodePath, and onDestroy puts back the value read when the activity was constructed.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.type.AttartionsTypeMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionTypeAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.NotData
import com.melnoto.palmtourism.ui.widget.RefreshLayout
import com.google.android.material.tabs.TabLayout
import com.wj.ui.interfaces.RecyerViewItemListener

class NewXiangCunListActivity : PtBaseActivity() {
    var adapter: NewXiangCunTypeAdapter? = null
    private var isShow = false
    var page = 0
    var list: ArrayList<AttartionsTypeMode> = ArrayList()
    /**
     * True when no request is in flight; resh refuses to start while it is false, and the second
     * HttpManager callback sets it back.
     */
    private var isLoadFinsh = true
    /**
     * Request generation: each reset increments it, and a reply whose captured value differs is
     * ignored, so a page 3 reply arriving after a tab switch is not appended to the new list.
     */
    private var loadGen = 0
    private var key: String = ""
    /**
     * Read at construction, before initData may overwrite Statices.areaCodePath, so that onDestroy
     * can restore it.
     */
    private var areaCode: String = Statices.areaCodePath

    val onresh = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {


            // Unlike the tab and click handlers, this keeps loadGen and isLoadFinsh unchanged, so
            // resh here only starts a request when none is in flight.
            adapter?.defaultChoose = -1
            adapter!!.isFinsh = false
            page = 0
            clearList()
            resh()


            findViewById<LinearLayout>(R.id.view_top).setBackgroundResource(android.R.color.transparent)
            findViewById<ImageView>(R.id.back)?.setImageResource(R.drawable.back_black)
            ViewControl.witeDialog
        }
    }

    override fun bindLayout(): Int = R.layout.activity_new_xiangcun

    override fun initData() {


        title.visibility = View.VISIBLE

        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<RefreshLayout>(R.id.resh).setOnRefreshListener(onresh)
        title_content.text = "乡村游"
        val searchTitle = findViewById<TextView>(R.id.searchTitle)
        searchTitle.hint = getString(R.string.accommodation_search)

        // The global area path is overridden only when the extra is present; otherwise the
        // inherited value stays.
        if (intent.hasExtra("code")) {
            Statices.areaCodePath = intent.getStringExtra("code")
        }
        // The adapter must exist before reshData, because resh reads autoFilter and ztFilter from
        // it with !!.
        setListData()
        ViewControl.loadingDialog(this)

        reshData()
        //更改状态栏颜色
        findViewById<LinearLayout>(R.id.view_top).setBackgroundResource(android.R.color.white)
        findViewById<ImageView>(R.id.back)?.setImageResource(R.drawable.back)
        //设置Tab
        val mTypes = arrayOf("热门推荐", "距离优先")
        findViewById<TabLayout>(R.id.tab_country).addTab(findViewById<TabLayout>(R.id.tab_country).newTab().setText(mTypes[0]), true)

        findViewById<TabLayout>(R.id.tab_country).addTab(findViewById<TabLayout>(R.id.tab_country).newTab().setText(mTypes[1]))
        findViewById<TabLayout>(R.id.tab_country).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                // Labels are compared against the tab texts added above; any tab other than the
                // first selects distance-first sorting.
                when (p0!!.text!!) {
                    "热门推荐" -> {
                        adapter!!.autoFilter = "intelligent_sort"
                    }
                    else -> {
                        adapter!!.autoFilter = "distance_first"
                    }
                }
                page = 0
                adapter!!.isFinsh = false
                // isLoadFinsh is forced to true and loadGen advanced, so the new request can start
                // even while an old one is pending, and the old reply is discarded when it
                // arrives.
                isLoadFinsh = true
                loadGen++
                reshData()
            }
        })

        bindData()
        isShow = false
    }

    fun bindData() {
    }


    /**
     * 重新加载数据
     */
    private fun reshData() {
        // Empties the row list before resh requests the current page, which callers reset to 0.
        list.clear()
        //删除
        loadList()
    }

    private fun loadList() {
        resh()
    }

    /**
     * Handles only index 2: it inserts or updates one LIST_TYPE row through addSort when
     * filterModes is not empty, refreshes or creates the adapter, then requests data and closes
     * the loading dialog and the refresh spinner.
     */
    private fun reshType(index: Int, filterModes: ArrayList<FilterMode>) {

        when (index) {
            2 -> {
                val mode = AttartionsTypeMode()
                if (!filterModes.isNullOrEmpty()) {
                    mode.type = AttractionTypeAdapter.HomeTypes.LIST_TYPE
                    mode.mode = filterModes
                    list.addSort(mode)
                }
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                } else {
                    setListData()
                }
                resh()
                ViewControl.loadingDialog?.cancel()
                findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
            }
        }
    }


    /**
     * Drops LIST and LOADMORE rows from the adapter's list and keeps every other row type; the
     * rows are collected first so the forEach does not modify the collection it iterates.
     */
    @Synchronized
    private fun clearList() {
        val delList = ArrayList<AttartionsTypeMode>()
        adapter!!.list.forEach {
            if (it.type == AttractionTypeAdapter.HomeTypes.LIST) {
                delList.add(it)
            }
            if (it.type == AttractionTypeAdapter.HomeTypes.LOADMORE) {
                delList.add(it)
            }
        }
        adapter!!.list.removeAll(delList)
        adapter!!.notifyDataSetChanged()
    }

    override fun resh() {
        // Two guards: a request already in flight, or the adapter reporting that the last page was
        // reached.
        if (isLoadFinsh == false) return
        if (adapter != null) {
            if (adapter!!.isFinsh) return
        }
        isLoadFinsh = false
        // Snapshot of the generation this request belongs to, checked in both callbacks.
        val gen = loadGen
        if (!isLoadFirst()) ViewControl.waitingingDialog(activity)
        HttpManager.attractiontypelist(adapter?.autoFilter!!, adapter?.ztFilter!!, "0001/0005/0135/", key, page, null, {
            if (gen != loadGen) return@attractiontypelist

            if (it.items != null && it.items.size > 0) {
                // On the first page, a load-more listener is attached to the recycler that calls
                // resh again while pages remain.
                if (page == 0) {
                    ViewControl.loadMore(activity, findViewById<RecyclerView>(R.id.recy_list), adapter!!) {
                        if (!adapter!!.isFinsh) {
                            resh()
                        }
                    }

                    MyApplication.mHandler.postDelayed({
                        bindData()
                    }, 500)
                }
                for (item in it.items) {
                    val mode = AttartionsTypeMode()
                    mode.type = AttractionTypeAdapter.HomeTypes.LIST
                    mode.mode = item
                    list.add(mode)
                }
                adapter!!.notifyDataSetChanged()
                // Marks the end when the reply's page is the last one or there are no pages: page
                // 2 of pageCount 3 gives 2 + 1 >= 3, so loading stops.
                adapter!!.isFinsh = it.page + 1 >= it.pageCount || it.pageCount == 0

                // Advanced only after a non-empty reply; an empty reply leaves page unchanged and
                // sets isFinsh instead.
                page++
            } else {
                adapter!!.isFinsh = true
            }
            // Only LIST rows count as results.
            if (adapter!!.list.none { it.type == AttractionTypeAdapter.HomeTypes.LIST }) {
                findViewById<NotData>(R.id.noData).visibility = View.VISIBLE
            } else {
                findViewById<NotData>(R.id.noData).visibility = View.GONE
            }

        }, {
            // Second callback: stops the spinner and closes both dialogs.
            findViewById<RecyclerView>(R.id.recy_list).isSelected = false
            findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
            // Released only for the current generation, because after a reset a newer request has
            // already claimed the flag.
            if (gen == loadGen) isLoadFinsh = true
            ViewControl.witeDialog?.cancel()
            ViewControl.loadingDialog?.cancel()
        })
    }

    fun setListData() {
        // Creates a fresh adapter over the shared list with defaultChoose 0, attaches it to the
        // recycler and registers a load-more callback that calls resh.
        adapter = NewXiangCunTypeAdapter(list).apply {
            defaultChoose = 0
        }
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        ViewControl.loadMoreX(activity!!, findViewById<RecyclerView>(R.id.recy_list), adapter!!) {
            resh()
        }
        adapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                // An item click restarts loading from page 0 after removing the list rows, with
                // the same generation bump as a tab change, so pending replies are dropped.
                isLoadFinsh = true
                loadGen++
                if (adapter != null) {
                    adapter!!.isFinsh = false
                    page = 0
                    //删除
                    clearList()
                    resh()
                }
            }
        })
    }

    /**
     * For a type already present, only that row's mode is replaced, and only when the new mode is
     * non-null; otherwise the row is appended and the list is re-sorted by type ordinal, so
     * ordinals [0, 3] plus 1 become [0, 1, 3].
     */
    fun ArrayList<AttartionsTypeMode>.addSort(mode: AttartionsTypeMode) {
        val size = this.size
        for (i in 0 until size) {
            val data = this[i]
            if (data.type == mode.type) {
                if (mode.mode != null) {
                    data.mode = mode.mode
                }
                return
            }
        }
        val sort = Comparator<AttartionsTypeMode> { o1, o2 -> o1!!.type!!.ordinal.compareTo(o2.type!!.ordinal) }
        add(mode)
        sortWith(sort)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the area path saved at construction so the override from the intent extra does
        // not outlive this screen.
        Statices.areaCodePath = areaCode
    }
}
