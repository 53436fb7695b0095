/*
 * Shows a paged list of food entries with a sort/filter row at the top, fed by two HttpManager
 * calls. resh() first fetches the sort options, puts them into the adapter as one CHOOSE row, and
 * then starts loadData(), which appends HOTEL rows page by page. Filter clicks and pull-to-refresh
 * reset page, bump loadSeq and clear the result rows before loading again. loadSeq and
 * recy_list.isSelected are shared between these paths, so a stale response is dropped and only one
 * request runs at a time.
 */
package com.melnoto.palmtourism.ui.activity.food

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.abase.util.AbStrUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.type.FoodTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.food.FoodListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.activity_foodlist.*

class FoodListActivity : PtBaseActivity() {


    // Stays null unless the intent carries the extra, so foodsList receives null coordinates.
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var areaCodePath = "" //目的地溯源
    private var hotelTypeObjectId = ""
    private var key = ""

    // Decides in loadList whether the first sort option is preselected (1) or the saved filters
    // are used as they are (0); other values start no load there.
    private var type = 1


    private var adapter: FoodListAdapter? = null
    // Zero-based page to request next; it is set to 0 on reset and increased once per accepted
    // response.
    var page = 0
    // Switches bindData between its first-time binding branch and its label-update branch.
    private var isShow = false
    // Generation counter: a response whose captured value differs from it is ignored.
    private var loadSeq = 0


    override fun bindLayout(): Int {
        return R.layout.activity_foodlist
    }

