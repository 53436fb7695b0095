/*
 * Shows one tab of a paged collection list whose query type comes from the fragment's "type"
 * argument. getList requests the next page from HttpManager.sclb, appends each item's title as a
 * HOTEL row and advances `page`. ViewControl.loadMore calls getList again as the list is scrolled.
 * A CHANGBJ subscription lets outside code change the adapter's `bj` value or, with code 4, delete
 * the chosen rows. The subscription is removed in onDestroyView.
 */
package com.melnoto.palmtourism.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.StoreTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.StoreAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus

class StoreFragment : PtBaseFragment() {

    /**
     * Shared with StoreAdapter, so rows added here appear in the adapter's data.
     */
    private lateinit var list: java.util.ArrayList<StoreTypeMode>
    private var type = 0
    private var adapter: StoreAdapter? = null
    /**
     * Zero-based page index sent to sclb; it is incremented once per response.
     */
    private var page = 0


    override fun bindLayout(): Int {
        return R.layout.fragment_store
    }

    override fun initData() {
        // requireArguments throws if the fragment was created without arguments.
        type = requireArguments().getInt("type")
        list = java.util.ArrayList()

        adapter = StoreAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        getList()
        ViewControl.loadMore(
            requireActivity(),
            requireView().findViewById(R.id.recy_list),
            adapter!!
        ) {
            getList()
        }

        WjEventBus.getInit().subscribe(EventCodes.CHANGBJ, Int::class.java, object: EventLister<Any>{
            override fun postResult(it: Any?) {
                // Fragments whose userVisibleHint is false ignore the event, so only the visible
                // tab acts on it.
                if (!userVisibleHint) return
                // The payload must be an Int; anything else throws ClassCastException here.
                val code = it as Int
                if (adapter != null && code != 4){
                    // Any code other than 4 is stored on the adapter as `bj`.
                    adapter!!.bj = code
                }else if (adapter != null && code == 4){
                    // Remove from the highest position down so earlier removals don't shift later ones
                    for (index in adapter!!.hasChoose.sortedDescending()){
                        adapter!!.list.removeAt(index)
                    }
                    adapter!!.notifyDataSetChanged()
                }

            }
        })
    }
    /** The next page of this tab's collections; a page shorter than 10 is the last. */
    private fun getList() {
        // Stops paging once a short page has marked the list finished.
        if (adapter!!.isFinsh) return
        HttpManager.sclb(page, type) {
            for (item in it) {
                val mode = StoreTypeMode()
                mode.type = StoreAdapter.StoreTypes.HOTEL
                mode.mode = item.get("title").asString
                list.add(mode)
            }
            // For example, a response of 7 items sets isFinsh, so later scroll-triggered calls
            // return early.
            page++
            adapter!!.isFinsh = it.size < 10
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WjEventBus.getInit().remove(EventCodes.CHANGBJ)
    }
}
