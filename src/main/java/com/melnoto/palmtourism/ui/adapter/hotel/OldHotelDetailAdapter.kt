/*
 * Drives a RecyclerView hotel detail screen from a list of OldHotelDetailMode entries, each
 * pairing a HotelType with a payload in mode that the bind step casts to the class for that
 * section. getItemViewType returns the type's ordinal, onCreateViewHolder maps that ordinal back
 * through HotelType.values() to pick a layout, and onBindViewHolder fills the inflated views and
 * wires click handlers that open other activities. The photo, sale and comment sections read the
 * AttractionsDetailMode from list[0], so the banner entry is expected at index 0. Several nested
 * lists are filled only on a holder's first binding, and item-spacing decorations are cached in
 * fields shared across bindings.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.annotation.SuppressLint
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.okhttp.OhHttpParams
import com.abase.util.AbStrUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.data.mode.HotelDataItem
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.OldHotelDetailMode
import com.melnoto.palmtourism.data.mode.RelaxaionMode
import com.melnoto.palmtourism.data.mode.Room
import com.melnoto.palmtourism.data.mode.ServiceMode
import com.melnoto.palmtourism.data.mode.Vr
import com.melnoto.palmtourism.ui.activity.comm.CommentListActivity
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.activity.comm.PhotosActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentAdapter
import com.melnoto.palmtourism.ui.adapter.comm.ImgsAdapter
import com.melnoto.palmtourism.ui.adapter.comm.LinesAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearFoodAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearHotelAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearLersureAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.melnoto.palmtourism.ui.widget.VoicesViewPager
import com.melnoto.palmtourism.ui.widget.YdBtn
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener
import com.zzhoujay.richtext.RichText

/**
 * The list must be assigned before the RecyclerView asks for a count, a view type or a binding,
 * because every read of it goes through !!.
 */
class OldHotelDetailAdapter(var list: ArrayList<OldHotelDetailMode>? = null ) : BaseAdapter() {


    /**
     * Adapter-wide debounce flag for the photo grids: a tap sets it and a post 500 ms later clears
     * it, so any further tap in either photo row inside that window is ignored. The comment
     * section declares its own local click that shadows this field.
     */
    var click = false
    /**
     * Spacing decoration of 15 for the route grid, created on the first LINES binding and reused
     * after that.
     */
    private var line_recySpace: RecyclerSpace? = null
    /**
     * A single RecyclerSpace(5), created lazily and shared by both photo grids and the nearby
     * attractions and nearby food lists.
     */
    private var recySpace: RecyclerSpace? = null
    /**
     * className and id are passed unchanged to ViewControl.bindPlayStarts in the service section,
     * so they must be set before that row binds.
     */
    var className = ""
    var id = ""


    /**
     * The row count is the size of the entry list, one row per section entry.
     */
    override fun getItemCount(): Int {
        return    list!!.size
    }


    /**
     * Suppresses Android lint's missing-permission warning across the whole binding method, not
     * only one call.
     */
    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class binding runs before any view below is changed.
        super.onBindViewHolder(holder, position)

        val data_big =   list!![position]
        // Holders are recycled across positions, so any listener left on the row root is cleared
        // and taps reach only the child views wired below.
        holder.itemView.setOnClickListener (null)

