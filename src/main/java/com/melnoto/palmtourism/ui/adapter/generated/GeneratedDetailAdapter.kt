/*
 * Shows a detail page as one RecyclerView of mixed rows. The rows are a header with photos,
 * services, hours, phone and map; service ratings; a food strip; a two-column video grid; a short
 * comment preview; a tab bar of filter types; and cards for related entries. Each row is a
 * GeneratedDetailTypeMode. Its type picks the layout in creatdVH and the binding branch in bindVH,
 * and the enum ordinal returned by getItemViewType links the two. A tab tap stores choose and
 * typeFilter on the adapter and forwards the tap to the adapter's own item click listener.
 * Starting a comment sets isResh.
 */
package com.melnoto.palmtourism.ui.adapter.generated

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.AbViewUtil
import com.abase.util.GsonUtil
import com.abase.view.weight.RecyclerSpace
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.mode.GeneratedDetailMode
import com.melnoto.palmtourism.data.mode.GeneratedItem
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.Level
import com.melnoto.palmtourism.data.mode.ServiceMode
import com.melnoto.palmtourism.data.mode.SupportItem
import com.melnoto.palmtourism.data.mode.Video
import com.melnoto.palmtourism.data.mode.type.GeneratedDetailTypeMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.comm.CommentListActivity
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.activity.generated.GeneratedDetailActivity
import com.melnoto.palmtourism.ui.activity.generated.GeneratedFoodListActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.HomeVideosAdapter
import com.melnoto.palmtourism.ui.adapter.comm.CommentAdapter
import com.melnoto.palmtourism.ui.adapter.comm.TagsAdapter
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

/**
 * Implements the creatdVH and bindVH hooks of FootAdapter and fills that base class's count field
 * from list.
 */
class GeneratedDetailAdapter() : FootAdapter() {
    /**
     * Holds the rows in display order. bindVH and getItemViewType dereference it with !!, so it
     * must be set before any row is laid out. The COMMENT branch also needs the row at index 0 to
     * hold a GeneratedDetailMode.
     */
    var list: ArrayList<GeneratedDetailTypeMode>? = null

    /**
     * Holds the objectId of the tab last tapped in the TYPE_TOP row. It stays empty until a tab is
     * tapped.
     */
    var typeFilter = ""

    /**
     * className and id are passed only to ViewControl.bindPlayStarts for SERVICER rows.
     */
    var className = ""
    var id = ""

    /**
     * Holds the selected tab index. It is copied into each new GeneratedPushAdapter as choosed and
     * updated on every tap, so a newly built tab bar starts on the last selection.
     */
    var choose = 0
    /**
     * Set to true only when a logged-in user opens InputCommentActivity from a COMMENT row.
     * Nothing in this class reads it or resets it.
     */
    var isResh = false

    /**
     * Read on every bind of the TYPE_TOP row to show or hide its noData label. A change shows only
     * after that row is bound again.
     */
    var isNotData = false

    var scrollTo: RecyerViewItemListener? = null

    var stop: Boolean = false
        set(value) {
            // Every assignment rebinds all rows through notifyDataSetChanged, even when the value
            // does not change.
            field = value
            notifyDataSetChanged()
        }

    var isShowMore = false

    constructor(list: ArrayList<GeneratedDetailTypeMode>?) : this() {
        // Stores the caller's list reference, so later edits to that same list appear once the
        // adapter is notified.
        this.list = list
    }

    override fun getItemCount(): Int {

        list?.let {
            // Copies the row count into the base count before the base class computes the total.
            // With a null list, count keeps its previous value.
            this.count = it.size
        }
        return super.getItemCount()
    }

