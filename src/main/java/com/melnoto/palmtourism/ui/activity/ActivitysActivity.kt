/*
 * Lists activities page by page in a RecyclerView, filtered by a type code from the intent.
 * loadData requests the current page, appends its items and advances page. The isLoad flag blocks
 * overlapping requests and is cleared in the second callback. The first page also installs the
 * load-more hook, which calls loadData again until the adapter is finished, and resh clears the
 * list and starts again from page 0.
 */
package com.melnoto.palmtourism.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.ActivitysAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.base.BaseAdapter
import kotlinx.android.synthetic.main.activity_activitys.*

class ActivitysActivity : PtBaseActivity() {

    var adapter: ActivitysAdapter? = null

    override fun bindLayout(): Int {
        return R.layout.activity_activitys
    }

    // Type code sent with every request; "10" stays unless the intent has a type extra.
    private var type = "10"

    override fun initData() {
        title_content.text = getString(R.string.activitys)
        var view_top = findViewById<RelativeLayout>(R.id.view_top)
        view_top.visibility = View.GONE
        var back = findViewById<ImageView>(R.id.back)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type")
            // Only "20" picks the travel title; any other value from the intent gets the culture
            // title.
            var value = if (type == "20") "旅游活动"
            else "文化活动"
            title_content.text = value
        }

        adapter = ActivitysAdapter()
        // Both casts expect a SimpleItemAnimator. Turning off change animations and setting the
        // change duration to 0 makes notifyDataSetChanged redraw rows without a fade.
        recy_list.itemAnimator.let { (it as SimpleItemAnimator).supportsChangeAnimations = false }
        (recy_list.itemAnimator as SimpleItemAnimator).setChangeDuration(0);
        recy_list.adapter = adapter
        recy_list.layoutManager = LinearLayoutManager(MyApplication.context!!.get())
        loadData()
    }

    var page = 0
    // If a request is still pending, isLoad makes this loadData return at once, so the emptied
    // list waits for the next load-more trigger.
    override fun resh() {
        page = 0
        adapter!!.list.clear()
        loadData()
    }

    private var isLoad = false

    @RequiresApi(17)
    fun loadData() {
        // Returns early after the activity is destroyed or while a request is pending, so two
        // requests never run at once.
        if (isDestroyed || isLoad) return
        isLoad = true
        HttpManager.activitys(page, type, {
            if (page == 0) {
                // Registered only when page 0 arrives, so each resh that reloads page 0 registers
                // it again.
                ViewControl.loadMore(activity!!, recy_list, adapter!! as BaseAdapter, {
                    if (!adapter!!.isFinsh)
                        loadData()
                })
            }
            adapter!!.list.addAll(it.items)
            adapter!!.notifyDataSetChanged()
            // Paging ends when the returned page plus one reaches pageCount, e.g. page 2 with
            // pageCount 3.
            adapter!!.isFinsh = it.page + 1 >= it.pageCount
            // page counts the pages received, so the next call asks for the one after.
            page++
        }, {
            // Clearing isLoad here is what lets later loads run; this callback also closes the
            // shared loading dialog if there is one.
            isLoad = false
            ViewControl.loadingDialog?.cancel()
        })
    }
}