        // Each branch casts mode to the payload class for its section, so an entry whose type and
        // mode do not match throws ClassCastException here.
        when (data_big.type) {

//头部
            OldHotelDetailAdapter.HotelType.BANNER  -> {


                val data = data_big.mode as AttractionsDetailMode
                // The header height is half of the first value returned by Tools.getScreenWH, for
                // example 1080 gives a 540-pixel-high header.
                val layoutParams = holder.itemView.findViewById<RelativeLayout>(R.id.view).layoutParams
                layoutParams.height = Tools.getScreenWH(context!!)[0] / 2
                holder.itemView.findViewById<RelativeLayout>(R.id.view).layoutParams = layoutParams


                holder.itemView.findViewById<TextView>(R.id.hotel_name).text = data.name  //设置酒店名称数据

                //icon

                ImageLoaderUtils.display(context,holder.itemView.findViewById(R.id.icon),data.thumbnail)





                // The facility row gets a horizontal, non-scrolling list only when facilities is
                // non-null.
                if (data.facilities != null)
                {

                    holder.itemView.findViewById<RecyclerView>(R.id.hotel_supportitem).adapter =
                        SupportItemsAdapter(data.facilities)
                    holder.itemView.findViewById<RecyclerView>(R.id.hotel_supportitem).layoutManager =
                        CustomLinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false).setScrollEnabled(false)
                }





                //简介
                if (!AbStrUtil.isEmpty(data.digest.toString())) {
                    // The short description is rendered from HTML into the preview text, and its
                    // block is shown only when the digest string is non-empty.
                    holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).text =
                        Html.fromHtml(data.digest)
                    holder.itemView.findViewById<LinearLayout>(R.id.attraction_desc).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.attraction_desc).visibility =
                        View.GONE
                }

                /*****              地址设置        *****************/
                holder.itemView.findViewById<TextView>(R.id.address).text = data.address
                holder.itemView.findViewById<TextView>(R.id.area).text = data.areaCodePathText
                holder.itemView.findViewById<TextView>(R.id.distance).text = data.distanceText
                // With a number, ViewControl.playPhone takes over the payphone view; the else
                // branch replaces its handler with a toast.
                if (data.phone != null) {
                    ViewControl.playPhone(
                        context!!,
                        holder.itemView.findViewById(R.id.payphone),
                        data.phone
                    );
                } else {
                    // Without a phone number, tapping the phone button shows this toast.
                    holder.itemView.findViewById<View>(R.id.payphone).setOnClickListener {
                        ToastUtil.showTip(
                            context!!,
                            "没有电话号码"
                        )
                    }
                }



                // A non-zero level sets both the star count and the rating to it, for example
                // level 4 shows four filled stars on a display-only bar; level 0 hides the bar
                // instead.
                if (data.level.valueInt != 0) {
                    holder.itemView.findViewById<SimpleRatingBar>(R.id.rating).numberOfStars =
                        data.level.valueInt
                    holder.itemView.findViewById<SimpleRatingBar>(R.id.rating).setIndicator(true)
                } else {

                    holder.itemView.findViewById<SimpleRatingBar>(R.id.rating).visibility =
                        View.GONE
                }
                // The rating is assigned in both cases, even when the bar has just been hidden.
                holder.itemView.findViewById<SimpleRatingBar>(R.id.rating).rating =
                    data.level.valueInt.toFloat()
                // Tapping the navigation block opens MapActivity with "data" formatted as
                // "latitude,longitude", for example "30.5,114.3", along with the hotel name and
                // address.
                holder.itemView.findViewById<LinearLayout>(R.id.dhdw)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                        context!!.startActivity<MapActivity>(
                                "data" to  data.latitude.toString() + "," +  data.longitude.toString(),
                                "name" to data.name,
                                "address" to data.address
                            )
                        }
                    })

                // The more button opens a dialog with the full description; it is disabled for 500
                // ms after each tap so that a quick double tap cannot open two dialogs.
                holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).isEnabled = false;
                            holder.itemView.postDelayed(object : Runnable {
                                override fun run() {
                                    holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).isEnabled = true;
                                }
                            }, 500)
                            // The dialog view is inflated without a parent and handed to
                            // ViewControl.customAlertDialog, which returns the dialog dismissed by
                            // the back button.
                            val view =
                                LayoutInflater.from(context).inflate(R.layout.dialog_tssm, null)
                            view.findViewById<TextView>(R.id.title).text = data.name
                            val dialog = ViewControl.customAlertDialog(
                                context!!,
                                view,
                                0f,
                                Gravity.CENTER
                            )
                            view.findViewById<FrameLayout>(R.id.back)
                                .setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        dialog.dismiss()
                                    }
                                }
                                )
                            // The full digest goes through RichText into the dialog's content
                            // view, while the preview above uses Html.fromHtml.
                            RichText.fromHtml(data.digest).into(view.findViewById(R.id.content))
                        }
                    }
                    )


                // The booking button receives the hotel name and objectId as request parameters
                // through YdBtn.setData.
                val params1 = OhHttpParams();
                params1.put("name", data.name)
                params1.put("objectid", data.objectId)
                holder.itemView.findViewById<YdBtn>(R.id.ydbtn).setData(params1);


            }

            //照片墙
            OldHotelDetailAdapter.HotelType.PHOTOS -> {
                // The photo section is filled only on a holder's first binding; when the grid
                // already has an adapter, later bindings leave its contents unchanged.
                if (holder.itemView.findViewById<RecyclerView>(R.id.photos_list).adapter != null) {
                    return
                }
                val data = data_big.mode as ArrayList<ImgAdMode>

                // The shared spacing is created here only if no earlier binding has made it.
                if (recySpace == null) {
                    recySpace = RecyclerSpace(5)
                }
                // Removing before adding keeps at most one copy of the shared decoration on this
                // grid.
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list)
                    .removeItemDecoration(recySpace!!)
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list)
                    .addItemDecoration(recySpace!!)
                // The first row shows at most three photos in a three-column grid; with five
                // photos it holds indices 0 to 2.
                val array = if (data.size > 3) data.subList(0, 3).toList() else data
                val adapter =  ImgsAdapter(array as ArrayList<ImgAdMode>)
                adapter.setType(3)
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list).adapter=(adapter)
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list)
                    .layoutManager = CustomGrideManager(context!!, 3).setScrollEnabled(false)
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list).isSelected = false;
                // A tap opens the photo viewer on the full photo list, starting at the tapped
                // index.
                adapter.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(v: View, posi: Int) {
                        if (click)return
                        click = true;
                        v.postDelayed(object : Runnable {
                            override fun run() {
                                click = false;
                            }
                        }, 500)
                        ViewControl.photoViewr(context!!, data, posi)
                    }

                })

                // The second row appears only when there are at least seven photos and shows
                // indices 3 to 6 in a four-column grid. With ten photos, rows hold 0-2 and 3-6 and
                // the rest are reached only through the viewer or the photo screen; with four to
                // six photos only the first row is filled.
                if (data.size >= 7) {
                    val array1 =  data.subList(3, 7).toList()
                    val adapter1 =  ImgsAdapter(array1 as ArrayList<ImgAdMode>)
                    adapter1.setType(3)
                    holder.itemView.findViewById<RecyclerView>(R.id.photos_list1)
                        .removeItemDecoration(recySpace!!)

                    holder.itemView.findViewById<RecyclerView>(R.id.photos_list1)
                        .addItemDecoration(recySpace!!)
                    holder.itemView.findViewById<RecyclerView>(R.id.photos_list1).adapter=(adapter1)
                    holder.itemView.findViewById<RecyclerView>(R.id.photos_list1)
                        .layoutManager = CustomGrideManager(context!!, 4).setScrollEnabled(false)
                    // The viewer index is the first row's size plus the tapped position, so with
                    // three photos above, tapping the second image here opens index 4.
                    adapter1.setOnItemClickListener(object : RecyerViewItemListener {
                        override fun click(v: View, posi: Int) {
                            if (click)return
                            click = true;
                            v.postDelayed(object : Runnable {
                                override fun run() {
                                    click = false;
                                }
                            }, 500)
                            // positions in the second row follow those of the first row
                            ViewControl.photoViewr(context!!, data, adapter.list.size + posi)

                         }
                    })
                }
                // The photos icon opens PhotosActivity with type 2 and the objectId of the banner
                // entry at list[0], not of this entry.
                holder.itemView.findViewById<ImageView>(R.id.photos)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            context!!.startActivity<PhotosActivity>(
                                    "type" to  2,
                                    "id" to ( list!![0].mode as AttractionsDetailMode).objectId
                                )

                        }
                    })

            }


            //VR

            OldHotelDetailAdapter.HotelType.VR -> {
                // The VR payload supplies the thumbnail shown here and the url opened on tap.
                val data = data_big.mode as Vr

                ImageLoaderUtils.display(
                    context,
                    holder.itemView.findViewById(R.id.view_content),
                    data.thumbnail
                )
                holder.itemView.findViewById<ImageView>(R.id.view_content)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // An empty url makes the tap do nothing; otherwise the url opens in
                            // WebActivity.
                            if (AbStrUtil.isEmpty(data.url.toString())) {
                                return
                            } else {
                                context!!.startActivity<WebActivity>(
                                    "url" to  data.url
                                )
                            }
                        }
                    })
            }
            //促销

            OldHotelDetailAdapter.HotelType.SALE -> {
                // The sale pager is set up with setType(1), a two-entry list, the page indicator
                // and the value 3, then given the banner entry's objectId from list[0].
                holder.itemView.findViewById<VoicesViewPager>(R.id.sale_list).setType(1);
                holder.itemView.findViewById<VoicesViewPager>(R.id.sale_list).setData(
                    arrayListOf(
                        "",
                        ""
                    ), holder.itemView.findViewById<PageIndicator>(R.id.sale_indicator), 3
                )
                holder.itemView.findViewById<VoicesViewPager>(R.id.sale_list)
                    .setObjectid(( list!![0].mode as AttractionsDetailMode).objectId);
            }
