/*
 * Shows a detail page as a RecyclerView of typed rows: a banner row holding a FoodsMode, a comment
 * row holding a CommentMode, and a nearby-food row holding a list of FoodItem. getItemViewType
 * turns each row's type into its enum ordinal, onCreateViewHolder turns that ordinal back into a
 * layout, and onBindViewHolder fills that layout after casting the row's mode to the class that
 * matches its type. The comment row reads the first row's FoodsMode for its id, name and
 * className, so the banner row has to sit at index 0. A single RecyclerSpace decoration is created
 * lazily and shared by the nested lists.
 */
package com.melnoto.palmtourism.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.GsonUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.data.mode.FoodsMode
import com.melnoto.palmtourism.data.mode.type.LersuerDetaillTypeMode
import com.melnoto.palmtourism.ui.activity.comm.CommentListActivity
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentAdapter
import com.melnoto.palmtourism.ui.adapter.food.FoodTickerAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearFoodAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RTextView
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class LersureDetailAdapter(
    var list: ArrayList<LersuerDetaillTypeMode>? = null
) : BaseAdapter() {
    /**
     * The ordinals of these constants are the view-type ints, so getItemViewType and
     * onCreateViewHolder both depend on this order.
     */
    enum class LersuerDetaillType {
        BANNER,
        COMMENT,
        NEARFOOD
    }

    /**
     * list must be assigned before the RecyclerView asks for a count; a null list throws a
     * NullPointerException here.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }

    /**
     * Shared by the banner and nearby-food nested lists. Each bind removes it before adding it, so
     * a rebound RecyclerView keeps one copy of the spacing.
     */
    private var recySpace: RecyclerSpace? = null
    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val p = list!![position]
        if (p.type == LersuerDetaillType.BANNER) {
            val data = p.mode as FoodsMode
            val dhdwView = holder.itemView.findViewById<LinearLayout>(R.id.dhdw)
            val layoutParams = dhdwView.layoutParams
            // Integer arithmetic on the first value from Tools.getScreenWH: 1080 gives 1080 / 6 =
            // 180, then 180 * 3 = 540.
            layoutParams.height = Tools.getScreenWH(context!!)[0] / 6 * 3
            dhdwView.layoutParams = layoutParams
            holder.itemView.findViewById<TextView>(R.id.food_name).text = data.name
            ImageLoaderUtils.display(
                context,
                holder.itemView.findViewById<ImageView>(R.id.icon), data.thumbnail
            )
            holder.itemView.findViewById<TextView>(R.id.address).text = data.address
            holder.itemView.findViewById<TextView>(R.id.area).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.distance).text = data.distanceText
            // A null or empty description hides the desc view, but its text is still assigned on
            // the next line.
            if (data.describe == null || data.describe?.isEmpty()!!) {
                holder.itemView.findViewById<TextView>(R.id.desc).visibility = View.GONE
            }
            holder.itemView.findViewById<TextView>(R.id.desc).text = data.describe
            // Any exception thrown by playPhone is caught and ignored, so binding still goes on to
            // set up navigation and photos.
            try {
                ViewControl.playPhone(
                    context!!,
                    holder.itemView.findViewById<LinearLayout>(R.id.payphone),
                    data.phone
                )
            } catch (e: Exception) {
            }
            // MapActivity receives the coordinates as one "latitude,longitude" string under "data"
            // and the place name under "address".
            holder.itemView.findViewById<LinearLayout>(R.id.navi_view).setOnClickListener {
                AnkoInternals.internalStartActivity(
                    context!!, MapActivity::class.java, arrayOf<Pair<String, Any?>>(
                        "data" to "${data.latitude},${data.longitude}",
                        "address" to data.name
                    )
                )
            }
            // Fills the watchphotos format with the photo count, or with "0" when photos is null.
            holder.itemView.findViewById<RTextView>(R.id.photos_list).text = String.format(
                context!!.resources.getString(R.string.watchphotos),
                data.photos?.size ?: "0"
            )
            holder.itemView.findViewById<RTextView>(R.id.photos_list).setOnClickListener {
                // The viewer opens only when there is at least one photo.
                if (data.photos != null && data.photos!!.size > 0) {
                    ViewControl.photoViewr(context!!, data.photos!!)
                }
            }
            val foodList = holder.itemView.findViewById<RecyclerView>(R.id.foodticker_list)
            // Once the nested list has an adapter, this returns early, so a rebound banner keeps
            // its existing FoodTickerAdapter, decoration and layout manager. This is the last step
            // of the branch, so nothing else is skipped.
            if (foodList.adapter != null) {
                return
            }
            if (recySpace == null) {
                recySpace = RecyclerSpace(5)
            }
            holder.itemView.findViewById<RecyclerView>(R.id.foodticker_list)
                .removeItemDecoration(recySpace!!)
            holder.itemView.findViewById<RecyclerView>(R.id.foodticker_list)
                .addItemDecoration(recySpace!!)
            holder.itemView.findViewById<RecyclerView>(R.id.foodticker_list).adapter =
                FoodTickerAdapter()
            holder.itemView.findViewById<RecyclerView>(R.id.foodticker_list).layoutManager =
                CustomLinearLayoutManager(context).setScrollEnabled(false)
        } else if (p.type == LersuerDetaillType.COMMENT) {
            val listComment = p.mode as CommentMode
            // Casts row 0 to FoodsMode; the cast throws if the banner row is not first.
            val data = list!![0].mode as FoodsMode
            val commentAdapter = CommentAdapter()
            commentAdapter.list = listComment.commentList.items
            holder.itemView.findViewById<RecyclerView>(R.id.comment_list).adapter = commentAdapter
            holder.itemView.findViewById<RecyclerView>(R.id.comment_list).layoutManager =
                CustomLinearLayoutManager(context).setScrollEnabled(false)
            // Limits the rows shown. With a count of 5, three comments appear. With a count of 2,
            // the number shown is the size of the loaded items list, not the count.
            if(listComment.commentList.count< 3) {
                commentAdapter.count =commentAdapter.list!!.size
            }else{
                commentAdapter.count =3
            }
            holder.itemView.findViewById<TextView>(R.id.comment_more).setOnClickListener {
                // The whole CommentMode is passed as a Gson JSON string, along with the banner's
                // id, name and className.
                AnkoInternals.internalStartActivity(
                    context!!, CommentListActivity::class.java, arrayOf<Pair<String, Any?>>(
                        "data" to GsonUtil.gson2String(listComment),
                        "id" to data.objectId,
                        "name" to data.name,
                        "className" to data.className
                    )
                )

            }
            // Shows commentCount in parentheses, such as "(12)".
            holder.itemView.findViewById<TextView>(R.id.count).text =
                "(${listComment.commentCount})"

            holder.itemView.findViewById<TextView>(R.id.input_comment).setOnClickListener {
                AnkoInternals.internalStartActivity(
                    context!!, InputCommentActivity::class.java, arrayOf<Pair<String, Any?>>(
                        "id" to data.objectId,
                        "name" to data.name,
                        "className" to data.className
                    )
                )
            }
        } else if (p.type == LersuerDetaillType.NEARFOOD) {
            holder.itemView.findViewById<TextView>(R.id.text).text = context!!.resources.getString(R.string.lersurepush)
            // Unchecked cast: the mode of a NEARFOOD row has to be an ArrayList of FoodItem.
            val listComment = p.mode as ArrayList<FoodItem>
            if (recySpace == null) {
                recySpace = RecyclerSpace(5)
            }
            // The same remove-then-add step as the banner branch. This list gets a new
            // NearFoodAdapter and layout manager on every bind.
            holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list)
                .removeItemDecoration(recySpace!!)
            holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list)
                .addItemDecoration(recySpace!!)
            holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).adapter =
                NearFoodAdapter(listComment)
            holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).layoutManager =
                CustomLinearLayoutManager(context).setScrollEnabled(false)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // viewType is used as an index into values(). An int outside the enum's range throws
        // before any branch is tested.
        return if (LersuerDetaillType.values()[viewType] == LersuerDetaillType.BANNER) {
            CustomVhoder(inflater!!.inflate(R.layout.lersuredetail_top, parent, false))
        } else if (LersuerDetaillType.values()[viewType] == LersuerDetaillType.COMMENT) {
            CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_comment, parent, false))
        } else if (LersuerDetaillType.values()[viewType] == LersuerDetaillType.NEARFOOD) {
            CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_nearfood, parent, false))
        } else {
            CustomVhoder(inflater!!.inflate(R.layout.hometop_item_layout, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A row whose type is null throws here, before any view is created.
        return list!![position].type!!.ordinal
    }


}
