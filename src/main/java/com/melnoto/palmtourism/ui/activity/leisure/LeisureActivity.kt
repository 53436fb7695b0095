/*
 * Shows a list of leisure venues below a banner entry and a sort entry, loaded page by page
 * through HttpManager into a LeiSureAdapter. Startup chains three requests: the banner, then the
 * sort options, then the first page of venues. addSort merges each header entry into the adapter
 * list and keeps the list ordered by entry type. A pull-to-refresh or a filter click bumps the
 * query counter, removes the venue and load-more rows and reloads from page 0, while load-more
 * scrolling fetches the next page. Scrolling past a computed header height shows a floating filter
 * bar that is kept in step with the adapter's chosen sort key.
 */
package com.melnoto.palmtourism.ui.activity.leisure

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
import com.abase.util.AbViewUtil
import com.abase.util.Tools
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.type.LeisureTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.leisure.LeiSureAdapter
import com.melnoto.palmtourism.ui.adapter.leisure.LeiSureAdapter.LeisureTypes
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.PalmtourismUtils
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.activity_leisure.*

class LeisureActivity : PtBaseActivity() {
    private var isLoad=false
    // Each new query (refresh, filter) counts up; an older query's late answer is dropped.
    private var query=0
    var adapter:LeiSureAdapter?=null
    private var isShow=false
    private var latitude:Double?=null
    private var longitude:Double?=null
    var page=0
    private var areaCodePath=""
    private var hotelTypeObjectId=""
    private var key=""
    // Startup mode: 1 preselects the first sort option before the first load, 0 loads unfiltered,
    // and any other value makes loadList skip the load; a filter click sets it to 0.
    private var type=1
    override fun bindLayout(): Int = R.layout.activity_leisure

