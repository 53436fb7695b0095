/*
 * Shows a full-screen video list, with a banner row kept at position 0 and paged video rows below
 * it, filtered by the optional "id" extra. setData requests the banner, attaches the adapter and
 * starts getList. For pull-to-refresh, resh clears page, list and isFinsh and runs setData again.
 * getList guards each request with isLoadFinsh and adapter.isFinsh and advances page after each
 * result. The lifecycle callbacks post EventCodes.STOP over WjEventBus.
 */
package com.melnoto.palmtourism.ui.activity.video

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.Tools
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.VideoTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.livevideo.LiveVideoAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.RefreshLayout
import com.wj.eventbus.WjEventBus

class LiveVideoActivity : PtBaseActivity(), View.OnClickListener {

    var page = 0
    var adapter = LiveVideoAdapter()
    /**
     * Sent with every videolist request; it stays empty when the intent carries no "id" extra.
     */
    private var objectId: String = ""

    override fun bindLayout(): Int {
        return R.layout.activity_livevideo
    }

    override fun initData() {
        title.visibility = View.GONE
        if (intent.hasExtra("id"))
            objectId = intent.getStringExtra("id")
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        setData()
        findViewById<RefreshLayout>(R.id.resh).setOnRefreshListener { resh() }
        val view = findViewById<RecyclerView>(R.id.recy_list)
        // The scroll handler gets view_top and back, plus a threshold of one third of the first
        // value from Tools.getScreenWH; its callback does nothing.
        ViewControl.recyerViewScroll(view, findViewById(R.id.view_top), findViewById(R.id.back), Tools.getScreenWH(activity)[0] / 3){

        }
    }

    override fun resh() {
        page = 0
        // isFinsh has to be cleared here, or getList would return before asking for page 0 again.
        adapter.isFinsh = false
        adapter.list.clear()
        setData()
    }

    private fun setData() {
        HttpManager.banner("target.live.list") {
            val mode = VideoTypeMode()
            mode.type = LiveVideoAdapter.HomeTypes.BANNER
            mode.mode = it
            // The banner is inserted at index 0 whenever its response comes, so it sits above any
            // rows that arrived first; notifyItemInserted(0) shifts those rows down by one.
            adapter.list.add(0,mode)
            adapter.notifyItemInserted(0)
        }
        setListData()
        getList()
        ViewControl.loadingDialog(activity)
        findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
    }

    /**
     * Guards against overlapping requests. It is cleared when a videolist request starts and set
     * again only by the second callback.
     */
    private var isLoadFinsh: Boolean = true

    fun getList() {
        // If the loading dialog is still showing, a load request cancels it and reloads everything
        // through resh instead of appending a page.
        if (ViewControl.loadingDialog != null && ViewControl.loadingDialog!!.isShowing) {
            ViewControl.loadingDialog?.cancel()
            resh()
        } else {
            if (isLoadFinsh) {
                if (adapter.isFinsh) return
                isLoadFinsh = false
                HttpManager.videolist(
                    page,
                    objectId,
                    {
                        for (i in it.items) {
                            val mode = VideoTypeMode()
                            mode.type = LiveVideoAdapter.HomeTypes.LIST
                            mode.mode = i
                            adapter.list.add(mode)
                        }
                        // The second argument is an item count. E.g. a list of 12 after adding 10
                        // gives start 2, count 10.
                        adapter.notifyItemRangeInserted(
                            adapter.list.size - it.items.size,
                            it.items.size
                        )
                        // The load-more hook is registered again after every successful page, and
                        // it asks for more only while isFinsh is false.
                        ViewControl.loadMore(
                            activity,
                            findViewById<RecyclerView>(R.id.recy_list),
                            adapter
                        ) {
                            if (!adapter.isFinsh) getList()
                        }
                        // The list counts as finished on the last page or when there are no pages.
                        // Page 2 with pageCount 3 gives 3 >= 3, so true; page 0 with pageCount 3
                        // stays false.
                        adapter.isFinsh =
                            it.page + 1 >= it.pageCount || it.pageCount == 0
                        ViewControl.loadingDialog?.cancel()
                        page++
                    },
                    {
                        findViewById<RecyclerView>(R.id.recy_list).isSelected = false
                        findViewById<RefreshLayout>(R.id.resh).isRefreshing = false
                        isLoadFinsh = true
                        ViewControl.witeDialog?.cancel()
                    })
            }
        }
    }

    fun setListData() {
        val linearLayoutManager = CustomLinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        findViewById<RecyclerView>(R.id.recy_list).layoutManager = linearLayoutManager
        val pool = RecyclerView.RecycledViewPool()
        // This activity's own pool keeps at most 10 recycled views of view type 0.
        pool.setMaxRecycledViews(0, 10)
        findViewById<RecyclerView>(R.id.recy_list).setRecycledViewPool(pool)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

        }
    }

    override fun onPause() {
        // STOP is posted with 1 on both pause and stop, while onDestroy posts 0.
        WjEventBus.getInit().post(EventCodes.STOP,1)
        super.onPause()
    }

    override fun onStop() {
        WjEventBus.getInit().post(EventCodes.STOP,1)

        super.onStop()
    }

    override fun onDestroy() {
        WjEventBus.getInit().post(EventCodes.STOP,0)
        // The removal comes after the final post, so listeners still receive the 0.
        WjEventBus.getInit().remove(EventCodes.STOP)
        super.onDestroy()

    }
}
