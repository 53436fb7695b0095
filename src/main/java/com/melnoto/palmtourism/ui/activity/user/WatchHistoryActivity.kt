/*
 * Shows the user's watch history as a paged list grouped under sticky date headers, with an edit
 * mode for choosing and deleting entries. initData attaches HistoryAdapter, loads the first page
 * and wires load-more to getList, which fills both adapter.list and adapter.headerTitles. The edit
 * toggle, the select-all box and the delete button all go through applyBatchAction, which writes
 * an integer code into the adapter.
 */
package com.melnoto.palmtourism.ui.activity.user

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.HistoryTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.HistoryAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

/**
 * 观看历史
 */

class WatchHistoryActivity : PtBaseActivity(), View.OnClickListener {
    /**
     * Next page number to request; it advances only inside the response callback, after that
     * page's rows have been added.
     */
    private var page = 0
    var adapter = HistoryAdapter()
    override fun bindLayout(): Int {
        return R.layout.activity_watchhistory
    }

    override fun initData() {
        title_content.text = getString(R.string.myhistory)
        other.text = getString(R.string.edi)
        other.setTextColor(resources.getColor(R.color.deepgreen))
        other.textSize = 17F
        getList()
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        // Scrolling near the end asks for another page; getList returns at once when isFinsh is
        // set, so this stops once the last page has arrived.
        ViewControl.loadMore(activity, findViewById<RecyclerView>(R.id.recy_list), adapter) {
            getList()
        }
        // 处理悬浮头部
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        // The decoration is built from the same adapter that getList fills with rows and headers.
        findViewById<RecyclerView>(R.id.recy_list).addItemDecoration(headersDecor)


        other_down.setOnClickListener(this)
        findViewById<Button>(R.id.deal).setOnClickListener(this)
        findViewById<CheckBox>(R.id.all).setOnClickListener(this)
    }

    /**
     * The next page of history: each row's type is its day (yyyyMMdd), and every new day gets one
     * header titled with its date. A page shorter than 10 is the last.
     */
    private fun getList() {
        if (adapter.isFinsh) return
        HttpManager.lslb(page) {
            for (item in it) {
                // Takes the first 10 characters of createDate, the yyyy-MM-dd part. Removing the
                // dashes leaves eight digits, so all rows from one day get the same numeric type.
                val day = item.get("createDate").asString.substring(0, 10)
                val row = HistoryTypeMode()
                row.type = day.replace("-", "").toLong()
                row.mode = item.get("title").asString
                // The check runs against every header gathered so far, across pages, so a day
                // split over two pages still gets only one header.
                if (adapter.headerTitles.none { header -> header.type == row.type }) {
                    val header = HistoryTypeMode()
                    header.type = row.type
                    header.mode = day
                    adapter.headerTitles.add(header)
                }
                adapter.list.add(row)
            }
            page++
            adapter.notifyDataSetChanged()
            adapter.isFinsh = it.size < 10
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.other_down -> {
                // Each click flips the state. Selected means edit mode: code 1, the bj panel shown
                // and the button reading cancel. Unselected means code 0 with the panel hidden.
                other_down.isSelected = !other_down.isSelected
                if (other_down.isSelected) {
                    other.text = getString(R.string.cancle)
                    findViewById<LinearLayout>(R.id.bj).visibility= View.VISIBLE
                    applyBatchAction(1)
                } else {
                    other.text = getString(R.string.edi)
                    findViewById<LinearLayout>(R.id.bj).visibility= View.GONE
                    applyBatchAction(0)
                }
            }
            R.id.all -> {
                 // The box's new checked state decides the code: 2 when ticked, 3 when cleared.
                 if (findViewById<CheckBox>(R.id.all).isChecked){
                     applyBatchAction(2)
                 }else{
                     applyBatchAction(3)
                 }
            }
            R.id.deal -> { applyBatchAction(4)}
        }
    }

    /**
     * Codes 0 to 3 are only stored in adapter.bj; code 4 removes the chosen rows instead.
     */
    private fun applyBatchAction(code: Int) {
        when(code){
            4->{
                adapter?:return
                // Each element of hasChoose is removed from list by equality, and headerTitles is
                // left unchanged.
                for (i in adapter.hasChoose){
                    adapter.list.remove(i)
                }
                // After the removal, bj gets 3, the same code a cleared select-all box sends, and
                // then the list is redrawn.
                adapter.bj=3
                adapter.notifyDataSetChanged()
            }
            else->{
                adapter?:return
                adapter.bj = code
            }
        }

    }
}
