/*
 * Shows a list of CommentItem rows, each with avatar, name, time, text, like and read counts, an
 * optional photo grid and an optional nested reply list. creatdVH inflates the row, getItemCount
 * passes list.size to the inherited count before deferring to the base class, and bindVH fills the
 * row and sets its click handlers. Reply taps on a comment or on one of its replies go to
 * commentListener along with the row position. The like and row-tap handlers change the
 * CommentItem objects in list directly, so later binds and the detail screen see those values.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.GsonUtil
import com.abase.view.weight.RecyclerSpace
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CommentItem
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.comm.CommentDetailActivity
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.wj.ktutils.startActivity
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.commentlist_item_layout.view.*

open class CommentListAdapter : FootAdapter(){
    var type = 0
    /*
     * 设置评论回复监听
     * */
    interface CommentListener{
        /**
         * For a reply to the comment itself, objectId and ownerObjectId are both the comment's id;
         * for a reply to a reply, objectId stays the parent comment and ownerObjectId, name and
         * userId come from that reply.
         */
        fun input(index : Int,objectId : String, name :String, userId :String, ownerObjectId :String)
    }
    // When null, reply taps do nothing.
    var commentListener : CommentListener? = null
    init {
        setHasStableIds(false)
    }

    // A single instance is shared by every row's photo grid and reply list.
    private var recySpace = RecyclerSpace(5)
    // bindVH indexes this by adapter position, so it must match what the adapter has been notified
    // of.
    var list = ArrayList<CommentItem>()
    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    = CustomVhoder(inflater!!.inflate(R.layout.commentlist_item_layout,parent,false))

    override fun getItemCount(): Int {
        count = list.size
        return super.getItemCount()
    }
    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val mode = list[position]
        glide!!.load(mode.headIcon).apply(RequestOptions().circleCrop()).into(holder.itemView.user_icon)
        holder.itemView.user_name.text = mode.userName
        holder.itemView.time.text = mode.createDateStr
        holder.itemView.comment_content.text = mode.content
        holder.itemView.zan_text.text = String.format(
                context!!.resources.getString(R.string.zancount),
                mode.agreeCount
        )
        holder.itemView.read.text = String.format(
                context!!.resources.getString(R.string.readcount),
                mode.readCount
        )

        // Content longer than 50 characters starts collapsed: 60 characters gives 2 lines and the
        // expand label, while exactly 50 or null content shows in full with no label.
        if (mode.content!= null && mode.content!!.length > 50){
            holder.itemView.comment_content.maxLines = 2
            holder.itemView.all.text = context!!.resources.getString(R.string.alltexts)
            holder.itemView.all.visibility = View.VISIBLE
        }else{
            holder.itemView.comment_content.maxLines = Int.MAX_VALUE
            holder.itemView.all.visibility = View.GONE
        }
        // The current state is read from the label text; expanding allows up to 40 lines rather
        // than no limit.
        holder.itemView.all.setOnClickListener{
            if (holder.itemView.all.text == context!!.resources.getString(R.string.alltexts)){
                holder.itemView.all.text = context!!.resources.getString(R.string.packup)
                holder.itemView.comment_content.maxLines = 40
            }else{
                holder.itemView.all.text = context!!.resources.getString(R.string.alltexts)
                holder.itemView.comment_content.maxLines = 2
            }
        }
        val pics = mode.photos
        // The grid is shown only when photos is non-null and has at least one entry.
        if (pics != null && list[position].photos!!.size > 0) {


            holder.itemView.comment_pic_list.visibility = View.VISIBLE
            // A new adapter is built on each bind, so a recycled row shows only the current item's
            // photos.
            val adapter = ImgsAdapter(pics)
            adapter.type = 4
            adapter.setOnItemClickListener(object : RecyerViewItemListener {
                override fun click(view: View, index: Int) {
                    // Opens the viewer on the whole photo list, starting at the tapped photo.
                    ViewControl
                            .photoViewr(context!!, mode.photos,index)
                }
            })
            // Without this check, each rebind of a recycled row would add another spacing
            // decoration.
            if (holder.itemView.comment_pic_list.itemDecorationCount < 1){
                holder.itemView.comment_pic_list.addItemDecoration(recySpace)
            }
            holder.itemView.comment_pic_list.adapter = adapter
            holder.itemView.comment_pic_list.layoutManager = CustomGrideManager(context, 3).setScrollEnabled(false)
        }else{
            holder.itemView.comment_pic_list.visibility = View.GONE
        }
        holder.itemView.zan.isSelected = mode.isAgreeCount
        holder.itemView.zan_text.isSelected = mode.isAgreeCount
        holder.itemView.zan.setOnClickListener{
            // The state and count change only inside the request callback. For example, a count of
            // 3 that is not yet liked becomes liked with 4, and tapping again brings it back to 3.
            HttpManager
                    .agreecountadd(mode.objectId){
                        // toggle the like state, then adjust the count accordingly
                        mode.isAgreeCount = !mode.isAgreeCount
                        mode.agreeCount = if (mode.isAgreeCount) mode.agreeCount + 1 else mode.agreeCount - 1
                        holder.itemView.zan_icon.isSelected = !holder.itemView.zan_icon.isSelected
                        holder.itemView.zan_text.isSelected = !holder.itemView.zan_text.isSelected
                        holder.itemView.zan_text.text = String.format(
                                context!!.resources.getString(R.string.zancount),
                                it
                        )
                    }
        }
        holder.itemView.view.setOnClickListener{
            // position is captured when the row is bound.
            commentListener?.input(position,mode.objectId,mode.userName,mode.userObjectId,mode.objectId)
        }
        if (mode.replyList != null && !mode.replyList!!.isEmpty()){
            val replayAdapter = CommentReplayAdapter()
            replayAdapter.list = mode.replyList!!
            if (holder.itemView.comment_replay_list.itemDecorationCount < 1){
                holder.itemView.comment_replay_list.addItemDecoration(recySpace)
            }
            holder.itemView.comment_replay_list.adapter = replayAdapter
            holder.itemView.comment_replay_list.layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
            replayAdapter.setOnItemClickListener(object : RecyerViewItemListener{
                override fun click(view: View, index: Int) {
                    val modeReplay = replayAdapter.list[index]
                    // The reply is looked up in the reply adapter's own list, using the index that
                    // was tapped.
                    commentListener?.input(position,mode.objectId,modeReplay.from_userName,modeReplay.from_userObjectId,modeReplay.objectId)
                }
            })
            holder.itemView.hf.visibility = View.VISIBLE
        }else{
            holder.itemView.hf.visibility = View.GONE

        }
        holder.itemView.setOnClickListener{
            // block repeated taps for a short moment
            holder.itemView.isEnabled = false
            // The row becomes tappable again after 500 ms.
            holder.itemView.postDelayed({ holder.itemView.isEnabled = true  },500)
            // The count is increased before the item is serialized, so the detail screen gets the
            // new value; the read text in this row is not refreshed here.
            mode.readCount = mode.readCount + 1
            context!!.startActivity<CommentDetailActivity>(
                    "data" to GsonUtil.gson2String(mode)
            )
            // The base class's item listener runs after the detail screen has been started.
            if (onItemClickListener != null) {
                onItemClickListener!!.click(it, position)
            }
        }
    }
}
