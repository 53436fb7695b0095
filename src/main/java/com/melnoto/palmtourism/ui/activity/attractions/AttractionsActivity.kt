/*
 * Shows a paged list of attractions under a filter bar on one RecyclerView. initData builds the
 * adapter, then fetches two filter lists at the same time; reshType waits for both before adding
 * the filter header and starting page loading through resh. resh appends pages of LIST rows and
 * decides from the page counters whether more remain. A row click or a pull-to-refresh clears the
 * LIST and LOADMORE rows and reloads from page 0, and reqGen makes late responses from an older
 * query get dropped. The shared Statices.areaCodePath may be replaced from the intent and is
 * restored in onDestroy.
 */
package com.melnoto.palmtourism.ui.activity.attractions

import android.view.View
import android.view.ViewGroup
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
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

class AttractionsActivity : PtBaseActivity() {

    internal var adapter: AttractionTypeAdapter? = null
    /**
     * False makes the next bindData wire the filter dropdowns; once it is true, later calls only
     * copy the stored filter names back into the header labels.
     */
    private var isShow: Boolean = false
    /**
     * Zero-based page to request next; it goes up only after a non-empty page arrives and is reset
     * to 0 before any reload.
     */
    internal var page = 0
    internal var list = ArrayList<AttartionsTypeMode>()
    /**
     * Guards against overlapping page requests: resh sends nothing while it is false, and the
     * request's completion callback sets it back to true.
     */
    private var isLoadFinsh = true
    /**
     * Generation counter for page requests; each request keeps the value it started with, so a
     * response that arrives after a row click has raised it is ignored.
     */
    private var reqGen = 0
    /**
     * Search keyword sent with every page request; nothing in this class changes it.
     */
    private var key = ""
    /**
     * Captured when the activity is constructed, before initData can overwrite the global from the
     * intent, so onDestroy can put the earlier value back.
     */
    private var areaCode = Statices.areaCodePath


    val onresh = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Setting -1 stops the next bindData from wiring the sort dropdown, and isFinsh false
            // lets resh request again.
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

    override fun bindLayout(): Int {
        return R.layout.activity_attractions
    }

    override fun initData() {
        // Here the top bar is white with the normal back icon, while a pull-to-refresh turns it
        // transparent with the black icon.
        title.visibility = View.GONE;
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<RefreshLayout>(R.id.resh).setOnRefreshListener(onresh)
        findViewById<TextView>(R.id.searchTitle).hint = getString(R.string.accommodation_search)

        // This overwrites a value shared across the app; onDestroy restores it from areaCode.
        if (intent.hasExtra("code")) {
            Statices.areaCodePath = intent.getStringExtra("code")
        }
        // The adapter has to exist before loadList runs, because its callbacks store the filter
        // lists through adapter?. and would drop them while it is null.
        setListData()
        ViewControl.loadingDialog(this)
        reshData()
        findViewById<LinearLayout>(R.id.view_top).setBackgroundResource(android.R.color.white)
        findViewById<ImageView>(R.id.back)?.setImageResource(R.drawable.back)
        bindData()
        // Setting this after bindData means the delayed bindData after the first page runs the
        // wiring branch again.
        isShow = false
    }


