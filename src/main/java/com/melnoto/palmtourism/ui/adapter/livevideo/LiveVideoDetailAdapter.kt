/*
 * Renders a video detail screen from a flat list of rows, each tagged BANNER, LIST or COMMENT,
 * with the tag's mode cast to Video or CommentMode on bind. getItemViewType hands out the tag's
 * ordinal, and onCreateViewHolder maps that ordinal back through HomeTypes.values() to pick a
 * layout, so the enum order ties the two together. Comment rows share one nested
 * CommentListAdapter across binds, with page and pageCount telling it whether paging has ended.
 * The type field switches which counter and divider views the banner and list rows show.
 */
package com.melnoto.palmtourism.ui.adapter.livevideo

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.GsonUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.mode.Video
import com.melnoto.palmtourism.data.mode.type.VideoDetailTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.activity.video.LiveVideoDetailActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentListAdapter
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.livedetailtop_item_layout.view.*
import kotlinx.android.synthetic.main.livedetailvideo_item_layout.view.*
import kotlinx.android.synthetic.main.videocomment_item_layout.view.*

class LiveVideoDetailAdapter(var datatype: Int) : BaseAdapter() {
    // Zero makes list rows show accessCount and leaves the banner's dividers visible; any other
    // value shows readCount and hides view4 and view1.
    var type = 0
    var pageCount = 0
    // Read together with pageCount when a comment row binds: for example, page 2 with pageCount 3
    // marks the comment list finished, and page 0 with pageCount 0 does too.
    var page = 0
    // Holds the position of the most recently bound comment row.
    var wz: Int = 0
    var accessCount = 0

    enum class HomeTypes {
        BANNER, LIST, COMMENT
    }

    // Every entry needs a non-null type, and its mode must be the class that type is cast to on
    // bind.
    var list: ArrayList<VideoDetailTypeMode> = ArrayList<VideoDetailTypeMode>()
    override fun getItemCount(): Int {
        return list.size
    }

