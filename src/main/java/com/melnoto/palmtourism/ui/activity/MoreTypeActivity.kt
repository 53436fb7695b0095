/*
 * Shows category groups as a tab strip over a vertical list, both filled from a single
 * HttpManager.moreType response. Each returned item gives one tab title and one list row. The
 * ViewPager holds only empty Fragments, so the tabs have pages to bind to. Selecting a tab scrolls
 * the list, and scrolling the list moves the tab indicator. Both directions go through the one
 * layout manager created in loadData.
 */
package com.melnoto.palmtourism.ui.activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.comm.TabAdapter
import com.melnoto.palmtourism.ui.adapter.moretype.MoreTypeAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_moretype.*

class MoreTypeActivity : PtBaseActivity() {
    override fun bindLayout(): Int = R.layout.activity_moretype

    override fun initData() {
        title_content.text = "更多分类"
        loadData()
    }

    // Appended to in response order, so title i and list row i refer to the same item.
    var titles = ArrayList<String>()

    private fun loadData() {
        // Shared by the tab listener and the scroll listener so both use the same positions; it is
        // attached to recy_list only once the response arrives.
        val layoutManager = CustomLinearLayoutManager(activity)
        HttpManager.moreType { it ->
            it.forEach { index ->
                titles.add(index.name)
            }
            viewpager.adapter =
                TabAdapter(supportFragmentManager, Array(it.size, {
                    // One blank Fragment per item, existing only so setupWithViewPager can build
                    // one tab per title.
                    Fragment()
                }), titles)
            tab.setupWithViewPager(viewpager)
            tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(p0: TabLayout.Tab?) {
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                }

                override fun onTabSelected(p0: TabLayout.Tab?) {
                    // Tab index equals list position; for example, selecting tab 3 puts row 3 at
                    // the top with zero offset.
                    layoutManager.scrollToPositionWithOffset(p0!!.position, 0)
                }
            })
            recy_list.adapter = MoreTypeAdapter(it)
            recy_list.addItemDecoration(RecyclerSpace(10))
            recy_list.layoutManager = layoutManager
        }
        // Keep the selected tab in sync with the first visible list item
        recy_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The first visible row picks the tab, so a tall row keeps its tab highlighted
                // until it scrolls past the top.
                val choose = layoutManager.findFirstVisibleItemPosition()
                tab.setScrollPosition(choose, 0f, true)
            }
        })
    }
}
