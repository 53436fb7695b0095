/*
 * Shows a refreshable list of recommended attractions: a banner entry, a type-list entry, then
 * paged list items loaded on scroll. reshData clears the shared list, requests the header entries,
 * builds a fresh adapter and calls resh, which fetches the next page and appends its items. The
 * isLoadFinsh flag blocks overlapping page requests, and the adapter's isFinsh flag stops loading
 * after the last page.
 */
package com.melnoto.palmtourism.ui.activity.attractions

import android.view.View

import com.abase.util.Tools
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.type.AttartionsPushTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionPushAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import kotlinx.android.synthetic.main.activity_attractionspush.*

/**
 * 景点推荐的View
 */
class AttractionsPushActivity : PtBaseActivity() {

    var adapter: AttractionPushAdapter? = null

    // Zero-based index of the next page to request; incremented after each non-empty page and
    // reset to 0 on refresh.
    var page = 0
    // False while a page request is in progress; resh sets it before requesting and the second
    // callback restores it.
    private var isLoadFinsh = true
    var list: ArrayList<AttartionsPushTypeMode> = ArrayList()

    override fun bindLayout(): Int {
        return R.layout.activity_attractionspush
    }

    override fun initData() {
        title.visibility = View.GONE
        back.setOnClickListener { finish() }
        resh.setOnRefreshListener {
            adapter?.defaultChoose = -1
            page = 0
            adapter!!.isFinsh = false
            clearList()
            reshData()
        }
        searchTitle.hint = getString(R.string.accommodation_search)
        setListData()
        ViewControl.loadingDialog(this)
        reshData()
        ViewControl.recyerViewScroll(recy_list, view_top, back, Tools.getScreenWH(MyApplication.context!!.get()!!)[0] / 3) {

        }

    }

    private fun reshData() {
        list.clear()
        HttpManager.banner("target.scenic.mustplay.list") {
            var mode = AttartionsPushTypeMode()
            mode.type = AttractionPushAdapter.HomeTypes.BANNER
            mode.mode = it
            list.add(0, mode)
        }
        HttpManager.attractionPushRqlist({
            var mode = AttartionsPushTypeMode()
            mode.type = AttractionPushAdapter.HomeTypes.LIST_TYPE
            mode.mode = it
            // minOf keeps the index in range: with the banner already at 0 the list entry goes to
            // 1, otherwise to 0.
            list.add(minOf(1, list.size), mode)
        }, {

        })
        // The new adapter wraps the same list object, so entries the callbacks add later are in
        // its data.
        setListData()
        resh()
    }

    @Synchronized
    private fun clearList() {
        var deletaList = ArrayList<AttartionsPushTypeMode>()
        // Matching entries are collected first and removed afterwards, so the list is not changed
        // while being iterated.
        adapter!!.list.forEach {
            if (it.type == AttractionPushAdapter.HomeTypes.LIST) {
                deletaList.add(it)
            }
            if (it.type == AttractionPushAdapter.HomeTypes.LOADMORE) {
                deletaList.add(it)
            }
        }
        adapter!!.list.removeAll(deletaList)
        adapter!!.notifyDataSetChanged()
    }

    override fun resh() {
        if (!isLoadFinsh || adapter?.isFinsh == true) {
            return
        }
        isLoadFinsh = false
        HttpManager.attractionPushlist(page, {
            // An empty page returns early, leaving page and isFinsh unchanged.
            if (it.items == null || it.items.size <= 0) return@attractionPushlist
            if (page == 0) {
                ViewControl.loadMore(activity!!, recy_list, adapter!!) {
                    if (!adapter!!.isFinsh) {
                        resh()
                    }
                }
            }
            it.items.forEach {
                var mode = AttartionsPushTypeMode()
                mode.type = AttractionPushAdapter.HomeTypes.LIST
                mode.mode = it
                list.add(mode)
            }
            adapter!!.notifyDataSetChanged()
            // Example: page 2 with pageCount 3 gives 3 >= 3, so loading stops; pageCount 0 also
            // stops it.
            adapter!!.isFinsh = it.page + 1 >= it.pageCount || it.pageCount == 0
            page++
        }, {
            // Clears the refresh spinner, allows the next request and closes the loading dialog.
            recy_list.isSelected = false
            resh.isRefreshing = false
            isLoadFinsh = true
            ViewControl.loadingDialog?.cancel()
        })
    }


    fun setListData() {
        adapter = AttractionPushAdapter(list)
        recy_list.adapter = adapter
        ViewControl.loadMore(activity!!, recy_list, adapter!!) {
            resh()
        }
    }
}
