/*
 * Builds a tabbed pager from the server's push-type list. Each type gets a tab with its name and a
 * RecommendFragment whose type is the type's objectId. On destroy, the activity removes the
 * event-bus entry for EventCodes.JQPLCG.
 */
package com.melnoto.palmtourism.ui.activity

import androidx.fragment.app.Fragment
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.comm.TabAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.fragment.RecommendFragment
import com.wj.eventbus.WjEventBus
import kotlinx.android.synthetic.main.activity_recommend.*

class RecommendActivity : PtBaseActivity() {
    private var titles: ArrayList<String> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()
    override fun bindLayout(): Int {
        return R.layout.activity_recommend
    }

    override fun initData() {
        title_content.text = getString(R.string.recommend)
        HttpManager.pushtype(true, {
            if (!it.isEmpty() && it.size >= 1) {
                // Titles and fragments are appended in the same order, so tab i shows fragment i.
                for (index in 0..(it.size - 1)) {
                    titles.add(it.get(index).getName());
                    val fragment = RecommendFragment()
                    fragment.type = it.get(index).getObjectId()
                    fragments.add(fragment)
                }
                // The pager adapter is attached only once. A later callback would add to the lists
                // but would not rebuild the pager.
                if (viewPager.adapter == null) {
                    val tabAdapter = TabAdapter(supportFragmentManager, fragments.toTypedArray())
                    // The limit is set to the tab count, so every tab's fragment stays in memory
                    // when off screen and switching tabs does not recreate it.
                    viewPager.offscreenPageLimit = fragments.size
                    viewPager.adapter = tabAdapter
                    tab.setViewPager(viewPager, titles.toTypedArray())
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        WjEventBus.getInit().remove(EventCodes.JQPLCG)
    }
}
