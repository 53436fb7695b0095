/*
 * Loads recommended news for the current area and the type field page by page into a list that
 * grows on scroll. The first response creates the adapter and wires the scroll listener, and later
 * responses append to it. isLoad keeps a second request from starting while one is pending, and
 * the adapter's isFinsh flag stops requests after the last page.
 */
package com.melnoto.palmtourism.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.RecommendNewsAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager

class RecommendFragment : PtBaseFragment() {

    var adapter: RecommendNewsAdapter? =null
    var type = ""

    //是否正在加载
    private var isLoad = false

    var page = 0
    override fun bindLayout(): Int {
        return R.layout.fragment_touristinformation
    }

    override fun initData() {
        setListData()
    }

    fun setListData() {
        //如果当前正在加载中 或已加载完了所有数据 就不用再加载了
        if (adapter != null) {
            if (adapter!!.isFinsh) {
                return
            }
        }
        if (!isLoad) {
            isLoad = true
            // page starts at 0 and rises by one per response that delivers items.
            HttpManager.recommendlist(page, Statices.areaCodePath, type, {
                if (adapter != null) {
                    adapter!!.list.addAll(it.items)
                    // Insertion starts at the old size, e.g. 10 items plus 5 new gives start 10
                    // and count 5.
                    adapter!!.notifyItemRangeInserted(
                        adapter!!.list.size - it.items.size,
                        it.items.size
                    )
                } else {
                    adapter = RecommendNewsAdapter(it.items)
                    view!!.findViewById<RecyclerView>(R.id.news_list).adapter = adapter
                    view!!.findViewById<RecyclerView>(R.id.news_list).layoutManager =
                        CustomLinearLayoutManager(activity)
                    //设置滑动到底时 是否再加载
                    ViewControl.loadMore(activity!!,view!!.findViewById<RecyclerView>(R.id.news_list),adapter!!,{
                        if (!adapter!!.isFinsh) {
                            setListData()
                        }
                    })
                }
                // With pageCount 3, a response for page 2 gives 3 >= 3 and ends loading.
                adapter!!.isFinsh = it.page + 1 >= it.pageCount
                page ++
            }, {
                // Clearing the flag here lets the next scroll start another request.
                isLoad = false
            })
        }
    }
}
