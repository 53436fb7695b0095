package com.melnoto.palmtourism.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.StoreTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.adapter.StoreAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus

class StoreFragment : PtBaseFragment() {

    private lateinit var list: java.util.ArrayList<StoreTypeMode>
    private var type = 0
    private var adapter: StoreAdapter? = null


    override fun bindLayout(): Int {
        return R.layout.fragment_store
    }

    override fun initData() {
        // requireArguments throws when the fragment has no arguments; a missing "type" key reads
        // as 0.
        type = requireArguments().getInt("type")
        list = java.util.ArrayList()

        val mode = StoreTypeMode()
        mode.type = StoreAdapter.StoreTypes.HOTEL
        list.add(mode)

        adapter = StoreAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        ViewControl.loadMore(
            requireActivity(),
            requireView().findViewById(R.id.recy_list),
            adapter!!
        ) {

        }

        // Code 4 deletes the rows in hasChoose; any other code is stored as the adapter's bj
        // value.
        WjEventBus.getInit().subscribe(EventCodes.CHANGBJ, Int::class.java, object: EventLister<Any>{
            override fun postResult(it: Any?) {
                // Only the fragment the user can see reacts, so sibling instances ignore the
                // event.
                if (!userVisibleHint) return
                val code = it as Int
                if (adapter != null && code != 4){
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
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the CHANGBJ subscription made in initData so events after the view is gone no
        // longer touch this adapter.
        WjEventBus.getInit().remove(EventCodes.CHANGBJ)
    }
}