    var commentAdapter: CommentListAdapter? = null
    var commentCount = 0
    var commentListener: CommentListAdapter.CommentListener? = null



    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This local shadows the type field, so the field is reached below as this.type.
        var type = list.get(position)
        when (type.type) {
            HomeTypes.LIST -> {
                var mode: Video = type.mode as Video
                ImageLoaderUtils.display(context, holder.itemView.image, mode.thumbnail)
                holder.itemView.title.setText(mode!!.name)
                // With this.type 1 and readCount 12 this shows "12 次播放"; with this.type 0 it uses
                // accessCount.
                holder.itemView.yd.setText((if (this.type != 0) mode.readCount else mode.accessCount).toString() + " 次播放")
                holder.itemView.pl.setText(String.format(context!!.getString(R.string.plcount), mode.commentCount))
                holder.itemView.setOnClickListener {
                    // Datatype 4 and the default branch send the same extras (fromObjectId as id,
                    // the Video as JSON, videosObjectId as objectId, name), differing only in the
                    // datatype they pass on; datatype 3 sends just objectId and an empty id. Each
                    // branch then finishes the current screen, so context must be an Activity.
                    if(datatype == 4){
                        context!!.startActivity<LiveVideoDetailActivity>("id" to mode.fromObjectId
                                ,"data" to GsonUtil.gson2String(mode)
                                ,"datatype" to 4,"objectId" to mode.videosObjectId,"name" to mode.name)
                        (context as Activity).finish()
                    }else if(datatype == 3){
                        context!!.startActivity<LiveVideoDetailActivity>("objectId" to mode.objectId,"datatype" to 3,"id" to "")
                        (context as Activity).finish()
                    }else {
                        context!!.startActivity<LiveVideoDetailActivity>("id" to mode.fromObjectId
                                ,"data" to GsonUtil.gson2String(mode)
                                ,"datatype" to 1,"objectId" to mode.videosObjectId,"name" to mode.name)
                        (context as Activity).finish()
                    }
                }
            }
            HomeTypes.COMMENT -> {
                // A comment row without a mode binds nothing and keeps whatever the view already
                // shows.
                if (type.mode == null) {
                    return
                }
                wz = position
                var mode: CommentMode = type.mode as CommentMode
                holder.itemView.comment_count.setText("(" + mode.commentCount + ")")
                // The empty-state view shows only when the comment page has no items.
                if (mode.commentList.items.size > 0) {
                    holder.itemView.nodata.visibility = View.GONE
                } else {
                    holder.itemView.nodata.visibility = View.VISIBLE
                }
                // The comment adapter is built once and keeps the first item list. Later binds
                // refresh it, or hand it (with the listener) to a new holder of the row.
                if (commentAdapter == null || holder.itemView.comment_list.adapter != commentAdapter) {
                    if (commentAdapter == null) {
                        commentAdapter = CommentListAdapter()
                        commentAdapter!!.list = mode.commentList.items
                    }
                    holder.itemView.comment_list.adapter = commentAdapter
                    holder.itemView.comment_list.setLayoutManager(CustomLinearLayoutManager(context).setScrollEnabled(false))
                    if (commentListener != null) {
                        commentAdapter!!.commentListener = commentListener
                    }
                } else {
                    commentAdapter!!.notifyDataSetChanged()
                }
                // Set on every bind, so a change to page or pageCount reaches the comment list on
                // the next rebind of this row.
                commentAdapter!!.isFinsh = !(page < pageCount - 1)
            }
            HomeTypes.BANNER -> {
                var mode: Video = type.mode as Video
                holder.itemView.name.setText(mode.name)
                // Falls back to playCount when accessCount is 0, e.g. accessCount 0 and playCount
                // 40 shows 40.
                holder.itemView.read.setText(String.format(context!!.getString(R.string.bfcount), if (mode.accessCount == 0) mode.playCount else mode.accessCount))
                holder.itemView.comment_count1.setText(String.format(context!!.getString(R.string.plcount), mode.commentCount))
                // The name view's selected state works as a once-per-view flag, so the event
                // subscription is added only on that view's first bind. Each JQPLCG event then
                // bumps the captured mode's commentCount and rewrites comment_count1 on the
                // captured holder.
                if (!holder.itemView.name.isSelected) {
                    holder.itemView.name.isSelected = true
                    WjEventBus.getInit().subscribe(EventCodes.JQPLCG, Int::class.java, object : EventLister<Any?> {
                        override fun postResult(it: Any?) {
                            mode.commentCount = mode.commentCount + 1
                            holder.itemView.comment_count1.setText(String.format(context!!.getString(R.string.plcount), mode.commentCount))
                        }

                    })
                }
                // This branch is reached only when this.type is 0, and then only view4 is set
                // visible while view1 keeps its current state.
                if (this.type != 0) {
                    holder.itemView.view4.visibility = View.GONE
                    holder.itemView.view1.visibility = View.GONE
                } else if (this.type != 1) {
                    holder.itemView.view4.visibility = View.VISIBLE
                } else {
                    holder.itemView.view4.visibility = View.VISIBLE
                    holder.itemView.view1.visibility = View.VISIBLE
                }


            }

        }
    }

    /**
     * 为每个item匹配对应布局
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // A viewType outside the enum's ordinals makes values()[viewType] throw before any branch
        // is chosen.
        return when (HomeTypes.values()[viewType]) {
            HomeTypes.BANNER -> CustomVhoder(inflater!!.inflate(R.layout.livedetailtop_item_layout, parent, false))
            HomeTypes.LIST -> CustomVhoder(inflater!!.inflate(R.layout.livedetailvideo_item_layout, parent, false))
            HomeTypes.COMMENT -> CustomVhoder(inflater!!.inflate(R.layout.videocomment_item_layout, parent, false))
            else -> CustomVhoder(inflater!!.inflate(R.layout.hometop_item_layout, parent, false))

        }
    }

    /**
     * 根据数据，确定对应
     *
     * @param position
     * @return
     */
    override fun getItemViewType(position: Int): Int {
        // Throws if the row's type is null; the returned ordinal is what onCreateViewHolder
        // indexes HomeTypes.values() with.
        return list[position].type!!.ordinal
    }
}
