/*
 * Runs a search whenever the text in searchTitle changes and lists the results in recy_list
 * through one shared SearchAdapter. Each edit sends the current text and page to HttpManager.ssjl.
 * The callback keeps a response only if the field still holds the same query; it then replaces the
 * adapter list and reattaches the adapter and the load-more handling. Clearing the field hides the
 * clear icon and the no-data view and empties the list at once.
 */
package com.melnoto.palmtourism.ui.activity.comm

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.abase.util.AbStrUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.SearchAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : PtBaseActivity() {
    // Sent unchanged with every query and starts at 0.
    var page = 0
    // Created once and reused, so each kept result replaces its list instead of building a new
    // adapter.
    var adapter = SearchAdapter()
    override fun bindLayout(): Int {
        return R.layout.activity_search
    }

    override fun initData() {
        title.visibility = View.GONE
        back.setOnClickListener { finish() }
        searchTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (searchTitle.text.isNotEmpty()) {
                    image1.visibility = View.VISIBLE
                    val query = searchTitle.text.toString()
                    HttpManager.ssjl(page, query) {
                        // The field may have been cleared while the request was running
                        if (AbStrUtil.isEmpty(searchTitle.text.toString())) {
                            return@ssjl
                        }
                        // A newer search may have replaced this one while it was running
                        if (query != searchTitle.text.toString()) {
                            return@ssjl
                        }
                        // The no-data view is updated only for a result that is kept.
                        if (it.isEmpty()) nodata.visibility = View.VISIBLE else nodata.visibility = View.GONE
                        adapter.list = it
                        adapter.isFinsh = true
                        recy_list.adapter = adapter
                        ViewControl.loadMore(activity, recy_list, adapter) {
                        }
                    }
                } else {
                    image1.visibility = View.GONE
                    nodata.visibility = View.GONE
                    // The list is cleared in place and notified so it empties at once; any
                    // response still pending for the old text is then dropped by the empty-field
                    // check.
                    adapter.list.clear()
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }
}