    override fun initData() {
        title.visibility = View.GONE
        back.setOnClickListener { finish() }

        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0)
        }


        // 附近
        if (intent.hasExtra("longitude")) {
            // A location extra forces type 1, even when a "type" extra was given.
            type = 1
            this.longitude = intent.getDoubleExtra("longitude", 0.0)
        }

        if (intent.hasExtra("latitude")) {
            this.latitude = intent.getDoubleExtra("latitude", 0.0)
        }

        if (intent.hasExtra("codetype")) {
            hotelTypeObjectId = intent.getStringExtra("codetype")
        }



        this.adapter = FoodListAdapter()
        recy_list.adapter = this.adapter
        recy_list.layoutManager = LinearLayoutManager(MyApplication.context!!.get())

        adapter!!.setOnItemClickListener(object : RecyerViewItemListener {

            override fun click(view: View, position: Int) {
                adapter?.let {
                    // Switching to type 0 keeps later sort reloads from resetting the choice to
                    // the first option.
                    type = 0
                    it.isFinsh = false
                    it.defaultChoose = -1
                    this@FoodListActivity.areaCodePath = it.areaFilter
                    hotelTypeObjectId = it.typeFilter
                    key = it.autoFilter
                    page = 0
                    // Bumping the generation and clearing isSelected lets this load start at once,
                    // while any older request still in flight is discarded when it returns.
                    loadSeq++
                    recy_list.isSelected = false
                    // Removes only result rows, so the CHOOSE filter row stays in place.
                    clearList()
                    loadData()
                }
            }
        })

        // Called before the refresh listener is set, so the first load does not depend on a pull
        // gesture.
        resh()

        resh.setOnRefreshListener {

            adapter?.let {
                // Clears the preselected index so bindData does not overwrite the chosen sort
                // label.
                it.defaultChoose = -1
            }

            page = 0
            loadSeq++
            recy_list.isSelected = false

            clearList()
            loadData()
        }




        view_top.setBackgroundResource(android.R.color.white)
        if (back != null) back.setImageResource(R.drawable.back)
        bindData()
        // bindData set isShow to true on its first pass; resetting it means the deferred call
        // after page 0 binds the sort row again.
        isShow = false

    }

    // 筛选条件
    fun bindData() {


        // 展开
        if (!isShow) {
            isShow = true
            filter.findViewById<TextView>(R.id.hotal_sort).isSelected = false
            filter.findViewById<ImageView>(R.id.hotal_sort_img).isSelected = false

            // 已有排序条件且未选默认项时不重新绑定
            if (AbStrUtil.isEmpty(adapter!!.autoFilter.toString()) || adapter!!.defaultChoose != -1) {
                // Nothing is bound until loadList has stored the sort options.
                if (adapter!!.hotelSort != null) {
                    ViewControl.filterAuto(activity, { result ->
                        adapter!!.autoFilter = result
                        adapter!!.notifyItemChanged(1)
                    }, adapter!!.hotelSort, adapter!!.inflater!!, CustomVhoder(filter) as RecyclerView.ViewHolder, adapter!!.onItemClickListener, adapter!!.defaultChoose)
                    if (adapter!!.defaultChoose != -1) {
                        // For example, defaultChoose 0 shows the name of the first sort option on
                        // the header.
                        filter.findViewById<TextView>(R.id.hotal_sort).text = adapter!!.hotelSort!![adapter!!.defaultChoose].name

                    }
                }
            }
        } else {
            if (adapter!!.autoFilter.length > 0) {
                // Stays empty when no option key matches autoFilter, which clears the label.
                var pos = ""
                for (f in adapter!!.hotelSort!!) {
                    if (f.key == adapter!!.autoFilter) {
                        pos = f.name
                        break
                    }
                }

                filter.findViewById<TextView>(R.id.hotal_sort).text = pos
            }
        }

        filter.findViewById<View>(R.id.view1).visibility = View.INVISIBLE
        filter.findViewById<View>(R.id.view2).visibility = View.INVISIBLE
        filter.findViewById<View>(R.id.view3).visibility = View.INVISIBLE
        filter.findViewById<View>(R.id.view4).visibility = View.INVISIBLE
        // Sets the divider to a height of 1 pixel across the full width.
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
        filter.findViewById<View>(R.id.line1).layoutParams = lp
    }

    override fun resh() {
        // The sort request is asynchronous, so the dialog and animation setup below run before its
        // results arrive.
        loadList()

        (recy_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (recy_list.itemAnimator as SimpleItemAnimator).changeDuration = 0

        ViewControl.loadingDialog(activity)

        // Only stops the refresh spinner; the trailing callback of loadData stops it again once
        // data arrives.
        resh.setRefreshing(false)
    }


    /***
     * 分类筛选列表
     */
    private fun loadList() {

        HttpManager.hotesort {

            if (adapter != null) {
                // The whole option list becomes a single CHOOSE row; addSort replaces that row
                // when one already exists.
                val hotelType = FoodTypeMode()
                hotelType.type = FoodListAdapter.FoodTypes.CHOOSE
                hotelType.mode = it
                adapter!!.list.addSort(hotelType)

                adapter!!.hotelSort = it
                if (type == 1) {
                    // Selects the first option and uses the adapter's current autoFilter as the
                    // search key.
                    adapter!!.defaultChoose = 0
                    key = adapter!!.autoFilter
                    loadData()
                }
                if (type == 0)
                    loadData()
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    @Synchronized
    private fun clearList() {
        // Rows are gathered first and removed after the loop, so the list is not changed while it
        // is being iterated.
        val deletaList = ArrayList<FoodTypeMode>()
        for (m in adapter!!.list) {
            if (m.type == FoodListAdapter.FoodTypes.HOTEL)
                deletaList.add(m)
            if (m.type == FoodListAdapter.FoodTypes.LOADMORE)
                deletaList.add(m)
        }
        adapter!!.list.removeAll(deletaList)
        adapter!!.notifyDataSetChanged()
    }

    /**
     *  加载数据
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun loadData() {
        if (isDestroyed)
            return
        // recy_list.isSelected doubles as an in-flight flag, so load-more calls never overlap.
        // Refresh and filter clicks reset it and drop the older response. The trailing callback
        // clears it; until then every call returns here.
        if (recy_list.isSelected)
            return
        recy_list.isSelected = true
        // Captured so both callbacks can tell whether a reset happened while this request was in
        // flight.
        val seq = loadSeq

        // Shows a second waiting dialog only when isLoadFirst() is false.
        if (!isLoadFirst()) ViewControl.waitingingDialog(activity)


        HttpManager.foodsList(latitude, longitude, page, key, areaCodePath, hotelTypeObjectId,
                { response ->
                    if (seq != loadSeq) return@foodsList
                    // The load-more hookup and the deferred header rebind run only for the first
                    // page of each reset.
                    if (page == 0) {
                        // 加载更多
                        ViewControl.loadMore(activity, recy_list, adapter!!, {
                            if (!adapter!!.isFinsh) {
                                loadData()
                            }
                        })

                        // The 500 ms delay lets the notified list lay out before the filter header
                        // is bound.
                        MyApplication.mHandler.postDelayed({
                            bindData()
                        }, 500)
                    }

                    for (r in response.items) {
                        val itemModel = FoodTypeMode()
                        itemModel.type = FoodListAdapter.FoodTypes.HOTEL
                        itemModel.mode = r
                        adapter!!.list.add(itemModel)
                    }
                    adapter!!.notifyDataSetChanged()

                    // 是否已加载完
                    adapter!!.isFinsh = response.page + 1 >= response.pageCount || response.pageCount == 0

                    page += 1


                    // Only food rows count; the CHOOSE filter row is not a result.
                    if (adapter!!.list.none { it.type == FoodListAdapter.FoodTypes.HOTEL }) {
                        noData.visibility = View.VISIBLE
                    } else {
                        noData.visibility = View.GONE
                    }
                }) {
            // A stale request leaves the flag, spinner and dialogs to the newer request.
            if (seq != loadSeq) return@foodsList
            // Releases the in-flight flag so the next load-more or reset can run.
            recy_list.isSelected = false
            resh.isRefreshing = false

            ViewControl.witeDialog?.cancel()
            ViewControl.loadingDialog!!.cancel()

        }
    }

    // Keeps at most one row per type that is added through here. If a row of that type already
    // exists, only a non-null mode is copied into it and the list order stays the same.
    fun ArrayList<FoodTypeMode>.addSort(itemModel: FoodTypeMode) {
        for (m in this) {
            if (m.type == itemModel.type) {
                itemModel.mode?.let { m.mode = it }
                return
            }
        }

        // Orders rows by the ordinal of their type enum, so where the CHOOSE row lands depends on
        // the order of FoodTypes. sortWith is stable, so rows of the same type keep their order.
        val sort = Comparator<FoodTypeMode> { p1, p2 -> p1!!.type!!.ordinal.compareTo(p2.type!!.ordinal) }

        add(itemModel)

        sortWith(sort)
    }

}
