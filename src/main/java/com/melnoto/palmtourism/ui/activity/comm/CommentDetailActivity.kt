/*
 * Shows one comment in detail: it parses a CommentItem from the intent's "data" extra and, when an
 * id can be found, asks HttpManager.plxq for that comment before binding; otherwise it binds the
 * parsed item directly. bindData fills the header views, sets up the expand and collapse text
 * toggle, the photo grid, the reply list and the like button. Tapping the comment area or a reply
 * opens comment(), a bottom dialog whose successful post is inserted at the top of the reply list.
 * bindData and comment share the dialog and replayAdapter fields, so a new reply appears on screen
 * only if bindData created the adapter.
 */
package com.melnoto.palmtourism.ui.activity.comm

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbAppUtil
import com.abase.util.AbStrUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.abase.view.weight.MyDialog
import com.abase.view.weight.RecyclerSpace
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.CommentItem
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentReplayAdapter
import com.melnoto.palmtourism.ui.adapter.comm.ImgsAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.wj.ktutils.AnkoInternals
import com.wj.ui.interfaces.RecyerViewItemListener

/**
 *
 * 评论详情
 * */

class CommentDetailActivity : PtBaseActivity() {

    /**
     * Holds the reply dialog, so a second tap while it is showing does nothing and an older dialog
     * is cancelled before a new one is built.
     */
    var dialog: MyDialog? = null
    /**
     * Created only when the comment has a replyList; comment() reaches it through safe calls, so
     * without it a successful reply only shows a toast.
     */
    var replayAdapter: CommentReplayAdapter? = null

    /**
     * One spacing decoration is shared by both lists; removing it before adding it keeps a
     * repeated bindData from applying the spacing twice.
     */
    private var recySpace: RecyclerSpace? = null
    /**
     * The screen reuses the comment list item layout, and every findViewById call below looks up
     * ids from it.
     */
    override fun bindLayout(): Int = R.layout.commentlist_item_layout

    override fun initData() {
        title_content.text = getString(R.string.commentdetail)
        setData()
    }

    private fun setData() {
        val mode = GsonUtil.gson2Object(intent.getStringExtra("data"), CommentItem::class.java)
        // The comment's own objectId comes first, then the objectId of replyM; for example, a null
        // objectId with a replyM.objectId of "x" gives "x".
        val id = if (mode.objectId != null) {
            mode.objectId
        } else {
            if (mode.replyM != null) {
                mode.replyM.objectId
            } else null
        }

        if (id != null) {

            // The argument repeats the choice made for id, and the fetched item replaces the one
            // from the intent.
            HttpManager.plxq(if (mode.objectId != null) mode.objectId else mode.replyM.objectId) {
                bindData(it)
            }

        } else {

            // With no id on either object, the item from the intent is shown as it is, without a
            // request.
            bindData(mode)
        }
    }