    @SuppressLint("MissingPermission", "SetTextI18n")
    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list!![position]
        holder.itemView.setOnClickListener(null)
        // TYPE_HEADER has no branch here, so that row stays as inflated.
        when (item.type) {

            GeneratedType.TOP -> {
                // The header is bound only once per holder: if recy_list already has an adapter,
                // the rest is skipped. Only the non-null photos path sets that adapter, so a
                // header without photos is bound again on each call.
                if (holder.itemView.findViewById<RecyclerView>(R.id.recy_list).adapter != null) {
                    return
                }
                val data = item.mode as GeneratedDetailMode
                // With no rating the name may use 20 ems. When stars are shown it is limited to 6
                // ems.
                if (data.levelInt < 1) {
                    holder.itemView!!.findViewById<TextView>(R.id.generated_name!!).maxEms = 20
                } else {
                    holder.itemView!!.findViewById<TextView>(R.id.generated_name!!).maxEms = 6
                }
                holder.itemView!!.findViewById<TextView>(R.id.generated_name!!).text = data.name

                data.totalScoreDetailInfo?.let {
                    if (it.size > 0) {
                        holder.itemView!!.findViewById<TextView>(R.id.generated_kw!!).text = "口味：${it[0].value}"
                        holder.itemView!!.findViewById<TextView>(R.id.generated_hj!!).text = "环境：${it[0].value}"
                        holder.itemView!!.findViewById<TextView>(R.id.generated_fw!!).text = "服务：${it[0].value}"
                    }
                }
                // These four labels are hidden on every bind, so the texts set above are never
                // visible.
                holder.itemView!!.findViewById<TextView>(R.id.generated_kw!!).visibility = View.GONE
                holder.itemView!!.findViewById<TextView>(R.id.generated_hj!!).visibility = View.GONE
                holder.itemView!!.findViewById<TextView>(R.id.generated_fw!!).visibility = View.GONE
                holder.itemView!!.findViewById<TextView>(R.id.generated_jg!!).visibility = View.GONE
                holder.itemView!!.findViewById<TextView>(R.id.generated_area!!).text = data.areaCodePathText

                holder.itemView!!.findViewById<TextView>(R.id.generated_jg!!).text = data.avgTicketPriceText

                // levelInt sets both the number of stars and the rating, so every star shown is
                // filled: level 4 gives four filled stars. Indicator mode makes the bar read-only.
                if (data.levelInt > 0) {
                    holder.itemView!!.findViewById<SimpleRatingBar>(R.id.generated_rating!!).visibility = View.VISIBLE
                    holder.itemView!!.findViewById<SimpleRatingBar>(R.id.generated_rating!!).numberOfStars = data.levelInt
                    holder.itemView!!.findViewById<SimpleRatingBar>(R.id.generated_rating!!).rating = data.levelInt.toFloat()
                    holder.itemView!!.findViewById<SimpleRatingBar>(R.id.generated_rating!!).setIndicator(true)
                    holder.itemView!!.findViewById<ImageView>(R.id.generated_xj!!).visibility = View.VISIBLE
                } else {
                    holder.itemView!!.findViewById<ImageView>(R.id.generated_xj!!).visibility = View.GONE
                    holder.itemView!!.findViewById<SimpleRatingBar>(R.id.generated_rating!!).visibility = View.GONE
                }
                // 照片

                if (data.photos != null) {
                    holder.itemView!!.findViewById<FrameLayout>(R.id.photos!!).visibility = View.VISIBLE
                    holder.itemView!!.findViewById<View>(R.id.view!!).visibility = View.VISIBLE
                    holder.itemView!!.findViewById<RecyclerView>(R.id.recy_list).adapter = GeneratedImgsAdapter(data.photos!!)
                    holder.itemView!!.findViewById<RecyclerView>(R.id.recy_list).layoutManager = CustomLinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
                    // Each addItemDecoration call adds another decoration. The count check keeps a
                    // single RecyclerSpace on a reused view.
                    if (holder.itemView!!.findViewById<RecyclerView>(R.id.recy_list).itemDecorationCount < 1) {
                        holder.itemView!!.findViewById<RecyclerView>(R.id.recy_list).addItemDecoration(RecyclerSpace(20))
                    }
                    // Fills the watchphotos1 format string with the number of photos.
                    holder.itemView!!.findViewById<TextView>(R.id.photos_list).text = String.format(context!!.resources.getString(R.string.watchphotos1), data.photos!!.size)
                } else {
                    holder.itemView!!.findViewById<FrameLayout>(R.id.photos).visibility = View.GONE
                    holder.itemView!!.findViewById<View>(R.id.view).visibility = View.GONE
                }
                // Ignores repeated taps for 500 ms
                var isClick = false
                holder.itemView!!.findViewById<TextView>(R.id.photos_list).setOnClickListener {
                    if (isClick) {
                        return@setOnClickListener
                    }
                    isClick = true
                    holder.itemView.postDelayed({
                        isClick = false
                    }, 500)
                    // The debounce flag is local to this bind, so each bind starts with a new one.
                    // The viewer opens only when there is at least one photo.
                    if (data.photos != null && data.photos!!.size > 0) {
                        ViewControl.photoViewr(context!!, data.photos)
                    }
                }

                if (data.specialService != null) {
                    holder.itemView!!.findViewById<LinearLayout>(R.id.tsfw).visibility = View.VISIBLE
                    holder.itemView!!.findViewById<RecyclerView>(R.id.recy_list_tsfw).adapter = GeneratedSupportAdapter(data.specialService!!)
                    // The services row is horizontal, and scrolling is turned off on its manager.
                    holder.itemView!!.findViewById<RecyclerView>(R.id.recy_list_tsfw).layoutManager = CustomLinearLayoutManager(context!!, LinearLayout.HORIZONTAL, false).setScrollEnabled(false)
                } else {
                    holder.itemView!!.findViewById<LinearLayout>(R.id.tsfw).visibility = View.GONE
                }
                holder.itemView!!.findViewById<TextView>(R.id.yysj).text = data.openingHourText
                holder.itemView!!.findViewById<TextView>(R.id.generated_address).text = data.address

                holder.itemView!!.findViewById<TextView>(R.id.generated_jl).text = data.distanceText
                // When the phone value is empty, a listener that does nothing takes the place of
                // any listener left on a recycled icon.
                if (!AbStrUtil.isEmpty(data.phone.toString())) {
                    ViewControl.playPhone(context!!, holder.itemView!!.findViewById<ImageView>(R.id.phonenum), data.phone)
                } else {
                    holder.itemView!!.findViewById<ImageView>(R.id.phonenum).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {

                        }
                    })
                }
                holder.itemView!!.findViewById<LinearLayout>(R.id.mapView).setOnClickListener {
                    // MapActivity gets the coordinates as one "lat,lng" string under "data". For
                    // example, 30.5 and 114.3 become "30.5,114.3".
                    AnkoInternals.internalStartActivity(context!!, MapActivity::class.java, arrayOf<Pair<String, Any?>>("data" to "${data.latitude},${data.longitude}", "name" to data.name, "address" to data.address))
                }
            }
            GeneratedType.SERVICER -> {
                val mode = item.mode as ServiceMode
                // Rating display for SERVICER rows is handled by ViewControl, keyed by this
                // adapter's className and id.
                ViewControl.bindPlayStarts(context!!, holder, className, id, mode!!)
            }
            GeneratedType.FOOD -> {
                // A null or empty food list shows the no-data label, hides the title and the more
                // button, and gives the row a click listener that does nothing.
                if (item.mode == null || (item.mode as ArrayList<ImgAdMode>).isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.generated_notdata).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.generated_zpc).visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.generated_more).visibility = View.GONE
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {

                        }
                    })
                } else {
                    val data = item.mode as ArrayList<ImgAdMode>
                    holder.itemView.findViewById<TextView>(R.id.generated_notdata).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.generated_zpc).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.generated_more).visibility = View.VISIBLE
                    // A new GeneratedFoodAdapter is set on each bind. The decoration check stops
                    // spacers from piling up on a reused list.
                    if (holder.itemView.findViewById<RecyclerView>(R.id.generated_food_list).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.generated_food_list).addItemDecoration(RecyclerSpace(10))
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.generated_food_list).adapter = GeneratedFoodAdapter(data)
                    holder.itemView.findViewById<RecyclerView>(R.id.generated_food_list).layoutManager = CustomLinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
                    holder.itemView.findViewById<ImageView>(R.id.generated_more).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(vv: View?) {

                            val intent = Intent(context!!, GeneratedFoodListActivity::class.java)
                            // Sends the whole list as a Gson JSON string under "list", so the
                            // receiving screen must parse the same ImgAdMode shape.
                            intent.putExtra("list", GsonUtil.gson2String(data))
                            context!!.startActivity(intent)
                        }

                    })
                }
            }

            GeneratedType.VIDEO -> {
                // If mode is null, nothing is rebound and the row keeps whatever it showed before.
                item.mode?.let {
                    val list = it as ArrayList<Video>
                    val adapter = HomeVideosAdapter(list)
                    adapter.type = 1
                    adapter.videoType = 1
                    adapter.isShowTime = true
                    holder.itemView.findViewById<RecyclerView>(R.id.video_list).adapter = adapter
                    // A new two-span manager is made on every bind, so a span lookup set for an
                    // earlier odd-sized list does not stay on.
                    val manager = CustomGrideManager(context!!, 2).setScrollEnabled(false)
                    if (holder.itemView.findViewById<RecyclerView>(R.id.video_list).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.video_list).addItemDecoration(RecyclerSpace(10))
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.video_list).layoutManager = manager
                    // With an odd number of videos the last one spans both columns. For 5 videos,
                    // positions 0 to 3 fill two rows of two and position 4 fills the third row
                    // alone.
                    if (adapter.list.size % 2 != 0) {
                        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                if (position == adapter.list.size - 1) {
                                    return manager.spanCount
                                }
                                return 1
                            }

                        }
                    }
                }
            }
            GeneratedType.COMMENT -> {
                val data = item.mode as CommentMode
                // The object id, name and className come from the row at index 0. That row must
                // hold a GeneratedDetailMode, or this cast throws.
                val generatedDeatil = list!![0].mode as GeneratedDetailMode
                val adapter = CommentAdapter()
                adapter.list = data.commentList.items
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).adapter = adapter
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
                // Caps the preview at three rows. A server count below 3 shows every loaded item;
                // otherwise adapter.count is set to 3. For example, a count of 10 with 10 loaded
                // items shows 3.
                if (data.commentList.count < 3) {
                    adapter.count = adapter.list.size
                } else {
                    adapter.count = 3
                }
                // The "more" bar appears only when comments were loaded. With none loaded, the
                // nodata label is shown in its place.
                if (data.commentList.items.size > 0) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.comment_more).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<RelativeLayout>(R.id.comment_more).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.VISIBLE
                }

                // The label uses totalCount, not the number of loaded items.
                holder.itemView.findViewById<TextView>(R.id.comment_count).text = "查看${data.commentList.totalCount}条评论"
                holder.itemView.findViewById<RelativeLayout>(R.id.comment_more).setOnClickListener {
                    // CommentListActivity gets the whole CommentMode as JSON along with the
                    // entry's id, name and className. The "pf" extra is passed empty.
                    AnkoInternals.internalStartActivity(context!!, CommentListActivity::class.java, arrayOf<Pair<String, Any?>>("data" to GsonUtil.gson2String(data), "id" to generatedDeatil.objectId, "name" to generatedDeatil.name, "className" to generatedDeatil.className, "pf" to ""))
                }
                holder.itemView.findViewById<TextView>(R.id.input_comment).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // A user without userInfoMode is sent to login first. isResh is set only
                        // on the logged-in path, just before the comment screen opens.
                        if (Statices.userInfoMode == null) {
                            AnkoInternals.internalStartActivity(context!!, LoginActivity::class.java, arrayOf<Pair<String, Any?>>())
                        } else {
                            isResh = true
                            AnkoInternals.internalStartActivity(context!!, InputCommentActivity::class.java, arrayOf<Pair<String, Any?>>("id" to generatedDeatil.objectId, "name" to generatedDeatil.name, "className" to generatedDeatil.className, "pf" to ""))
                        }
                    }

                })
            }

            GeneratedType.TYPE_TOP -> {
                // Builds the tab bar only once per holder. Later binds of the same holder keep the
                // first adapter and the choosed value it was given.
                if (item.mode != null && holder.itemView.findViewById<RecyclerView>(R.id.tourism_typelist).adapter == null) {
                    val data = item.mode as ArrayList<SupportItem>
                    val adapter = GeneratedPushAdapter(data)
                    adapter.choosed = choose
                    holder.itemView.findViewById<RecyclerView>(R.id.tourism_typelist).adapter = adapter
                    holder.itemView.findViewById<RecyclerView>(R.id.tourism_typelist).layoutManager = CustomLinearLayoutManager(context!!, LinearLayout.HORIZONTAL, false).setScrollEnabled(false)
                    adapter.setOnItemClickListener(object : RecyerViewItemListener {
                        // Stores the tab index and its objectId, then forwards the tapped view and
                        // the tab index to this adapter's own listener, if one is set. That
                        // position is the tab's index, not the row's.
                        override fun click(view: View, position: Int) {
                            choose = position
                            typeFilter = data[position].objectId
                            if (getOnItemClickListener() != null) {
                                getOnItemClickListener()!!.click(view, position)
                            }
                            holder.itemView.findViewById<RecyclerView>(R.id.tourism_typelist).scrollToPosition(position)
                        }

                    })
                }
                // Set on every bind, even when the tab bar above was not rebuilt.
                if (isNotData) {
                    holder.itemView.findViewById<TextView>(R.id.noData).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.noData).visibility = View.GONE
                }
            }

            GeneratedType.TYPE -> {

                val data = item.mode as GeneratedItem

                // As in the header, levelInt gives both the star count and the filled rating.
                // Level 0 or below hides the bar.
                if (data.levelInt > 0) {
                    holder.itemView.findViewById<SimpleRatingBar>(R.id.rating).visibility = View.VISIBLE
                    holder.itemView.findViewById<SimpleRatingBar>(R.id.rating).numberOfStars = data.levelInt
                    holder.itemView.findViewById<SimpleRatingBar>(R.id.rating).rating = data.levelInt.toFloat()
                    holder.itemView.findViewById<SimpleRatingBar>(R.id.rating).setIndicator(true)
                } else {
                    holder.itemView.findViewById<SimpleRatingBar>(R.id.rating).visibility = View.GONE
                }
                // The thumbnail is center-cropped and then given corners rounded by 10 pixels, in
                // that order.
                glide!!.load(data!!.thumbnail).apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10))).into(holder.itemView.findViewById<ImageView>(R.id.icon))

                holder.itemView.findViewById<TextView>(R.id.attractions_name).text = data.name

                // Areas are joined with three spaces and distanceText is appended with no
                // separator, for example ["A", "B"] and "1.2km" give "A   B1.2km". When areas is
                // empty the label shows distanceText alone.
                if (!data.areas.isEmpty()) {
                    var areasSize = ""
                    for (i in 0 until data.areas.size) {
                        areasSize += if (i == 0) {
                            data.areas[i]
                        } else {
                            "   " + data.areas[i]
                        }
                    }
                    var areasText = "$areasSize${data.distanceText}"
                    holder.itemView.findViewById<TextView>(R.id.address_area).text = areasText

                } else {
                    holder.itemView.findViewById<TextView>(R.id.address_area).text = "${data.distanceText}"
                }

                // Shows the entry's commentCount followed by the "条评论" suffix.
                holder.itemView.findViewById<TextView>(R.id.comment).text = "${data!!.commentCount}条评论"

                holder.itemView.findViewById<TextView>(R.id.priced).text = data.avgTicketPriceText

                // Tags appear only when specialService has entries. The check after this one hides
                // the list when specialService is null or empty, so a reused view does not keep
                // old tags visible.
                if ((data.specialService?.size ?: 0) > 0) {
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).visibility = View.VISIBLE
                    if (holder.itemView.findViewById<RecyclerView>(R.id.tags).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.tags).addItemDecoration(RecyclerSpace(10))
                    }
                    val tags = TagsAdapter(data.specialService!!)
                    tags.type = 5
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).adapter = tags
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).layoutManager = CustomLinearLayoutManager(context, LinearLayout.HORIZONTAL, false).setScrollEnabled(false)
                }
                if ((data.specialService?.size ?: 0) == 0) {
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).visibility = View.GONE
                }
                // Side margins of 10 dp are set again on every bind. The cast works because a
                // RecyclerView gives its item views RecyclerView.LayoutParams.
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.leftMargin = AbViewUtil.dp2px(context, 10f)
                layoutParams.rightMargin = AbViewUtil.dp2px(context, 10f)
                holder.itemView.setOnClickListener {
                    // Disabling the item for 500 ms blocks a second tap from opening two detail
                    // screens. The activity receives only the objectId.
                    holder.itemView.isEnabled = false
                    holder.itemView.postDelayed({
                        holder.itemView.isEnabled = true
                    }, 500)
                    AnkoInternals.internalStartActivity(context!!, GeneratedDetailActivity::class.java, arrayOf<Pair<String, Any?>>("id" to data!!.objectId))
                }
            }
            else -> {

            }
        }
    }

    /**
     * viewType is the GeneratedType ordinal from getItemViewType, turned back into the enum by
     * index. A value outside the enum's range throws. Of the constants, only TYPE reaches the else
     * branch and gets the list-card layout.
     */
    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (GeneratedType.values()[viewType]) {
            GeneratedType.TOP -> {
                return CustomVhoder(getInflater()!!.inflate(R.layout.generateddetail_top, parent, false))
            }
            GeneratedType.SERVICER -> {
                return CustomVhoder(getInflater()!!.inflate(R.layout.commentservice_item_layout, parent, false))
            }
            GeneratedType.FOOD -> {
                return CustomVhoder(getInflater()!!.inflate(R.layout.generated_food_item_layout, parent, false))
            }
            GeneratedType.VIDEO -> {
                return CustomVhoder(getInflater()!!.inflate(R.layout.generatedvideo_item_layout, parent, false))
            }
            GeneratedType.COMMENT -> {
                return CustomVhoder(getInflater()!!.inflate(R.layout.generated_comment_item_layout, parent, false))
            }
            GeneratedType.TYPE_HEADER -> {
                return CustomVhoder(getInflater()!!.inflate(R.layout.generated_headertop_layout, parent, false))
            }
            GeneratedType.TYPE_TOP -> {
                return CustomVhoder(getInflater()!!.inflate(R.layout.generatedheader_item_layout, parent, false))
            }
            else -> {
                return CustomVhoder(getInflater()!!.inflate(R.layout.generatedlist_item_layout, parent, false))
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        // Positions below count are data rows and report their type's ordinal, so each row's type
        // must be non-null. Positions at or beyond count get their type from FootAdapter.
        if (position < count) {
            return list!![position].type!!.ordinal
        }
        return super.getItemViewType(position)
    }
    /**
     * The position of each constant is its view type number. getItemViewType emits the ordinal and
     * creatdVH looks it up again with values(), so both sides stay in step only while they use
     * this same enum.
     */
    enum class GeneratedType {
        TOP, FOOD, VIDEO, COMMENT, SERVICER, TYPE_HEADER, TYPE_TOP, TYPE
    }
}
