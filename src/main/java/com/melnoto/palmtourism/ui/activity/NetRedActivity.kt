/*
 * Shows a paged list from HttpManager.netRedList for Statices.areaCodePath, and loads the next
 * page when ViewControl.loadMore fires. The first response creates the adapter and wires the
 * RecyclerView, and later responses append to its list. isLoad blocks overlapping requests.
 * adapter.isFinsh, set once a page comes back empty, stops further loads.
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

class NetRedActivity : PtBaseActivity() {
    override fun bindLayout(): Int = R.layout.activity_newcity

    override fun initData() {
        title_content.text = "网红打卡"
        setListData()
    }

    private var isLoad = false
    var adapter: NewCityAdapter? = null
    var page = 0

    fun setListData() {
        if (adapter != null) {
            if (adapter!!.isFinsh) return
        }
        // isLoad is reset only by the second callback given to netRedList, so no new request
        // starts until that callback runs.
        if (isLoad) return
        isLoad = true
        HttpManager.netRedList(page, Statices.areaCodePath,{it ->

            if(it.items.isEmpty()){
                // An empty page marks the end without advancing page; if the first page is empty,
                // adapter is still null, so no adapter is created and isFinsh stays unset.
                adapter?.isFinsh = true
                return@netRedList
            }

            if (adapter != null) {
                adapter!!.let { a ->
                    a.list.addAll(it.items)
                    // The insert starts at the old size; with 10 existing and 10 new rows, the
                    // list size of 20 gives start 10 and count 10.
                    adapter!!.notifyItemRangeInserted(a.list.size - it.items.size, it.items.size)
                }
            } else {
                adapter = NewCityAdapter(it.items)
                recyclerView.adapter = adapter
                recyclerView.layoutManager = CustomLinearLayoutManager(activity)
                ViewControl.loadMore(activity!!, recyclerView , adapter!!){
                    if (!adapter!!.isFinsh)   setListData()
                }
            }
            // Advanced only after a non-empty page, so the next call requests the following page.
            ++page
        },{
            isLoad = false
        })
    }
}
