/*
 * Fragment for a given type that refreshes through resh. When the SXJQ event arrives, only the
 * fragment currently visible to the user reacts. resh is also called from initData and the first
 * time the fragment becomes visible without an adapter. Any focus change in the view tree is
 * forwarded to onFinsh. The SXJQ subscription is removed in onDestroy.
 */
package com.melnoto.palmtourism.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionsListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import kotlinx.android.synthetic.main.fragment_attractions.*

@SuppressLint("ValidFragment")
class AttractionsFragment(var type: String) : PtBaseFragment() {
    private var adapter: AttractionsListAdapter? = null
    var onFinsh: View.OnClickListener? = null
    private var page: Int = 0
    // Guard read by resh; while false, further resh calls return at once.
    private var isLoadFinsh = true
    fun getcount(): Int {
        return adapter!!.itemCount
    }

    override fun bindLayout(): Int {
        return R.layout.fragment_attractions
    }

    override fun initData() {
        WjEventBus.getInit().subscribe(EventCodes.SXJQ, Int::class.java, object : EventLister<Any> {
            override fun postResult(it: Any?) {
                // Fragments that share the event but are not shown ignore it.
                if (userVisibleHint) {
                    resh()
                }
            }
        })
        // A global focus listener fires for focus changes anywhere in the window, not only inside
        // the list, and passes a throwaway View to onFinsh.
        recy_list.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            if (null != onFinsh) {
                onFinsh!!.onClick(View(activity))
            }
        }
        resh()
    }


    fun resh() {
        // Returns while a previous call has not reset the flag, or once the adapter reports that
        // all pages are loaded.
        if (!isLoadFinsh
                || adapter != null && adapter!!.isFinsh) {
            return
        }
        isLoadFinsh = false

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && null == adapter) {
            resh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the subscription stored under the SXJQ event code.
        WjEventBus.getInit().remove(EventCodes.SXJQ)
    }

}
