/*
 * Shows a news item's web page with its comment list, and lets the user reply to comments.
 * initData reads the item id and an optional url from the intent, loads the page, and fills the
 * title and counts from HttpManager.newsdetail. It also subscribes to two WjEventBus codes, which
 * onDestroy removes. Comments are fetched page by page: getList passes each response to
 * setListData, which builds the adapter on the first page and appends later pages. onResume drops
 * the adapter and reloads from page 0 once initData has cleared isFrist, while a posted reply goes
 * straight into the adapter's data with no reload.
 */
package com.melnoto.palmtourism.ui.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.abase.util.AbAppUtil
import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.abase.view.weight.LoadWeb
import com.abase.view.weight.MyDialog
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import kotlinx.android.synthetic.main.activity_touristinfodetail.*
import kotlin.jvm.internal.Ref

class TouristInfoDetailActivity : PtBaseActivity() {
    /**
     * Filled from the required "id" extra and passed to input_share, the detail request and the
     * comment requests.
     */
    var objectId = ""
    /**
     * Stays empty unless the "url" extra is set; otherwise the newsdetail response supplies it.
     */
    var url = ""
    override fun bindLayout(): Int = R.layout.activity_touristinfodetail

    override fun initData() {
        objectId = intent.getStringExtra("id")!!
        if (intent.hasExtra("url"))
            url = intent.getStringExtra("url")!!
        input_share.objectId = objectId
        share_img.setImageResource(R.drawable.send_fx)

        ViewControl.loadingDialog(this)
        // With no "url" extra this loads an empty string; the real page is then loaded in the
        // newsdetail callback.
        webview.mWebView.loadUrl(url)
        // On event ZXPLJ the page's add() script is run.
        WjEventBus.getInit().subscribe(EventCodes.ZXPLJ, Int::class.java) {
            webview.mWebView.loadUrl("javascript:add()")
        }
        HttpManager.newsdetail(objectId) {
            if (!intent.hasExtra("url")) {
                url = it!!.url
                webview.mWebView.loadUrl(url)
            }
            news_title.text = it.title
            read.text = it.readCountText
            // Shows commentCount plus one, so a commentCount of 4 displays 5.
            count.text = "${it.commentCount + 1}浏览"
            val name = it.title
            val className = it.className
            // name and className are captured from this response, so the comment screen gets this
            // item's values.
            input_comment.setOnClickListener {
                AnkoInternals.internalStartActivity(
                    this@TouristInfoDetailActivity, InputCommentActivity::class.java,
                    arrayOf(
                        "id" to objectId, "name" to name,
                        "className" to className
                    )
                )
            }
        }

        // When the web view posts LOADFINSH, scrollView is shown at once, and 1000 ms later it is
        // scrolled to the top and the loading dialog closed.
        WjEventBus.getInit().subscribe(LoadWeb.LOADFINSH, Int::class.java) {
            webview.postDelayed({
                scrollView.scrollTo(0, 0)
                ViewControl.loadingDialog?.cancel()
            }, 1000)
            scrollView.visibility = View.VISIBLE
        }

        comment.setOnClickListener {
            scrollView.scrollTo(0, comment_list.y.toInt())
        }

        // Set last, so onResume only loads comments after initData has run.
        isFrist=false
    }


    /**
     * Returns an empty string for empty input; otherwise wraps the body in an html page with a
     * fixed-scale viewport meta tag and a style block.
     */
    private fun getHtmlData(bodyHTML: String): String? {
        if (AbStrUtil.isEmpty(bodyHTML)) {
            return ""
        }
        val head =
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>"
        return "<html>" + head + " <style>{margin:0;padding:0;}img_index_present_1{max-width:100%;}</style><body>$bodyHTML</body></html>"
    }


