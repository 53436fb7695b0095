/*
 * Shows one paged list of routes that is filled either by a horizontal strip of travel-route types
 * or by a drop-down menu of play-route types. Both filters and both adapters' load-more and
 * pull-to-refresh feed the shared fields page, total, type, playRouteObjectId and filterType, then
 * call initPlayListData. That method requests the page and sends the result to whichever adapter
 * filterType names. On start, the travel-route types load first, one entry is preselected, and the
 * first page is fetched into the travel-route adapter.
 */
package com.melnoto.palmtourism.ui.activity.tourism.route

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.tourism.RouteType
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.adapter.PlayRouteListAdapter
import com.melnoto.palmtourism.ui.activity.tourism.route.adapter.TravelRouteFilterAdapter
import com.melnoto.palmtourism.ui.activity.tourism.route.adapter.TravelRouteListAdapter
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.viewmodel.RouteListViewModel
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.empty.EmptyView
import com.wj.ktutils.AnkoInternals
import module.ui.dropmenu.FilterClickListener
import module.ui.dropmenu.FilterDropMenu
import module.ui.dropmenu.FilterOnShowListener
import org.koin.android.viewmodel.ext.android.viewModel
import com.melnoto.palmtourism.databinding.RouteListActivityBinding

class RouteListActivity : BaseActivity<RouteListActivityBinding>() {
    /**
     * Value 0 is the filterType that routes results to the play-route adapter; initPlayListData
     * compares against the literal 0 rather than this field.
     */
    private var TYPE_PLAY = 0
    private var filterDropMenu: FilterDropMenu<RouteType>? = null
    /**
     * Zero-based page index of the last page requested; reset to 0 whenever a filter changes or
     * the list is refreshed, so the next response replaces rather than appends.
     */
    private var page = 0
    private var playRouteListAdapter: PlayRouteListAdapter? = null
    private var routeListAdapter: TravelRouteListAdapter? = null
    /**
     * Index of the last available page, set from each response as pageCount minus one.
     */
    private var total = 0
    private var travelFilterAdapter: TravelRouteFilterAdapter? = null
    private val TYPE_TRAVEL_ROUTE = 1
    private var playRouteObjectId = ""
    private val mViewModel: RouteListViewModel by viewModel()
    var type: String = ""
    /**
     * Chooses the adapter that receives results: 0 goes to the play-route adapter, anything else
     * to the travel-route adapter; it starts at 1, so the first load fills the travel-route list.
     */
    var filterType = 1
    /**
     * Initial labels for the two filter buttons; the left label is later replaced by the chosen
     * travel type's name plus two spaces.
     */
    private var leftFilter = "官方推荐  "
    private var rightFilter = "游玩路线  "

