/*
 * Shows a paged two-column list of generated items with pull-to-refresh and load-more, plus
 * dropdown filters in the list header and a right-hand drawer of tag and price filters. Startup
 * fires three requests (sort types, areas, filter rules), and each callback bumps count; the third
 * one to arrive, through reshType, adds the header row and starts getList. Drawer edits go into
 * the N-suffixed pending fields, which only getTypeCount and reshSx send, until ok copies them
 * into the committed fields that getList sends. reqGen tags each list request so that replies from
 * a superseded request are dropped.
 */
package com.melnoto.palmtourism.ui.activity.generated

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.type.GeneratedType
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.generated.GeneratedListAdapter
import com.melnoto.palmtourism.ui.adapter.generated.GeneratedTagAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.google.gson.JsonArray
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlinx.android.synthetic.main.activity_generatedlist.*

class GeneratedListActivity : PtBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_generatedlist
    }

    override fun initData() {
        title.visibility = View.GONE
        back.setOnClickListener {
            finish()
        }
        resh.setOnRefreshListener(onresh)
        // Must run before reshData: reshSx and getTypeCount read adapter!!.ztFilter and would
        // throw if adapter were still null.
        setListData()
        ViewControl.loadingDialog(this)
        reshData()
        view_top.setBackgroundResource(android.R.color.white)
        back?.setImageResource(R.drawable.back)
        // Reset clears both the committed and the pending filters, the price inputs and all three
        // tag grids, then refreshes the count; the list itself is not reloaded until ok is
        // pressed. The casts expect reshSx to have already attached the tag adapters.
        cz.setOnClickListener {
            minPriceSpace = "0"
            maxPriceSpace = "0"
            levelObjectId = null
            specialServiceObjectId = null
            minPriceSpaceN = "0"
            maxPriceSpaceN = "0"
            levelObjectIdN = null
            specialServiceObjectIdN = null
            // setText fires the shared watcher, but with both fields empty its body is skipped, so
            // the 0 values set above are kept.
            min.setText("")
            max.setText("")
            var xjAdapter = recy_list_xj.adapter as GeneratedTagAdapter
            xjAdapter.setChoose(-1)
            xjAdapter.notifyDataSetChanged()
            var fwAdapter = recy_list_fw.adapter as GeneratedTagAdapter
            fwAdapter.chooseList.clear()
            fwAdapter.notifyDataSetChanged()
            var jgAdapter = recy_list_jg.adapter as GeneratedTagAdapter
            jgAdapter.setChoose(-1)
            jgAdapter.notifyDataSetChanged()
            njl_count.text = ""
            getTypeCount()
        }
        drawerlayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerClosed(drawerView: View) {}
            // Each time the drawer opens, the match count is refreshed for the current pending
            // filters.
            override fun onDrawerOpened(drawerView: View) {
                getTypeCount()
            }
        })
        // Commits the pending filters and restarts paging. Bumping reqGen and forcing isLoadFinsh
        // to true lets a new request start even while an older one is in flight; the older reply
        // is then dropped. isResh defers removing the old rows until the new reply arrives.
        ok.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.RIGHT)
            levelObjectId = levelObjectIdN
            specialServiceObjectId = specialServiceObjectIdN
            minPriceSpace = minPriceSpaceN
            maxPriceSpace = maxPriceSpaceN
            isLoadFinsh = true
            reqGen++
            adapter?.isFinsh = false
            page = 0
            isResh = true
            getList()
        }
        // Any post of LJLSX opens the filter drawer, and the payload is ignored; bindData posts it
        // when the view2 header item is tapped.
        WjEventBus.getInit().subscribe(EventCodes.LJLSX, Int::class.java, object : EventLister<Any> {
            override fun postResult(it: Any) {
                drawerlayout.openDrawer(Gravity.RIGHT)
            }
        })
        // one watcher shared by the min and max price inputs
        val textwatcher1 = object : TextWatcher {
            // Runs only while at least one field has text and copies both as typed, so min 100
            // with an empty max gives minPriceSpaceN 100 and maxPriceSpaceN an empty string. A
            // typed range deselects the price tag. Erasing both fields by hand leaves the last
            // values in place; only cz sets them back to 0.
            override fun afterTextChanged(p0: Editable?) {
                if (min.text.isNotEmpty() || max.text.isNotEmpty()) {
                    minPriceSpaceN = min.text.toString()
                    maxPriceSpaceN = max.text.toString()
                    val jgAdapter = recy_list_jg.adapter as GeneratedTagAdapter
                    jgAdapter.setChoose(-1)
                    jgAdapter.notifyDataSetChanged()
                    getTypeCount()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        }
        min.addTextChangedListener(textwatcher1)
        max.addTextChangedListener(textwatcher1)
        // An empty click listener makes the panel clickable, so taps on it are consumed by the
        // panel.
        rl_right.setOnClickListener {  }
    }

    var adapter: GeneratedListAdapter? = null
    var list = ArrayList<GeneratedType>()
    // Next page index to request; getList increments it after each non-empty reply, and the
    // refresh paths set it back to 0.
    var page = 0
    // When true, the next successful getList reply first removes every LIST row and scrolls to the
    // top, then clears the flag.
    var isResh = false
    // bindData wires the header dropdowns only on its first call; after that it only updates their
    // labels.
    private var isShow = false
    // Guards getList against overlapping requests. It is cleared when a request starts and set
    // again only by the finishing callback of the current generation, or forced by ok and item
    // clicks.
    private var isLoadFinsh = true
    // Generation of the current list request; getList captures it and ignores a reply whose
    // captured value no longer matches.
    private var reqGen = 0
    // Committed drawer filters sent by getList; written only by ok and cz.
    private var levelObjectId: JsonArray? = null
    private var specialServiceObjectId: JsonArray? = null
    private var minPriceSpace = "0"
    private var maxPriceSpace = "0"
    // Pending drawer filters edited by the tag grids and price inputs; getTypeCount and reshSx
    // send them, and ok copies them to the committed set.
    var levelObjectIdN: JsonArray? = null
    var specialServiceObjectIdN: JsonArray? = null
    var minPriceSpaceN = "0"
    var maxPriceSpaceN = "0"
    private var key = ""
    // Resets count so the three-response gate in reshType can trip again, then reloads the header
    // data and the list.
    override fun resh() {
        ViewControl.loadingDialog?.cancel()
        count = 0
        reshData()
    }

    // Posted 500 ms after a first page arrives. The first call wires the header dropdowns through
    // adapter.filterAuto: each callback stores the chosen filter string and the label text on the
    // adapter, and item clicks record the position and forward to the adapter's item listener,
    // which restarts paging. Later calls only copy the stored names back onto the labels.
    internal fun bindData() {
        if (!isShow) {
            isShow = true
            filter.findViewById<TextView>(R.id.hotal_sort).isSelected = false
            filter.findViewById<ImageView>(R.id.hotal_sort_img).isSelected = false
            // The sort dropdown is wired only when defaultChoose is not -1; setListData sets it to
            // 0, and a pull to refresh sets it to -1.
            if (adapter!!.defaultChoose != -1) {
                if (adapter!!.hotelTyps != null) {
                    adapter!!.filterAuto(
                        activity,
                        filter.findViewById<TextView>(R.id.hotal_sort),
                        filter.findViewById<ImageView>(R.id.hotal_sort_img),
                        filter.findViewById<LinearLayout>(R.id.view),
                        { autoFilterStr ->
                            adapter!!.autoFilter = autoFilterStr
                            val name = filter.findViewById<TextView>(R.id.hotal_sort).text
                            if (!name.isNullOrEmpty() && adapter != null) {
                                adapter!!.autoFilterName =
                                    filter.findViewById<TextView>(R.id.hotal_sort).text.toString()
                            }
                        },
                        adapter!!.hotelTyps!!,
                        adapter!!.inflater!!,
                        CustomVhoder(filter),
                        object : RecyerViewItemListener {
                            override fun click(view: View, position: Int) {
                                adapter?.autoFilterChoose = position
                                adapter?.onItemClickListener?.click(view, position)
                            }
                        },
                        adapter!!.defaultChoose
                    )

                    // The label starts on the default choice, e.g. defaultChoose 0 shows the name
                    // of the first hotelTyps entry.
                    if (adapter!!.defaultChoose != -1) {
                        filter.findViewById<TextView>(R.id.hotal_sort).text =
                            adapter!!.hotelTyps!![adapter!!.defaultChoose].name
                    }
                }
            }
            if (adapter!!.hotelTyps != null) {
                adapter!!.filterAuto(
                    activity,
                    filter.findViewById<TextView>(R.id.hotal_sort2),
                    filter.findViewById<ImageView>(R.id.hotal_sort2_img),
                    filter.findViewById<LinearLayout>(R.id.view2),
                    { typeFilterStr ->
                        adapter!!.typeFilter = typeFilterStr
                        val name = filter.findViewById<TextView>(R.id.hotal_sort2).text
                        if (!name.isNullOrEmpty() && adapter != null) {
                            adapter!!.typeFilterName =
                                filter.findViewById<TextView>(R.id.hotal_sort2).text.toString()
                        }
                    },
                    adapter!!.hotelTyps!!,
                    adapter!!.inflater!!,
                    CustomVhoder(filter),
                    object : RecyerViewItemListener {
                        override fun click(view: View, position: Int) {
                            adapter?.typeFilterChoose = position
                            adapter?.onItemClickListener?.click(view, position)
                        }
                    },
                    adapter!!.typeFilterChoose
                )
            }
            // Tapping view2 opens the drawer through the LJLSX subscription set up in initData.
            filter.findViewById<LinearLayout>(R.id.view2).setOnClickListener {
                WjEventBus.getInit().post(EventCodes.LJLSX, 0)
            }

            // The area dropdown offers the area list of the first hotelZtSort entry and uses the
            // adapter's own item listener directly.
            if (adapter!!.hotelZtSort != null) {
                adapter!!.filterAuto(
                    activity,
                    filter.findViewById<TextView>(R.id.hotal_sort1),
                    filter.findViewById<ImageView>(R.id.hotal_sort1_img),
                    filter.findViewById<LinearLayout>(R.id.view1),
                    { areaFilterStr ->
                        adapter!!.ztFilter = areaFilterStr
                        val name = filter.findViewById<TextView>(R.id.hotal_sort1).text
                        if (!name.isNullOrEmpty() && adapter != null) {
                            adapter!!.ztFilterName =
                                filter.findViewById<TextView>(R.id.hotal_sort1).text.toString()
                        }
                    },
                    adapter!!.hotelZtSort!![0].areaList!!,
                    adapter!!.inflater!!,
                    CustomVhoder(filter),
                    adapter!!.onItemClickListener,
                    adapter!!.ztFilterChoose
                )
            }
        } else {
            if (adapter?.typeFilterName?.isNotEmpty() == true) {
                // The literal 全部 is shown as 筛选 instead of as itself; other names are copied as
                // stored.
                if (adapter?.typeFilterName == "全部") {
                    filter.findViewById<TextView>(R.id.hotal_sort2).text = "筛选"
                } else {
                    filter.findViewById<TextView>(R.id.hotal_sort2).text = adapter?.typeFilterName
                }
            }
            if (adapter?.autoFilterName?.isNotEmpty() == true) {
                filter.findViewById<TextView>(R.id.hotal_sort).text = adapter?.autoFilterName
            }
        }
        // Runs on every call and forces the line1 divider to a full-width row 1 pixel high.
        filter.findViewById<View>(R.id.line1).layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
    }

    @SuppressLint("SetTextI18n")
    private fun reshData() {
        // Empties the row list before the requests, so reshType rebuilds the header row from
        // scratch.
        list.clear()
        loadList()
    }

    // hotesort, arealist and the reshSx response each bump count. They may arrive in any
    // order, and reshType acts only on the third.
    private fun loadList() {
        HttpManager.hotesort {
            // Each result is stored on the adapter before count is bumped, so once the third
            // response arrives the adapter already holds what bindData needs for the dropdowns.
            adapter?.hotelTyps= it;
            reshType(++count)
        }
        HttpManager.arealist("","true") {
            adapter?.hotelZtSort=it;
            reshType(++count)
        }
        reshSx()
        // Fills in the drawer's match count for the initial pending filters.
        getTypeCount()

    }

    // Responses received since the last reset. Only the value 3 does anything in reshType, so
    // further replies without a reset are ignored there.
    var count = 0
    private fun reshSx() {
        // Tag grids are built only while their adapter is null, so later responses only bump
        // count here.
        HttpManager.generatedrule(minPriceSpaceN, maxPriceSpaceN, adapter!!.ztFilter, levelObjectIdN, specialServiceObjectIdN) {
            //=======等级
            reshType(++count)
            if (recy_list_xj.adapter == null) {
                recy_list_xj.addItemDecoration(RecyclerSpace(10))
                var xjAdapter =
                    GeneratedTagAdapter(it.items[0].level)
                xjAdapter.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(view: View, position: Int) {
                        // Single choice: each click replaces the array with one holding the chosen
                        // level's objectId, or an empty one when position is -1 (deselected).
                        levelObjectIdN = JsonArray()
                        if (position != -1)
                            levelObjectIdN!!.add(it.items[0].level[position].objectId)

                        getTypeCount()
                    }
                })
                recy_list_xj.adapter = xjAdapter
                recy_list_xj.layoutManager = CustomGrideManager(activity, 3).setScrollEnabled(false)
            }
            //=======等级

            //======服务
            if (recy_list_fw.adapter == null) {
                recy_list_fw.addItemDecoration(RecyclerSpace(10))
                var fwAdapter =
                    GeneratedTagAdapter(it.items[0].specialService)
                // Multi choice (setType(1)): each click copies every entry of the adapter's
                // chooseList into a fresh array.
                fwAdapter.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(view: View, position: Int) {
                        specialServiceObjectIdN = JsonArray()
                        for (index in fwAdapter.chooseList) {
                            specialServiceObjectIdN!!.add(index)
                        }
                        getTypeCount()
                    }
                })
                fwAdapter.setType(1)
                recy_list_fw.adapter = fwAdapter
                recy_list_fw.layoutManager = CustomGrideManager(activity, 3).setScrollEnabled(false)
            }
            //======服务

            //=======价格===========
            if (recy_list_jg.adapter == null) {
                var jgAdapter =
                    GeneratedTagAdapter(it.items[0].priceSpace)
                // Position -1 means deselected and resets the range to 0/0; otherwise the tag's
                // min and max price strings become the pending range.
                jgAdapter.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(view: View, position: Int) {
                        if (position == -1) {
                            minPriceSpaceN = "0"
                            maxPriceSpaceN = "0"
                        }else{
                            minPriceSpaceN = it.items[0].priceSpace[position].minPrice
                            maxPriceSpaceN = it.items[0].priceSpace[position].maxPrice
                        }
                        getTypeCount()
                    }
                })
                recy_list_jg.addItemDecoration(RecyclerSpace(10))
                recy_list_jg.adapter = jgAdapter
                recy_list_jg.layoutManager = CustomGrideManager(activity, 3).setScrollEnabled(false)
            }
            //=======价格===========
        }
    }

    // Counts matches for the pending (N) filters, not the committed ones, so the drawer previews
    // the result before ok; e.g. a totalCount of 12 is shown as (12家).
    internal fun getTypeCount() {
        HttpManager.generatedrulecount(minPriceSpaceN, maxPriceSpaceN, adapter!!.ztFilter, levelObjectIdN, specialServiceObjectIdN) {
            njl_count.text = "(" + it.totalCount + "家)"
        }
    }

    // Acts only when count is exactly 3. It upserts one LIST_TYPE row through addSort, notifies
    // the adapter or builds it if it is missing, requests the first page and stops the spinner.
    internal fun reshType(count: Int) {
        when (count) {
            3 -> {
                var mode = GeneratedType()
                mode.type = GeneratedListAdapter.HomeTypes.LIST_TYPE
                list.addSort(mode)
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                } else {
                    setListData()
                }
                getList()
                resh.isRefreshing = false
            }
        }
    }

    // Removes the LIST item rows and the LOADMORE row, and leaves other rows, such as the
    // LIST_TYPE header, in place.
    @Synchronized
    private fun clearList() {
        var deletaList = ArrayList<GeneratedType>()
        for (index in adapter!!.list) {
            if (index.type == GeneratedListAdapter.HomeTypes.LIST) {
                deletaList.add(index)
            }
            if (index.type == GeneratedListAdapter.HomeTypes.LOADMORE) {
                deletaList.add(index)
            }
        }
        adapter!!.list.removeAll(deletaList)
        adapter!!.notifyDataSetChanged()
    }

    // Loads the next page for the committed filters and appends it, or replaces the rows when
    // isResh is set. Paging stops once adapter.isFinsh is true.
    internal fun getList() {
        if (isLoadFinsh && adapter?.isFinsh != true) {
            isLoadFinsh = false
            // The waiting dialog is skipped when isLoadFirst() returns true.
            if (!isLoadFirst()) {
                ViewControl.waitingingDialog(activity)
            }
            val gen = reqGen
            // autoFilter, ztFilter and typeFilter are force-unwrapped, so the adapter must hold
            // all three before the first call. The reply lambda returns early when its captured
            // gen is stale.
            HttpManager.generatedlist(adapter?.autoFilter!!, adapter?.ztFilter!!, adapter?.typeFilter!!, key, minPriceSpace, maxPriceSpace, levelObjectId, specialServiceObjectId, page, null, { it ->
                if (gen != reqGen) return@generatedlist
                if (isResh) {
                    var deletaList = ArrayList<GeneratedType>()
                    for (index in 0 until adapter!!.list.size) {
                        if (adapter!!.list[index].type == GeneratedListAdapter.HomeTypes.LIST) {
                            deletaList.add(adapter!!.list[index])
                        }
                    }
                    adapter!!.list.removeAll(deletaList)
                    isResh = false
                    (recy_list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    adapter!!.notifyDataSetChanged()
                }
                if (it.items != null && it.items.isNotEmpty()) {
                    // On the first page the load-more hook is attached and bindData is posted 500
                    // ms later; the hook calls getList again only while isFinsh is false.
                    if (page == 0) {
                        ViewControl.loadMore(activity, recy_list, adapter!!) {
                            if (!adapter!!.isFinsh) {
                                getList()
                            }
                        }
                        MyApplication.mHandler.postDelayed(Runnable {
                            bindData()
                        }, 500)
                    }
                    // New rows are appended from the old size, so only that range is notified;
                    // e.g. 5 existing rows plus 10 items notifies 10 inserts at position 5.
                    val old = adapter!!.list.size
                    for (index in it.items) {
                        var mode = GeneratedType()
                        mode.type = GeneratedListAdapter.HomeTypes.LIST
                        mode.mode = index
                        adapter!!.list.add(mode)
                    }

                    adapter!!.notifyItemRangeInserted(old, it.items.size)
                    // Worked cases: page 0 of pageCount 3 gives 1 >= 3, so not finished; page 2
                    // gives 3 >= 3, so finished. A reply with fewer than 3 items also ends paging,
                    // whatever pageCount says.
                    adapter!!.isFinsh = it.page + 1 >= it.pageCount || it.pageCount == 0
                    if (it.items.size < 3) {
                        adapter!!.isFinsh = true
                    }
                    page += 1
                } else
                    adapter!!.isFinsh = true

                // The empty view depends on whether any item rows remain, not on the size of this
                // reply.
                if (adapter!!.list.none { row -> row.type == GeneratedListAdapter.HomeTypes.LIST }) {
                    noData.visibility = View.VISIBLE
                } else {
                    noData.visibility = View.GONE
                }
            }, {
                // Finishing callback: clears the spinner and both dialogs.
                recy_list.isSelected = false
                resh.isRefreshing = false
                // Only the current generation reopens the guard, so the finishing callback of a
                // superseded request cannot let a second concurrent request start.
                if (gen == reqGen) isLoadFinsh = true
                ViewControl.witeDialog?.cancel()
                ViewControl.loadingDialog?.cancel()
            })
        }
    }

    // Pull to refresh reloads from page 0 and switches the top bar to transparent with the dark
    // back icon. It neither bumps reqGen nor sets isLoadFinsh, so getList starts a request only if
    // none is in flight.
    val onresh = SwipeRefreshLayout.OnRefreshListener {
        adapter?.defaultChoose = -1
        adapter!!.isFinsh = false
        page = 0
        clearList()
        getList()
        view_top.setBackgroundResource(android.R.color.transparent)
        back?.setImageResource(R.drawable.back_black)

    }

    // Builds the list adapter and its grid. initData calls it before any request, and reshType
    // calls it again only if adapter is still null.
    fun setListData() {
        adapter = GeneratedListAdapter(list)
        list.clear()
        // A default of 0 makes bindData wire the sort dropdown with the first type selected.
        adapter?.defaultChoose = 0
        recy_list.adapter = adapter
        val gridlayoutmanager = CustomGrideManager(activity, 2)
        recy_list.layoutManager = gridlayoutmanager
        // With 10 rows, positions 0 and 10 take both spans and positions 1 to 9 take one each.
        gridlayoutmanager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //头部和末尾的加载项占满整行
                if (position == adapter!!.list.size || position < 1)
                    return gridlayoutmanager.spanCount

                return 1
            }
        })
        // Receives header-dropdown picks forwarded by bindData. It starts a new generation and
        // reloads from page 0 after removing the current rows.
        adapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                isLoadFinsh = true
                reqGen++
                if (adapter != null) {
                    adapter!!.isFinsh = false
                    page = 0
                    clearList()
                    getList()
                }
            }
        })
    }

    // Upsert by row type: if a row of the same type exists, only its mode is replaced, and only
    // when the new one is non-null; otherwise the row is appended and the list is sorted.
    fun ArrayList<GeneratedType>.addSort(mode: GeneratedType) {
        for (index in this) {
            if (index.type === mode.type) {
                if (mode.mode != null)
                    index.mode = mode.mode
                return
            }
        }
        // Sorting by the type enum ordinal keeps rows grouped in enum order; the comparator
        // force-unwraps type, so every row needs one.
        var sort = Comparator<GeneratedType> { o1, o2 -> o1!!.type!!.ordinal.compareTo(o2.type!!.ordinal) }
        this.add(mode)
        this.sortWith(sort)
    }

    // Back first closes an open filter drawer and leaves the screen only when the drawer is
    // already closed.
    override fun onBackPressed() {
        if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerlayout.closeDrawer(Gravity.RIGHT)
        } else
            super.onBackPressed()
    }

}
