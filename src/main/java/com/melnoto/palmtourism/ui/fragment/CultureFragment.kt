/*
 * Shows a paged list of culture items loaded from HttpManager.culturelist. The first response
 * creates the adapter and layout manager and hooks load-more scrolling back into setListData.
 * Later responses append to the existing list. isLoad blocks overlapping requests until the second
 * callback clears it, and adapter.isFinsh stops requests after the last page.
 */
package com.melnoto.palmtourism.ui.fragment

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.CultureAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import kotlinx.android.synthetic.main.fragment_touristinformation.*

class CultureFragment :
        PtBaseFragment() {
    var adapter: CultureAdapter? = null
    private var isLoad = false
    var page = 0
    var type = 0


    override fun bindLayout(): Int {
        return R.layout.fragment_touristinformation
    }

    override fun initData() {
        setListData()
    }


    fun setListData() {

        // Nothing more is requested after the final page.
        if (adapter != null && adapter!!.isFinsh) {
            return
        }
        if (isLoad) {
            return
        }
        isLoad = true
        HttpManager.culturelist(page, type, { t ->
            if (adapter != null) {
                adapter!!.list.addAll(t.items)
                // If the list held 10 items and 5 arrive, the size after addAll is 15, so the
                // insert starts at 15 - 5 = 10 and covers 5 rows.
                adapter!!.notifyItemRangeInserted(adapter!!.list.size - t.items.size, t.items.size)
            } else {
                adapter = CultureAdapter(t.items)
                news_list.adapter = adapter
                news_list.layoutManager = CustomLinearLayoutManager(activity)
                ViewControl.loadMore(activity!!, news_list, adapter!!) {
                    if (!adapter!!.isFinsh) {
                        setListData()
                    }
                }
            }
            // For example, t.page = 2 and pageCount = 3 gives 3 >= 3, so loading is marked
            // finished.
            adapter!!.isFinsh = t.page + 1 >= t.pageCount
            // The page number advances only when a response has been applied.
            page++
        }) {
            // The second callback clears the flag so the next request can start; if it never runs,
            // setListData stays blocked.
            isLoad = false
        }
    }
}
