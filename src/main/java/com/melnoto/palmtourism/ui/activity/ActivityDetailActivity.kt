/*
 * Shows one activity picked by the id intent extra. One request fills the title, the read and
 * comment counts and the HTML body, and a second request reports the view. After setup, a one-shot
 * focus listener on the scroll view runs once and then unregisters.
 */
package com.melnoto.palmtourism.ui.activity

import android.view.View
import android.view.ViewTreeObserver
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import kotlinx.android.synthetic.main.activity_activitydetail.*

class ActivityDetailActivity : PtBaseActivity() {

    override fun bindLayout(): Int {
        return R.layout.activity_activitydetail
    }

    override fun initData() {
        title_content.text = getString(R.string.activitydetail)

        //获取页面数据
        var objectId = intent.getStringExtra("id")
        // A zero readCount hides the icon but leaves the read text unset, and a zero commentCount
        // does the same for the comment views.
        HttpManager.activitydetail(objectId, {
            //标题
            news_title.text = it.title

            //是否显示浏览次数
            if (it.readCount != 0) read.text = "${it.readCount} 浏览"
            else image.visibility = View.GONE
            //是否显示评论人数
            if (it.commentCount != 0) count.text = it.commentCountText
            else image1.visibility = View.GONE
            //正文
            webview.loadDataWithBaseURL(null, it.content, "text/html", "UTF-8", null)
        })

        //添加浏览次数
        HttpManager.activitycount(objectId, {

        })


        // The listener removes itself on the first global focus change, so scrollBy(0, 0) runs
        // only once.
        scrollView.viewTreeObserver.addOnGlobalFocusChangeListener(object : ViewTreeObserver.OnGlobalFocusChangeListener {
            override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                scrollView.scrollBy(0, 0)
                scrollView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
            }
        })
    }
}
