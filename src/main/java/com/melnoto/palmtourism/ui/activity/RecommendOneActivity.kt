/*
 * Shows one RecommendFragment, typed by the first push type the server returns, in a plain frame
 * instead of a tab pager. The activity clears the JQPLCG event-bus entry on destroy.
 */
package com.melnoto.palmtourism.ui.activity

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.fragment.RecommendFragment
import com.wj.eventbus.WjEventBus

class RecommendOneActivity : PtBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_recommendone
    }

    override fun initData() {
        title_content.text = "玩家推荐"
        HttpManager.pushtype(null, {
            if (it.isEmpty()) {
                return@pushtype
            }
            val fragment = RecommendFragment()
            fragment.type = it.get(0).getObjectId()
            // commitNow adds the fragment at once. If the type list is empty, the frame stays
            // empty.
            supportFragmentManager.beginTransaction().add(R.id.frameLayout,fragment).commitNow()
        });
    }

    override fun onDestroy() {
        super.onDestroy()
        WjEventBus.getInit().remove(EventCodes.JQPLCG)
    }
}
