/*
 * Fetches the route types and shows one TourismListFragment per type in a ViewPager with a tab
 * strip, with a loading dialog open until the response arrives. Titles and fragments are added in
 * response order, so the tab and page indices match.
 */
package com.melnoto.palmtourism.ui.activity.tourism

import android.view.View

import androidx.fragment.app.Fragment

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.tourism.TourismTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.comm.TabAdapter
import com.melnoto.palmtourism.ui.adapter.tourism.TourismListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.fragment.TourismListFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import kotlinx.android.synthetic.main.activity_search_top_list_container.*

class TourismListActivity : PtBaseActivity() {

    private var adapter:TourismListAdapter?= null

    private var titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun bindLayout(): Int {

        return R.layout.activity_search_top_list_container
    }

    override fun initData() {

        title.visibility = View.GONE
        back.setOnClickListener {
            finish()
        }
        adapter = TourismListAdapter()

        view_top.setBackgroundResource(android.R.color.white)
        back?.setImageResource(R.drawable.back)
        ViewControl.loadingDialog(activity)
        resh()
    }

    override fun resh() {
        loadList()
    }

    private fun loadList() {
        // An empty response only closes the dialog; otherwise each type adds a title and a
        // fragment keyed by its objectId. Repeated calls keep appending to both lists, but the
        // pager adapter is set only once.
        HttpManager.routeType(onSuccess = {
            if (it.isEmpty() || it.size < 1) {
                ViewControl.loadingDialog?.cancel()
                return@routeType
            }
            it.indices.forEach {index->

                titles.add(it[index].name)
                val fragment = TourismListFragment()
                fragment.type = it[index].objectId
                fragments.add(fragment)
            }

            if (viewPager.adapter == null) {
                val tabA = TabAdapter(supportFragmentManager,fragments.toTypedArray())
                // Keeps every page alive, e.g. four types give a limit of four.
                viewPager.offscreenPageLimit = fragments.size
                viewPager.adapter = tabA
                tab.setViewPager(viewPager, titles.toTypedArray())
            }




            ViewControl.loadingDialog?.cancel()
        })
    }

    // Removes the first LIST or LOADMORE entry, then breaks and restarts by recursion, because
    // continuing the loop after a removal would break the list iterator; it stops once none
    // remain.
    private fun clearList() {
        for (index in adapter!!.list) {
            if (index.type == TourismListAdapter.TourismTypes.LIST) {
                adapter!!.list.remove(index)
                clearList()
                break
            } else if (index.type == TourismListAdapter.TourismTypes.LOADMORE) {
                adapter!!.list.remove(index)
                clearList()
                break
            }
        }
    }

    /**
     * 添加排序，
     * 按类型的顺序排列
     * 增：
     *  情况1 未设置过 直接添加
     *  情况2 设置过，Mode 不为空时替换旧的Mode
     */
    fun ArrayList<TourismTypeMode>.addSort(mode:TourismTypeMode) {

        // An entry of the same type is updated in place and takes the new mode only if it is
        // non-null; nothing is added or sorted.
        indices.forEach {
            if (this[it].type == mode.type) {
                if (mode.mode != null) {
                    this[it].mode            = mode.mode
                }
                return
            }
        }

        val sort = Comparator<TourismTypeMode> { o1, o2 ->

            o1!!.type!!.ordinal
                    .compareTo(o2.type!!.ordinal)
        }
        // Appends, then re-sorts by type ordinal, so adding ordinal 1 to entries with ordinals 0
        // and 2 puts it between them.
        add(mode)
        sortWith(sort)
    }
}
