/*
 * Hosts a ChenDuFragment as a child in the content container and adds it only when no fragment
 * with that tag is present. It subscribes to the CHANGHOME event and stores the received value in
 * type. Like its base class, it writes nothing to the saved-state bundle.
 */
package com.melnoto.palmtourism.ui.fragment

import android.os.Bundle
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus

class HomePageFragment : PtBaseFragment() {
    private var type = 0
    private val siChuanFragment = SiChuanFragment()
    private val chenDuFragment = ChenDuFragment()
    override fun bindLayout(): Int {
        return R.layout.fragment_homepage
    }

    override fun initData() {
        // The tag lookup keeps a second ChenDuFragment from being added when initData runs again
        // while the child manager still holds one.
        if (childFragmentManager.findFragmentByTag(ChenDuFragment::class.java.name) == null) {
            childFragmentManager.beginTransaction()
                    .add(com.wjabase.R.id.content, chenDuFragment, ChenDuFragment::class.java.name)
                    .commitAllowingStateLoss()
        }
        WjEventBus.getInit().subscribe(EventCodes.CHANGHOME, Int::class.java, object : EventLister<Any> {
            override fun postResult(it: Any?) {
                // The cast throws ClassCastException if the payload is not an Int.
                type = it as Int
            }
        })

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存状态
    }
}
