/*
 * Shows a paged hotel list whose header holds a banner and a two-tab strip, with a matching second
 * tab strip in a filter bar that appears once the list scrolls past 200dp. initData reads the
 * intent, wires the scroll and refresh listeners, builds the list through initView, then loads
 * page 0. Selecting either tab strip mirrors the choice onto the other and reloads from page 0
 * with a new sort key. loadData and the load-more listener share page and total, so the page is
 * advanced only before a request and undone when it fails.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.abase.util.AbViewUtil
import com.bumptech.glide.Glide
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.hotel.HomeHotelTypeBean
import com.melnoto.palmtourism.ui.adapter.hotel.NewHotelHomeListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.melnoto.palmtourism.ui.widget.empty.EmptyView
import com.melnoto.palmtourism.util.PalmtourismUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import melnoto.ui.module_core.util.ScreenUtil
import kotlinx.android.synthetic.main.activity_homehotellist.*

class NewHomeHotelListActivity :PtBaseActivity(){

    // Created in initView and used with !! everywhere, so initView must run before any load or tab
    // callback.
    private var adapter: NewHotelHomeListAdapter? = null
    // Zero-based index of the last requested page.
    private var page: Int = 0
    // Last zero-based page index reported by the server, set to pageCount minus one on each
    // successful load.
    private var total: Int = 0
    private var type: Int=1
    private var hotelTypeObjectId = JsonArray()
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var isShow:Boolean=false
    // Sort key sent to hotellist: empty for the first tab, "distance_first" for the second.
    var key: String = ""
    // The tab strip inside the list header; the other strip, tab_homestay, sits in the filter bar.
    var tabTop:TabLayout?=null
  private  var totalTabView :View?=null
    override fun bindLayout(): Int {
        return R.layout.activity_homehotellist
    }

    override fun initData() {
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0)

        }
        // The presence of a longitude forces type to 1 even if a type extra was read above.
        if (intent.hasExtra("longitude")) {
            type = 1
            longitude = intent.getDoubleExtra("longitude", 0.0)

        }
        if (intent.hasExtra("latitude")) {

            latitude = intent.getDoubleExtra("latitude", 0.0)

        }
        title_content.setText("民宿")
        title_content.setTextColor(resources.getColor(R.color.white))
        backto_img.setImageResource(R.drawable.white_back)
        title.setBackgroundResource(R.color.blue1)
        title_line.setBackgroundResource(R.color.blue1)
        // Threshold in pixels, for example 600 px at a density of 3, past which the filter bar and
        // white title show.
        val scrollY = AbViewUtil.dp2px(activity, 200f)
        ViewControl.recyerViewScroll(recy_list,null,null,scrollY){

        }
        recy_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
     val scollView = recy_list.getLayoutManager() as LinearLayoutManager
                if (PalmtourismUtils.getScollYDistance(scollView)>scrollY) {//If you want to slide to y height

                    // Returning here keeps each later scroll event from resetting the same colours
                    // and images.
                    if( filter.visibility==View.VISIBLE){
                        return
                    }
                   filter.visibility=View.VISIBLE
                   title.setBackgroundResource(R.color.white)
                   backto_img.setImageResource(R.drawable.back)
                   title_content.setTextColor(resources.getColor( R.color.text_color))
                   title_line.setBackgroundResource(R.color.div)

                } else {
                    // The blue title returns only once the first item is at the top again, not
                    // merely when the offset drops under the threshold.
                    if (scollView.findFirstVisibleItemPosition()==0){
                        filter.visibility=View.GONE
                        isShow=false
                        backto_img.setImageResource(R.drawable.white_back)
                        title.setBackgroundResource(R.color.blue1)
                        title_content.setTextColor(resources.getColor( R.color.white))
                        title_line.setBackgroundResource(R.color.blue1)
                    }

                }
            }
        })
        initWhiteTab()
        this.initView()
        resh.setOnRefreshListener {
            this.page = 0
            this.loadData()
        }
        loadData()
    }

    private fun initWhiteTab() {
        if (tab_homestay.tabCount==0){
            tab_homestay.addTab(tab_homestay.newTab().setText("热门推荐"), true)
            tab_homestay.addTab(tab_homestay.newTab().setText("距离优先"))
        }
        tab_homestay.addOnTabSelectedListener(seletorWhite)
    }

    private fun loadData() {
        // Lets the second callback tell a failure apart from a run that follows a successful
        // answer.
        var answered = false
        HttpManager.hotellist(latitude, longitude, page, key, "", "0001/0003/0088/0130/", {
            answered = true
            // For example, pageCount 3 gives total 2, so pages 0, 1 and 2 can be loaded.
            this.total = it.pageCount - 1
            val newDatas = ArrayList<HomeHotelTypeBean>()
            for (x in it.items) {
                newDatas.add(HomeHotelTypeBean(1, x))

            }
            // Page 0 comes from a refresh or a tab change and replaces the list; later pages are
            // appended.
            if (this.page == 0) {

                adapter!!.setNewData(newDatas)
            } else {
                adapter!!.addData(newDatas)
            }
            if (page < total) {
                adapter!!.loadMoreComplete()

            } else {
                adapter!!.loadMoreEnd()

            }
            resh.isRefreshing = false

        }, {
            // Runs after every answer too; only a failed load-more is undone and marked failed.
            if (!answered && this.page > 0) {
                // The page was raised before the request, so a failed load-more is rolled back and
                // the same page is asked for again on retry.
                this.page -= 1
                adapter!!.loadMoreFail()
            }
            resh.isRefreshing = false
        })
    }
    // Starts empty; the adapter is built on it and its contents are replaced by setNewData.
    val datas:ArrayList<HomeHotelTypeBean> =ArrayList()
   var  seletor: TabLayout.OnTabSelectedListener =  object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            //不再次进行选择
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Mirrors the header choice onto the filter-bar strip before reloading.
            setTabHomStay(tab)
            getNewData(tab)

        }

    }
   var  seletorWhite: TabLayout.OnTabSelectedListener =  object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            //不再次进行选择
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {


        }

        override fun onTabSelected(tab: TabLayout.Tab?) {

            // The header listener is detached while its tab is selected so it does not run
            // setTabHomStay and reload a second time.
            tabTop!!.removeOnTabSelectedListener(seletor)
            tabTop!!.getTabAt(tab!!.position)!!.select()
            tabTop!!.addOnTabSelectedListener(seletor)
            getNewData(tab)
        }

    }


    private fun getNewData( p0: TabLayout.Tab?) {

        // Matches on the tab's label text, so renaming the first tab's label sends the distance
        // key for both tabs.
        if (p0!!.text!! == "热门推荐") {
            this.key = ""

        } else {
            this.key = "distance_first"

        }
        this.page = 0
        this.loadData()
    }

    private fun setTabHomStay(tab: TabLayout.Tab?) {
        // The filter-bar listener is removed during the select so the mirrored selection does not
        // call getNewData again.
        tab_homestay!!.removeOnTabSelectedListener(seletorWhite)
        tab_homestay!!.getTabAt(tab!!.position)!!.select()
        tab_homestay!!.addOnTabSelectedListener(seletorWhite)



    }



    fun initView() {


        // The tab view must exist before the adapter, which takes it in its constructor.
        totalTabView=getTabView()
        adapter = NewHotelHomeListAdapter(datas,totalTabView!!)
        // A cache of 100 item views keeps scrolled-away rows built instead of rebinding them.
        recy_list.setItemViewCacheSize(100)
        val gridlayoutmanager = LinearLayoutManager(activity)
        recy_list.adapter = adapter
        recy_list.layoutManager = gridlayoutmanager
        resh.isRefreshing = false
        adapter!!.setOnLoadMoreListener({
            // Past the last page nothing is requested, and loadMoreEnd from loadData has already
            // ended loading.
            if (this.page < total) {
                this.page += 1
                loadData()
            }

        }, recy_list)

        adapter!!.setEmptyView(EmptyView(this))
        // The header with the banner and tabs stays visible when the list is empty.
        adapter!!.setHeaderAndEmpty(true)
        this.loadList()


    }

    // Inflates without a parent; loadList later places the view inside the header.
    private fun getTabView(): View {
        val tabView=  LayoutInflater.from(this)
            .inflate(R.layout.layout_homestay_tab, null)
        tabTop=tabView!!.findViewById(R.id.tab_top)
        // Tabs are added only when the layout has none, so there are never duplicate tabs.
        if (tabTop!!.tabCount==0) {
            tabTop!!.addTab(tabTop!!.newTab().setText("热门推荐"), true)
            tabTop!!.addTab(tabTop!!.newTab().setText("距离优先"))
        }
        tabTop!!.addOnTabSelectedListener(seletor)
        return tabView
    }

    private fun loadList() {

        // The header is built only after the banner request answers, so the list can show without
        // it at first.
        HttpManager.banner("app.banner.guesthouse.list") {
            val inflate = LayoutInflater.from(this)
                .inflate(R.layout.homehotel_choose_layout, null)


            var fmtop = inflate!!.findViewById<FrameLayout>(R.id.fm_homehotel_top)
            // The banner height follows the screen width, for example 1080 px gives 783 px.
            fmtop.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (ScreenUtil.getScreenWidthPix(this) * 0.725).toInt()
            )

            var banner = inflate!!.findViewById<Banner>(R.id.banner)
            ViewControl.setBanner(it, banner, null, Glide.with(this)!!)
                inflate!!.findViewById<PageIndicator>(R.id.indicator)!!.setType(1)
                 inflate!!.findViewById<PageIndicator>(R.id.indicator)!!.setViewPager(inflate!!.findViewById<Banner>(R.id.banner)!!.findViewById<ViewPager>(R.id.bannerViewPager))
            // the tab view can only have one parent, detach it before re-adding
            if (totalTabView!!.getParent()!=null){
                // The cast assumes the earlier parent is a FrameLayout, namely the content_tab of
                // an earlier header.
                val parent = totalTabView!!.getParent() as FrameLayout
                parent.removeAllViews()

            }
           inflate!!.findViewById<FrameLayout>(R.id.content_tab).addView(totalTabView!!)

            adapter!!.setHeaderView(inflate!!)


        }
    }
}
