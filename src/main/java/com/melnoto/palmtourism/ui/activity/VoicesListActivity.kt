/*
 * Shows a fixed list of audio items decoded from the "data" extra; it does no network fetch. The
 * "id" extra goes to VoiceListAdapter. Pause and stop post EventCodes.STOP with 1 and destroy
 * posts it with 0. On destroy, every player held in the adapter's playMap is released.
 */
package com.melnoto.palmtourism.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Audio
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.voices.VoiceListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.piterwilson.audio.MP3RadioStreamPlayer
import com.wj.eventbus.WjEventBus

class VoicesListActivity : PtBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_voice_layout
    }

    var adapter: VoiceListAdapter? = null
    override fun initData() {
        title_content.text=getString(R.string.voiceguide)
        var list = HttpManager.jsonToArrayList(intent.getStringExtra("data"), Audio::class.java)
        adapter = VoiceListAdapter(list,intent.getStringExtra("id"))
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        // Setting the cache size to the list size keeps every row's view cached instead of
        // recycled.
        findViewById<RecyclerView>(R.id.recy_list).setItemViewCacheSize(list.size)
        findViewById<RecyclerView>(R.id.recy_list).layoutManager = CustomLinearLayoutManager(activity)
    }


    override fun onPause() {
        WjEventBus.getInit().post(EventCodes.STOP, 1)
        super.onPause()
    }

    override fun onStop() {
        WjEventBus.getInit().post(EventCodes.STOP, 1)
            super.onStop()
    }


    override fun onDestroy() {
        super.onDestroy()
        WjEventBus.getInit().post(EventCodes.STOP, 0)
        if (adapter != null)
            // The release step is skipped when initData never set the adapter.
            for (entry in adapter!!.playMap.entries) {
                entry.value.release()
            }
    }

}