//服务
            OldHotelDetailAdapter.HotelType.SERVICER -> {

                // All binding for the service row is delegated to ViewControl.bindPlayStarts,
                // which receives the whole holder along with the className and id fields.
                val data = data_big.mode as ServiceMode
                ViewControl.bindPlayStarts(
                    context!!,
                    holder,
                    className,
                    id,
                    data
                )

            }

            //房型数据
            OldHotelDetailAdapter.HotelType.HOTELRESERVATION -> {
                // The room list is set once per holder: an OldBedAdapter over the rooms in a
                // vertical linear layout.
                if (holder.itemView.findViewById<RecyclerView>(R.id.hotel_type_list).adapter != null) {
                    return
                }
                val data = data_big.mode as ArrayList<Room>
                val adapter = OldBedAdapter( data)
                holder.itemView.findViewById<RecyclerView>(R.id.hotel_type_list).adapter= (adapter)
                holder.itemView.findViewById<RecyclerView>(R.id.hotel_type_list).layoutManager=(CustomLinearLayoutManager(
                        context
                    ))

            }

            //评论
            OldHotelDetailAdapter.HotelType.COMMENT -> {
                // The comment section is also filled only on a holder's first binding, so a new
                // CommentMode in the same holder is not shown.
                if (holder.itemView.findViewById<RecyclerView>(R.id.comment_list).adapter != null) {
                    return
                }
              val listComment = data_big.mode as CommentMode


                // The banner entry at list[0] supplies the id, name and className passed to both
                // comment screens.
                val data =   this.list!![0].mode as AttractionsDetailMode
                val adapter = CommentAdapter()
                adapter.list = listComment.commentList.items
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).adapter=(adapter)
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).layoutManager=(CustomLinearLayoutManager(
                        context
                    ).setScrollEnabled(false))
                // adapter.count limits the rows shown. When the reported total is below 3, every
                // loaded item is shown; otherwise exactly three are. For example, a total of 10
                // with 5 loaded items shows 3 rows.
                if (listComment.commentList.count < 3) {
                    adapter.count = adapter.list.size
                } else {
                    adapter.count = 3
                }
                // The more link shows when any comment item is loaded; otherwise the no-data label
                // takes its place.
                if (listComment.commentList.items.size > 0) {
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.VISIBLE
                }
                holder.itemView.findViewById<TextView>(R.id.comment_more)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The comment list screen receives the whole CommentMode as a JSON
                            // string from GsonUtil together with the banner's id, name and
                            // className.
                            context!!.startActivity<CommentListActivity>(
                                "data" to  GsonUtil.gson2String(listComment),
                                "id" to data.objectId,
                                "name" to data.name,
                                "className" to data.className
                            )
                        }
                    })
               // The header shows the total in parentheses, for example a count of 12 shows
               // "(12)".
               holder.itemView.findViewById<TextView>(R.id.count).text="(" + listComment.commentCount + ")"
                // This local flag belongs to a single binding and debounces only the write-comment
                // button for 500 ms.
                var click = false;
                holder.itemView.findViewById<TextView>(R.id.input_comment)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (click)return
                            click = true;
                            holder.itemView.postDelayed(object : Runnable {
                                override fun run() {
                                    click = false

                                }
                            }, 500)
                            context!!.startActivity<InputCommentActivity>(
                                "id" to  data.objectId,
                                "name" to data.name,
                                "className" to data.className
                            )
                        }
                    }
                    )


            }
            //附近住宿
            OldHotelDetailAdapter.HotelType.NEARHOTEL -> {


            }
            //附近好玩
            OldHotelDetailAdapter.HotelType.NEARATTRACTIONS -> {
                // Nearby attractions are bound once per holder; the section title is set in code,
                // and the list scrolls horizontally.
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).adapter != null) {
                    return
                }

