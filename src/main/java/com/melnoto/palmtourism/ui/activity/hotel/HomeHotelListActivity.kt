/*
 * Shows a paged list of guesthouse rows in one HotelHomeListAdapter list, beneath header rows such
 * as the CHOOSE row, with banner, sort and type data stored on the adapter. Two tab strips mirror
 * each other: one is inflated into the list header, and the pinned one, tab_homestay, is in the
 * layout. Each one selects the other with its listener detached, so a tab choice reloads once.
 * Every new query (tab, pull-to-refresh, filter click) resets page, calls clearList and then
 * loadData, which uses recy_list.isSelected as an in-flight flag and adapter.isFinsh as an
 * end-of-data flag.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.abase.util.AbViewUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.HotelHomeTypeMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.hotel.HotelHomeListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.util.PalmtourismUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.gson.JsonArray
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.activity_homehotellist.*

/**
 * 更多人气民宿列表
 */
class HomeHotelListActivity : PtBaseActivity() {

    // Created in resh(); nearly every method dereferences it with !!, so they must run after resh.
    private var adapter: HotelHomeListAdapter?=null

    // Zero-based page index sent with each request; reset to 0 per query and incremented after
    // each accepted response.
    private var page=0
    // Each new query (tab, refresh, filter) clears the list and counts up; an older query's late
    // answer is dropped.
    private var query=0
    // Keeps bindData from rebinding the pinned filter bar while it stays shown; cleared when the
    // list scrolls back to item 0.
    private var isShow:Boolean=false
    // Stay null unless the Intent carries them, and are passed to homeHotelList as they are.
    private var longitude:Double ?=null
    private var latitude:Double ?=null
    // Object ids of the selected guesthouse types, rebuilt on each filter click; empty until then.
    private var hotelTypeObjectId= JsonArray()
    // Sort key for requests: empty for the first tab, "distance" for the second, or the adapter's
    // autoFilter after a filter click.
    var key= ""
    private var type=1
    var tabTop:TabLayout?=null


    // Listener on the header strip tabTop: mirrors the choice to the pinned strip, then reloads.
    var seletor=object :OnTabSelectedListener{
        override fun onTabReselected(tab: Tab?) {
        }

        override fun onTabUnselected(tab: Tab?) {
        }

        override fun onTabSelected(tab: Tab?) {
            setTabHomStay(tab)
            getNewData(tab)
        }
    }

    // Listener on the pinned strip: selects the same position on tabTop with seletor detached, so
    // seletor does not fire and reload a second time.
    var seletorWhite=object :OnTabSelectedListener{
        override fun onTabReselected(tab: Tab?) {
        }

        override fun onTabUnselected(tab: Tab?) {
        }

        override fun onTabSelected(tab: Tab?) {
            //移除监听
            tabTop!!.removeOnTabSelectedListener(seletor)
            //选中Tab
            val get = tabTop!!.getTabAt(tab!!.position)
            get!!.select()
            //添加监听
            tabTop!!.addOnTabSelectedListener(seletor)
            getNewData(tab)
        }
    }

    // seletorWhite is removed while selecting, otherwise the select would fire it and run
    // getNewData twice for one tap.
    private fun  setTabHomStay(tab:Tab?){
        //移除监听
        tab_homestay.removeOnTabSelectedListener(seletorWhite)
        //选中Tab
        val get = tab_homestay.getTabAt(tab!!.position)
        get!!.select()
        //添加监听
        tab_homestay.addOnTabSelectedListener(seletorWhite)
    }

    private fun getNewData(tab:Tab?){
        // Compares the tab text with the first tab's label: that tab sends an empty key, any other
        // tab sends "distance".
        val text = tab!!.text!!
        if (text == "\u70ed\u95e8\u63a8\u8350") {
            key=""
        } else {
            key="distance"
        }
        // Clears the end flag, which loadData otherwise obeys by returning early.
        adapter!!.isFinsh = false
        page=0
        clearList()
        loadData()

    }

