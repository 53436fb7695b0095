/*
 * Shows a paged, filterable list of attractions with a filter header item above it. Startup builds
 * the adapter over `list`, fetches two filter option lists, and once both have returned inserts a
 * header item and starts paging. `resh` requests one page at a time using the adapter's current
 * filter values. An in-flight flag and a generation counter keep stale responses from adding rows
 * after a filter pick. Filter picks, pull-to-refresh and load-more all go back through `resh`, and
 * after each request a delayed `bindData` wires or restores the filter header labels.
 */
package com.melnoto.palmtourism.ui.activity.attractions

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
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionNewAdapter
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionTypeAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.NotData
import com.melnoto.palmtourism.ui.widget.RefreshLayout
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

class AttractionsNewsActivity : PtBaseActivity() {
    var adapter: AttractionNewAdapter? = null
    /**
     * Starts false so the next `bindData` wires the filter dropdowns; once true, `bindData` only
     * copies stored labels back.
     */
    private var isShow = false
    /**
     * Zero-based index of the next page to request; reset to 0 whenever the list is rebuilt.
     */
    var page = 0
    var list = arrayListOf<AttartionsTypeMode>()
    var isLoadFinsh = true// false while a page request is in flight
    /**
     * Sent as the keyword of every page request; nothing in this class changes it.
     */
    private var key: String = ""
    /**
     * Bumped on each filter pick. A request keeps the value it started with, and its callbacks
     * drop results and leave `isLoadFinsh` alone once it differs.
     */
    private var reqGen = 0
    override fun bindLayout(): Int {
        return R.layout.activity_attractionsnew
    }

    override fun initData() {
        title.visibility = View.GONE

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<RefreshLayout>(R.id.resh).setOnRefreshListener(onresh)

        val searchTitle=findViewById<TextView>(R.id.searchTitle)
        searchTitle.setHint(getString(R.string.accommodation_search))
        // The adapter must exist before `bindData`, which dereferences it with `!!`.
        setListData()
        // While this dialog shows, `resh` restarts the filter fetch instead of loading a page, so
        // paging waits for both filter lists.
        ViewControl.loadingDialog(this)
        reshData()
        findViewById<LinearLayout>(R.id.view_top)
            .setBackgroundResource(android.R.color.white)
        findViewById<ImageView>(R.id.back)?.setImageResource(R.drawable.back)
        bindData()
        // Resetting `isShow` right after the call above makes the delayed `bindData` after the
        // first page take the full setup branch, by then with filter options stored by `reshData`.
        isShow = false
    }

