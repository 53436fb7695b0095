/*
 * Shows a paged list from HttpManager.jdlxtj in recy_list, with pull-to-refresh and loading of
 * further pages on scroll. The page field drives the flow: a response for page 0 builds a new
 * adapter and registers load-more, and each success appends items, updates isFinsh and advances
 * page.
 */
package com.melnoto.palmtourism.ui.activity.tourism

import android.view.View

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.tourism.RoutePushAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import kotlinx.android.synthetic.main.activity_routepush.*

class RoutePushActivity:PtBaseActivity() {

    // Next page to request; while it is 0, the next success replaces the adapter.
    private var page:Int = 0
    private var adapter: RoutePushAdapter?= null


    override fun bindLayout(): Int {
        return R.layout.activity_routepush
    }

    override fun initData() {
        title.visibility = View.GONE
        view_top.setBackgroundResource(android.R.color.white)
        back?.setImageResource(R.drawable.back)
        view_top.findViewById<View>(R.id.line1)?.visibility = View.GONE

        resh.setOnRefreshListener { resh() }

        back.setOnClickListener { finish() }
        loadData()
    }

    // Goes back to page 0 and empties the shown list, so the reload starts from the first page.
    override fun resh() {
        page = 0
        adapter?.list?.clear()
        loadData()
    }

    fun loadData()
    {
        HttpManager.jdlxtj(page = page, onSuccess = {
            if (page == 0)
            {
                adapter = RoutePushAdapter()
                recy_list.adapter = adapter
                // Load-more is registered with each new adapter and fetches the next page until
                // isFinsh is true, e.g. page 2 of pageCount 3 gives 2 + 1 >= 3.
                ViewControl.loadMore(activity = activity,view = recy_list,adpter = adapter!!){
                    if (!adapter!!.isFinsh)
                    {
                        loadData()
                    }
                }
            }
            adapter!!.list.addAll(it.items)
            adapter!!.notifyDataSetChanged()
            adapter!!.isFinsh = it.page + 1 >= it.pageCount || it.pageCount == 0
            page++
        },onComplite = {
            recy_list.isSelected = false
            resh.isRefreshing = false
        })
    }
}
