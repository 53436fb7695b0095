/*
 * Loads a paged list from the server for the current area path and shows it in a RecyclerView.
 * setListData serves as both the first load and the load-more handler: isLoad allows one request
 * at a time, page counts the pages received, and the adapter's isFinsh flag stops further
 * requests.
 */
package com.melnoto.palmtourism.ui.activity

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.NewCityAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import kotlinx.android.synthetic.main.activity_newcity.*

class NewCityActivity : PtBaseActivity() {
    var adapter: NewCityAdapter? = null
    var page = 0
    // Set before each request and cleared by its second callback, so scrolling during a fetch does
    // not start a duplicate request.
    private var isLoad = false
    override fun bindLayout(): Int {
        return R.layout.activity_newcity
    }

    override fun initData() {
        title_content.text = "网红打卡"
        setListData()
    }

    fun setListData() {
        // Stop once the adapter reports that loading is finished
        if (adapter != null) {
            if (adapter?.isFinsh!!) {
                return
            }
        }
        if (!isLoad) {
            isLoad = true
            HttpManager.newCityList(page, Statices.areaCodePath, {
                if (it.items.isEmpty()) {
                    return@newCityList
                }

                if (adapter != null) {
                    adapter!!.list.addAll(it.items);
                    // The insert starts at the old size: a list of 10 that gains 10 items has 20,
                    // so new rows start at position 10.
                    adapter!!.notifyItemRangeInserted(adapter!!.list.size - it.items.size, it.items.size)
                } else {
                    adapter = NewCityAdapter(it.items)
                    recyclerView.adapter = adapter
                    recyclerView.layoutManager = CustomLinearLayoutManager(activity)
                    // Scroll-to-load-more is wired only once, when the adapter is first created.
                    ViewControl.loadMore(activity!!, recyclerView, adapter!!, {
                        if (!adapter!!.isFinsh) {
                            setListData()
                        }
                    })

                }
                // The page is counted from zero. For page 2 with pageCount 3, 3 >= 3 means the
                // list is finished, and pageCount 0 also ends it.
                adapter!!.isFinsh = it.page + 1 >= it.pageCount || it.pageCount == 0
                page++
            }, { isLoad = false })
        }
    }
}