    /**
     * Pull-to-refresh clears the sort choice (-1), reopens paging from page 0, removes row and
     * load-more items and requests again; unlike a filter pick it does not bump `reqGen`.
     */
    val onresh = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            adapter?.defaultChoose = -1
            adapter!!.isFinsh = false
            page = 0
            clearList()
            resh()
            findViewById<LinearLayout>(R.id.view_top)
                .setBackgroundResource(android.R.color.transparent)
            findViewById<ImageView>(R.id.back)?.setImageResource(R.drawable.back_black)
            ViewControl.witeDialog
        }
    }

    /**
     * First run wires the `hotal_sort2` dropdown from `hotelSort` and the `hotal_sort1` dropdown
     * from `hotelZtSort` through `adapter.filterAuto`. Each stores the picked filter value and
     * label on the adapter.
     */
    fun bindData() {
        if (!isShow) {
            isShow = true
            findViewById<View>(R.id.filter).apply {
                findViewById<TextView>(R.id.hotal_sort).isSelected = false
                findViewById<ImageView>(R.id.hotal_sort_img).isSelected = false
                findViewById<LinearLayout>(R.id.view).visibility = View.GONE
                findViewById<View>(R.id.view3).visibility = View.GONE
            }

            // Needs a sort choice and loaded options; `defaultChoose` is 0 after `setListData`, so
            // the first option's name becomes the initial label.
            if (adapter!!.defaultChoose != -1 && adapter!!.hotelSort != null) {
                adapter!!.filterAuto(
                    activity,
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2),
                    findViewById<View>(R.id.filter).findViewById<ImageView>(R.id.hotal_sort2_img),
                    findViewById<View>(R.id.filter).findViewById<LinearLayout>(R.id.view2),
                    {
                        adapter!!.autoFilter = it
                        // The label is saved only when non-empty, so the else branch never writes
                        // a blank name into the header.
                        if (!findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2).text.isNullOrEmpty()){
                            adapter?.autoFilterName = findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2).text.toString()!!
                        }
                    },
                    adapter!!.hotelSort,
                    adapter!!.inflater!!, CustomVhoder(findViewById<View>(R.id.filter)),
                    object:RecyerViewItemListener{
                        override fun click(view: View, position: Int) {
                            // Records the picked index, then forwards to the listener set in
                            // `setListData`, which resets paging and reloads.
                            adapter?.autoFilterChoose=position
                            adapter?.onItemClickListener?.click(view,position)
                        }

                    }, adapter!!.defaultChoose
                )

                if (adapter!!.defaultChoose != -1) {
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2).text =
                        adapter!!.hotelSort!![adapter!!.defaultChoose].name
                }

            }
            if (adapter!!.hotelZtSort != null) {
                adapter!!.filterAuto(
                    activity,
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort1),
                    findViewById<View>(R.id.filter).findViewById<ImageView>(R.id.hotal_sort1_img),
                    findViewById<View>(R.id.filter).findViewById<LinearLayout>(R.id.view1),
                    {
                        adapter!!.ztFilter = it
                        if (!findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort1).text.isNullOrEmpty()){
                            adapter?.ztFilterName = findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort1).text.toString()!!
                        }
                    },
                    adapter!!.hotelZtSort,
                    adapter!!.inflater!!, CustomVhoder(findViewById<View>(R.id.filter)),
                    object:RecyerViewItemListener{
                        override fun click(view: View, position: Int) {
                            adapter?.ztFilterChoose=position
                            adapter?.onItemClickListener?.click(view,position)
                        }

                    }, adapter!!.ztFilterChoose
                )
            }
        } else {
            // When a stored name equals the literal compared here, the header shows its fixed
            // default caption instead of the name.
            if (!adapter?.typeFilterName.isNullOrEmpty()){
                if (adapter?.typeFilterName=="全部"){
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort).text=
                        "景区分类"
                }else{
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort).text=
                        adapter?.typeFilterName
                }
            }
            if (!adapter?.ztFilterName.isNullOrEmpty()){
                if (adapter?.ztFilterName=="全部"){
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort1).text=
                        "旅游新业态"
                }else{
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort1).text=
                        adapter?.ztFilterName
                }
            }
            if (!adapter?.autoFilterName.isNullOrEmpty()){
                findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2).text=
                    adapter?.autoFilterName
            }
        }
        // Runs on every call: makes the divider under the filter header full width and 1px tall.
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
        findViewById<View>(R.id.filter).findViewById<View>(R.id.line1).layoutParams = param
    }

    /**
     * Clears the whole list, header included, then fetches both option lists. Each callback stores
     * its list on the adapter and bumps the shared counter.
     */
    private fun reshData() {
        list.clear()
        var count = 0
        HttpManager.hotesort {
            adapter?.hotelSort = it
            count++
            reshType(count, it)
        }
        HttpManager.jqztsort {
            adapter?.hotelZtSort = it
            count++
            reshType(count, it)
        }
    }

    /**
     * `count` is 1 on the first callback and 2 on the second; only the second continues. A header
     * item is added, or its options replaced through `addSort`, only when the passed options are
     * non-empty.
     */
    private fun reshType(count: Int, mode: ArrayList<FilterMode>) {
        if (count != 2)
            return
        var mModels = AttartionsTypeMode()
        if (mode.isNotEmpty()) {
            mModels.setType(AttractionTypeAdapter.HomeTypes.LIST_TYPE)
            mModels.mode = mode!!
            list.addSort(mModels)
        }
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        } else {
            setListData()
        }
        // The dialog is cancelled before `resh`; while it still showed, `resh` would call
        // `reshData` again instead of loading a page.
        ViewControl.loadingDialog?.cancel()
        resh()
        findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
    }

    @Synchronized
    private fun clearList() {
        // Collects matches first and removes them afterwards, since removing from an `ArrayList`
        // while iterating it throws `ConcurrentModificationException`. Items of other types, such
        // as the `LIST_TYPE` header, stay.
        val deletaList = ArrayList<AttartionsTypeMode>()
        for (index in adapter!!.list) {
            if (index.getType() == AttractionTypeAdapter.HomeTypes.LIST) {
                deletaList.add(index)
            }
            if (index.getType() == AttractionTypeAdapter.HomeTypes.LOADMORE) {
                deletaList.add(index)
            }
        }
        adapter!!.list.removeAll(deletaList)
        adapter!!.notifyDataSetChanged()
    }

    override fun resh() {
        if (ViewControl.loadingDialog != null && ViewControl.loadingDialog!!.isShowing) {
            ViewControl.loadingDialog?.cancel()
            reshData()
        } else {
            // Returns while a request is in flight or after the last page.
            if (!isLoadFinsh || adapter?.isFinsh == true)
                return

            isLoadFinsh = false
            if (!isLoadFirst()) {
                ViewControl.waitingingDialog(activity)
            }
            val gen = reqGen
            HttpManager.attractiontypelist(
                adapter?.autoFilter!!,
                adapter?.ztFilter!!,
                adapter?.typeFilter!!,
                key, page, "", {
                    // Results of a request started before the latest filter pick are ignored.
                    if (gen != reqGen) return@attractiontypelist
                    if (it.items != null && it.items.size > 0) {
                        if (page == 0) {
                            // Load-more is hooked on the first non-empty page and calls `resh`
                            // only while pages remain.
                            ViewControl.loadMore(activity,
                                findViewById(R.id.recy_list),
                                adapter!!,
                                {
                                    if (!adapter!!.isFinsh)
                                        resh()
                                })
                        }
                        // Only the appended range is notified. For example, a header plus 10 rows
                        // with 10 new items gives start 11 and a range of 10.
                        val start = list.size
                        for (index in it.items) {
                            val mode = AttartionsTypeMode()
                            mode.setType(AttractionTypeAdapter.HomeTypes.LIST)
                            mode.mode = index
                            list.add(mode)
                        }
                        adapter!!.notifyItemRangeInserted(start, list.size - start)
                        // Uses the response's page. For example, page 2 with `pageCount` 3 gives 3
                        // >= 3, so paging ends; `pageCount` 0 also ends it.
                        adapter!!.isFinsh = (it.page + 1 >= it.pageCount || it.pageCount == 0)
                        page++
                    } else {
                        adapter!!.isFinsh = true
                    }
                    // Fewer than two items means at most the header remains, so the empty-state
                    // view is shown.
                    if (adapter!!.list.size < 2) {
                        findViewById<NotData>(R.id.noData).visibility=View.VISIBLE
                    } else {
                        findViewById<NotData>(R.id.noData).visibility=View.GONE
                    }
                }, {
                    // This second callback posts `bindData` 500 ms later and stops the refresh
                    // spinner and waiting dialog.
                    MyApplication.mHandler.postDelayed(Runnable {   bindData() },500)
                    findViewById<RecyclerView>(R.id.recy_list).isSelected = false
                    findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
                    // Only the current generation clears the in-flight flag; otherwise an older
                    // request finishing would let a second request start beside the newer one.
                    if (gen == reqGen) isLoadFinsh = true
                    ViewControl.witeDialog?.cancel()
                })
        }
    }

    fun setListData() {
        // Builds a new adapter around `list`, so any earlier adapter and its state are replaced.
        adapter = AttractionNewAdapter(list)
        adapter?.type = 1
        adapter?.defaultChoose = 0
        if(intent.hasExtra("type")){
            adapter?.apply {
                val type= intent.getStringExtra("type")
                ztFilter =type
            }
            // The extra presets `ztFilter` once and is removed so a later `setListData` does not
            // apply it again.
            intent.removeExtra("type")
        }
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        ViewControl.loadMoreX(activity!!, findViewById(R.id.recy_list), adapter!!, {
            resh()
        })
        adapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                // Forcing the flag and bumping `reqGen` lets the reload start at once even if an
                // older request is still running. That request's results are then discarded.
                isLoadFinsh = true
                reqGen++
                if (adapter != null) {
                    adapter!!.isFinsh = false
                    page = 0
                    clearList()
                    resh()
                }
            }
        })
    }

    /**
     * Keeps at most one item per type. An existing item of the same type gets the new mode if it
     * is non-null, and nothing is added. Otherwise the item is appended and the list is sorted by
     * the type's enum ordinal.
     */
    fun ArrayList<AttartionsTypeMode>.addSort(mode: AttartionsTypeMode) {
        for (index in this) {
            if (index.getType() == mode.getType()) {
                if (mode.mode != null) {
                    index.setMode(mode.mode)
                }
                return
            }
        }
        val sort = Comparator<AttartionsTypeMode> { o1, o2 ->
            o1!!.getType()!!.ordinal.compareTo(o2.getType()!!.ordinal)
        }
        this.add(mode)
        this.sortWith(sort)

    }
}