    /**
     * 绑定筛选条
     */
    internal fun bindData() {
        //关闭的处理
        if (!isShow) {
            isShow = true
            //点闭处理
            findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort).setSelected(false)
            findViewById<View>(R.id.filter).findViewById<ImageView>(R.id.hotal_sort_img).setSelected(false)
            findViewById<View>(R.id.filter).findViewById<LinearLayout>(R.id.view1).setVisibility(View.GONE)
            findViewById<View>(R.id.filter).findViewById<View>(R.id.view3).setVisibility(View.GONE)
            // The sort dropdown starts on index 1 and its label is set from hotelSort[1], so
            // hotelSort needs at least two entries.
            if ((adapter as AttractionTypeAdapter).defaultChoose != -1) {
                if ((adapter as AttractionTypeAdapter).hotelSort != null) {
                    (adapter as AttractionTypeAdapter).filterAuto(activity,
                            findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2),
                            findViewById<View>(R.id.filter).findViewById<ImageView>(R.id.hotal_sort2_img),
                            findViewById<View>(R.id.filter).findViewById<LinearLayout>(R.id.view2),
                            {
                                adapter!!.autoFilter = it
                                if (findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2).getText() != null && findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2).getText().length != 0) {
                                    adapter?.autoFilterName = findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2).text.toString()
                                }
                            }, adapter!!.hotelSort, adapter!!.inflater!!, CustomVhoder(findViewById<View>(R.id.filter)), object : RecyerViewItemListener {
                        override fun click(view: View, position: Int) {
                            adapter?.autoFilterChoose = position
                            adapter?.onItemClickListener?.click(view, position)
                        }
                    }, 1)
                    if (adapter!!.defaultChoose != -1) {
                        findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2).setText(adapter!!.hotelSort!![1].name)
                    }
                }
            }

            // The type dropdown starts on the stored typeFilterChoose, and its callback saves the
            // chosen filter and the label text for the else branch to restore later.
            if (adapter!!.hotelTyps != null) {
                (adapter as AttractionTypeAdapter).filterAuto(activity,
                        findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort),
                        findViewById<View>(R.id.filter).findViewById<ImageView>(R.id.hotal_sort_img),
                        findViewById<View>(R.id.filter).findViewById<View>(R.id.view),
                        {
                            adapter!!.typeFilter = it
                            if (findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort).getText() != null && findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort).getText().length != 0) {
                                adapter?.typeFilterName = findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort).text.toString()
                            }
                        }, adapter!!.hotelTyps!!, adapter!!.inflater!!, CustomVhoder(findViewById<View>(R.id.filter)), object : RecyerViewItemListener {
                    override fun click(view: View, position: Int) {
                        adapter?.typeFilterChoose = position
                        adapter?.onItemClickListener?.click(view, position)
                    }
                }, adapter!!.typeFilterChoose)


            }
        } else {
            if (adapter?.typeFilterName != null && adapter?.typeFilterName?.length != 0) {
                // The catch-all entry puts the header's default category label back in place of
                // its own name.
                if (adapter?.typeFilterName == "全部") {//景区分类
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort).setText("景区分类")
                } else {
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort).setText(adapter?.typeFilterName)
                }
            }
            if (adapter?.ztFilterName != null && adapter?.ztFilterName?.length != 0) {
                if (adapter?.ztFilterName == "全部") {//显示专题
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort1).setText("旅游新业态")
                } else {//非全部
                    findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort1).setText(adapter?.ztFilterName)
                }
            }
            if (adapter?.autoFilterName != null && adapter?.autoFilterName?.length != 0) findViewById<View>(R.id.filter).findViewById<TextView>(R.id.hotal_sort2).setText(adapter?.autoFilterName)

        }
        // Set on each call, so the divider under the filter bar stays one pixel tall in both
        // branches.
        val para = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        findViewById<View>(R.id.filter).findViewById<View>(R.id.line1).setLayoutParams(para)
    }


    /**
     * 刷新
     */
    private fun reshData() {
        list.clear()
        loadList()
    }


    private fun loadList() {
        // Both HTTP callbacks increment this shared counter, so the one that reaches 2 is
        // whichever finishes second, in any order.
        var count = 0
        (HttpManager).hotesort { //加载第1个列表数据
            adapter?.hotelSort = it
            reshType(++count, it)
        }

        HttpManager.attractiontype { //景区分类
            adapter?.hotelTyps = it;
            reshType(++count, it);
        }

    }


    /**
     * 刷新处理
     */
    private fun reshType(c: Int, filterModes: ArrayList<FilterMode>) {
        // Only the second completion gets through; the list passed in is that response's filters,
        // not both.
        if (c == 2) {
            val mode = AttartionsTypeMode()
            if (filterModes.isNotEmpty()) {
                mode.type = AttractionTypeAdapter.HomeTypes.LIST_TYPE
                mode.mode = filterModes
                // addSort keeps at most one LIST_TYPE header and replaces its filters on a
                // repeated load instead of adding another row.
                list.addSort(mode)
            }
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            } else {
                setListData()
            }
            // Starts page loading only after both filter lists are stored, because resh needs the
            // adapter's filter values.
            resh()
            ViewControl.loadingDialog?.cancel()
            findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
        }

    }


    /**
     * 清空列表
     */
    @Synchronized
    private fun clearList() {
        val deletaList = ArrayList<AttartionsTypeMode>();
        // Only the result rows and the load-more row are removed; header rows such as LIST_TYPE
        // stay in place.
        adapter!!.list.filter { m -> m.type == AttractionTypeAdapter.HomeTypes.LIST }.forEach { m ->
            deletaList.add(m)
        }
        adapter!!.list.filter { m -> m.type == AttractionTypeAdapter.HomeTypes.LOADMORE }.forEach { m ->
            deletaList.add(m)
        }
        adapter!!.list.removeAll(deletaList)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * 加载
     */
    override fun resh() {
        // While the first loading dialog is still up, resh cancels it and reloads the filter lists
        // instead of requesting a page.
        if (ViewControl.loadingDialog != null && ViewControl.loadingDialog!!.isShowing) {
            ViewControl.loadingDialog?.cancel()
            reshData()
            return
        }

        if (isLoadFinsh) {
            // Once the last page has arrived, further scroll triggers return here until a click or
            // refresh sets isFinsh back to false.
            if (null != adapter && adapter!!.isFinsh) {
                return
            }
            isLoadFinsh = false
            if (!isLoadFirst()) {
                ViewControl.waitingingDialog(activity)
            }

            val gen = reqGen
            // All three filters must already be set on the adapter; if any is null, the !! throws
            // NullPointerException before the request is sent.
            HttpManager.attractiontypelist(adapter?.autoFilter!!, adapter?.ztFilter!!, adapter?.typeFilter!!, key, page, null, { it ->
                if (gen != reqGen) return@attractiontypelist
                run {
                    if (it.items != null && it.items.size > 0) {
                        //首页，加载更多
                        if (page == 0) {
                            // Only the first page installs the load-more listener, so it is
                            // attached once per reload and not on every page.
                            ViewControl.loadMore(activity, findViewById<RecyclerView>(R.id.recy_list), adapter!!) {
                                if (!adapter!!.isFinsh) {
                                    resh()
                                }
                            }
                            // The delay gives the list time to lay out before bindData fills in
                            // the filter bar.
                            MyApplication.mHandler.postDelayed({ bindData() }, 500)
                        }
                        //表示成功
                        val start = list.size
                        it.items.forEach {
                            val mode = AttartionsTypeMode()
                            mode.type = AttractionTypeAdapter.HomeTypes.LIST
                            mode.mode = it
                            list.add(mode)
                        }
                        adapter!!.notifyItemRangeInserted(start, list.size - start)
                        //加载完成
                        adapter!!.isFinsh = it.page + 1 >= it.pageCount || it.pageCount == 0
                        page++
                    } else {
                        adapter!!.isFinsh = true
                    }

                    // The empty-data view depends on whether the adapter holds any LIST row, not
                    // on the size of the last response.
                    if (adapter!!.list.none { it.type == AttractionTypeAdapter.HomeTypes.LIST }) findViewById<NotData>(R.id.noData).visibility = View.VISIBLE
                    else findViewById<NotData>(R.id.noData).visibility = View.GONE

                }
            }, {
                findViewById<RecyclerView>(R.id.recy_list).isSelected = false
                findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
                // A stale request must not clear the guard, because the click that raised reqGen
                // has already set it to true for the newer request.
                if (gen == reqGen) isLoadFinsh = true
                ViewControl.witeDialog?.cancel()
                ViewControl.loadingDialog?.cancel()
            })
        } else {
            return
        }
    }

    /**
     * 绑定数据
     */
    fun setListData() {
        // The adapter starts with defaultChoose 0, and that value allows the sort dropdown to be
        // wired in bindData.
        adapter = AttractionTypeAdapter(list)
        adapter?.defaultChoose = 0
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        ViewControl.loadMoreX(activity, findViewById<RecyclerView>(R.id.recy_list), adapter!!) { resh() }
        adapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                // Clearing the guard and raising reqGen together lets the new query start at once
                // while any earlier request's result is thrown away.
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
     * 加入列表
     */
    fun ArrayList<AttartionsTypeMode>.addSort(mode: AttartionsTypeMode) {
        // A row of the same type is updated in place, with its mode replaced only when the new one
        // is non-null, so no duplicate row is added.
        for (m in this) {
            if (m.type == mode.type) {
                if (mode.mode != null) m.mode = mode.mode
                return
            }
        }
        add(mode)
        //sort排序
        sortWith(object : Comparator<AttartionsTypeMode> {
            override fun compare(o1: AttartionsTypeMode, o2: AttartionsTypeMode): Int {
                return o1.type!!.ordinal.compareTo(o2.type!!.ordinal)
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Restores the global area code that was in place before initData, which may have changed
        // it from the intent.
        Statices.areaCodePath = areaCode
    }

}
