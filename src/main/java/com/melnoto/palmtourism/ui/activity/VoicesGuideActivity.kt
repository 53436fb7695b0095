/*
 * Shows one voice guide's entries, fetched from the server and fetched again each time a filter
 * changes. initData reads the guide id, starts a fetch through resh and builds the adapter in
 * setListData. The two filter menus load their options asynchronously; a selection updates key or
 * categoryPath, resets page, clears the adapter's play maps and calls resh. resh and its callbacks
 * share list, key, categoryPath, page and reqGen. Pause, stop and destroy post EventCodes.STOP on
 * WjEventBus.
 */
package com.melnoto.palmtourism.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.type.VoiceGuideTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.voices.VoiceGuideAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.wj.eventbus.WjEventBus
import com.wj.ui.interfaces.RecyerViewItemListener
import module.ui.dropmenu.FilterClickListener
import module.ui.dropmenu.FilterTextMenu

class VoicesGuideActivity : PtBaseActivity(), View.OnClickListener {
    override fun bindLayout(): Int {
        return R.layout.activity_voiceguide
    }

    /**
     * Sent as the page number; it starts at 0 and each filter selection resets it to 0.
     */
    var page = 0
    private var list = ArrayList<VoiceGuideTypeMode>()
    private var voiceguider = "";
    /**
     * Sort key sent with each request; a right-menu selection replaces it with the chosen
     * FilterMode.key.
     */
    var key: String = "distance_first";
    var categoryPath: String = "";
    var adapter: VoiceGuideAdapter? = null
    /**
     * Generation counter for resh. Each call bumps it, and a response is applied only if it still
     * matches.
     */
    private var reqGen = 0
    override fun initData() {
        title.visibility = View.GONE
        // Without the extra, voiceguider stays empty and the request goes out with it as it is.
        if (intent.hasExtra("id")) {
            voiceguider = intent.getStringExtra("id")
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        resh()
        // The adapter wraps the same list object, so entries resh adds later appear once it
        // notifies.
        setListData()
        // This dialog is cancelled in the success and error callbacks of resh.
        ViewControl.loadingDialog(activity)
        findViewById<LinearLayout>(R.id.view_top).setBackgroundResource(android.R.color.white)
        findViewById<ImageView>(R.id.back)?.setImageResource(R.drawable.back)
        initLeftFilterData()
        initRightFilterData()
    }

    override fun resh() {
        // The old rows are cleared before the request so they don't stay on screen while the new
        // data loads.
        list.clear()
        adapter?.notifyDataSetChanged()
        val gen = ++reqGen
        HttpManager.voiceguider(page, voiceguider, key, categoryPath, {
            // Example: a filter pick makes reqGen 2 while request 1 is pending; when response 1
            // arrives, 1 != 2, so it is dropped.
            if (gen != reqGen) return@voiceguider
            for (m in it) {
                list.add(VoiceGuideTypeMode().apply {
                    type = VoiceGuideAdapter.HomeTypes.LIST
                    mode = m
                })
            }
            // If no adapter exists yet, setListData builds one around the filled list instead of
            // notifying.
            if (adapter != null)
                adapter!!.notifyDataSetChanged()
            else {
                setListData()
            }
            ViewControl.loadingDialog?.cancel()
        }, {
            // On error only the dialog closes; the list stays empty from the clear above.
            ViewControl.loadingDialog?.cancel()
        })
    }

    fun setListData() {
        // Each call replaces the adapter and installs a new click listener on it.
        adapter = VoiceGuideAdapter(list)
        findViewById<RecyclerView>(R.id.recy_list).clearAnimation()
        var mLayoutManager = CustomLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter;
        findViewById<RecyclerView>(R.id.recy_list).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recy_list).setItemViewCacheSize(100)

        findViewById<RecyclerView>(R.id.recy_list).clearAnimation()
        adapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                // stop playback in every item except the clicked one
                val n = adapter!!.itemCount
                // Stops the player at every other position from 1 upward, so only the clicked row
                // keeps playing.
                for (i in 1 until n) {
                    if (i != position) {
                        adapter!!.playMapAll.get(i)?.stopPlay(-1)
                        adapter!!.stopPlay(-1)
                    }
                }
            }
        });

    }

    private fun initRightFilterData() {
        // it[0] supplies the menu title, so the response must hold at least one option.
        HttpManager.hotesort({

            (findViewById<FilterTextMenu>(R.id.btn_right_filter)).setTitle(it[0].filterName)
            (findViewById<FilterTextMenu>(R.id.btn_right_filter)).setItemClickListener(object : FilterClickListener<FilterMode> {
                override fun onItemSelected(data: FilterMode) {
                key = data.key
                    page=0
                    // Playback state is dropped before the fetch so no player stays tied to a row
                    // from the old list.
                    adapter!!.playMap.clear()
                    adapter!!.playMapAll.clear()
                    adapter!!.destoryPlay()
                    resh()
                }
            }).setDatas(it)


        })

    }

    private fun initLeftFilterData() {
        HttpManager.attractiontype({

            (findViewById<FilterTextMenu>(R.id.btn_left_filter))
                .setItemClickListener(object : FilterClickListener<FilterMode> {
                    override fun onItemSelected(data: FilterMode) {
                        categoryPath = data.code
                        page =0
                        adapter!!.playMap.clear()
                        adapter!!.playMapAll.clear()
                        adapter!!.destoryPlay()
                        resh()
                    }
                }).setDatas(it)

        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

        }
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
        // Posts STOP with 0 here, where pause and stop post 1. The STOP registration is then
        // removed and each player in playMapAll is destroyed.
        WjEventBus.getInit().post(EventCodes.STOP, 0)
        WjEventBus.getInit().remove(EventCodes.STOP)

        val n = adapter!!.itemCount
        for (i in 1 until n) {

            adapter!!.playMapAll.get(i)?.destoryPlay()

        }
        super.onDestroy()
    }
}