    private fun bindData(mode: CommentItem) {

        // This falls back to ownerObjectId so that the spj, like and reply calls below all receive
        // an id.
        if (mode.objectId == null) {
            mode.objectId = mode.ownerObjectId
        }

        // The callback is empty, so the result of spj is not used on this screen.
        HttpManager.spj(mode.objectId) {
        }

        requestManager!!.load(mode.headIcon).apply(RequestOptions().circleCrop()).into(findViewById<ImageView>(R.id.user_icon))
        findViewById<TextView>(R.id.user_name).text = mode.userName
        findViewById<TextView>(R.id.time).text = mode.createDateStr
        findViewById<TextView>(R.id.comment_content).text = mode.content
        // The zancount format string is filled with agreeCount here; the like callback reuses it
        // with the count the server returns.
        findViewById<TextView>(R.id.zan_text).text = String.format(MyApplication.context!!.get()!!.resources.getString(R.string.zancount), mode.agreeCount)
        findViewById<TextView>(R.id.read).text = String.format(MyApplication.context!!.get()!!.resources.getString(R.string.readcount), mode.readCount)

        if (!AbStrUtil.isEmpty("${mode.content}")) {

            // Only text longer than 50 characters is cut to two lines with the "all" toggle shown;
            // a 60-character comment is cut, a 30-character one is left whole.
            if (mode.content.length > 50) {
                findViewById<TextView>(R.id.comment_content).maxLines = 2
                findViewById<TextView>(R.id.all).visibility = View.VISIBLE
            }

        } else {
            if (AbStrUtil.isEmpty("${mode.content}")) {
                // When the content is empty, the text view and its toggle are both hidden.
                findViewById<TextView>(R.id.all).visibility = View.GONE
                findViewById<TextView>(R.id.comment_content).visibility = View.GONE
            }
        }


        // If the label currently reads alltexts, the text expands to 20 lines and the label
        // becomes packup; any other label collapses it back to 2 lines and restores alltexts.
        findViewById<TextView>(R.id.all).setOnClickListener {
            val text = findViewById<TextView>(R.id.all).text
            if (text == MyApplication.context!!.get()!!.resources.getString(R.string.alltexts)) {
                findViewById<TextView>(R.id.all).text = MyApplication.context!!.get()!!.resources.getString(R.string.packup)
                findViewById<TextView>(R.id.comment_content).maxLines = 20
            } else {
                findViewById<TextView>(R.id.all).text = MyApplication.context!!.get()!!.resources.getString(R.string.alltexts)
                findViewById<TextView>(R.id.comment_content).maxLines = 2
            }
        }

        val imgs = mode.photos
        // The grid appears only for a non-null, non-empty photo list, with 3 columns from
        // CustomGrideManager and its scrolling turned off.
        if (imgs != null&&mode.photos.size>0) {
            findViewById<RecyclerView>(R.id.comment_pic_list).visibility = View.VISIBLE
            val adapter = ImgsAdapter(imgs)
            adapter.setType(4)
            adapter.setOnItemClickListener(object : RecyerViewItemListener {
                override fun click(view: View, position: Int) {
                    // A tap opens the photo viewer over the whole photos list, starting at the
                    // tapped position.
                    ViewControl.photoViewr(activity, mode.photos, position)
                }
            })
            if (recySpace == null) {
                recySpace = RecyclerSpace(5)
            }
            findViewById<RecyclerView>(R.id.comment_pic_list).removeItemDecoration(recySpace!!)
            findViewById<RecyclerView>(R.id.comment_pic_list).addItemDecoration(recySpace!!)
            findViewById<RecyclerView>(R.id.comment_pic_list).adapter=adapter
            findViewById<RecyclerView>(R.id.comment_pic_list).layoutManager = CustomGrideManager(MyApplication.context!!.get(), 3)
                    .setScrollEnabled(false)
        } else {
            findViewById<RecyclerView>(R.id.comment_pic_list).visibility = View.GONE
        }




        // The starting liked state comes from isAgreeCount and is set on the container and the
        // count text.
        findViewById<LinearLayout>(R.id.zan).isSelected = mode.isAgreeCount
        findViewById<TextView>(R.id.zan_text).isSelected = mode.isAgreeCount


        findViewById<LinearLayout>(R.id.zan).setOnClickListener {

            // On success, the icon and text selection flip and the count shows the value passed
            // back to the callback rather than a locally incremented number.
            HttpManager.agreecountadd(mode.objectId) {

                findViewById<ImageView>(R.id.zan_icon).isSelected = !findViewById<ImageView>(R.id.zan_icon).isSelected
                findViewById<TextView>(R.id.zan_text).isSelected = !findViewById<TextView>(R.id.zan_text).isSelected
                findViewById<TextView>(R.id.zan_text).text = String.format(MyApplication.context!!.get()!!.resources.getString(R.string.zancount), it)
            }
        }
        findViewById<LinearLayout>(R.id.view).setOnClickListener {

            // A reply to the main comment passes its objectId both as the target and as the owner,
            // together with the author's name and user id.
            comment(mode.objectId, mode.userName, mode.userObjectId, mode.objectId)
        }

        if (mode.replyList != null) {
            replayAdapter = CommentReplayAdapter()
            replayAdapter!!.list = (mode.replyList)
            if (recySpace == null) {
                recySpace = RecyclerSpace(5)
            }
            findViewById<RecyclerView>(R.id.comment_replay_list).removeItemDecoration(recySpace!!)
            findViewById<RecyclerView>(R.id.comment_replay_list).addItemDecoration(recySpace!!)
            findViewById<RecyclerView>(R.id.comment_replay_list).adapter = replayAdapter
            findViewById<RecyclerView>(R.id.comment_replay_list).layoutManager = CustomLinearLayoutManager(MyApplication.context!!.get())

            replayAdapter!!.setOnItemClickListener(object : RecyerViewItemListener {
                override fun click(view: View, position: Int) {

                    val replayComment = replayAdapter!!.list.get(position)
                    // A reply to a reply keeps the main comment as the target but takes the name,
                    // user id and objectId of that reply's sender.
                    comment(mode.objectId, replayComment.from_userName, replayComment.from_userObjectId, replayComment.objectId)

                }
            })
        }
    }


    /**
     * Builds a bottom-aligned reply dialog and wires its send button; objectId is the comment
     * being replied under and ownerObjectId is the entry being answered.
     */
    private fun comment(objectId: String?, name: String?, userId: String?, ownerObjectId: String?) {

        if (dialog?.isShowing == true) {

            return
        }
        var view = LayoutInflater.from(activity).inflate(R.layout.writecomment_layout, null)
        this.dialog?.cancel()
        this.dialog = ViewControl.customAlertDialog(activity, view, 0.0F, Gravity.BOTTOM)

        val inoutcomment_content = view.findViewById<EditText>(R.id.inoutcomment_content)
        val send = view.findViewById<Button>(R.id.send)

        dialog?.setCanceledOnTouchOutside(true)
        inoutcomment_content.editableText.clear()
        // The hint reads "回复 " followed by the name of the person being answered.
        inoutcomment_content.hint = "回复 " + name + ":"
        inoutcomment_content.requestFocus()
        inoutcomment_content.requestFocus()

        send.setOnClickListener {

            val editableText = inoutcomment_content.editableText

            // Empty input shows the commentisnull tip and sends nothing. A user with no
            // userInfoMode is sent to LoginActivity instead of posting.
            if (editableText.length == 0) {
                ToastUtil.showTip(this, getString(R.string.commentisnull))
                return@setOnClickListener
            }

            if (Statices.userInfoMode == null) {
                AnkoInternals.internalStartActivity(this, LoginActivity::class.java, arrayOf())
                return@setOnClickListener

            }
            // Send is disabled to stop duplicate posts while the request runs, and it is turned
            // back on only inside the success callback.
            send.isEnabled = false

            HttpManager.commentreplay(objectId, ownerObjectId, userId, inoutcomment_content.editableText.toString()) {

                dialog?.cancel()
                AbAppUtil.closeSoftInput(activity)
                ToastUtil.showTip(this, getString(R.string.commentsuccess_))
                // The returned reply is inserted at index 0 so it shows first, and the adapter is
                // then fully refreshed.
                replayAdapter?.list?.add(0, it)
                replayAdapter?.notifyDataSetChanged()
                send.isEnabled = true

            }

        }

    }

}
