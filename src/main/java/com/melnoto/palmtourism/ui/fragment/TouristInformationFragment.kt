/*
 * Fragment that shows a paged news list and, once a URL is supplied, a header with a muted,
 * looping video. initData attaches the adapter, registers the load-more and item-click listeners,
 * then requests page 0 through setListData. Each response updates total, tells the adapter whether
 * more pages exist, and appends the new items. setData builds the video header, and the lifecycle
 * callbacks pause, resume and release that player, which stays null until setData runs.
 */
package com.melnoto.palmtourism.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.ui.adapter.tourism.NewTouristNewsAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.player.VideoView
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.wj.ktutils.startActivity
import kotlinx.android.synthetic.main.fragment_touristinformation.view.*
import kotlinx.android.synthetic.main.header_new_travel_news.view.*

class TouristInformationFragment : PtBaseFragment() {

    private var isLoad = false
    var videoPlayer: VideoView<*>? = null
    // Zero-based page index sent with each request; only the load-more listener advances it.
    private var page = 0

    // Forwarded unchanged with every newslist request, so it must be set before initData fetches
    // the first page.
    var type = ""

    // Stays 0 until the first response, so an early load-more does nothing because page < -1 is
    // false.
    var total: Int = 0 //总页数
    var adapter = NewTouristNewsAdapter()  //资讯列表

    override fun bindLayout(): Int {
        return R.layout.fragment_touristinformation
    }

    override fun initData() {
        view!!.news_list.adapter = adapter

        adapter.setOnLoadMoreListener({
            // page starts at 0 and total comes from each response, so paging stops at the last
            // page, total - 1.
            if (page < total - 1) {
                page++
                setListData()
            }
        }, view!!.news_list)

        // Items typed "scenic_spot" or "route" open their detail screen with fromObjectId as "id";
        // every other type opens its url in WebActivity.
        adapter.setOnItemClickListener { adapter, view, position ->
            val mode = adapter.getItem(position) as NewItem
            if (mode.fromObjectType == "scenic_spot") {
                activity!!.startActivity<AttractionsDetailActivity>("id" to mode.fromObjectId)
            } else if (mode.fromObjectType == "route") {
                activity!!.startActivity<RouteDetailActivityActivity>("id" to mode.fromObjectId)
            } else {
                activity!!.startActivity<WebActivity>("url" to mode.url, "title" to mode.title)
            }
        }

        setListData()
    }

    private fun initHeaderView(url: String) {
        val header = layoutInflater.inflate(R.layout.header_new_travel_news, null)
        videoPlayer = header.video_travel_news_top
        header.btn_more_video.setOnClickListener {
            //            更多视频
            ARouter.getInstance().build("/main/main_live_list").navigation()
        }

        header.btn_more_video_1.setOnClickListener {
            //            更多视频
            ARouter.getInstance().build("/main/main_live_list").navigation()
        }

        // The video plays from the cache proxy's URL for the given address rather than from the
        // address itself.
        val proxy = ProxyCacheManager.getProxy(activity!!, null)
        val proxyUrl = proxy.getProxyUrl(url)
        videoPlayer!!.setUrl(proxyUrl)

        val controller = StandardVideoController(activity!!)
        videoPlayer!!.setLooping(true)
        controller.hide()
        videoPlayer!!.setScreenScaleType(5)
        videoPlayer!!.setVideoController(controller)
        videoPlayer!!.start()
        videoPlayer!!.setMute(true)

        // Each setData call adds another header and points videoPlayer at the newest one.
        adapter.addHeaderView(header)
    }

    private fun setListData() {
        HttpManager.newslist(page, Statices.areaCodePath, type, {
            total = it.pageCount
            // Once the page reaches the server's last page, the list is told there is no more to
            // load; otherwise it may ask for the next page.
            if (page >= total - 1) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
            adapter.addData(it.items)
            // With 20 items before and 10 added, size is 30, so the range starts at 20 and covers
            // 10 items.
            adapter.notifyItemRangeChanged(adapter.data.size - it.items.size, it.items.size)
        }) {
            // This second lambda runs on the request's other outcome and only clears isLoad.
            isLoad = false
        }
    }

    fun setData(url: String) {
        initHeaderView(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call because videoPlayer is null if setData was never called.
        videoPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.resume()
    }

}
