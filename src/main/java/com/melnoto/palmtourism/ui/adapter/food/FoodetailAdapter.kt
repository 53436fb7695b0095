/*
 * Drives a RecyclerView for a food detail screen from a list of FoodsDetailMode rows, each tagged
 * with a HoteDetaillType that picks its layout and binding. getItemViewType hands out the tag's
 * ordinal, onCreateViewHolder turns that ordinal back into one of four layouts, and
 * onBindViewHolder casts each row's mode to the type that matches its tag. The comment row reads
 * row 0 as FoodsMode for the id, name and className it passes to the comment screens, so the
 * BANNER row has to come first. The list must be set before the RecyclerView queries the adapter,
 * since every access dereferences it with !!.
 */
package com.melnoto.palmtourism.ui.adapter.food

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.GsonUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.data.mode.FoodsDetailMode
import com.melnoto.palmtourism.data.mode.FoodsMode
import com.melnoto.palmtourism.data.mode.Recommend
import com.melnoto.palmtourism.ui.activity.comm.CommentListActivity
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearFoodAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.attractionsdetail_comment.view.*
import kotlinx.android.synthetic.main.attractionsdetail_nearfood.view.*
import kotlinx.android.synthetic.main.foodetail_top.view.*
import kotlinx.android.synthetic.main.foodpush_layout.view.*

import java.util.ArrayList

class FoodetailAdapter : BaseAdapter {

    /**
     * Declaration order fixes the ordinals used as view type ids, and both getItemViewType and
     * onCreateViewHolder go through ordinal, so the two stay in step if constants are added or
     * reordered.
     */
    enum class HoteDetaillType {
        BANNER, FOODPUSH, COMMENT, NEARFOOD
    }

    constructor() : super()
    constructor(list: ArrayList<FoodsDetailMode>?) : this() {
        this.list = list
    }


    /**
     * One spacing decoration instance, shared by the nested lists of the FOODPUSH and NEARFOOD
     * rows.
     */
    private val recySpace = RecyclerSpace(20)
    var list: ArrayList<FoodsDetailMode>? = null


