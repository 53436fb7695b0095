/*
 * Lists the user's complaints from one HttpManager.tslb request for page 0, showing the none view
 * when the result is empty. The adapter owns a player and a timer. The lifecycle overrides stop
 * the player whenever the screen pauses, stops or is destroyed, and cancel the timer on destroy.
 */
package com.melnoto.palmtourism.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.MyComplaintsAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import kotlinx.android.synthetic.main.activity_mycomment.*

/**
 * 我的投诉
 */
class MyComplaintsActivity : PtBaseActivity() {

    override fun bindLayout(): Int = R.layout.activity_mycomment

    override fun initData() {
        title_content.text = getString(R.string.mycomplaintsactivity)
        HttpManager.tslb(page,{
            adapter.list = it
            recy_list.adapter = adapter
            recy_list.layoutManager = LinearLayoutManager(this)
            // Marked finished at once, since page stays 0 and no further page is requested here.
            adapter.isFinsh = true
            if(adapter.list.size < 1){
                none.visibility = View.VISIBLE
            }else{
                none.visibility = View.GONE
                // The timer starts only when there are rows, so an empty result never starts it.
                adapter.startTimer()
            }
        },{

        })
    }

    val adapter = MyComplaintsAdapter()

    var page = 0

    override fun onStop() {
        super.onStop()
        adapter.player.stop()
    }
    override fun onPause() {
        super.onPause()
        adapter.player.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.player.stop()
        adapter.timer.cancel()

    }
}