    private fun setListData(list: CommentMode) {
        // The first page after a reset builds the adapter and the reply dialog logic; later pages
        // only append.
        if (commentAdapter == null) {
            commentAdapter =
                CommentListAdapter()
            commentAdapter!!.list = list.commentList.items
            comment_list.adapter = commentAdapter
            // The list's own scrolling is turned off; the comment button scrolls scrollView to it
            // instead.
            comment_list.layoutManager =
                CustomLinearLayoutManager(activity).setScrollEnabled(false)
            // A Ref holder lets the send handler close a dialog that is only created later, when a
            // reply is started.
            val dialog = Ref.ObjectRef<MyDialog>()
            commentAdapter!!.commentListener =
                object : CommentListAdapter.CommentListener {
                    override fun input(
                        index: Int,
                        objectId: String, name: String, userId: String, ownerObjectId: String
                    ) {
                        runOnUiThread {

                            // A new view and dialog are made on every reply tap, so commentView is
                            // replaced each time.
                            commentView = LayoutInflater.from(activity)
                                .inflate(R.layout.writecomment_layout, null)
                            dialog.element =
                                ViewControl.customAlertDialog(
                                    activity,
                                    commentView,
                                    0F,
                                    Gravity.BOTTOM
                                )
                            val inputContent = commentView.findViewById<EditText>(R.id.inoutcomment_content)
                            val send = commentView.findViewById<Button>(R.id.send)
                            dialog.element?.setCanceledOnTouchOutside(true)
                            inputContent.editableText.clear()
                            inputContent.hint = "回复 $name:"
                            inputContent.requestFocus()


                            send.setOnClickListener {
                                // Empty text only shows a tip; no request is sent.
                                if (inputContent.editableText.length == 0) {
                                    ToastUtil.showTip(
                                        this@TouristInfoDetailActivity,
                                        getString(R.string.commentisnull)
                                    )
                                    return@setOnClickListener
                                }
                                // Without a logged-in user the login screen opens and nothing is
                                // sent; the dialog stays open.
                                if (Statices.userInfoMode == null) {
                                    AnkoInternals.internalStartActivity(
                                        this@TouristInfoDetailActivity, LoginActivity::class.java,
                                        arrayOf()
                                    )
                                    return@setOnClickListener
                                }

                                HttpManager.commentreplay(
                                    objectId, ownerObjectId, userId, inputContent.editableText.toString()
                                ) {
                                    dialog.element?.cancel()
                                    AbAppUtil.closeSoftInput(activity)

                                    ToastUtil.showTip(
                                        this@TouristInfoDetailActivity,
                                        getString(R.string.commentsuccess)
                                    )
                                    // The returned reply goes first in the replyList of the
                                    // comment at index, and the adapter is redrawn without
                                    // refetching.
                                    commentAdapter!!.list[index].replyList.add(0, it)
                                    commentAdapter!!.notifyDataSetChanged()

                                }
                            }

                        }
                    }
                }


            // Load-more is wired with an empty callback, so no further page is requested from
            // here.
            ViewControl.loadMore(activity, comment_list, commentAdapter!!) {

            }
        } else {
            // A page whose items are all already in the list is skipped, so a repeated page adds
            // no duplicate rows.
            if (commentAdapter!!.list.containsAll(list.commentList.items)) {

            } else {
                commentAdapter!!.list.addAll(list.commentList.items)
                commentAdapter!!.notifyDataSetChanged()
            }

        }
        // Marks the last page: page 2 with pageCount 3 gives 2 >= 2, so true, which means pages
        // count from 0.
        commentAdapter!!.isFinsh = if (list.commentList.page >= list.commentList.pageCount - 1) true else false
        //加载更多
        commentPage++

    }

    private var commentPage = 0
    var commentAdapter: CommentListAdapter? = null
    /**
     * Guards against overlapping requests: getList returns while it is false.
     */
    private var isFinsh = true
    lateinit var commentView: View
    private var isFrist = true
    private fun getList() {
        if (!isFinsh)
            return
        isFinsh = false
        // The trailing lambda sets isFinsh back to true, so getList can run again.
        HttpManager.commentlist(objectId, commentPage, {
            // setListData runs only when items exist, but the count labels update on every
            // response.
            if (it.commentList?.items != null)
                setListData(it)
            setCommentCount(it.commentCount)
        }) {
            isFinsh = true
        }
    }

    private fun setCommentCount(commentCount: Int) {

        comment_count.text = "($commentCount)"
        comment_sl.text = "$commentCount"
    }


    override fun onResume() {
        super.onResume()
        // Each resume after initData resets paging and drops the adapter, so the list is rebuilt
        // from page 0, for example after returning from the comment screen.
        if(!isFrist) {
            commentPage = 0
            commentAdapter = null
            isFinsh = true
            getList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes both subscriptions made in initData, by their event codes.
        WjEventBus.getInit().remove(LoadWeb.LOADFINSH)
        WjEventBus.getInit().remove(EventCodes.ZXPLJ)
    }
}