    override fun getLayoutId(): Int = R.layout.route_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.leftFilter = leftFilter
        mBinding.rightFilter = rightFilter
        mBinding.recyclerRouteList.layoutManager = LinearLayoutManager(mContext)
        // Each init call assigns its adapter to the same RecyclerView, so after this order the
        // travel-route adapter is the one shown.
        initPlayListAdapter()
        initRouteListAdapter()
        initTravelFilterList()
        initPlayRouteFilter()
        initSwipeRefresh()
    }

    override fun loadData(isRefresh: Boolean) {

    }

    private fun initPlayRouteFilter() {
        HttpManager.playRouteType({ initPlayFilter(it) }, {})
    }

    private fun initPlayFilter(it: ArrayList<RouteType>) {
        mBinding.btnRightFilter
            .setShownListener(object : FilterOnShowListener {
                override fun shown() {
                    // Opening the play-route menu deselects the travel-route button and slides its
                    // strip away, so only one filter is open at a time.
                    mBinding.btnTravelRoute.isSelected = false
                    goneLeftFilter()
                }
            })
        mBinding.btnRightFilter
            .setItemClickListener(object : FilterClickListener<RouteType> {
                override fun onItemSelected(data: RouteType) {
                    // Choosing a play type switches to play mode, clears the travel type and
                    // restarts from page 0 in the play-route adapter.
                    playRouteObjectId = data.getFilterId()
                    page = 0
                    filterType = TYPE_PLAY
                    type = ""
                    mBinding.recyclerRouteList.adapter = playRouteListAdapter
                    initPlayListData()
                }
            })
            .setDatas(it)

    }

    private fun initRouteListAdapter() {
        routeListAdapter = TravelRouteListAdapter()
        // Load-more only steps forward while a later page exists; for example, total 2 allows
        // pages 1 and 2, then stops.
        routeListAdapter!!.setOnLoadMoreListener({
            if (page < total){
                page++
                initPlayListData()
            }
        }, mBinding.recyclerRouteList)
        mBinding.recyclerRouteList.adapter = routeListAdapter
    }

    private fun initPlayListAdapter() {
        playRouteListAdapter =
            PlayRouteListAdapter()
        playRouteListAdapter!!.setOnLoadMoreListener({
            if (page < total){
                page++
                initPlayListData()
            }
        }, mBinding.recyclerRouteList)
        mBinding.recyclerRouteList.adapter = playRouteListAdapter
        // Only play-route items open the detail screen, passing the clicked item's objectId under
        // the key "id".
        playRouteListAdapter!!.setOnItemClickListener { adapter, view, position ->
            AnkoInternals.internalStartActivity(
                mContext!!, RouteDetailActivityActivity::class.java,
                arrayOf("id" to playRouteListAdapter!!.getItem(position)!!.objectId))
        }
    }

    private fun initSwipeRefresh() {
        mBinding.swipeRefresh.setColorSchemeResources(
            R.color.red, R.color.green,
            R.color.orange, R.color.blue
        )
        // Refresh restarts at page 0 with the current filter, so the response replaces the list.
        mBinding.swipeRefresh.setOnRefreshListener { page = 0; initPlayListData() }
    }

    /**
     * 加载游玩路线内容数据
     */
    private fun initPlayListData() {
        // Local to this request, so an overlapping request cannot mark another one as loaded.
        var loaded = false
        HttpManager.playRouteList(page, playRouteObjectId,type,{
            loaded = true
            // Example: pageCount 3 gives total 2, meaning pages 0, 1 and 2 exist.
            total = it.pageCount -1
            if (page == 0){
                if (filterType == 0)playRouteListAdapter!!.setNewData(it.items)
                else  routeListAdapter!!.setNewData(it.items)
            }else{
                if (filterType == 0) playRouteListAdapter!!.addData(it.items)
                else routeListAdapter!!.addData(it.items)
            }

            // While more pages remain the adapter is told the load finished normally; on the last
            // page it is told there is no more data.
            if (page < total){
                if (filterType == 0)playRouteListAdapter!!.loadMoreComplete()
                else    routeListAdapter!!.loadMoreComplete()
            }else{
                if (filterType == 0)playRouteListAdapter!!.loadMoreEnd()
                else    routeListAdapter!!.loadMoreEnd()
            }
            // Empty views are attached only after a successful response, so the placeholder cannot
            // show before any data has arrived.
            if (routeListAdapter!!.emptyView == null){

                routeListAdapter!!.setEmptyView(EmptyView(mContext))
            }
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            if (playRouteListAdapter!!.emptyView == null){
                playRouteListAdapter!!.setEmptyView(EmptyView(mContext))
            }
            // Dismisses the wait dialog if one is showing.
            ViewControl.witeDialog?.cancel()
        },{
            // onFinish also runs after a success, so only a failed load rolls the page back.
            if (!loaded && page > 0) {
                // Stepping back keeps page equal to the last page actually shown, so the next
                // load-more asks for the same page again.
                page--
                if (filterType == 0) playRouteListAdapter!!.loadMoreFail()
                else routeListAdapter!!.loadMoreFail()
            }
            // Stops the refresh indicator whether the load failed or succeeded.
            mBinding.swipeRefresh.isRefreshing = false
        })
    }

    private fun initTravelFilterList() {
        travelFilterAdapter = TravelRouteFilterAdapter()
        mBinding.recyclerTravelFilter.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerTravelFilter.adapter = travelFilterAdapter
        initTravelFilterData()
        travelFilterAdapter!!.setOnItemClickListener { adapter, view, position ->
            for (data in travelFilterAdapter!!.data) {
                data.isSelected = false
            }
            filterType = TYPE_TRAVEL_ROUTE
            page =0
            travelFilterAdapter!!.data[position].isSelected = true
            type = travelFilterAdapter!!.data[position].objectId
            // Clearing the play type means a travel-route request carries only the travel type.
            playRouteObjectId = ""
            // Shows the chosen type's name on the left filter button.
            mBinding.leftFilter = travelFilterAdapter!!.data[position].name + "  "
            travelFilterAdapter!!.notifyDataSetChanged()
            mBinding.recyclerRouteList.adapter = routeListAdapter
            initPlayListData()
        }
    }

    /**
     * 第一次初始化加载出发目的
     */
    private fun initTravelFilterData() {
        HttpManager.routeType {
            // An empty list returns before any list data is requested.
            if (it.isEmpty() || it.size < 1) return@routeType
            travelFilterAdapter!!.setNewData(it)
            // Selects and scrolls to the entry whose name matches the fixed string, makes the
            // strip visible and uses that entry's id as the initial type.
            for ((index, value) in it.withIndex()) {
                if (value.name == "潮流成都") {
                    mBinding.recyclerTravelFilter.visibility = View.VISIBLE
                    value.isSelected = true
                    type = value.objectId
                    mBinding.recyclerTravelFilter.scrollToPosition(index)
                }
            }
            // The first page is requested only after the types arrive, so type already holds the
            // preselected id.
            initPlayListData()
            ViewControl.loadingDialog?.cancel()
        }
    }

    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                R.id.btn_finish -> finish()
                R.id.btn_travel_route -> {
                    // Toggles the travel-type strip: when the button is not selected the strip
                    // slides in from its own width to the right; otherwise it slides out.
                    if (!mBinding.btnTravelRoute.isSelected) {
                        val showAnim = TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                        showAnim.duration = 500
                        mBinding.recyclerTravelFilter.startAnimation(showAnim)
                        mBinding.recyclerTravelFilter.visibility = View.VISIBLE
                    } else {
                        goneLeftFilter()
                    }
                    mBinding.btnTravelRoute.isSelected = !mBinding.btnTravelRoute.isSelected
                }
            }
        }
    }

    private fun goneLeftFilter() {
        val hideAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
        hideAnim.duration = 500
        mBinding.recyclerTravelFilter.startAnimation(hideAnim)
        // The strip is set to GONE right after the slide-out starts.
        mBinding.recyclerTravelFilter.visibility = View.GONE
    }
}