    override fun initData() {
        if (intent.hasExtra("type")){
            type=intent.getIntExtra("type",0)
        }
        // A longitude extra forces type back to 1, even when a "type" extra was read above.
        if (intent.hasExtra("longitude")){
            type=1
            longitude=intent.getDoubleExtra("longitude",0.00)
        }
        if (intent.hasExtra("latitude")){
            latitude=intent.getDoubleExtra("latitude",0.00)
        }
        title_content.text="\u6c11\u5bbf"
        title_content.setTextColor(resources.getColor(R.color.white))
        backto_img.setImageResource(R.drawable.white_back)
        title.setBackgroundResource(R.color.blue1)
        title_line.setBackgroundResource(R.color.blue1)
        // Scroll threshold in pixels for showing the pinned filter bar and the white title.
        val height = AbViewUtil.dp2px(activity, 200f)
        ViewControl.recyerViewScroll(recy_list,null,null,height){
        }
        recy_list.addOnScrollListener(object :RecyclerView.OnScrollListener(){

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recy_list.layoutManager as LinearLayoutManager
                val scollYDistance = PalmtourismUtils.getScollYDistance(layoutManager)
                // Past the threshold the early return keeps the bar from being rebound on every
                // scroll event. Below it the bar hides only when item 0 is visible, so between
                // those points nothing changes.
                if (scollYDistance>height){
                    if (filter.visibility==View.VISIBLE){
                        return
                    }
                    filter.visibility=View.VISIBLE
                    bindData()
                    title.setBackgroundResource(R.color.white)
                    backto_img.setImageResource(R.drawable.back)
                    title_content.setTextColor(resources.getColor(R.color.text_color))
                    title_line.setBackgroundResource(R.color.div)
                } else if (layoutManager.findFirstVisibleItemPosition()==0){
                    filter.visibility=View.GONE
                    isShow=false
                    backto_img.setImageResource(R.drawable.white_back)
                    title.setBackgroundResource(R.color.blue1)
                    title_content.setTextColor(resources.getColor(R.color.white))
                    title_line.setBackgroundResource(R.color.blue1)
                }
            }
        })
        initWhiteTab()
        ViewControl.loadingDialog(activity)
        // Builds the adapter and starts the first load through loadList.
        resh()
        resh.setOnRefreshListener(onresh)
        isShow=false
    }

    // Pull-to-refresh: unlike a tab change, it also resets the sort choice (defaultChoose = -1).
    val onresh=object :OnRefreshListener{
        override fun onRefresh() {
            adapter!!.isFinsh = false
            adapter?.defaultChoose = -1
            page=0
            clearList()
            loadData()
        }
    }

    private fun  initWhiteTab(){
        // Tabs are added only when the strip is empty, but the listener is added on every call.
        if (tab_homestay.tabCount==0){
            tab_homestay.addTab(tab_homestay.newTab().setText("\u70ed\u95e8\u63a8\u8350"),true)
            tab_homestay.addTab(tab_homestay.newTab().setText("\u8ddd\u79bb\u4f18\u5148"))
        }
        tab_homestay.addOnTabSelectedListener(seletorWhite)
    }

    private fun bindData(){
        if (isShow){
            return
        }
        isShow=true
        if (adapter!!.hotelSort!=null) {
            // Stores the picked value in autoFilter, then finds the first hotelSort entry with
            // that value and records its name and index. Example: a match at entry 2 sets
            // defaultChoose to 2. With no match the name is empty and defaultChoose keeps its old
            // value.
            ViewControl.filterAuto2(activity!!,{
                var name=""
                val autoFilter = it
                adapter!!.autoFilter=autoFilter
                for (index in 0 until adapter!!.hotelSort!!.size) {
                    val indexV = adapter!!.hotelSort!![index].value
                    if (indexV == adapter!!.autoFilter) {
                        name = adapter!!.hotelSort!![index].name
                        adapter!!.defaultChoose=index
                        break
                    }
                }
                adapter!!.autoFilterName=name
            },adapter!!.hotelSort,CustomVhoder(filter),adapter!!.onItemClickListener,adapter!!.defaultChoose)
        }

        if (adapter!!.hotelTyps!=null){
            // Both filter bars receive the adapter's onItemClickListener, so a pick in the pinned
            // bar reloads the same way as one in the list header.
            ViewControl.filterTypeSign2(activity!!,true,{
                adapter!!.typeFilter=it
                val tv=filter.findViewById<TextView>(R.id.hotal_sort2)
                adapter!!.typeFilterName= tv.text.toString()
            },adapter!!.hotelTyps,CustomVhoder(filter),adapter!!.onItemClickListener)
        }
    }

    override fun bindLayout(): Int {
        return R.layout.activity_homehotellist
    }

    // Builds a new adapter on each call, so every earlier row is dropped. It then adds one CHOOSE
    // row and asks for the sort types and the banner.
    override fun resh() {
        adapter=HotelHomeListAdapter(getTabView())
        // Keeps up to 100 offscreen item views before recycling.
        recy_list.setItemViewCacheSize(100)
        val gridlayoutmanager = CustomLinearLayoutManager(activity)
        recy_list.adapter = adapter
        recy_list.layoutManager = gridlayoutmanager
        val mode = HotelHomeTypeMode()
        mode.type = HotelHomeListAdapter.HotelTypes.CHOOSE
        adapter!!.list.addSort(mode)
        loadList()
        adapter!!.onItemClickListener=object :RecyerViewItemListener{
            // Filter click: gathers the objectIds of the selected types into a new array, takes
            // the sort key from autoFilter, resets paging and reloads.
            override fun click(v: View, position: Int) {
               if (adapter!=null){
                   type=0
                   adapter!!.isFinsh = false
                   adapter!!.defaultChoose = -1
                   val jsonArray = JsonArray()
                   for (index in 0 until adapter!!.hotelTyps!!.size) {
                       val mode = adapter!!.hotelTyps!![index]
                       if (mode.isSelection) {
                           val objectId = mode.objectId
                           jsonArray.add(objectId)
                       }
                   }
                   hotelTypeObjectId=jsonArray
                   key=adapter!!.autoFilter
                   page=0
                   clearList()
                   recy_list.isSelected=false
                   loadData()
               }
            }
        }
        resh.isRefreshing=false
    }

    private fun getTabView():View{
        // Inflated with a null parent because the view is handed to the adapter as a header.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_homestay_tab,null)
        tabTop=  view.findViewById<TabLayout>(R.id.tab_homestay)

        if (tabTop!!.tabCount==0){
            tabTop!!.addTab(tabTop!!.newTab().setText("\u70ed\u95e8\u63a8\u8350"),true)
            tabTop!!.addTab(tabTop!!.newTab().setText("\u8ddd\u79bb\u4f18\u5148"))
        }
        tabTop!!.addOnTabSelectedListener(seletor)
        return view
    }

    private fun loadList(){
        // Local counter: the mstype callback raises it to 1 and then 2, and reshType loads only at
        // 2. The first page is therefore requested once per callback, after both lists are set.
        // The banner arrives on its own and only rebinds.
        var count = 0
        HttpManager.mstype {
            adapter?.hotelSort=it.sortTypes
            count++
            reshType(count)
            count++
            adapter!!.hotelTyps=it.guesthouseTypes
            reshType(count)
        }

        HttpManager.banner("app.banner.guesthouse.list") {
            adapter!!.banner = it
            adapter!!.notifyDataSetChanged()
        }
        resh.isRefreshing=false
    }

    private fun reshType(count:Int){
       when(count){
           2->  loadData()
       }
    }


    // Locks on the activity. Rows are collected first and removed afterwards, so the list is not
    // changed while it is iterated. Only HOTEL rows go; CHOOSE and other header rows stay.
    @Synchronized
    private fun clearList(){
        val list=ArrayList<HotelHomeTypeMode>()
        for (item in adapter!!.list){
            when (item.type) {
                HotelHomeListAdapter.HotelTypes.HOTEL-> list.add(item)
            }
        }
        adapter!!.list.removeAll(list)
        query++
        recy_list.isSelected=false
        // The whole list is rebound after the rows are removed.
        adapter?.notifyDataSetChanged()
    }

    /**
     * 加载信息流
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun loadData(){
        // Returns when the activity is destroyed, a request is in flight, or the last page has
        // been reached.
        if (isDestroyed()){
            return
        }
        if (recy_list.isSelected){
            return
        }
        if (adapter!!.isFinsh){
            return
        }
        recy_list.isSelected=true
        // Captures the query generation; clearList bumps query, so a response from an older query
        // fails the checks below.
        val asked=query
        if (!isLoadFirst()){
            ViewControl.waitingingDialog(activity)
        }
        // The second lambda cancels the dialogs and clears the in-flight flag. A stale call skips
        // the reset, because clearList already cleared the flag and a newer request may hold it.
        HttpManager.homeHotelList(latitude,longitude,page,key,Statices.areaCodePath,hotelTypeObjectId,{
           if (asked!=query) return@homeHotelList
           if (it.items==null){
               adapter!!.isFinsh = true
                noData.visibility=View.VISIBLE
            } else{
               // Load-more is registered anew on page 0 of each query, and it loads only while
               // isFinsh is false.
               if (page==0){
                   ViewControl.loadMore(activity,recy_list,adapter!!){
                       if (!adapter!!.isFinsh){
                           loadData()
                       }
                   }
               }
               for (index in it.items){
                   val mode = HotelHomeTypeMode()
                   mode.type = HotelHomeListAdapter.HotelTypes.HOTEL
                   mode.setMode(index)
                   adapter!!.list.add(mode)
               }
               adapter!!.notifyDataSetChanged()
               // Uses the server's page. Example: page 2 with pageCount 3 gives 3 >= 3, which is
               // finished; pageCount 0 also counts as finished.
               adapter!!.isFinsh = it.page + 1>=it.pageCount||it.pageCount==0
               page++
               if (adapter!!.list.size<2) {
                   noData.visibility = View.VISIBLE
               } else{
                   noData.visibility = View.GONE

               }
           }
        },{
            ViewControl.loadingDialog?.cancel()
            if (asked!=query) return@homeHotelList
            resh.isRefreshing=false
            recy_list.isSelected=false
            ViewControl.witeDialog?.cancel()
        })
    }

    // If a row of the same type exists, that row takes the new mode when one is given and nothing
    // is added. Otherwise the row is appended and the list is sorted by type ordinal, which keeps
    // header rows ahead of later enum types.
    fun ArrayList<HotelHomeTypeMode>.addSort(mode:HotelHomeTypeMode){
        var had=false
        for (index in 0 until size){
            val hotelHomeTypeMode = this[index];
            if (hotelHomeTypeMode.type==mode.type){
                if (mode.mode!=null){
                    hotelHomeTypeMode.setMode(mode.mode)
                }
                had=true
                break
            }
        }
        if (!had){
             this.add(mode)
             this.sortWith(Comparator { o1, o2 ->
                 o1!!.type!!.ordinal.compareTo(o2.type!!.ordinal)
             })

        }
    }

}
