/*
 * Loads a paged news list and adds rows to it as the user scrolls. The adapter and layout manager
 * are created on the first successful response. Each response appends its items as LIST rows,
 * notifies the inserted range and decides whether more pages remain. `isLoad` blocks overlapping
 * requests until tourismList's second callback clears it.
 */
package com.melnoto.palmtourism.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.tourism.TourismTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.tourism.TourismListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager

class TourismListFragment : PtBaseFragment() {

    var page = 0
    private var isLoad = false
    var adapter: TourismListAdapter? = null
    /**
     * Passed unchanged to tourismList with every request.
     */
    var type = ""

    override fun bindLayout(): Int {
        return R.layout.fragment_touristinformation
    }

    override fun initData() {
        setListData()
    }


    fun setListData() {
        if (adapter != null && adapter!!.isFinish) return
        // Only one request at a time; later calls do nothing until the second callback resets this
        // flag.
        if (!isLoad) {
            isLoad = true
            HttpManager.tourismList(page, type, {
                // Until the first response arrives, the recycler has no adapter.
                if (adapter == null) {
                    adapter = TourismListAdapter()
                    requireView().findViewById<RecyclerView>(R.id.news_list).adapter = adapter
                    requireView().findViewById<RecyclerView>(R.id.news_list).layoutManager =
                        CustomLinearLayoutManager(activity)
                }
                ViewControl.loadMore(activity!!, requireView().findViewById(R.id.news_list), adapter!!){
                    if (!adapter!!.isFinish)
                        setListData()
                }
                for (index in it.items) {
                    val mode = TourismTypeMode()
                    mode.type = TourismListAdapter.TourismTypes.LIST
                    mode.mode = index
                    adapter!!.list.add(mode)
                }

                // Worked example: 20 rows plus 10 new items gives size 30, so the insert starts at
                // 20 with count 10.
                adapter!!.notifyItemRangeInserted(
                    adapter!!.list.size - it.items.size,
                    it.items.size
                )
                // The response's page is zero-based relative to pageCount; for example, page 2
                // with pageCount 3 ends paging.
                adapter!!.isFinish = it.page + 1 == it.pageCount
                // An empty page also ends paging, even if pageCount says otherwise.
                if (it.items.isEmpty())
                    adapter!!.isFinish = true

                page += 1

                // Closes the shared wait dialog if one is showing.
                ViewControl.witeDialog?.cancel()

            }, {
                isLoad = false
            })
        }
    }
}
