/*
 * Shows a paged list of comments for the object whose id, name and className arrive as intent
 * extras, and lets the user reply to a comment in a bottom dialog. initData reads the extras and
 * makes the first getList call. getList asks HttpManager for page commentPage and passes each
 * result to setListData, which builds the adapter for the first page and appends to it for later
 * pages. The adapter's isFinsh flag, set from the page counters, and the activity's own isFinsh
 * flag together decide whether another request may start. The loadMore hook registered in
 * setListData calls getList again. On later resumes, onResume resets paging and drops the adapter
 * so the list is rebuilt from page zero.
 */
package com.melnoto.palmtourism.ui.activity.comm

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.abase.util.AbAppUtil
import com.abase.util.ToastUtil
import com.abase.view.weight.MyDialog
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ktutils.startActivity
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.activity_commentlist.*

class CommentListActivity : PtBaseActivity() {
    override fun bindLayout(): Int = R.layout.activity_commentlist

    private var commentAdapter: CommentListAdapter? = null
    private var objectId: String = ""
    private var name: String = ""
    private var className: String = ""
    private lateinit var commentView: View
    private var commentPage = 0
    // True until initData has made its first request, so onResume reloads only on later resumes.
    private var isFrist = true
    override fun initData() {
        title_content.text = getString(R.string.commentlist)
        objectId = intent.getStringExtra("id")
        name = intent.getStringExtra("name")
        className = intent.getStringExtra("className")
        input_comment.setOnClickListener {
            // The "pf" extra is passed on only as a marker, with an empty value, when this screen
            // received it.
            if (intent.hasExtra("pf")) {
                startActivity<InputCommentActivity>("id" to objectId, "name" to name, "className" to className, "pf" to "")
            } else {
                startActivity<InputCommentActivity>("id" to objectId, "name" to name, "className" to className)
            }
        }
        ViewControl.loadingDialog(this)
        getList()
        isFrist = false
    }

    private fun setListData(list: CommentMode) {
        count.text = "(" + list.commentCount + ")"
        // A null adapter means this is the first page, either from initData or after onResume has
        // reset it.
        if (commentAdapter == null) {
            commentAdapter = CommentListAdapter()
            commentAdapter!!.list = (list.commentList.items)
            comment_list.adapter = commentAdapter
            var dialog: MyDialog? = null
            commentAdapter!!.setOnItemClickListener(object : RecyerViewItemListener {
                override fun click(view: View, position: Int) {
                    // Holds the last tapped row, which onResume uses to refresh that single
                    // comment.
                    clickPosition = position
                }
            })
            commentAdapter!!.commentListener = object : CommentListAdapter.CommentListener {
                override fun input(index: Int, objectId: String, name: String, userId: String, ownerObjectId: String) {
                    // A new reply dialog opens only if none exists or the previous one is no
                    // longer showing, so repeated taps do not stack dialogs.
                    if (dialog == null || !dialog!!.isShowing) {
                        runOnUiThread {
                            commentView = LayoutInflater.from(activity).inflate(R.layout.writecomment_layout, null)
                            dialog = ViewControl.customAlertDialog(activity, commentView, 0f, Gravity.BOTTOM)
                            val contentEditView = commentView.findViewById<EditText>(R.id.inoutcomment_content)
                            val sendButton = commentView.findViewById<Button>(R.id.send)
                            dialog?.setCanceledOnTouchOutside(true)
                            contentEditView.editableText.clear()
                            contentEditView.setHint("回复 " + name + ":")
                            contentEditView.requestFocus()

                            sendButton.setOnClickListener {
                                if (contentEditView.editableText.isEmpty()) {
                                    ToastUtil.showTip(this@CommentListActivity, getString(R.string.commentisnull))
                                    return@setOnClickListener
                                }
                                // With no logged-in user, the login screen opens and nothing is
                                // sent.
                                if (Statices.userInfoMode == null) {
                                    startActivity<LoginActivity>()
                                    return@setOnClickListener
                                }
                                // Send stays disabled until the reply callback turns it back on,
                                // which blocks duplicate submissions while a request is pending.
                                sendButton.isEnabled = false
                                HttpManager.commentreplay(objectId, ownerObjectId, userId, contentEditView.editableText.toString()) {
                                    dialog?.cancel()
                                    AbAppUtil.closeSoftInput(activity)
                                    ToastUtil.showTip(this@CommentListActivity, getString(R.string.commentsuccess_))
                                    // The returned reply is added to the replyList of the comment
                                    // at index, so it appears without reloading the page.
                                    commentAdapter!!.list[index].replyList.add(it)
                                    commentAdapter!!.notifyDataSetChanged()
                                    sendButton.isEnabled = true
                                }
                            }
                        }
                    }

                }

            }
            ViewControl.loadMore(activity, comment_list, commentAdapter!!) {
                getList()
            }
        } else {
            // The old size is the first inserted position. For example, 10 existing rows plus 10
            // new ones gives notifyItemRangeInserted(10, 10).
            val start = commentAdapter!!.list.size
            commentAdapter!!.list.addAll(list.commentList.items)
            commentAdapter!!.notifyItemRangeInserted(start, list.commentList.items.size)
        }
        // The page index counts from zero, so with pageCount 3 the page 2 result gives 2 >= 2,
        // which marks the last page and stops further loads.
        commentAdapter!!.isFinsh = list.commentList.page >= list.commentList.pageCount - 1
        // Moves to the next page index, which the next getList call requests.
        commentPage++
    }

    private var clickPosition = 0
    override fun onResume() {
        super.onResume()
        if (!isFrist) {
            // Resetting the page and the adapter sends getList down its first-load branch, and
            // setListData then builds a fresh adapter.
            commentPage = 0
            commentAdapter = null
            getList()
            if (commentAdapter != null) {
                HttpManager.plxq(commentAdapter!!.list[clickPosition].objectId) {
                    commentAdapter!!.list[clickPosition] = it
                    commentAdapter!!.notifyItemChanged(clickPosition)
                }
            }
        }
    }

    // Prevents overlapping page requests
    private var isFinsh = true
    // Only one page request runs at a time: the flag is cleared in each request's final callback,
    // so calls made while a request is pending, or after the last page, are dropped.
    private fun getList() {
        if (!isFinsh || commentAdapter?.isFinsh == true) return
        isFinsh = false
        // This branch fetches a further page while the adapter exists and is not on its last page.
        if (commentAdapter != null && !commentAdapter!!.isFinsh) {
            HttpManager.commentlist(objectId, commentPage, {
                if (it.commentList?.items != null) {
                    setListData(it)
                }
            }) {
                isFinsh = true
            }
        }
        // This is the first-load branch. Its final callback also closes the loading dialog opened
        // in initData.
        if (commentAdapter == null) {
            HttpManager.commentlist(objectId, commentPage, {
                if (it.commentList?.items != null) {
                    setListData(it)
                }
            }) {
                isFinsh = true
                ViewControl.loadingDialog?.cancel()
            }
        }
    }
}