holder.itemView.findViewById<TextView>(R.id.text1).text = "附近好玩"
                val data = data_big.mode as ArrayList<RelaxaionMode>
                if (recySpace == null) {
                    recySpace = RecyclerSpace(5)
                }
                // The decoration is added only when the list has none, so repeated bindings do not
                // stack spacing.
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list)
                        .addItemDecoration(recySpace!!)
                }
                holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list)
                    .adapter =(NearLersureAdapter(data))
                holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list)
                    .layoutManager= (CustomLinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                    ))
            }

            // This section has no already-bound check, so every binding replaces the adapter and
            // layout manager. The decoration-count guard still keeps the spacing from stacking.
            HotelType.NEARFOOD -> {
                val data = data_big.mode as ArrayList<FoodItem>
                if (recySpace == null) {
                    recySpace = RecyclerSpace(5)
                }
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list)
                        .addItemDecoration(recySpace!!)
                }
                holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list)
                    .adapter = (NearFoodAdapter(data))
                holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list)
                    .layoutManager =( CustomLinearLayoutManager(context).setScrollEnabled(false))

                // The more icon opens NewFoodListActivity with no extras.
                holder.itemView.findViewById<ImageView>(R.id.food_more)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            context!!.startActivity<NewFoodListActivity>(

                            )
                        }
                    })
            }
            // The route grid uses its own 15-unit spacing and a non-scrolling two-column layout,
            // and it gets a new LinesAdapter on every binding.
            HotelType.LINES -> {
                if (line_recySpace == null) {
                    line_recySpace = RecyclerSpace(15)
                }
                if (holder.itemView.findViewById<RecyclerView>(R.id.line_list).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.line_list)
                        .addItemDecoration(line_recySpace!!)
                }
                holder.itemView.findViewById<RecyclerView>(R.id.line_list)
                    .adapter = (LinesAdapter())
                holder.itemView.findViewById<RecyclerView>(R.id.line_list)
                    .layoutManager = (CustomGrideManager(context, 2).setScrollEnabled(false))
            }
            // This section fills the nearhotel_list view with a NearHotelAdapter over
            // HotelDataItem entries, once per holder.
            HotelType.NEARGUIDE -> {
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).adapter != null) {
                    return
                }
                val mode = data_big.mode as ArrayList<HotelDataItem>
                holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list)
                    .adapter = (NearHotelAdapter(mode))
                // This spacing is a fresh RecyclerSpace(5) rather than the shared field, and it is
                // added only when the list has no decoration yet.
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list)
                        .addItemDecoration(RecyclerSpace(5))
                }
                holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list)
                    .layoutManager = (CustomLinearLayoutManager(context).setScrollEnabled(false))
            }
            else -> {
            }

        }



    }

    /**
     * viewType is the ordinal produced by getItemViewType, mapped back through HotelType.values().
     * Each listed type gets its own layout wrapped in a CustomVhoder, and only NEARHOTEL falls
     * through to hometop_item_layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val holder: RecyclerView.ViewHolder
        // values() builds a fresh array for each comparison in this chain, but every branch
        // indexes it with the same ordinal.
        if (HotelType.values()[viewType] == HotelType.BANNER) {
            var layoutView = inflater!!.inflate(R.layout.hoteldetail_top, parent, false)
            holder = CustomVhoder(layoutView)
        } else if (HotelType.values()[viewType] == HotelType.PHOTOS) {
            var layoutView = inflater!!.inflate(R.layout.hotel_photo_layout, parent, false)
            holder = CustomVhoder(layoutView)
        } else if (HotelType.values()[viewType] == HotelType.VR) {

            var layoutView = inflater!!.inflate(R.layout.vr_layout, parent, false)
            holder = CustomVhoder(layoutView)
        } else if (HotelType.values()[viewType] == HotelType.SALE) {

            var layoutView = inflater!!.inflate(R.layout.sale_layout, parent, false)
            holder = CustomVhoder(layoutView)
        } else if (HotelType.values()[viewType] == HotelType.HOTELRESERVATION) {

            var layoutView = inflater!!.inflate(R.layout.hotel_room_list, parent, false)
            holder = CustomVhoder(layoutView)
        } else if (HotelType.values()[viewType] == HotelType.SERVICER) {

            var layoutView = inflater!!.inflate(R.layout.commentservice_item_layout, parent, false)
            holder = CustomVhoder(layoutView)
        } else if (HotelType.values()[viewType] == HotelType.COMMENT) {

            var layoutView = inflater!!.inflate(R.layout.attractionsdetail_comment, parent, false)
            holder = CustomVhoder(layoutView)
        } else if (HotelType.values()[viewType] == HotelType.NEARATTRACTIONS) {
            var layoutView =
                inflater!!.inflate(R.layout.attractionsdetail_nearattractins, parent, false)
            holder = CustomVhoder(layoutView)
        } else if (HotelType.values()[viewType] == HotelType.NEARFOOD) {
            var layoutView = inflater!!.inflate(R.layout.attractionsdetail_nearfood, parent, false)
            holder = CustomVhoder(layoutView)
        } else if (HotelType.values()[viewType] == HotelType.LINES) {
            var layoutView = inflater!!.inflate(R.layout.lines_layout, parent, false)
            holder = CustomVhoder(layoutView)
        } else if (HotelType.values()[viewType] == HotelType.NEARGUIDE) {
            var layoutView = inflater!!.inflate(R.layout.attractionsdetail_nearhotel, parent, false)
            holder = CustomVhoder(layoutView)
        } else {
            var layoutView = inflater!!.inflate(R.layout.hometop_item_layout, parent, false)
            holder = CustomVhoder(layoutView)
        }
        return holder

    }

    /**
     * The view type is the ordinal of the entry's type, so every entry needs a non-null type, and
     * onCreateViewHolder must read the same enum order.
     */
    override fun getItemViewType(position: Int): Int {
        return list!![position].type!!.ordinal
    }


    /**
     * The order of the constants is the mapping between view types and layouts, because ordinals
     * are used as view types and as indexes into values().
     */
    enum class HotelType {
        //banner
        BANNER, //照片墙
        PHOTOS, //vr
        VR, //促销
        SALE, //房型预定
        HOTELRESERVATION, //服务
        SERVICER, //评论
        COMMENT, //周边景区
        NEARATTRACTIONS, //附近酒店
        NEARHOTEL, //附近美食
        NEARFOOD,           //推荐路线
        LINES, //攻略
       NEARGUIDE
    }
}
