/*
 * Builds a paged food list with a banner row on top. resh creates a fresh adapter, inserts the
 * banner at index 0 whenever it arrives and starts loadData. loadData uses recy_list.isSelected as
 * an in-flight flag and appends one page of HOTEL rows per call. On the first page it also
 * registers a load-more hook that keeps calling loadData until the adapter's isFinsh is true.
 * Pull-to-refresh keeps the same adapter: it resets page to 0, removes the HOTEL and LOADMORE rows
 * while keeping the banner, then loads again.
 */
package com.melnoto.palmtourism.ui.activity.food

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.type.FoodTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.food.FoodListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import kotlinx.android.synthetic.main.activity_foodlist.*

class FoodPushListActivity : PtBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_foodlist
    }

    override fun initData() {
        title.visibility = View.GONE
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        ViewControl.recyerViewScroll(recy_list, findViewById<LinearLayout>(R.id.view_top), back, null) {
        }
        resh()
        resh.setOnRefreshListener {
            // The refresh path skips resh, so the banner fetched earlier stays in the list while
            // the paged rows are rebuilt from page 0.
            adapter?.defaultChoose = -1
            page = 0
            clearList()
            loadData()
        }
    }

    private var adapter: FoodListAdapter? = null
    override fun resh() {
        // Every call drops the previous adapter together with its banner and item rows.
        adapter = FoodListAdapter()
        HttpManager.banner("target.gourmet.list") {
            val foodImgList = FoodTypeMode()
            foodImgList.type = FoodListAdapter.FoodTypes.BANNER
            foodImgList.mode = it
            // Inserting at index 0 keeps the banner on top even if this reply arrives after some
            // item pages; only that row is announced as inserted.
            adapter!!.list.add(0, foodImgList)
            adapter!!.notifyItemInserted(0)
        }
        val animator = recy_list.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
        (recy_list.itemAnimator as SimpleItemAnimator).changeDuration = 0
        recy_list.adapter = adapter
        recy_list.layoutManager = LinearLayoutManager(MyApplication.context!!.get())
        ViewControl.loadingDialog(activity)
        loadData()
        // Stops the refresh spinner at once; loadData's completion callback stops it again.
        resh.isRefreshing = false
    }

    @Synchronized
    private fun clearList() {
        val cacheList = ArrayList<FoodTypeMode>()
        val count = adapter!!.list
        for (index in count) {
            if (index.type == FoodListAdapter.FoodTypes.HOTEL) {
                cacheList.add(index)
            }
            if (index.type == FoodListAdapter.FoodTypes.LOADMORE) {
                cacheList.add(index)
            }
        }
        adapter!!.list.removeAll(cacheList)
        adapter!!.notifyDataSetChanged()
    }

    // Location and filter values passed to every foodsList request; they start as null and empty
    // strings.
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var areaCodePath = ""
    private var hotelTypeObjectId = ""
    private var type = 1
    // Zero-based index of the next page to request. It rises after each successful page and is
    // reset to 0 on refresh.
    private var page = 0

    @RequiresApi(17)
    fun loadData() {
        // isDestroyed needs API 17, hence the annotation. The check stops load-more callbacks from
        // firing requests after the activity is gone.
        if (this.isDestroyed) {
            return
        }
        // A second call while a request is in flight returns here. The flag is cleared only by the
        // second callback passed to foodsList.
        if (recy_list.isSelected) {
            return
        }
        recy_list.isSelected = true
        HttpManager.foodsList(latitude, longitude, page, "-2", areaCodePath, hotelTypeObjectId, {
            // The load-more hook is registered only with the first page; a refresh resets page to
            // 0, so it is registered again.
            if (page == 0) {
                ViewControl.loadMore(activity, recy_list, adapter!!) {
                    if (adapter!!.isFinsh != true) {
                        loadData()
                    }
                }
            }
            for (index in it.items) {
                val hotelList = FoodTypeMode()
                hotelList.type = FoodListAdapter.FoodTypes.HOTEL
                hotelList.mode = index
                adapter!!.list.add(hotelList)
            }
            // Throws if ViewControl no longer holds a dialog.
            ViewControl.loadingDialog!!.cancel()
            adapter!!.notifyDataSetChanged()
            // With pageCount 3, a reply for page 2 gives 3 >= 3, so the list is finished; a reply
            // for page 1 gives 2 >= 3, so it is not. A pageCount of 0 also counts as finished.
            adapter!!.isFinsh = (it.page + 1) >= it.pageCount || it.pageCount == 0
            page++
        }, {
            recy_list.isSelected = false
            resh.isRefreshing = false
        })
    }

}