    /**
     * Throws if list was never set, because of the !! dereference.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }

    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = list!![position]

        when (item.type) {

            HoteDetaillType.BANNER -> {
                val data = item.mode as FoodsMode

                // The top view's height is half of the first value from Tools.getScreenWH: a first
                // value of 1080 gives a height of 540.
                var param = holder.itemView.view.layoutParams
                param.height = Tools.getScreenWH(context!!)[0] / 2
                holder.itemView.view.layoutParams = param

                holder.itemView.food_name.text = data.name
                ImageLoaderUtils.display(context, holder.itemView.icon, data.thumbnail)
                holder.itemView.address.text = data.address
                holder.itemView.tv_line.visibility = View.GONE
                holder.itemView.distance.setText(data.distanceText)
                holder.itemView.openinghour.text = context!!.getString(R.string.string_business_hours) + data.openingsHours
                // Any exception from playPhone is swallowed, so a bad phone value still lets the
                // rest of the row bind.
                try {
                    ViewControl.playPhone(context!!, holder.itemView.payphone, data.phone)
                } catch (e: Exception) {
                }
                // MapActivity receives the coordinates as one "latitude,longitude" string, along
                // with the name and address.
                holder.itemView.dhdw.setOnClickListener {
                    context!!.startActivity<MapActivity>("data" to "${data.latitude},${data.longitude}",
                            "name" to data.name,
                            "address" to data.address)
                }

                // With 5 photos the label reads string_total + "5" + string_page. With no photos,
                // or a null list, the label is hidden.
                if (data.photos != null && data.photos!!.size > 0) {
                    holder.itemView.photos_list.text = context!!.getString(R.string.string_total) + "${if (data.photos != null) data.photos!!.size else "0"}" + context!!.getString(R.string.string_page)
                } else {
                    holder.itemView.photos_list.visibility = View.GONE
                }

                // Tapping the image opens the photo viewer only when there is at least one photo.
                // Otherwise the tap does nothing.
                holder.itemView.icon.setOnClickListener {
                    if (data.photos != null && data.photos!!.size > 0) {
                        ViewControl.photoViewr(context!!, data.photos!!)
                    }
                }

            }
            HoteDetaillType.FOODPUSH -> {
                // Unchecked cast: a FOODPUSH row's mode must hold an ArrayList of Recommend, or
                // binding fails at runtime.
                val aa = item.mode as ArrayList<Recommend>
                // The check keeps a rebind of a recycled holder from stacking a second spacing
                // decoration on the same list.
                if (holder.itemView.foodpush_list.itemDecorationCount < 1) {
                    holder.itemView.foodpush_list.addItemDecoration(recySpace)

                }
                // A new adapter and layout manager are set on every bind. The list is horizontal
                // with scrolling turned off.
                holder.itemView.foodpush_list.adapter = FoodPushAdapter(aa)
                holder.itemView.foodpush_list.layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        .setScrollEnabled(false)

            }
            HoteDetaillType.COMMENT -> {


                val comm = item.mode as CommentMode

                // The first item holds the food's own details
                val dat = list!![0].mode as FoodsMode
                // A fresh CommentAdapter is built per bind. It shows comm.commentList.items, and
                // the outer list does the scrolling.
                val adapter = CommentAdapter()
                adapter.list = comm.commentList.items
                holder.itemView.comment_list.adapter = adapter
                holder.itemView.comment_list.layoutManager = CustomLinearLayoutManager(context)
                        .setScrollEnabled(false)


                // Show at most three comments
                if (comm.commentList.count < 3) {
                    // A count of 2 shows the list's own size, while a count of 7 caps the display
                    // at 3.
                    adapter.count = adapter.list.size
                } else {
                    adapter.count = 3
                }

                // An empty comment list hides the "more" link and shows the no-data view instead.
                if (comm.commentList.items.size > 0) {
                    holder.itemView.comment_more.visibility = View.VISIBLE
                    holder.itemView.nodata.visibility = View.GONE
                } else {
                    holder.itemView.comment_more.visibility = View.GONE
                    holder.itemView.nodata.visibility = View.VISIBLE
                }
                // The whole CommentMode is serialized to JSON for CommentListActivity, together
                // with row 0's objectId, name and className.
                holder.itemView.comment_more.setOnClickListener {
                    context!!.startActivity<CommentListActivity>("data" to GsonUtil.gson2String(comm),
                            "id" to dat.objectId,
                            "name" to dat.name,
                            "className" to dat.className)
                }
                // The total is shown in parentheses, so a commentCount of 12 displays "(12)".
                holder.itemView.count.text = "(${comm.commentCount})"
                // InputCommentActivity gets the same identifying extras as the list screen, taken
                // from row 0.
                holder.itemView.input_comment.setOnClickListener {
                    context!!.startActivity<InputCommentActivity>("id" to dat.objectId,
                            "name" to dat.name,
                            "className" to dat.className)
                }
            }
            HoteDetaillType.NEARFOOD -> {

                // The shared near-food layout's header text is replaced with the nearfoodpush
                // string.
                holder.itemView.text.setText(context!!.resources.getString(R.string.nearfoodpush))


                // Unchecked cast: a NEARFOOD row's mode must hold an ArrayList of FoodItem.
                val aa = item.mode as ArrayList<FoodItem>
                if (holder.itemView.nearfood_list.itemDecorationCount < 1) {
                    holder.itemView.nearfood_list.addItemDecoration(recySpace)

                }
                holder.itemView.nearfood_list.adapter = NearFoodAdapter(aa)
                holder.itemView.nearfood_list.layoutManager = CustomLinearLayoutManager(context)
                        .setScrollEnabled(false)
            }

        }


    }

    /**
     * Maps a view type ordinal back to its enum constant and inflates that section's layout. A
     * viewType outside the enum's ordinal range throws from values()[viewType].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var holder: RecyclerView.ViewHolder
        if (HoteDetaillType.values()[viewType] == HoteDetaillType.BANNER) {
            holder = CustomVhoder(inflater!!.inflate(R.layout.foodetail_top, parent, false))
        } else if (HoteDetaillType.values()[viewType] == HoteDetaillType.FOODPUSH) {

            holder = CustomVhoder(inflater!!.inflate(R.layout.foodpush_layout, parent, false))

        } else if (HoteDetaillType.values()[viewType] == HoteDetaillType.COMMENT) {
            holder = CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_comment, parent, false))
        } else if (HoteDetaillType.values()[viewType] == HoteDetaillType.NEARFOOD) {
            holder = CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_nearfood, parent, false))
        } else {
            holder = CustomVhoder(inflater!!.inflate(R.layout.hometop_item_layout, parent, false))
        }
        return holder
    }

    /**
     * Throws if a row's type is null. The returned ordinal is the value onCreateViewHolder
     * decodes.
     */
    override fun getItemViewType(position: Int): Int {
        return list!![position].type!!.ordinal
    }

}
