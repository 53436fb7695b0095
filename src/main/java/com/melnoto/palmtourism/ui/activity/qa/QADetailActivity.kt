/*
 * Shows one question's detail and its answers in a single RecyclerView, and lets the user open an
 * answer screen. initData reads the "id" extra, sets up the answer button and requests the detail.
 * The callback hands the detail to bindData, which builds one TOP row followed by one LIST row per
 * answer and installs a new QADetailAdapter. A RESULT_OK reply to REQUEST_MSG fetches the detail
 * again and rebuilds the list.
 */
package com.melnoto.palmtourism.ui.activity.qa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.qa.QADetailTypeMode
import com.melnoto.palmtourism.data.mode.qa.QuestionDetailMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.qa.QADetailAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity

import kotlinx.android.synthetic.main.activity_list_container.*

class QADetailActivity:PtBaseActivity(){
    override fun bindLayout(): Int {
        return R.layout.activity_list_container
    }
    // Set from the "id" extra in initData and used as the key for every detail fetch and for the
    // answer screen.
    private var objectId: String = ""
    // Filled by bindData; a tap before the detail arrives passes the initial value to the answer
    // screen.
    private var questionTitle:String = ""
    // Stays null until bindData runs, so the adapter installed in initData is null at first.
    private var adapter: QADetailAdapter? =null
    override fun initData() {
        title_content.text = getString(R.string.tourism_qa_detail)
        // The !! throws if the starting intent has no "id" extra.
        objectId = intent.getStringExtra("id")!!
        btn_handle.visibility = View.VISIBLE
        btn_handle.setText(R.string.to_answer)
        btn_handle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_answer, 0, 0, 0)
        btn_handle.setOnClickListener {
            // Disabling the button for 500 ms keeps a quick double tap from opening the answer
            // screen twice.
            btn_handle.isEnabled = false
            btn_handle.postDelayed({
                btn_handle.isEnabled = true
            }, 500)
            start(this, objectId,questionTitle)
        }
        HttpManager.getQuestionDetail(objectId){
            bindData(it)
        }
        // The cast throws if the list's animator is not a SimpleItemAnimator; change animations
        // are turned off and given zero duration.
        var animator :SimpleItemAnimator = recy_list.itemAnimator as SimpleItemAnimator;
        animator.supportsChangeAnimations = false
        var changeAnimation = recy_list.itemAnimator as SimpleItemAnimator;
        changeAnimation.changeDuration = 0
        recy_list.adapter = adapter
        recy_list.layoutManager = LinearLayoutManager(MyApplication.context!!.get())
    }
    // Each call builds a fresh row list and replaces the adapter, e.g. a detail with 3 answers
    // yields 4 rows: TOP, then 3 LIST.
    fun bindData(detailMode: QuestionDetailMode){
        questionTitle = detailMode.title
        /**
         * 顶部
         * */ 
        var beans:ArrayList<QADetailTypeMode> = ArrayList()

        var top = QADetailTypeMode()
        top.type = QADetailAdapter.QADetailTypes.TOP
        top.mode = detailMode
        beans.add(top)
        /**
         * listView
         * */
        for(m in detailMode.answerList){
            var list = QADetailTypeMode()
            list.type = QADetailAdapter.QADetailTypes.LIST
            list.mode = m
            beans.add(list)
        }


        adapter = QADetailAdapter(beans)
        recy_list.adapter = adapter
        recy_list.layoutManager = LinearLayoutManager(this)
    }

    // The result comes back to this activity's onActivityResult whatever mContext is, because this
    // activity's startActivityForResult is called.
    fun start(mContext: Context, objectId: String,questionTitle:String) {
        val intent = Intent(mContext, InputAnswerActivity::class.java)
        intent.putExtra("id", objectId)
        intent.putExtra("title", questionTitle)
        startActivityForResult(intent, REQUEST_MSG)
    }
    companion object {
        /**
         * The private setter keeps the request code read-only outside the class; onActivityResult
         * checks replies against it.
         */
        var REQUEST_MSG = 1002
            private set
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or other result leaves the current list as it is.
        if (Activity.RESULT_OK == resultCode){
            if (requestCode == REQUEST_MSG) {
                /**
                 * 在当前界面重新获取数据
                 * */
                HttpManager.getQuestionDetail(objectId){
                    bindData(it)
                }
            }
        }
    }
}
