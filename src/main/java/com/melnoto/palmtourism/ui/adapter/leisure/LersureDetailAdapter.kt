/*
 * Binds a RecyclerView detail page from a list of typed rows, each pairing an enum type with a
 * payload object. getItemViewType turns a row's type into its ordinal, onCreateViewHolder maps
 * that ordinal back to the enum to pick a layout, and onBindViewHolder casts the payload according
 * to the same type and fills the views. The comment row reads its FoodsMode from row 0, so the
 * banner row has to come first in the list. A single RecyclerSpace field is shared by every
 * near-food binding.
 */
package com.melnoto.palmtourism.ui.adapter.leisure

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.okhttp.OhHttpParams
import com.abase.util.GsonUtil
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.data.mode.FoodsMode
import com.melnoto.palmtourism.data.mode.type.LersuerDetaillTypeMode
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity
import com.melnoto.palmtourism.ui.activity.comm.CommentListActivity
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentAdapter
import com.melnoto.palmtourism.ui.adapter.near.NewNearLersureAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.YdBtn
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RTextView
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

/**
 *美食详情
 */

class LersureDetailAdapter : BaseAdapter {
    /**
     * Must be set before the RecyclerView asks for counts or types, since every reader
     * dereferences it with !!; every element also needs a non-null type.
     */
    var list: ArrayList<LersuerDetaillTypeMode>? = null

    constructor() : super()

