/*
 * Shows the signed-in member's orders in a paged list with pull-to-refresh and load-more. initData
 * builds the adapter and the swipe listener before the first request, since the response callback
 * writes into both. Each reload path (state change, resume, pull-down) sets page back to 0, so the
 * response replaces the list instead of appending to it. The page and total fields are shared by
 * the load-more listener and the response callback.
 */
package com.melnoto.palmtourism.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.OrderItem
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.OrderListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.widget.empty.EmptyView
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.fragment_order_list.view.*

class OrderFragment : PtBaseFragment() {

    private var orderListAdapter: OrderListAdapter?=null

    //是否正在加载
    private var isLoad = false

    //总页数
    private var total = 0

    //第几页
    private var page = 0
    override fun bindLayout(): Int {
        return R.layout.fragment_order_list
    }

    override fun initData() {
        // The adapter must exist before setListData runs, because the response callback
        // dereferences it with !!.
        initorderListAdapter()

        initSwipeRefresh()

        setListData()
    }

    private var objectId=""
    private var index=-1

    private fun initorderListAdapter() {
        orderListAdapter = OrderListAdapter(object : OrderListAdapter.OrderStateChangeListener {
            override fun changeState() {
                page=0
                setListData()
            }
        })
        requireView().news_list.layoutManager = LinearLayoutManager(context)
        requireView().news_list.adapter = orderListAdapter
        orderListAdapter!!.setOnLoadMoreListener({
            // total holds the last zero-based page index, so with pageCount 3 more loads stop once
            // page reaches 2.
            if (page < total) {
                page++
                setListData()
            }
        }, requireView().news_list)
        orderListAdapter!!.emptyView = EmptyView(activity)
        // Only records which order was tapped; an item without an objectId leaves the previous
        // selection in place.
        orderListAdapter!!.setOnItemClickListener { adapter, view, position ->
            if ((orderListAdapter!!.data[position] as OrderItem).objectId!=null) {
                objectId =(orderListAdapter!!.data[position] as OrderItem).objectId
                index=position
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if(orderListAdapter!=null){
           // Reloads on return only when something is already shown, since the first load comes
           // from initData.
           if (orderListAdapter!!.data.size>0){
               page=0
               setListData()
           }
        }
    }

    private fun setListData() {
        var json = JsonObject()
        json.addProperty("memberObjectId", Statices.userInfoMode!!.userObjectId)
        // Set by the result callback so the second callback can tell a request with no result from
        // one that delivered data.
        var loaded = false
        HttpManager.orderList(page, json, {
            loaded = true
            // Turns the page count into the last page index, e.g. pageCount 1 gives total 0 and
            // the list ends after page 0.
            total = it.pageCount - 1
            if (page == 0) {
                orderListAdapter!!.setNewData(it.items)
            } else {
                orderListAdapter!!.addData(it.items)
            }
            if (page < total) {
                orderListAdapter!!.loadMoreComplete()
            } else {
                orderListAdapter!!.loadMoreEnd()
            }
            requireView().swipe_refresh.isRefreshing = false
        }, {
            // The second callback runs after every request; the page is given back only when no
            // result arrived.
            if (!loaded) {
                // The load-more listener advanced page before this request, so stepping back lets
                // the next scroll retry the same page.
                if (page > 0) {
                    page--
                }
                orderListAdapter!!.loadMoreFail()
            }
            requireView().swipe_refresh.isRefreshing = false
        })
    }

    /**
     * 下拉刷新
     */
    private fun initSwipeRefresh() {
        requireView().swipe_refresh.setColorSchemeResources(
            R.color.red,
            R.color.green,
            R.color.orange,
            R.color.blue
        )
        requireView().swipe_refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page=0
                setListData()
            }
        })
    }

}