    override fun initData() {
        title.visibility=View.GONE
        back.setOnClickListener {
            finish()
        }
        if (intent.hasExtra("type")){
            type=intent.getIntExtra("type",0)
        }
        // Coordinates force mode 1, overriding any "type" extra read just above.
        if (intent.hasExtra("longitude")){
            type=1
            longitude=intent.getDoubleExtra("longitude",0.0)
        }
        if (intent.hasExtra("latitude")){
            latitude=intent.getDoubleExtra("latitude",0.0)
        }
        getData()
        resh.setOnRefreshListener {
            page=0
            query++
            isLoad=false
            clearList()
            loadData()
        }
        // Header height in pixels at which the floating filter bar appears; for example, a first
        // value of 1080 from getScreenWH gives 432 before the 45dp are subtracted.
        val height = Tools.getScreenWH(activity)[0] / 5 * 2-AbViewUtil.dp2px(activity, 45f)

        ViewControl.recyerViewScroll(recy_list, view_top, back, height) {
        }
    recy_list.addOnScrollListener(object :  RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recy_list.getLayoutManager() as LinearLayoutManager
            val scrollYDistance = PalmtourismUtils.getScollYDistance(layoutManager)
            // past the header: show the floating filter bar; back at the top: hide it
            if (scrollYDistance > height) {
                bindData()
                filter.visibility = View.VISIBLE
            } else {
                // Between the threshold and the top, the bar keeps its current visibility; it
                // hides only once the first adapter item is visible again.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    filter.visibility = View.GONE
                }
            }
        }
    })
    }
    private fun bindData() {
        // isShow stays false until hotelSort has arrived, so every scroll past the threshold
        // retries wiring the bar until the sort options exist.
        if (!isShow){
            filter.findViewById<TextView>(R.id.hotal_sort).isSelected=false
            filter.findViewById<ImageView>(R.id.hotal_sort_img).isSelected=false
//            若默认选中
            if (AbStrUtil.isEmpty(adapter!!.autoFilter) ||adapter!!.defaultChoose!=-1 ||adapter!!.hotelSort!=null){
//            若获得了筛选
                if (adapter!!.hotelSort!=null){
                    isShow=true
//                点击事件
                    ViewControl.filterAuto(activity,
                    { index->
                        adapter!!.autoFilter=index
                        // A choice made in the floating bar is written back to the adapter, and
                        // position 1 is refreshed so the in-list row shows the same key.
                        adapter!!.notifyItemChanged(1)
                    } , adapter!!.hotelSort, adapter!!.inflater!!, CustomVhoder(filter), adapter!!.onItemClickListener, adapter!!.defaultChoose)

                    if (adapter!!.defaultChoose!=-1)
                        filter.findViewById<TextView>(R.id.hotal_sort).text =  adapter!!.hotelSort!![adapter!!.defaultChoose].name
                }
            }
        }else{
//          移动后 顶部浮动
            var name=""
            // On later scrolls, only the label is updated: it shows the name of the hotelSort
            // entry whose key equals autoFilter, and becomes empty if none matches.
            if (adapter!!.autoFilter.isNotEmpty()){
                for (index in adapter!!.hotelSort!!){
                    if (index.key==adapter!!.autoFilter){
                        name=index.name
                        break
                    }
                }
                filter.findViewById<TextView>(R.id.hotal_sort).text =  name
            }
        }
        // These four views and the 1px divider are reset on every call, whichever branch ran.
        filter.findViewById<LinearLayout>(R.id.view1).visibility=View.INVISIBLE
        filter.findViewById<LinearLayout>(R.id.view2).visibility=View.INVISIBLE
        filter.findViewById<View>(R.id.view3).visibility=View.INVISIBLE
        filter.findViewById<View>(R.id.view4).visibility=View.INVISIBLE
        val params =  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
        filter.findViewById<View>(R.id.line1).layoutParams = params
    }

    private fun getData(){
        adapter=LeiSureAdapter()
        // The sort request is only started inside the banner callback, so the banner entry always
        // exists before loadList adds the sort entry.
        HttpManager.banner("target.relax.list") {
            val mode = LeisureTypeMode()
            mode.type = LeisureTypes.BANNER
            mode.mode = it
            addSort(adapter!!.list,mode)
            adapter!!.notifyItemInserted(0)
            loadList()
        }
        (recy_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (recy_list.itemAnimator as SimpleItemAnimator).changeDuration = 0
        recy_list.adapter=adapter
        // The layout manager is built from the application context held by MyApplication, not from
        // this activity.
        recy_list.layoutManager= LinearLayoutManager(MyApplication.getContext()!!.get())
        adapter!!.onItemClickListener=object : RecyerViewItemListener {
            override fun click(v: View, position: Int) {
                if (adapter!=null){
//                    根据点击值重新加载数据
                    type=0
                    // A click resets paging and copies the adapter's area, type and sort filters
                    // into the query fields, so the next loadData uses the new filters.
                    adapter!!.isFinsh=false
                    adapter!!.defaultChoose=-1
                    areaCodePath=adapter!!.areaFilter
                    hotelTypeObjectId=adapter!!.typeFilter
                    key=adapter!!.autoFilter
                    page=0
                    query++
                    isLoad=false
                    clearList()
                    loadData()
                }
            }

        }
    }

    private fun loadList(){
        HttpManager.hotesort {
            if (adapter!=null) {
                val mode = LeisureTypeMode()
                mode.type = LeisureTypes.CHOOSE
                mode.mode = it
                addSort(adapter!!.list,mode)
                adapter!!.hotelSort=it
                // In mode 1, defaultChoose 0 selects the first sort option, and key is read back
                // from adapter.autoFilter before the first page loads.
                if (type==1){
                    adapter!!.defaultChoose=0
                    key=adapter!!.autoFilter
                    loadData()
                }
                if (type==0)
                    loadData()
                adapter!!.notifyDataSetChanged()
            }
        }

    }
    private fun clearList(){
        // Entries are removed one at a time; after each removal the loop breaks and recurses, so
        // the ArrayList iterator is never advanced after a change. Banner and sort entries stay in
        // the list.
        for (index in adapter!!.list){
            if (index.type==LeisureTypes.LEISURE){
                adapter!!.list.remove(index)
                clearList()
                break
            }
            if (index.type==LeisureTypes.LOADMORE) {
                adapter!!.list.remove(index)
                clearList()
                break
            }
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun loadData(){
        // isLoad blocks overlapping requests and is cleared in the completion callback, so a
        // scroll during a request is ignored; a refresh or filter starts a new query.
        if (!isDestroyed&&!isLoad){
            isLoad=true
            // Snapshot of the query counter; both callbacks compare against it so a refresh or
            // filter issued meanwhile makes this response a no-op.
            val asked=query
            // The waiting dialog is shown only when isLoadFirst() returns false.
            if (!isLoadFirst()){
                ViewControl.waitingingDialog(activity)
            }
            HttpManager.leisureList(latitude,longitude,page,key,areaCodePath,hotelTypeObjectId,{
                if (asked!=query) return@leisureList
                // Only the first page installs the load-more hook; its callback calls loadData
                // again until isFinsh is set.
                if (page == 0) {
                    for (index in it.items) {
                        val leisureTypeMode = LeisureTypeMode()
                        leisureTypeMode.type = LeisureTypes.LEISURE
                        leisureTypeMode.mode = index
                        adapter!!.list.add(leisureTypeMode)
                    }
//                    增加加载更多方法
                    ViewControl.loadMore(activity, recy_list, adapter!!) {
                        if (!adapter!!.isFinsh) {
                            loadData()
                        }
                    }
                } else {
                    for (index in it.items) {
                        val leisureTypeMode = LeisureTypeMode()
                        leisureTypeMode.type = LeisureTypes.LEISURE
                        leisureTypeMode.mode = index
                        adapter!!.list.add(leisureTypeMode)
                    }
                }
                adapter!!.notifyItemRangeChanged(2, adapter!!.list.size - 1)
                // Pages are zero-based: with pageCount 3, a response for page 2 gives 2 + 1 == 3
                // and ends paging, and pageCount 0 means an empty result.
                adapter!!.isFinsh = it.page + 1 == it.pageCount || it.pageCount==0
                // page advances only on a current, successful response, so the next loadMore asks
                // for the following page.
                page++
                if (adapter!!.list.size<3){
                    // The count includes the banner and sort entries from addSort, so fewer than
                    // three entries shows the empty view.
                    noData.visibility= View.VISIBLE

                }else{
                    noData.visibility= View.GONE
                }
            },{
                // A stale completion leaves isLoad untouched, because the newer query has already
                // reset it and may be running its own request.
                if (asked!=query) return@leisureList
                isLoad=false
                resh.isRefreshing=false
                ViewControl.witeDialog?.cancel()

            })
        }
    }

    // Places one header entry per type. If an entry of the same type exists, only its mode is
    // replaced, and only when the new mode is non-null, so a repeated banner or sort response
    // never adds a duplicate.
    fun addSort(list:ArrayList<LeisureTypeMode>,mode:LeisureTypeMode){
        for (index in list){
            if (index.type==mode.type){
                if (mode.mode!=null)
                    index.mode= mode.mode
                return
            }
        }
        val comparator = Comparator<LeisureTypeMode> { o1, o2 ->
            o1.type!!.ordinal.compareTo(o2.type!!.ordinal)
        }
        list.add(mode)
        // Sorting by the enum ordinal puts the entry in place whichever request answers first.
        // sortWith is stable, so venue rows keep their order among themselves.
        list.sortWith(comparator)
    }
}