    /**
     * Keeps the caller's list reference, so later changes to that list are what the adapter reads
     * once notified.
     */
    constructor(list: ArrayList<LersuerDetaillTypeMode>?) : this() {
        this.list = list
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The row's type decides which cast below is applied to mode.mode, so a mismatched payload
        // throws ClassCastException.
        val mode = list!![position]
        when (mode.type) {
            LersureDetailAdapter.LersuerDetaillType.BANNER -> {
                val data = mode.mode as FoodsMode
                holder.itemView.findViewById<TextView>(R.id.food_name).text = data.name
                ImageLoaderUtils.display(context, holder.itemView.findViewById(R.id.icon), data.thumbnail)
                holder.itemView.findViewById<TextView>(R.id.address).text = data.address
                holder.itemView.findViewById<TextView>(R.id.tv_line)
                        .visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.distance).text = data.distanceText
                // TextUtils.isEmpty is true for both null and "", so a missing description hides
                // the detail button and its arrow together.
                if (TextUtils.isEmpty(data.describe)) {
                    holder.itemView.findViewById<LinearLayout>(R.id.btn_des_detail).visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.desc_more).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.btn_des_detail).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.desc_more).visibility = View.VISIBLE
                }
                // The dialog is inflated and built again on every bind, with no parent, and holds
                // this row's name and description; the back frame dismisses it and btn_des_detail
                // shows it.
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_tssm, null)
                var dialog = ViewControl.customAlertDialog(context!!, dialogView, 0f, Gravity.CENTER)
                dialogView.findViewById<TextView>(R.id.title).text = data.name
                dialogView.findViewById<FrameLayout>(R.id.back).setOnClickListener {
                    dialog.dismiss()
                }
                dialogView.findViewById<TextView>(R.id.content).text = data.describe
                holder.itemView.findViewById<LinearLayout>(R.id.btn_des_detail).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        dialog.show()
                    }
                })

                dialog.dismiss()
                holder.itemView.findViewById<TextView>(R.id.desc).text = data.describe

                // Any exception from setting up the phone button is swallowed so the rest of the
                // banner still binds.
                try {
                    ViewControl.playPhone(context!!, holder.itemView.findViewById<LinearLayout>(R.id.payphone), data.phone)
                } catch (e: Exception) {
                }
                holder.itemView.findViewById<LinearLayout>(R.id.dhdw)
                        .setOnClickListener {
                            // Coordinates go as one "lat,lng" string under "data", e.g. 30.5 and
                            // 114.3 become "30.5,114.3".
                            context!!.startActivity<MapActivity>("data" to "${data.latitude},${data.longitude}", "name" to data.name, "address" to data.address)
                        }

                // Local to this bind, it drops taps on the photo button for 500 ms after one is
                // accepted.
                var isClick = false
                // With no photo list the elvis yields the string "0", otherwise the Int size, so
                // the format string receives either type; 4 photos fill it with 4.
                holder.itemView.findViewById<RTextView>(R.id.photos_list).text = String.format(context!!.resources.getString(R.string.watchphotos), data.photos?.size
                        ?: "0")
                holder.itemView.findViewById<RTextView>(R.id.photos_list).setOnClickListener {
                    if (isClick) return@setOnClickListener
                    isClick = true
                    holder.itemView.postDelayed({ isClick = false }, 500)
                    // The viewer only opens when at least one photo exists; taps on an empty list
                    // do nothing beyond arming the 500 ms guard.
                    if (data.photos != null && data.photos.size > 0) {
                        ViewControl.photoViewr(context!!, data.photos)
                    }
                }
                // The YdBtn gets this place's name and objectId as its request parameters.
                val params = OhHttpParams()
                params.put("name", data.name)
                params.put("objectid", data.objectId)
                holder.itemView.findViewById<YdBtn>(R.id.ydbtn)
                        .setData(params)
            }
            LersureDetailAdapter.LersuerDetaillType.COMMENT -> {
                val listComment = mode.mode as CommentMode
                // Takes the food data from the first row, relying on the banner row being at index
                // 0.
                val data = list!![0].mode as FoodsMode
                val commentAdapter = CommentAdapter()
                commentAdapter.list = listComment.commentList.items
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).adapter = commentAdapter
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
                // Shows at most three comments: a count below 3 uses the loaded item count,
                // otherwise 3. With count 2 and 2 items the adapter shows 2; with count 10 it
                // shows 3.
                if (listComment.commentList.count < 3) {
                    commentAdapter.count = commentAdapter.list!!.size
                } else {
                    commentAdapter.count = 3
                }
                // An empty item list hides the "more" link and shows the no-data text instead.
                if (listComment.commentList.items.size > 0) {
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility = View.VISIBLE;
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.GONE;
                } else {
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility = View.GONE;
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.VISIBLE;
                }
                // The whole CommentMode is serialized to a JSON string so the list screen can
                // start from the comments already loaded.
                holder.itemView.findViewById<TextView>(R.id.comment_more).setOnClickListener { context!!.startActivity<CommentListActivity>("data" to GsonUtil.gson2String(listComment), "id" to data.objectId, "name" to data.name, "className" to data.className) }
                // Total comment count in parentheses, e.g. 12 becomes "(12)".
                holder.itemView.findViewById<TextView>(R.id.count).text = "(${listComment.commentCount})"
                holder.itemView.findViewById<TextView>(R.id.input_comment).setOnClickListener {
                    context!!.startActivity<InputCommentActivity>("id" to data.objectId, "name" to data.name, "className" to data.className)
                }
            }
            LersureDetailAdapter.LersuerDetaillType.NEARFOOD -> {
                holder.itemView.findViewById<TextView>(R.id.text).text = context!!.resources.getString(R.string.lersurepush)
                // Unchecked cast; the NEARFOOD payload must be a list of FoodItem.
                val listComment = mode.mode as ArrayList<FoodItem>
                // One decoration instance is reused across binds; removing it before adding keeps
                // a rebound RecyclerView from stacking the spacing twice.
                if (recySpace == null) {
                    recySpace = RecyclerSpace(5)
                }
                holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).removeItemDecoration(recySpace!!)
                holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).addItemDecoration(recySpace!!)
                val adapter = NewNearLersureAdapter(listComment)
                adapter.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(view: View, position: Int) {
                        // block repeated taps until the detail page has opened
                        holder.itemView.isEnabled = false
                        context!!.startActivity<LeiSureDetailActivity>("id" to listComment[position].objectId)
                        // Re-enables the row through the application's handler 500 ms after the
                        // detail page is started.
                        MyApplication.mHandler.postDelayed({ holder.itemView.isEnabled = true }, 500)
                    }
                })
                holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).adapter = adapter
                holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
            }
        }
    }

    /**
     * Created lazily on the first NEARFOOD bind and kept for the adapter's lifetime.
     */
    private var recySpace: RecyclerSpace? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val holder: RecyclerView.ViewHolder
        // viewType is the ordinal produced by getItemViewType, so values()[viewType] recovers the
        // enum; a value outside the enum's range would throw.
        if (LersuerDetaillType.values()[viewType] == LersureDetailAdapter.LersuerDetaillType.BANNER) {
            holder = CustomVhoder(inflater!!.inflate(R.layout.lersuredetail_top, parent, false))
        } else if (LersuerDetaillType.values()[viewType] == LersureDetailAdapter.LersuerDetaillType.COMMENT) {
            holder = CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_comment, parent, false))
        } else if (LersuerDetaillType.values()[viewType] == LersureDetailAdapter.LersuerDetaillType.NEARFOOD) {
            holder = CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_nearfood, parent, false))
        } else {
            holder = CustomVhoder(inflater!!.inflate(R.layout.hometop_item_layout, parent, false))
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, so both sides stay consistent if constants are reordered,
        // but a null type throws here.
        return list!![position].type!!.ordinal
    }

    /**
     * Constant order defines the viewType integers shared by getItemViewType and
     * onCreateViewHolder.
     */
    enum class LersuerDetaillType {
        BANNER,//美食信息
        COMMENT,//评论人数
        NEARFOOD,//附近美食
    }
}
