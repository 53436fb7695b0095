/*
 * Shows a list fetched by HttpManager.wdpl for the current page. The callback fills the adapter,
 * attaches it to the list view, enables load-more handling and switches the empty-state view.
 */
package com.melnoto.palmtourism.ui.activity.user

import android.view.View

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.comm.MyCommentAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl

import kotlinx.android.synthetic.main.activity_mycomment.*

class MyCommentActivity:PtBaseActivity(){

     private val adapter = MyCommentAdapter()
     // Page index sent to the request; it starts at 0.
     private var page =0

    override fun bindLayout(): Int =R.layout.activity_mycomment

    override fun initData() {
        title_content.text = getString(R.string.mycomment)
        HttpManager.wdpl(page){
            // The list is set before the adapter is attached, so the view first draws with the
            // loaded data.
            adapter.list = it
            recy_list.adapter = adapter
            adapter.finsh = true
            ViewControl.loadMore( activity, recy_list, adapter) {

            }
            // A result with 0 items shows the none view, and one or more items hide it.
            if(adapter.list.size < 1){
                none.visibility =View.VISIBLE
            }else{
                none.visibility =View.GONE
            }
        }

    }

}
