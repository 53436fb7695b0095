/*
 * Binds a multi-section list in which each ChenDuMode row's type selects both its layout and how
 * its untyped mode payload is cast and shown. getItemViewType turns the type's ordinal into the
 * view type, creatdVH maps that number back to the enum to inflate a layout, and bindVH fills the
 * row with images, nested lists, banners, a marquee or video and wires taps to activities or
 * WebActivity. Several sections bind only once per holder, detected by an adapter, listener or
 * notice list already present. The owner must set list before use and videoView before a VIDOE row
 * binds; getItemCount feeds the inherited count.
 */
package com.melnoto.palmtourism.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.abase.util.AbStrUtil
import com.abase.util.AbViewUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melnoto.module.actionmenu.ScreenUtil
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttartionsMode
import com.melnoto.palmtourism.data.mode.ChenDuMode
import com.melnoto.palmtourism.data.mode.ClassicsRoute
import com.melnoto.palmtourism.data.mode.DistricSite
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.data.mode.GlobalTourMapUrl
import com.melnoto.palmtourism.data.mode.HotelDataItem
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.IndexBusinessCardBean
import com.melnoto.palmtourism.data.mode.IndexVideoBean
import com.melnoto.palmtourism.data.mode.LeisureItem
import com.melnoto.palmtourism.data.mode.MoreTypeItemMode
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.data.mode.NewsMode
import com.melnoto.palmtourism.data.mode.PlayerPushType
import com.melnoto.palmtourism.data.mode.PlayerRecommend
import com.melnoto.palmtourism.data.mode.SalesBannerList
import com.melnoto.palmtourism.data.mode.ScenicSpot
import com.melnoto.palmtourism.data.mode.SpecialTopic
import com.melnoto.palmtourism.data.mode.index.hometown.IndexHomeTownBean
import com.melnoto.palmtourism.data.mode.index.scenic.IndexWisdomScenic
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.mvvm.aop.annotation.SingleClick
import com.melnoto.palmtourism.ui.activity.NetRedActivity
import com.melnoto.palmtourism.ui.activity.RecommendOneActivity
import com.melnoto.palmtourism.ui.activity.ScenicTourActivity
import com.melnoto.palmtourism.ui.activity.TouristInformationActivity
import com.melnoto.palmtourism.ui.activity.VoicesGuideActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsPushActivity
import com.melnoto.palmtourism.ui.activity.business_card.activity.BusinessCardActivity
import com.melnoto.palmtourism.ui.activity.comm.SearchActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.adapter.CountyIndexRecyclerAdapter
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.food.FoodPushListActivity
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity
import com.melnoto.palmtourism.ui.activity.hotel.HotelPushListActivity
import com.melnoto.palmtourism.ui.activity.leisure.LeiSurePushActivity
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.NewLeiSureListActivity
import com.melnoto.palmtourism.ui.activity.short_video.TravelShortVideosActivity
import com.melnoto.palmtourism.ui.activity.tourism.RoutePushActivity
import com.melnoto.palmtourism.ui.activity.trave_vr.TravelVrListActivity
import com.melnoto.palmtourism.ui.adapter.attartions.AttartionsAdapter
import com.melnoto.palmtourism.ui.adapter.attartions.ShopsAdapter
import com.melnoto.palmtourism.ui.adapter.culture.IndexCultureListAdapter
import com.melnoto.palmtourism.ui.adapter.food.FoodHomePushAdapter
import com.melnoto.palmtourism.ui.adapter.hotel.HotelPushAdapter
import com.melnoto.palmtourism.ui.adapter.leisure.LeisurePushAdapter
import com.melnoto.palmtourism.ui.adapter.voices.VoicesAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.viewholder.CallForIndexViewHolder
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.ImgText
import com.melnoto.palmtourism.ui.widget.MustGoView
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.melnoto.palmtourism.ui.widget.TextRightImg
import com.melnoto.palmtourism.util.GlideImageLoader
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.exo.ExoMediaPlayer
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.player.VideoView
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.sunfusheng.marqueeview.MarqueeView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wj.ktutils.startActivity
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.holder.HolderCreator
import me.relex.circleindicator.CircleIndicator
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseViewHolder
import com.melnoto.module.easyrecyclerview.EasyRecyclerLoadDataListener
import com.melnoto.module.easyrecyclerview.EasyRecyclerView
import com.melnoto.module.easyrecyclerview.OnChildItemClickListener
import com.melnoto.module.easyrecyclerview.OnItemClickListener
import com.melnoto.palmtourism.data.mode.index.scenic.IndexScenicPersonBean
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsTrafficActivity
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity
import com.dinuscxj.progressbar.CircleProgressBar
import com.makeramen.roundedimageview.RoundedImageView
import com.wj.ktutils.AnkoInternals
import kotlin.math.roundToInt
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * Extends FootAdapter and overrides its bindVH, creatdVH, getItemCount and getItemViewType hooks.
 * context, inflater, glide, count and LOADMORE are not declared in this class; the code reads them
 * as members and dereferences context, inflater and glide with !!, so each must be non-null
 * whenever a row is created or bound.
 */
class ChendDuListAdapter() : FootAdapter() {
    /**
     * Points at the marquee of the TOURISMINFORMATION row bound most recently; each bind of that
     * row replaces it, so with more than one such holder only the last one is reachable through
     * this field.
     */
    var businessnotice: MarqueeView? = null
    /**
     * A single player instance assigned from outside. The VIDOE branch dereferences it with !! and
     * moves it into whichever holder is being bound, so it must be set before that row binds and
     * can sit in only one row at a time.
     */
    var videoView: VideoView<ExoMediaPlayer>? = null
    var videoView_travel: VideoView<ExoMediaPlayer>? = null
    /**
     * Set by initIndexScenicMenu to the holder it last laid out, so it refers to the newest
     * WISDOM_TOURISM row.
     */
    var videoHolder: RecyclerView.ViewHolder? = null
    /**
     * Set by initIndexScenicMenu to the scenic data it last received, replacing any earlier value.
     */
    var indexWisdomScenic: IndexWisdomScenic? = null
    var travelActivityUrl = " "
    /**
     * Sent as the url extra to TouristInformationActivity by both the TOURISMINFORMATION row tap
     * and every marquee item tap; it stays null until the owner assigns it.
     */
    var videoUrl: String? = null
    /**
     * One decoration instance shared by the nested lists of the PUSH, HOTELS, LOCALFOOD, LEISURE
     * and LINES rows; each of those adds it only while the target RecyclerView has no decoration,
     * so repeated binds do not stack spacing.
     */
    private var recySpace = RecyclerSpace(20)
    /**
     * Tab data for the PUSH row: PushSelectAdapter displays it and the tab click handler indexes
     * it by the clicked position, so it must be filled before that row binds and stay in step with
     * what the tab strip shows.
     */
    var playerPushTypes: ArrayList<PlayerPushType> = ArrayList()
    private var foodList: ArrayList<FoodItem> = ArrayList()
    private var hotelPushList: ArrayList<HotelDataItem> = ArrayList()
    private var relaxRelaxEntertainList: ArrayList<LeisureItem> = ArrayList()
    /**
     * Rows in display order. bindVH, getItemCount and getItemViewType all use list!!, so it must
     * be assigned before the RecyclerView asks for anything, and changing it needs an adapter
     * notify call for the screen to follow.
     */
    var list: ArrayList<ChenDuMode>? = null

    /**
     * Declaration order is the view-type contract: getItemViewType returns the ordinal and
     * creatdVH indexes values() with it, so both stay consistent when entries are added or moved,
     * but each entry needs a layout branch in creatdVH. H5TYPE, ACTIVITYS_TOP and MUNICIPALTOURISM
     * have a layout but no bindVH branch, so their rows show the inflated layout unchanged.
     */
    enum class ChenDuTypes {
        TOP, //头部
        BANNER, //广告
        ATTRACTIONS, //成都景点
        H5TYPE, //h5
        TOURISMINFORMATION, //旅游资讯
        H5, //h5
        HOLIDAY,//成都假日
        TRAVEL_HOME, //故乡旅游
        TRAVEL_GUIDE, //旅游攻略
        BUSINESS_CARD, //名片
        GOLDTRAVEL,//黄金周游
        PRESENT,
        SPECIAL_OFFER,//特惠推荐
        VIDOE, //视频
        CALL_FOR_CHENGDU,
        NEWPLAY,//新玩法
        COUNTY, //区县
        WISDOM_TOURISM, //智慧景区点
        MAP,//成都全域旅游导览图
        ADS,//广告
        PUSH,//推荐
        STUDY_TRAVEL,
        CULTURE,//文化
        ACTIVITYS_TOP,
        ACTIVITYS,//活动
        MUSTGO,//必去景点
        LINES,//经典线路
        SHOPPUSH,//购物推荐
        HOTELS,//成都住宿，本地住宿
        LOCALFOOD,//成都美食 本地美食
        LEISURE, //成都休闲娱乐  附近休闲娱乐

        XFOOD,//招牌菜、成都名小吃、 周边招牌菜
        MUNICIPALTOURISM,
    }

    /**
     * Looks up the row and casts mode.mode to the model its type expects. Casts to ArrayList<...>
     * only check ArrayList at run time, so a list of the wrong element type fails later with
     * ClassCastException when an element is read. A return inside a branch ends the whole bind,
     * which is how the once-per-holder guards skip work; branches that read fixed indices need the
     * payload to hold at least that many items.
     */
    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val mode = list!![position]
        when (mode.type) {
            ChenDuTypes.TOP -> {
                // The bundled head video is copied into the cache directory on the first bind and
                // the same file is reused afterwards, because getAssetsFile skips the copy when
                // the file already exists.
                ProxyCacheManager.getProxy(context!!, null)
                val url = getAssetsFile(
                    context!!,
                    "head_video.mp4"
                )
                // The player receives the absolute path of that cached copy rather than an asset
                // reference.
                holder.itemView.findViewById<VideoView<ExoMediaPlayer>>(R.id.video_index_top).setUrl(url) //设置视频地址
                holder.itemView.findViewById<RLinearLayout>(R.id.btn_index_search).setOnClickListener {
                    context!!.startActivity<SearchActivity>()
                }
                // A new controller is created on every bind and hidden at once, so the video plays
                // without visible controls.
                var controller = StandardVideoController(context!!)
                controller.hide()
                holder.itemView.findViewById<VideoView<ExoMediaPlayer>>(R.id.video_index_top).setScreenScaleType(5) //设置屏幕缩放尺寸
                holder.itemView.findViewById<VideoView<ExoMediaPlayer>>(R.id.video_index_top).setVideoController(controller)
                // The Exo player factory is set before start(), and sound is turned off right
                // after start; this whole block runs on every bind of the TOP row.
                holder.itemView.findViewById<VideoView<ExoMediaPlayer>>(R.id.video_index_top).apply {
                    setPlayerFactory(ExoMediaPlayerFactory.create())
                    start()
                    setMute(true)
                }
                // Setting any OnClickListener makes the view clickable, so taps on it are consumed
                // there and do nothing instead of reaching views underneath.
                holder.itemView.findViewById<TextView>(R.id.btn_not_click).setOnClickListener { }
            }
            ChenDuTypes.BUSINESS_CARD -> {
                // Cleared first because this branch adds one child per card on every bind; without
                // it a rebound holder would show each card twice.
                holder.itemView.findViewById<GridLayout>(R.id.grid_business_card).removeAllViews()
                holder.itemView.findViewById<LinearLayout>(R.id.btn_more_business_card).setOnClickListener {
                    context!!.startActivity<BusinessCardActivity>()
                }
                // Every card in the payload becomes one tile, so the list size decides how many
                // tiles the grid holds.
                var list = mode.mode as ArrayList<IndexBusinessCardBean>
                for (x in list.withIndex()) {
                    var view =
                        LayoutInflater.from(context).inflate(R.layout.item_business_card, null)
                    var imageCard = view.findViewById<RImageView>(R.id.img_business_card)
                    var tvCard = view.findViewById<TextView>(R.id.tv_business_card)
                    tvCard.text = x.value.showName
                    ImageLoaderUtils.displayCorner(context, imageCard, x.value.showImg)
                    view.setOnClickListener {
                        startWebActivity(x.value.showLink, x.value.showName)
                    }
                    // Each tile is a square of 0.3 times the screen width, then gets 4.5dp side
                    // margins and a 14dp bottom margin; on a 720px-wide screen that gives 216px
                    // tiles.
                    holder.itemView.findViewById<GridLayout>(R.id.grid_business_card).addView(
                        view,
                        (ScreenUtil.getScreenWidth(context) * 0.3).toInt(),
                        (ScreenUtil.getScreenWidth(context) * 0.3).toInt()
                    )
                    (view.layoutParams as GridLayout.LayoutParams).leftMargin =
                        ScreenUtil.dp2px(context!!, 4.5f)
                    (view.layoutParams as GridLayout.LayoutParams).rightMargin =
                        ScreenUtil.dp2px(context!!, 4.5f)
                    (view.layoutParams as GridLayout.LayoutParams).bottomMargin =
                        ScreenUtil.dp2px(context!!, 14)
                }

                // The grid's side margins are (0.1 x screen width - 6 x 4.5dp) / 2, so three tiles
                // per row plus all margins fill the screen exactly: at 720px with 4.5dp = 9px, (72
                // - 54) / 2 = 9px per side, and 3 x 216 + 6 x 9 + 2 x 9 = 720. lp1 and lp2 are the
                // same params object, edited in place.
                val lp1 = holder.itemView.findViewById<GridLayout>(R.id.grid_business_card).layoutParams as ViewGroup.MarginLayoutParams
                lp1.leftMargin =
                    (((ScreenUtil.getScreenWidth(context!!) * 0.1) - (ScreenUtil.dp2px(
                        context!!,
                        4.5f
                    ) * 6)) / 2).toInt()
                val lp2 = holder.itemView.findViewById<GridLayout>(R.id.grid_business_card).layoutParams as ViewGroup.MarginLayoutParams
                lp2.rightMargin =
                    (((ScreenUtil.getScreenWidth(context!!) * 0.1) - (ScreenUtil.dp2px(
                        context!!,
                        4.5f
                    ) * 6)) / 2).toInt()
            }
            // Fills three fixed text and image slots by list index; the payload may hold at most
            // three items, since a fourth index falls outside tvNames and imgTravelHomes.
            ChenDuTypes.TRAVEL_HOME -> {
                var list = mode.mode as ArrayList<IndexHomeTownBean>
                val tvNames = arrayOf(
                    holder.itemView.findViewById<TextView>(R.id.tv_index_hometown_card_1),
                    holder.itemView.findViewById<TextView>(R.id.tv_index_hometown_card_2),
                    holder.itemView.findViewById<TextView>(R.id.tv_index_hometown_card_3)
                )
                val imgTravelHomes = arrayOf(
                    holder.itemView.findViewById<ImageView>(R.id.img_index_hometown_card_1),
                    holder.itemView.findViewById<ImageView>(R.id.img_index_hometown_card_2),
                    holder.itemView.findViewById<ImageView>(R.id.img_index_hometown_card_3)
                )
                list.forEachIndexed { index, x ->
                    tvNames[index].text = x.description
                    ImageLoaderUtils.displayCorner(
                        context,
                        imgTravelHomes[index],
                        x.thumbnail
                    )
                    // The grid child at the same index is that item's tile. Its description picks
                    // the destination: two specific labels open native activities, anything else
                    // opens the item's target in WebActivity titled with the description.
                    holder!!.itemView.findViewById<GridLayout>(R.id.grid_index_travel_home).getChildAt(index).setOnClickListener {
                        when (x.description) {
                            "景区导览"->context!!.startActivity<ScenicTourActivity>()
                            "语音导游"->context!!.startActivity<VoicesGuideActivity>()
                            else -> startWebActivity(x.target, x.description)
                        }

                    }
                }
                // These two buttons do not depend on the payload and are rebound on every bind.
                holder.itemView.findViewById<LinearLayout>(R.id.btn_travel_vr).setOnClickListener {
                    context!!.startActivity<TravelVrListActivity>()
                }
                holder.itemView.findViewById<LinearLayout>(R.id.btn_travel_businesscard).setOnClickListener {
                    context!!.startActivity<BusinessCardActivity>()
                }
            }
            ChenDuTypes.HOLIDAY -> {
                var list = mode.mode as ArrayList<IndexHomeTownBean>
                try {
                    // Only the first item is used, loaded as a GIF. An empty list throws inside
                    // the try and the exception is swallowed, so the row keeps whatever image the
                    // layout or an earlier bind left.
                    val modeHoliday = list[0]
                    Glide.with(context!!).asGif()
                        .load(modeHoliday.thumbnail)
                        .into(holder.itemView.findViewById<ImageView>(R.id.img_holidays))
                    holder.itemView.findViewById<ImageView>(R.id.img_holidays).setOnClickListener {
                        // A tap does nothing when the item has no target.
                        if(!modeHoliday.target.isNullOrEmpty()){
                            startWebActivity(modeHoliday.target, modeHoliday!!.description)
                        }
                    }
                }catch (e:Exception){

                }


            }
            ChenDuTypes.TRAVEL_GUIDE -> {
                val list = mode.mode as java.util.ArrayList<IndexHomeTownBean>
                // The image is loaded only when the list has an item, but both the image and the
                // more button open the short-video list either way.
                if (list.size > 0) {
                    ImageLoaderUtils.displayCorner(
                        context,
                        holder.itemView.findViewById<RImageView>(R.id.img_index_travel_guide),
                        list[0].thumbnail
                    )
                }
                holder.itemView.findViewById<RImageView>(R.id.img_index_travel_guide).setOnClickListener {
                    context!!.startActivity<TravelShortVideosActivity>()
                }
                holder.itemView.findViewById<LinearLayout>(R.id.btn_guide_more).setOnClickListener {
                    context!!.startActivity<TravelShortVideosActivity>()
                }
            }
            ChenDuTypes.BANNER -> {
                val rlp = holder.itemView.findViewById<RelativeLayout>(R.id.view).getLayoutParams()
                // The banner area height becomes half of Tools.getScreenWH(...)[0], the same index
                // other branches use as screen width; on a 1080px-wide screen that is 540px. The
                // params are reassigned so the new height takes effect.
                rlp.height = Tools.getScreenWH(context!!)[0] / 2
                holder.itemView.findViewById<RelativeLayout>(R.id.view).setLayoutParams(rlp)
                // ViewControl.setBanner receives the ad list, the banner view, a null third
                // argument and the shared glide instance.
                ViewControl.setBanner(
                    mode.mode as ArrayList<ImgAdMode>,
                    holder.itemView.findViewById<Banner>(R.id.icon),
                    null,
                    glide!!
                )
                holder.itemView.findViewById<PageIndicator>(R.id.indicator).setType(1)
                // The page indicator follows the ViewPager found inside the Banner by
                // R.id.bannerViewPager, so the Banner's layout must keep a ViewPager with that id.
                holder.itemView.findViewById<PageIndicator>(R.id.indicator).setViewPager(holder.itemView.findViewById<Banner>(R.id.icon).findViewById<ViewPager>(R.id.bannerViewPager))

            }

            ChenDuTypes.ATTRACTIONS -> {
                // Once the nested list has an adapter the branch returns, so a recycled holder
                // keeps its first data even if the row's payload changed.
                if (holder.itemView.findViewById<RecyclerView>(R.id.attractions).adapter != null) return
                var list = mode.mode as ArrayList<AttartionsMode>
                var  adapter =  AttartionsAdapter(list)
                holder.itemView.findViewById<RecyclerView>(R.id.attractions).adapter = adapter
                // Five columns, with scrolling switched off through setScrollEnabled(false).
                holder.itemView.findViewById<RecyclerView>(R.id.attractions).layoutManager = CustomGrideManager(context!!, 5)?.setScrollEnabled(false)
            }
            ChenDuTypes.MUSTGO -> {
                // A listener on the first tile marks the holder as already bound, so later binds
                // of the same holder return here without touching any tile.
                if (holder.itemView.findViewById<MustGoView>(R.id.mustgo_1).hasOnClickListeners()) return
                var list = mode.mode as ArrayList<ScenicSpot>
                // An empty list leaves the row unbound; any non-empty list must still hold at
                // least five spots, because tiles one to five read indices 0 to 4 unconditionally.
                if (list.isEmpty()) return
                holder.itemView.findViewById<View>(R.id.bwjd).setBackgroundResource(R.color.text_color)
                // isClick is set before starting AttractionsPushActivity and cleared after the
                // call returns, so a click delivered while that call is still running returns
                // early. One listener serves all five tiles and picks the spot from the clicked
                // view's id; any id other than tiles one to four maps to index 4, the fifth tile.
                var isClick = false
                var listener1 = View.OnClickListener { p0 ->
                            if (isClick) return@OnClickListener
                            isClick = true
                            val scenicspot: ScenicSpot
                            when (p0!!.id) {
                                holder.itemView.findViewById<MustGoView>(R.id.mustgo_1).id -> scenicspot = list[0]
                                holder.itemView.findViewById<MustGoView>(R.id.mustgo_2).id -> scenicspot = list[1]
                                holder.itemView.findViewById<MustGoView>(R.id.mustgo_3).id -> scenicspot = list[2]
                                holder.itemView.findViewById<MustGoView>(R.id.mustgo_4).id -> scenicspot = list[3]
                                else -> scenicspot = list[4]
                            }
                            // The chosen ScenicSpot is passed under the scenicspot key.
                            context!!.startActivity<AttractionsPushActivity>(
                                "scenicspot" to scenicspot
                            )
                            isClick = false

                }
               // Tiles are filled in order from index 0 to 4: thumbnail, name, the sort value as
               // the small label, then the shared listener.
               var scenicspot = list[0]

                    ImageLoaderUtils.display(context,  holder.itemView.findViewById<MustGoView>(R.id.mustgo_1).img!!, scenicspot.thumbnail)
                    holder.itemView.findViewById<MustGoView>(R.id.mustgo_1).setText(scenicspot!!.name)
                    holder.itemView.findViewById<MustGoView>(R.id.mustgo_1).xh!!.text=scenicspot!!.sort
                    holder.itemView.findViewById<MustGoView>(R.id.mustgo_1).setOnClickListener(listener1)

                scenicspot = list[1]

               ImageLoaderUtils.display(context,  holder.itemView.findViewById<MustGoView>(R.id.mustgo_2).img!!, scenicspot.thumbnail)
               holder.itemView.findViewById<MustGoView>(R.id.mustgo_2).setText(scenicspot!!.name)
               holder.itemView.findViewById<MustGoView>(R.id.mustgo_2).xh!!.text=scenicspot!!.sort
               holder.itemView.findViewById<MustGoView>(R.id.mustgo_2).setOnClickListener(listener1)


              // Tiles two and three limit their name to one line of at most three ems; tiles one,
              // four and five keep the view's own limits.
              holder.itemView.findViewById<MustGoView>(R.id.mustgo_2).text!!.maxEms=3
              holder.itemView.findViewById<MustGoView>(R.id.mustgo_2).text!!.maxLines=1

                scenicspot = list[2]
               ImageLoaderUtils.display(context,  holder.itemView.findViewById<MustGoView>(R.id.mustgo_3).img!!, scenicspot.thumbnail)
              holder.itemView.findViewById<MustGoView>(R.id.mustgo_3).setText(scenicspot!!.name)
              holder.itemView.findViewById<MustGoView>(R.id.mustgo_3).xh!!.text=scenicspot!!.sort
              holder.itemView.findViewById<MustGoView>(R.id.mustgo_3).setOnClickListener(listener1)

                holder.itemView.findViewById<MustGoView>(R.id.mustgo_3).text!!.maxEms=3
                holder.itemView.findViewById<MustGoView>(R.id.mustgo_3).text!!.maxLines=1
                scenicspot = list[3]

                    // Tiles four and five load through the shared glide instance while tiles one
                    // to three go through ImageLoaderUtils.display, so image options may differ
                    // between them.
                    glide!!.load(scenicspot.thumbnail).into(holder.itemView.findViewById<MustGoView>(R.id.mustgo_4).img!!)
                    holder.itemView.findViewById<MustGoView>(R.id.mustgo_4).setText(scenicspot!!.name)
                    holder.itemView.findViewById<MustGoView>(R.id.mustgo_4).xh!!.text=scenicspot!!.sort
                    holder.itemView.findViewById<MustGoView>(R.id.mustgo_4).setOnClickListener(listener1)

                  scenicspot = list[4]

                    glide!!.load(scenicspot.thumbnail).into(holder.itemView.findViewById<MustGoView>(R.id.mustgo_5).img!!)
                    holder.itemView.findViewById<MustGoView>(R.id.mustgo_5).setText(scenicspot!!.name)
                    holder.itemView.findViewById<MustGoView>(R.id.mustgo_5).xh!!.text=scenicspot!!.sort
                    holder.itemView.findViewById<MustGoView>(R.id.mustgo_5).setOnClickListener(listener1)
                 // The more button opens AttractionsPushActivity with no extras, unlike tile taps,
                 // which pass a spot.
                 holder.itemView.findViewById<ImageView>(R.id.more).setOnClickListener{
                    context!!.startActivity<AttractionsPushActivity>()

                 }

            }

            ChenDuTypes.STUDY_TRAVEL -> {
                holder.itemView.setOnClickListener {
                    // The whole row launches a mini program through the WeChat OpenSDK: each tap
                    // creates an API object with Statices.wx_id and sends a release-type launch
                    // request carrying the user name set below.
                    var api = WXAPIFactory.createWXAPI(context, Statices.wx_id);
                    var req =  WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 小程序原始id
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    api.sendReq(req);

                }
            }
            ChenDuTypes.PUSH -> {
                // Bound once per holder: when the tab list already has an adapter the branch
                // returns, so later changes to playerPushTypes or the payload are not shown on a
                // reused holder.
                if (holder.itemView.findViewById<RecyclerView>(R.id.pushtype_list).adapter != null) return
                var listRecommend = mode.mode as ArrayList<PlayerRecommend>

                // recySpace is added only when the list has no decoration yet, so spacing does not
                // pile up.
                if(holder.itemView.findViewById<RecyclerView>(R.id.pushtype_list).itemDecorationCount<1){
                    holder.itemView.findViewById<RecyclerView>(R.id.pushtype_list).addItemDecoration(recySpace!!)
                }
                // The tab strip shows playerPushTypes horizontally; the grid below starts with the
                // whole recommendation payload.
                val pushSelectAdapter = PushSelectAdapter(playerPushTypes)

                holder.itemView.findViewById<RecyclerView>(R.id.pushtype_list).adapter = pushSelectAdapter
                holder.itemView.findViewById<RecyclerView>(R.id.pushtype_list).layoutManager =
                    CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                val pushAdapter = ChenDuPushAdapter(listRecommend)
                // Tab type 11 filters locally: pushAdapter.list becomes the recommendations whose
                // type is 11 and the grid refreshes. Any other tab opens RecommendOneActivity with
                // total set to the grid's current size, so after narrowing 8 items to the 3 of
                // type 11, the next tab passes total 3, not 8. Tab type 99 sends type -1; other
                // tabs send their own type.
                pushSelectAdapter.setOnItemClickListener { view, position ->

                    if (playerPushTypes[position].type == 11) {
                        val items = listRecommend?.filter { it.type == playerPushTypes[position].type }
                        if (items != null) {
                            pushAdapter.list = ArrayList(items)
                            pushAdapter.notifyDataSetChanged()
                        }
                    } else {
                        if (playerPushTypes[position].type == 99) {
                            holder.itemView.context.startActivity<RecommendOneActivity>(
                                "total" to pushAdapter.list.size,
                                Pair<String, Int>("type", -1)
                            )
                        }  else
                            holder.itemView.context.startActivity<RecommendOneActivity>(
                                "total" to pushAdapter.list.size,
                                "type" to playerPushTypes[position].type
                            )
                    }
                }
                holder.itemView.findViewById<LinearLayout>(R.id.iv_recommend_more).setOnClickListener {
                    // The more link sends type as an empty String rather than an Int, so the
                    // receiving screen gets a differently typed extra than the tab clicks send.
                    context!!.startActivity<RecommendOneActivity>(Pair<String, String>("type", ""))
                }
                if(holder.itemView.findViewById<RecyclerView>(R.id.recy_list).itemDecorationCount<1){
                    holder.itemView.findViewById<RecyclerView>(R.id.recy_list).addItemDecoration(recySpace!!)
                }
                holder.itemView.findViewById<RecyclerView>(R.id.recy_list).adapter = pushAdapter
                // Two-column grid for the recommendations.
                holder.itemView.findViewById<RecyclerView>(R.id.recy_list).layoutManager = CustomGrideManager(context, 2)
            }
            ChenDuTypes.SHOPPUSH -> {

                    // Both ImgText tiles get fixed text and fixed backgrounds; nothing in this
                    // branch reads the row's payload.
                    holder.itemView.findViewById<ImgText>(R.id.shoppush).text!!.setText("￥399")
                holder.itemView.findViewById<ImgText>(R.id.shoppush).frameLayout!!.setBackgroundResource(R.drawable.shape_green)
                holder.itemView.findViewById<ImgText>(R.id.shoppush).img!!.setBackgroundResource(R.color.div)
                holder.itemView.findViewById<ImgText>(R.id.shoppush1).text!!.setText("￥399")

                holder.itemView.findViewById<ImgText>(R.id.shoppush1).frameLayout!!.setBackgroundResource(R.drawable.shape_green)
                holder.itemView.findViewById<ImgText>(R.id.shoppush1).img!!.setBackgroundResource(R.color.div)

                // A 10dp spacing decoration is added only while the list has none.
                if (holder.itemView.findViewById<RecyclerView>(R.id.shop_recylist).itemDecorationCount < 1)
                    holder.itemView.findViewById<RecyclerView>(R.id.shop_recylist)?.addItemDecoration(
                        RecyclerSpace(AbViewUtil.dp2px(context!!, 10f))
                    )
                // A new ShopsAdapter built without arguments replaces the previous one on every
                // bind, and the four-column grid has scrolling switched off.
                val shopsAdapter = ShopsAdapter()

                holder.itemView.findViewById<RecyclerView>(R.id.shop_recylist).adapter = shopsAdapter
                holder.itemView.findViewById<RecyclerView>(R.id.shop_recylist).layoutManager = CustomGrideManager(context!!, 4).setScrollEnabled(false)

            }
            ChenDuTypes.TOURISMINFORMATION -> {
                // The field is updated before the guard below, so it tracks the latest bound
                // marquee even when the rest of this branch is skipped.
                businessnotice = holder.itemView.findViewById(R.id.businessnotice)
                // Set on every bind, as FootAdapter replaces the row's listener before each bind.
                holder.itemView.setOnClickListener {
                    context!!.startActivity<TouristInformationActivity>(Pair("url", videoUrl))
                }
                // A marquee that already holds notices is treated as filled and left running.
                if (businessnotice!!.getNotices().isNotEmpty()) {
                    return
                }
                // Before filling, the marquee's child views and notices are cleared, flipping is
                // stopped and its type is set to 1.
                businessnotice!!.removeAllViews()
                businessnotice!!.setType(1)
                businessnotice!!.getNotices().clear()
                businessnotice!!.stopFlipping()
                // The notice list is built from the title of each news item, in the payload's
                // order.
                var newsMode = mode.mode as NewsMode
                var noticeList = businessnotice!!.getNotices()
                if (noticeList.isNullOrEmpty()) { //无数据
                    var visitCanadaList: ArrayList<String> = ArrayList<String>()
                    val iterator: Iterator<String> = newsMode.items.map { it.title }.iterator()
                    while (iterator.hasNext()) {
                        val s = iterator.next()
                        visitCanadaList.add(s)
                    }
                    // startWithList runs the marquee with those titles; every item tap opens
                    // TouristInformationActivity with videoUrl, whichever position was tapped.
                    businessnotice!!.startWithList(visitCanadaList)
                    businessnotice!!.setOnItemClickListener(MarqueeView.OnItemClickListener { position, textView ->
                        context!!.startActivity<TouristInformationActivity>(Pair("url", videoUrl))

                    })
                }
            }
            ChenDuTypes.HOTELS -> { //成都住宿
                // Bound once per holder: after the upper list has an adapter the branch returns,
                // so the row keeps its first data. HOTELS, LOCALFOOD and LEISURE inflate the same
                // layout but are separate view types, so RecyclerView never hands a holder of one
                // to another.
                if (holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).adapter != null) return
                holder.itemView.findViewById<View>(R.id.zstj).setBackgroundResource(R.color.title2)
                holder.itemView.findViewById<View>(R.id.lwzj).setBackgroundResource(R.color.title2)
                // Both horizontal lists share recySpace, each adding it only when it has no
                // decoration.
                if (holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist)?.addItemDecoration(recySpace!!)
                }

                // The upper list is backed by the hotelPushList field and the lower list by the
                // row's payload, with setType_2 values 2 and 1 respectively.
                holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).adapter = HotelPushAdapter(hotelPushList!!).setType_2(2)
                holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).layoutManager = CustomLinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                // With a null payload the lower list is left without an adapter while the upper
                // list and buttons are still set up.
                if (mode.mode != null) {
                    var list = mode.mode as ArrayList<HotelDataItem>
                    if (holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist)?.addItemDecoration(recySpace!!)
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist).adapter = HotelPushAdapter(list).setType_2(1)
                    holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist).layoutManager =
                        CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
                // The two more icons open the hotel push list and the hotel list, the second with
                // the extra type set to 1.
                holder.itemView.findViewById<ImageView>(R.id.hotel_more).setOnClickListener {
                    context!!.startActivity<HotelPushListActivity>()
                }
                holder.itemView.findViewById<ImageView>(R.id.nearhotel_more).setOnClickListener {
                    context!!.startActivity<HotelListActivity>("type" to 1)
                }
            }
            ChenDuTypes.LOCALFOOD -> { //成都美食
                // Same guard as HOTELS, checked on this holder's upper list. Because the layout is
                // shared, this branch also recolors the two marker views and rewrites the section
                // and list titles from string resources.
                if (holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).adapter != null) return
                holder.itemView.findViewById<View>(R.id.zstj).setBackgroundResource(R.color.title3)
                holder.itemView.findViewById<View>(R.id.lwzj).setBackgroundResource(R.color.title3)
                holder.itemView.findViewById<TextView>(R.id.title).text = context!!.resources.getString(R.string.xfood)
                holder.itemView.findViewById<TextView>(R.id.hotel_title1).text = context!!.resources.getString(R.string.eaterpush)
                holder.itemView.findViewById<TextView>(R.id.hotel_title2).text =
                    context!!.resources.getString(R.string.nearxfood)
                if (holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist)?.addItemDecoration(recySpace!!)
                }

                // The upper list is backed by the foodList field without setType_2, and the lower
                // one by the payload with setType_2(1).
                holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).adapter = FoodHomePushAdapter(foodList!!)
                holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).layoutManager = CustomLinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                if (mode.mode != null) {
                    var list = mode.mode as ArrayList<FoodItem>
                    if (holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist)?.addItemDecoration(recySpace!!)
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist).adapter = FoodHomePushAdapter(list).setType_2(1)
                    holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist).layoutManager =
                        CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
                // The more icons open the food push list and the food list with type 1.
                holder.itemView.findViewById<ImageView>(R.id.hotel_more).setOnClickListener {
                    context!!.startActivity<FoodPushListActivity>()
                }
                holder.itemView.findViewById<ImageView>(R.id.nearhotel_more).setOnClickListener {
                    context!!.startActivity<NewFoodListActivity>("type" to 1)
                }
            }
            ChenDuTypes.LEISURE -> { //成都休闲娱乐
                // Same pattern as LOCALFOOD with leisure colors, titles and adapters: the upper
                // list from relaxRelaxEntertainList, the lower list from the payload with
                // setType_2(2).
                if (holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).adapter != null) return
                holder.itemView.findViewById<View>(R.id.zstj).setBackgroundResource(R.color.title4)
                holder.itemView.findViewById<View>(R.id.lwzj).setBackgroundResource(R.color.title4)
                holder.itemView.findViewById<TextView>(R.id.title).text = context!!.resources.getString(R.string.leisure)
                holder.itemView.findViewById<TextView>(R.id.hotel_title1).text =
                    context!!.resources.getString(R.string.localleisure)
                holder.itemView.findViewById<TextView>(R.id.hotel_title2).text =
                    context!!.resources.getString(R.string.nearlersure)
                if (holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist)?.addItemDecoration(recySpace!!)
                }

                holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).adapter =
                    LeisurePushAdapter(relaxRelaxEntertainList!!)
                holder.itemView.findViewById<RecyclerView>(R.id.hotel_recylist).layoutManager = CustomLinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                if (mode.mode != null) {
                    var list = mode.mode as ArrayList<LeisureItem>
                    if (holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist)?.addItemDecoration(recySpace!!)
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist).adapter = LeisurePushAdapter(list).setType_2(2)
                    holder.itemView.findViewById<RecyclerView>(R.id.zs_recylist).layoutManager =
                        CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                }
                holder.itemView.findViewById<ImageView>(R.id.hotel_more).setOnClickListener {
                    context!!.startActivity<LeiSurePushActivity>()
                }
                holder.itemView.findViewById<ImageView>(R.id.nearhotel_more).setOnClickListener {
                    context!!.startActivity<NewLeiSureListActivity>("type" to 1)
                }

            }
            ChenDuTypes.XFOOD -> {//招牌菜、成都 周边招牌菜
                // The section needs at least twelve routes: tiles tc_1 to tc_6 show indices 0 to 5
                // and tc_1_1 to tc_1_6 show indices 6 to 11, and all twelve are read on every
                // bind.
                var list = mode.mode as ArrayList<ClassicsRoute>
                // One listener serves every tile and maps the clicked view's id back to the index
                // used for loading; any id not listed, here tc_1_6, maps to index 11.
                var listener1 = object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                    var item: ClassicsRoute
                    when (p0!!.id) {
                        holder.itemView.findViewById<View>(R.id.tc_1).id -> item = list[0]
                        holder.itemView.findViewById<View>(R.id.tc_2).id -> item = list[1]
                        holder.itemView.findViewById<View>(R.id.tc_3).id -> item = list[2]
                        holder.itemView.findViewById<View>(R.id.tc_4).id -> item = list[3]
                        holder.itemView.findViewById<View>(R.id.tc_5).id -> item = list[4]
                        holder.itemView.findViewById<View>(R.id.tc_6).id -> item = list[5]
                        holder.itemView.findViewById<View>(R.id.tc_1_1).id -> item = list[6]
                        holder.itemView.findViewById<View>(R.id.tc_1_2).id -> item= list[7]
                        holder.itemView.findViewById<View>(R.id.tc_1_3).id -> item = list[8]
                        holder.itemView.findViewById<View>(R.id.tc_1_4).id -> item = list[9]
                        holder.itemView.findViewById<View>(R.id.tc_1_5).id -> item = list[10]
                        else -> item = list[11]
                    }
                    // Each tile opens the route's link in WebActivity with a fixed title from
                    // resources and isFinsh set to true.
                    context!!.startActivity<WebActivity>(
                        "url" to item.link,
                            "title" to context!!.resources.getString(R.string.cdlw),
                       "isFinsh" to true
                    )
                    }
                }
                // Thumbnails load through the shared glide instance into each tile's child
                // ImageView with id image.
                glide!!.load(list[0].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_1).findViewById<ImageView>(R.id.image))
                glide!!.load(list[1].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_2).findViewById<ImageView>(R.id.image))
                glide!!.load(list[2].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_3).findViewById<ImageView>(R.id.image))
                glide!!.load(list[3].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_4).findViewById<ImageView>(R.id.image))
                glide!!.load(list[4].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_5).findViewById<ImageView>(R.id.image))
                glide!!.load(list[5].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_6).findViewById<ImageView>(R.id.image))
                glide!!.load(list[6].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_1_1).findViewById<ImageView>(R.id.image))
                glide!!.load(list[7].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_1_2).findViewById<ImageView>(R.id.image))
                glide!!.load(list[8].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_1_3).findViewById<ImageView>(R.id.image))
                glide!!.load(list[9].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_1_4).findViewById<ImageView>(R.id.image))
                glide!!.load(list[10].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_1_5).findViewById<ImageView>(R.id.image))
                glide!!.load(list[11].thumbnail).into(holder.itemView.findViewById<View>(R.id.tc_1_6).findViewById<ImageView>(R.id.image))


                // Names go into each tile's child TextView with id name, using the same indices as
                // the images and clicks.
                holder.itemView.findViewById<View>(R.id.tc_1).findViewById<TextView>(R.id.name).text = list[0].name
                holder.itemView.findViewById<View>(R.id.tc_2).findViewById<TextView>(R.id.name).text = list[1].name
                holder.itemView.findViewById<View>(R.id.tc_3).findViewById<TextView>(R.id.name).text = list[2].name
                holder.itemView.findViewById<View>(R.id.tc_4).findViewById<TextView>(R.id.name).text = list[3].name
                holder.itemView.findViewById<View>(R.id.tc_5).findViewById<TextView>(R.id.name).text = list[4].name
                holder.itemView.findViewById<View>(R.id.tc_6).findViewById<TextView>(R.id.name).text = list[5].name
                holder.itemView.findViewById<View>(R.id.tc_1_1).findViewById<TextView>(R.id.name).text = list[6].name
                holder.itemView.findViewById<View>(R.id.tc_1_2).findViewById<TextView>(R.id.name).text = list[7].name
                holder.itemView.findViewById<View>(R.id.tc_1_3).findViewById<TextView>(R.id.name).text = list[8].name
                holder.itemView.findViewById<View>(R.id.tc_1_4).findViewById<TextView>(R.id.name).text = list[9].name
                holder.itemView.findViewById<View>(R.id.tc_1_5).findViewById<TextView>(R.id.name).text = list[10].name
                holder.itemView.findViewById<View>(R.id.tc_1_6).findViewById<TextView>(R.id.name).text = list[11].name


                (holder.itemView.findViewById<View>(R.id.tc_1_6).findViewById<TextView>(R.id.name).layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                // Only the last tile is restyled: its label is centered both by layout gravity and
                // by text gravity, and its tc_back view gets a translucent background color.
                holder.itemView.findViewById<View>(R.id.tc_1_6).findViewById<TextView>(R.id.name).gravity = Gravity.CENTER
                holder.itemView.findViewById<View>(R.id.tc_1_6).findViewById<ImageView>(R.id.tc_back).setBackgroundColor(Color.parseColor("#50000000"))
                // MATCH_PARENT on both sides, so the overlay covers the whole tile.
                holder.itemView.findViewById<View>(R.id.tc_1_6).findViewById<ImageView>(R.id.tc_back).layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                holder.itemView.findViewById<View>(R.id.tc_1).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_2).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_3).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_4).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_5).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_6).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_1_1).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_1_2).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_1_3).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_1_4).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_1_5).setOnClickListener(listener1)
                holder.itemView.findViewById<View>(R.id.tc_1_6).setOnClickListener(listener1)
                // The more icon opens a fixed page in WebActivity instead of anything from the
                // payload.
                holder.itemView.findViewById<ImageView>(R.id.iv_tc_more).setOnClickListener {
context!!.startActivity<WebActivity>("url" to "http://app-h5.example/page/specialty.html"
    ,"title" to context!!.resources.getString(R.string.cdlw))
                }

            }
            ChenDuTypes.LINES -> {
                // Rebinds every time: the more button, the decoration check and a fresh
                // WaysAdapter over the payload all run on each bind, and the vertical list has
                // scrolling switched off.
                holder.itemView.findViewById<View>(R.id.jdxl).setBackgroundResource(R.color.title1)
                var list = mode.mode as ArrayList<ClassicsRoute>
                holder.itemView.findViewById<ImageView>(R.id.ways_more).setOnClickListener {
context!!.startActivity<RoutePushActivity>()
                }
                if (holder.itemView.findViewById<RecyclerView>(R.id.wayline_list).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.wayline_list)?.addItemDecoration(recySpace!!)
                }

                holder.itemView.findViewById<RecyclerView>(R.id.wayline_list).adapter = WaysAdapter(list)
                holder.itemView.findViewById<RecyclerView>(R.id.wayline_list).layoutManager =
                    CustomLinearLayoutManager(context).setScrollEnabled(false)

            }

            ChenDuTypes.VIDOE -> {
                // The payload is cast but not read further; the row only hosts the shared
                // videoView.
                var modeBean = mode.mode as IndexVideoBean
                videoView!!.setMute(true)
                // A View can have only one parent and addView throws IllegalStateException
                // otherwise, so the player is first detached by clearing every child of its
                // current parent, which must be a LinearLayout for the cast to succeed; this moves
                // it from an older holder to this one.
                if(videoView!!.parent!==null){
                    (videoView!!.parent as LinearLayout).removeAllViews()
                }
                //视频播放
                val width = (ScreenUtil.getScreenWidth(context)  * 0.901).toInt()
                // The height is 0.67 of 0.901 times the screen width, while the container width is
                // the screen width minus 20dp; at 1080px and density 3 that is 1020 x 651px (1080
                // x 0.901 = 973, 973 x 0.67 = 651).
                val height = (width.toDouble() * 0.67).toInt()
                holder.itemView.findViewById<CardView>(R.id.video_container).layoutParams = LinearLayout.LayoutParams(
                    ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 20f), height
                )

                // Both the list button and the more area open the short-video list using the
                // tapped view's context.
                holder.itemView.findViewById<LinearLayout>(R.id.video_container_card).addView(videoView)
                holder.itemView.findViewById<TextView>(R.id.btn_video_list).setOnClickListener {
                    it.context.startActivity<TravelShortVideosActivity>()
                }
                holder.itemView.findViewById<LinearLayout>(R.id.videomore).setOnClickListener {
                    it.context.startActivity<TravelShortVideosActivity>()
                }

            }
            ChenDuTypes.ACTIVITYS -> {
                // A single news item: thumbnail, title, subtitle, digest and created-date text are
                // shown, and a row tap opens the detail in WebActivity titled with the item's
                // title.
                val model = mode.mode as NewItem
                ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.image), model.thumbnail)
                holder.itemView.findViewById<TextView>(R.id.title).text = model.title
                holder.itemView.findViewById<TextView>(R.id.name).text = model.subTitle
                holder.itemView.findViewById<TextView>(R.id.desc).text = model.digest
                holder.itemView.findViewById<TextView>(R.id.time).text = model.createDateText
                // The subtitle view is hidden when AbStrUtil.isEmpty reports the subtitle's string
                // form as empty and shown otherwise, so a recycled holder always gets the right
                // visibility.
                holder.itemView.findViewById<TextView>(R.id.name).visibility = if (AbStrUtil.isEmpty(model.subTitle.toString())) View.GONE else View.VISIBLE
                holder.itemView.setOnClickListener {
                    context!!.startActivity<WebActivity>("url" to model.detail, "title" to model.title)
                }

            }
            ChenDuTypes.CALL_FOR_CHENGDU -> {
                var list = mode.mode as ArrayList<IndexHomeTownBean>
                // The pager is configured and created from the payload on every bind.
                var pager = holder.itemView.findViewById<BannerViewPager<IndexHomeTownBean, CallForIndexViewHolder>>(R.id.vp_index_banner_country)
                var mIndicator = holder.itemView.findViewById<CircleIndicator>(R.id.page_indicator)

                // The pager's own indicator is off; interval 3000ms and scroll duration 1000ms;
                // looping is on but automatic paging is off, so pages change only by swiping.
                pager.apply {
                    showIndicator(false)
                        .setInterval(3000)
                        .setCanLoop(true)
                        .setAutoPlay(false)
                        .setScrollDuration(1000)
                        .setHolderCreator(HolderCreator { CallForIndexViewHolder() })
                        .create(list)
                }
                // The separate CircleIndicator is attached to the pager's inner ViewPager and
                // registered as an observer of its adapter, so its dot count follows data changes.
                mIndicator.setViewPager(pager.viewPager)
                pager.viewPager.adapter!!.registerDataSetObserver(mIndicator.dataSetObserver) //设置指示器数据变化监听
                // Dots are shown only for two or more pages; a single item hides them.
                if (list.size > 1) {
                    mIndicator.visibility = View.VISIBLE
                } else {
                    mIndicator.visibility = View.GONE
                }

            }
            ChenDuTypes.NEWPLAY -> {
                var list = mode.mode as ArrayList<CountyBannerBean>
                // The wide first image takes 0.658 of the screen width with height width / 1.6,
                // and the second image takes the remaining width; at 1080px that is 710 x 443 and
                // 370 wide.
                var width = (Tools.getScreenWH(context)!![0] * 0.658).toInt()
                val layoutParams = holder.itemView.findViewById<ImageView>(R.id.newplay_img1).layoutParams
                layoutParams.width = width
                layoutParams.height = (width / 1.6).toInt()
                holder.itemView.findViewById<ImageView>(R.id.newplay_img1).layoutParams = layoutParams

                var width1 = Tools.getScreenWH(context)!![0]-width

                val layoutParams1 = holder.itemView.findViewById<ImageView>(R.id.newplay_img2).layoutParams
                layoutParams1.width = width1

                holder.itemView.findViewById<ImageView>(R.id.newplay_img2).layoutParams = layoutParams1

                // Images three to five are squares of 0.3 times the screen width, 324px at 1080px,
                // each measured the same way.
                var width2 = (Tools.getScreenWH(context)!![0]* 0.3).toInt()

                val layoutParams2 = holder.itemView.findViewById<ImageView>(R.id.newplay_img3).layoutParams
                layoutParams2.width = width2
                layoutParams2.height = width2
                holder.itemView.findViewById<ImageView>(R.id.newplay_img3).layoutParams = layoutParams2

                var width3 = (Tools.getScreenWH(context)!![0]* 0.3).toInt()

                val layoutParams3 = holder.itemView.findViewById<ImageView>(R.id.newplay_img4).layoutParams
                layoutParams3.width = width3
                layoutParams3.height = width3
                holder.itemView.findViewById<ImageView>(R.id.newplay_img4).layoutParams = layoutParams3


                var width4 = (Tools.getScreenWH(context)!![0]* 0.3).toInt()

                val layoutParams4 = holder.itemView.findViewById<ImageView>(R.id.newplay_img5).layoutParams
                layoutParams4.width = width4
                layoutParams4.height = width4
                holder.itemView.findViewById<ImageView>(R.id.newplay_img5).layoutParams = layoutParams4



        // All five images are center-cropped and given rounded corners with a 10-pixel radius; the
        // payload must hold at least five items or these reads throw.
        glide!!.load(list[0].thumbnail).apply(
             RequestOptions().transforms(
                 CenterCrop(),
                 RoundedCorners(10)
             )
                 ).into(holder.itemView.findViewById<ImageView>(R.id.newplay_img1))
        glide!!.load(list[1].thumbnail).apply(
             RequestOptions().transforms(
                 CenterCrop(),
                 RoundedCorners(10)
             )
                 ).into(holder.itemView.findViewById<ImageView>(R.id.newplay_img2))
        glide!!.load(list[2].thumbnail).apply(
             RequestOptions().transforms(
                 CenterCrop(),
                 RoundedCorners(10)
             )
                 ).into(holder.itemView.findViewById<ImageView>(R.id.newplay_img3))
        glide!!.load(list[3].thumbnail).apply(
             RequestOptions().transforms(
                 CenterCrop(),
                 RoundedCorners(10)
             )
                 ).into(holder.itemView.findViewById<ImageView>(R.id.newplay_img4))

        glide!!.load(list[4].thumbnail).apply(
             RequestOptions().transforms(
                 CenterCrop(),
                 RoundedCorners(10)
             )
                 ).into(holder.itemView.findViewById<ImageView>(R.id.newplay_img5))
                // click1 guards re-entry the same way isClick does in MUSTGO. The listener maps
                // each image id to the matching item and opens its target titled with its
                // description; any other id, here newplay_img5, maps to index 4.
                var click1 = false
                var listener1 = View.OnClickListener { v ->
                    if (click1) return@OnClickListener
                    click1 = true
                    when (v!!.id) {

                        holder.itemView.findViewById<ImageView>(R.id.newplay_img1).id -> context!!.startActivity<WebActivity>("url" to list[0].target,"title" to list[0].description)
                        holder.itemView.findViewById<ImageView>(R.id.newplay_img2).id -> context!!.startActivity<WebActivity>("url" to list[1].target,"title" to list[1].description)
                        holder.itemView.findViewById<ImageView>(R.id.newplay_img3).id -> context!!.startActivity<WebActivity>("url" to list[2].target,"title" to list[2].description)
                        holder.itemView.findViewById<ImageView>(R.id.newplay_img4).id -> context!!.startActivity<WebActivity>("url" to list[3].target,"title" to list[3].description)

                        else -> {
                            context!!.startActivity<WebActivity>("url" to list[4].target,"title" to list[4].description)
                        }
                    }
                    click1 = false
                }

                holder.itemView.findViewById<ImageView>(R.id.newplay_img1).setOnClickListener(listener1)
                holder.itemView.findViewById<ImageView>(R.id.newplay_img2).setOnClickListener(listener1)
                holder.itemView.findViewById<ImageView>(R.id.newplay_img3).setOnClickListener(listener1)
                holder.itemView.findViewById<ImageView>(R.id.newplay_img4).setOnClickListener(listener1)
                holder.itemView.findViewById<ImageView>(R.id.newplay_img5).setOnClickListener(listener1)

                // The more area opens NetRedActivity.
                holder.itemView.findViewById<LinearLayout>(R.id.new_more).setOnClickListener {
                    context!!.startActivity<NetRedActivity>()
                }
            }
            ChenDuTypes.H5 -> {
                // The banner's imageViews being non-empty marks this holder as filled, so later
                // binds return at once.
                if (holder.itemView.findViewById<com.melnoto.palmtourism.ui.widget.Banner>(R.id.h5_banner).imageViews.isNotEmpty()) return
                var list = mode.mode as ArrayList<SpecialTopic>
                if (list.isEmpty()) return
                // 专题与其子专题展开为一个列表，每页取 5 个
                val topics = ArrayList<SpecialTopic>()
                // Each topic is followed by its own subtopics, so two topics with six and seven
                // subtopics give 15 entries: topic A, its six, topic B, its seven.
                for (item in list) {
                    topics.add(item)
                    for (subItem in item.subSpecialTopic) {
                        topics.add(subItem)
                    }
                }
                val viewList = ArrayList<View>()
                // Builds exactly three pages. Page i shows topics[i * 5] as the large entry and i
                // * 5 + 1 to i * 5 + 4 as four smaller entries, so page 2 reads indices 10 to 14
                // and the flattened list needs at least 15 entries. Each entry opens its link in
                // WebActivity without a title.
                for (i in 0 until 3) {
                    val h5View = inflater!!.inflate(R.layout.h5_item_layout, null)
                    var index = i
                    if (index > 2) {
                        index %= 3
                    }
                    h5View.findViewById<TextView>(R.id.type_bsss_text).text = topics[index * 5].name
                    glide!!.load(topics[index * 5].icon).into(h5View.findViewById<ImageView>(R.id.type_bsss_img))
                    h5View.findViewById<LinearLayout>(R.id.type_bsss).setOnClickListener {
                        context!!.startActivity<WebActivity>("url" to topics[index * 5].link)
                    }
                    h5View.findViewById<TextRightImg>(R.id.type_bsss_text1).textView.text = topics[index * 5 + 1].name
                    glide!!.load(topics[index * 5 + 1].icon).into(h5View.findViewById<TextRightImg>(R.id.type_bsss_text1).imageView)
                    h5View.findViewById<TextRightImg>(R.id.type_bsss_text1).setOnClickListener {
                        context!!.startActivity<WebActivity>("url" to topics[index * 5 + 1].link)
                    }
                    h5View.findViewById<TextRightImg>(R.id.type_bsss_text2).textView.text = topics[index * 5 + 2].name
                    glide!!.load(topics[index * 5 + 2].icon).into(h5View.findViewById<TextRightImg>(R.id.type_bsss_text2).imageView)
                    h5View.findViewById<TextRightImg>(R.id.type_bsss_text2).setOnClickListener {
                        context!!.startActivity<WebActivity>("url" to topics[index * 5 + 2].link)
                    }
                    h5View.findViewById<TextRightImg>(R.id.type_bsss_text3).textView.text = topics[index * 5 + 3].name
                    glide!!.load(topics[index * 5 + 3].icon).into(h5View.findViewById<TextRightImg>(R.id.type_bsss_text3).imageView)
                    h5View.findViewById<TextRightImg>(R.id.type_bsss_text3).setOnClickListener {
                        context!!.startActivity<WebActivity>("url" to topics[index * 5 + 3].link)
                    }
                    h5View.findViewById<TextRightImg>(R.id.type_bsss_text4).textView.text = topics[index * 5 + 4].name
                    glide!!.load(topics[index * 5 + 4].icon).into(h5View.findViewById<TextRightImg>(R.id.type_bsss_text4).imageView)
                    h5View.findViewById<TextRightImg>(R.id.type_bsss_text4).setOnClickListener {
                        context!!.startActivity<WebActivity>("url" to topics[index * 5 + 4].link)
                    }
                    viewList.add(h5View)
                }
                // The Banner is driven by a VoicesAdapter over the three pages, with count 1,
                // style 0 and autoplay off, then started and moved to the first page.
                holder.itemView.findViewById<com.melnoto.palmtourism.ui.widget.Banner>(R.id.h5_banner).viewPager.adapter = VoicesAdapter(viewList)
                holder.itemView.findViewById<com.melnoto.palmtourism.ui.widget.Banner>(R.id.h5_banner).setImageLoader(GlideImageLoader())
                holder.itemView.findViewById<com.melnoto.palmtourism.ui.widget.Banner>(R.id.h5_banner).imageViews = viewList
                holder.itemView.findViewById<com.melnoto.palmtourism.ui.widget.Banner>(R.id.h5_banner).count = 1
                holder.itemView.findViewById<com.melnoto.palmtourism.ui.widget.Banner>(R.id.h5_banner).setBannerStyle(0)
                holder.itemView.findViewById<com.melnoto.palmtourism.ui.widget.Banner>(R.id.h5_banner).isAutoPlay(false)
                holder.itemView.findViewById<com.melnoto.palmtourism.ui.widget.Banner>(R.id.h5_banner).start()
                holder.itemView.findViewById<com.melnoto.palmtourism.ui.widget.Banner>(R.id.h5_banner).viewPager.currentItem = 0
            }
            ChenDuTypes.ADS -> {
                val adsMode = mode.mode as ImgAdMode
                // One ad image, center-cropped with 10px rounded corners; its height is the screen
                // width divided by 2.5, 432px on a 1080px screen.
                glide!!.load(adsMode.thumbnail).apply(
                    RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(10)
                    )
                ).into(holder.itemView.findViewById<ImageView>(R.id.ads_img))
                val layoutParams = holder.itemView.findViewById<ImageView>(R.id.ads_img).layoutParams
                layoutParams.height = (Tools.getScreenWH(context)[0] / 2.5).toInt()
                holder.itemView.findViewById<ImageView>(R.id.ads_img).layoutParams = layoutParams
                holder.itemView.findViewById<ImageView>(R.id.ads_img).setOnClickListener {
                    // ViewControl.jumpTo receives the target and, as third argument, the target
                    // again when linkType is 20, otherwise fromObjectId.
                    ViewControl.jumpTo(
                        context!!,
                        adsMode.target,
                        if (adsMode.linkType == 20) adsMode.target else adsMode.fromObjectId
                    )
                }
            }
            ChenDuTypes.MAP -> {
                // The map image is required: thumbnail!! throws when it is null. The button opens
                // the map URL in WebActivity with a fixed title.
                val mapMode = mode.mode as GlobalTourMapUrl
                ImageLoaderUtils.displayNotCenter(
                    context,
                    holder.itemView.findViewById<ImageView>(R.id.imglobal_map),
                    mapMode.thumbnail!!
                )
                holder.itemView.findViewById<LinearLayout>(R.id.btn_global_map).setOnClickListener {
                    context!!.startActivity<WebActivity>("url" to mapMode.url, "title" to "成都全域旅游导览图")
                }
            }
            ChenDuTypes.COUNTY -> { //县市区
                var list = mode.mode as ArrayList<DistricSite>
                // Unlike ATTRACTIONS, a holder that already has an adapter gets the new list
                // through setNewData, so a rebind refreshes the counties.
                if (holder.itemView.findViewById<RecyclerView>(R.id.recycler_index_county_list).adapter != null){
                    (holder.itemView.findViewById<RecyclerView>(R.id.recycler_index_county_list).adapter as CountyIndexRecyclerAdapter).setNewData(list)
                    return
                }
                // First bind: a horizontal list with a new CountyIndexRecyclerAdapter, filled
                // after the adapter and layout manager are set.
                var  adapter_vp = CountyIndexRecyclerAdapter()
                holder.itemView.findViewById<RecyclerView>(R.id.recycler_index_county_list).adapter = adapter_vp
                holder.itemView.findViewById<RecyclerView>(R.id.recycler_index_county_list).layoutManager = LinearLayoutManager(context,androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,false)
                adapter_vp.setNewData(list)
            }
            ChenDuTypes.WISDOM_TOURISM -> { //智慧景区
                // Delegates to initIndexScenicMenu for the fixed buttons and to
                // initIndexSecnicPersons for the crowd list; the menu call also stores the payload
                // and holder in indexWisdomScenic and videoHolder.
                var scenicMode = mode.mode as IndexWisdomScenic
                var scenicPersons = scenicMode.indexPersons
                initIndexScenicMenu(scenicMode,holder,false)
                initIndexSecnicPersons(scenicPersons,holder)

            }

            ChenDuTypes.PRESENT -> {
                holder.itemView.findViewById<ImageView>(R.id.btn_see_more_present)

            }

            ChenDuTypes.GOLDTRAVEL -> {
                var data = mode.mode as ArrayList<CountyBannerBean>
                var mView = holder.itemView.findViewById<LinearLayout>(R.id.ln_index_golden)
                // All children are removed before adding one view per payload item, so a rebind
                // replaces rather than appends.
                if(mView.childCount>0){
                    mView.removeAllViews()
                }
                data.forEach { x ->
                    var view = LayoutInflater.from(context).inflate(R.layout.item_index_golden_travel,null)
                    var imageview = view.findViewById<ImageView>(R.id.btn_gold_travel_1)
                    glide!!.load(x.thumbnail).into(imageview)
                    imageview.setOnClickListener {
                        context!!.startActivity<WebActivity>(
                            "url" to x.target,
                            "title" to x.description
                        )
                    }
                    // Each item keeps its wrapped size, with 5dp to its right and 2dp below.
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.rightMargin = ScreenUtil.dp2px(context, 5f)
                    lp.bottomMargin = (ScreenUtil.dp2px(context, 2f))
                    view.setLayoutParams(lp)
                    mView.addView(view)
                }
                mView.invalidate()
            }


            ChenDuTypes.CULTURE -> {
                val data = mode!!.mode as ArrayList<MoreTypeItemMode>
                var recyclerDatas = holder!!.itemView.findViewById<RecyclerView>(R.id.recycler_index_culture)
                // A holder that already has an IndexCultureListAdapter just receives the new data;
                // otherwise a horizontal list and a new adapter are created.
                if(null !=recyclerDatas.adapter){
                    (recyclerDatas.adapter as IndexCultureListAdapter).setNewData(data)
                }else{
                    val layoutmanager = androidx.recyclerview.widget.LinearLayoutManager(context,androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,false)
                    recyclerDatas.setLayoutManager(layoutmanager)
                    val cultureAdapter = IndexCultureListAdapter()
                    // The click handler chooses by the item's link: with no link it calls
                    // ViewControl.jumpTo with key and categoryObjectId, otherwise it opens the
                    // link in WebActivity titled with the item's name.
                    recyclerDatas.adapter = cultureAdapter
                    //点击监听
                    cultureAdapter.setOnItemClickListener { adapter, view, position ->
                        if(TextUtils.isEmpty((cultureAdapter.getItem(position)!!).link)){
                            //跳转原生

                            ViewControl.jumpTo(context!!,(cultureAdapter.getItem(position)!!).key,(cultureAdapter.getItem(position)!!).categoryObjectId)
                        }else{
                            //跳转
                            startWebActivity((cultureAdapter.getData()[position]).link,(cultureAdapter.getData()[position]).name)
                        }



                    }
                    cultureAdapter.setNewData(data)
                }
            }
            ChenDuTypes.SPECIAL_OFFER -> {

                // Only the first payload item is read, so the list must not be empty.
                var data = mode.mode as ArrayList<SalesBannerList>

                // The top image is the screen width minus 16dp wide and 0.45 of that tall, with a
                // 10dp top margin; at 1080px and density 3 that is 1032 x 464.
                val  params1 = LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context!!)-ScreenUtil.dp2px(context!!,16f),((ScreenUtil.getScreenWidth(context!!)-ScreenUtil.dp2px(context!!,16f))*0.45).toInt())
                params1.topMargin = ScreenUtil.dp2px(context!!,10f)
                holder!!.itemView.findViewById<RImageView>(R.id.img_special_top).layoutParams = params1
                Glide.with(context!!).load(data!![0].thumbnail).into(holder!!.itemView.findViewById<RImageView>(R.id.img_special_top))
                // The whole row opens a fixed page in WebActivity with a fixed title, whatever the
                // payload holds; the method carries the SingleClick annotation.
                holder.itemView.setOnClickListener(object : View.OnClickListener{
                    @SingleClick
                    override fun onClick(v: View?) {
                        startWebActivity("https://app-h5.example/advisorydetails_index.html?id=283d21df5ae84a509abc9ab479691a10","周末耍成都")
                    }

                })

            }


            else -> {}

        }
    }

    override fun getItemCount(): Int {
        // Copies the list size into the inherited count before calling the base implementation, so
        // getItemViewType, which compares positions against count, uses the size seen at the last
        // getItemCount call.
        count = list!!.size
        return super.getItemCount()
    }


    /**
     * 将assets目录下的文件复制到缓存目录（已存在则跳过），返回缓存文件路径
     */
    fun getAssetsFile(context: Context, fileName: String?): String? {
        // The cache file shares the asset's name. Once it exists the copy is skipped, so a file
        // already in the cache is returned as it is, including on later launches while the cache
        // is kept.
        val file = File(context.cacheDir, fileName)
        if (!file.exists()) {
            try {
                // Streams are closed in nested finally blocks, output first, so each is released
                // even when the copy throws.
                val `in`: InputStream = context.assets.open(fileName)
                try {
                    val out = FileOutputStream(file)
                    try {
                        val buffer = ByteArray(1024)
                        var readBytes: Int
                        // Copies 1024 bytes at a time; read returns -1 at end of stream, which
                        // ends the loop.
                        while (`in`.read(buffer).also { readBytes = it } > 0) {
                            out.write(buffer, 0, readBytes)
                        }
                    } finally {
                        out.close()
                    }
                } finally {
                    `in`.close()
                }
            } catch (e: IOException) {
                // An IOException is only printed; execution continues to the return below.
                e.printStackTrace()
            }
        }
        // Returns the absolute path whether or not the copy succeeded.
        return file.absolutePath
    }

    /**
     * 打开网页
     */
    private fun startWebActivity(url: String, name: String) {
        // Opens WebActivity with url and title extras; it needs a non-null context.
        AnkoInternals.internalStartActivity(context!!, WebActivity::class.java, arrayOf("url" to url, "title" to name))
    }

    /**
     * 景区人流列表初始化
     */
    private fun initIndexSecnicPersons(scenicPersons: IndexScenicPersonBean, holder: RecyclerView.ViewHolder) {
        //景区人流数据类型标识，最后一项为“更多”入口
        for (item in scenicPersons.list.withIndex()) {
            // The last item becomes the more entry and every earlier one a crowd card: with four
            // items, indices 0 to 2 are cards and 3 is more, and a one-item list shows only the
            // more entry.
            if (item.index < scenicPersons.list.size - 1) {
                item.value.mItemType = IndexScenicPersonBean.TYPE_SCENIC_PERSON
            } else {
                item.value.mItemType = IndexScenicPersonBean.TYPE_SCENIC_MORE
            }
        }
        //景区人流每个Item的布局
        var IndexSecnicPersonsTypeArr = intArrayOf(IndexScenicPersonBean.TYPE_SCENIC_PERSON, IndexScenicPersonBean.TYPE_SCENIC_MORE)
        // The two arrays are listed in the same order, pairing TYPE_SCENIC_PERSON with
        // item_scenic_person_volume and TYPE_SCENIC_MORE with item_index_scenic_more for
        // initMulti.
        val sceniPersonLayoutArr = intArrayOf(R.layout.item_scenic_person_volume, R.layout.item_index_scenic_more)

        // Only crowd cards are bound; the more entry relies on its layout alone. Any exception
        // while binding a card is caught and dropped, so a bad color string, which makes
        // Color.parseColor throw IllegalArgumentException, leaves the remaining fields of that
        // card unset.
        val IndexSecnicPersonsListener = object : EasyRecyclerLoadDataListener<IndexScenicPersonBean.Data> {
            /**
             * @param item    实体数据
             * @param position  位置
             * @param helper    元素的ViewHolder
             */
            override fun loadData(item: IndexScenicPersonBean.Data, position: Int, helper: BaseViewHolder) {
                try {
                    /*景区人流*/
                    when (helper.itemViewType) {
                        IndexScenicPersonBean.TYPE_SCENIC_PERSON -> {
                            glide!!.load(item.thumbnail).into(helper.itemView.findViewById<RoundedImageView>(R.id.img_scenic_head))
                            // Cards are numbered from 1: position 0 shows 1. and position 4 shows
                            // 5.
                            helper.setText(R.id.tv_scenic_number, (position + 1).toString() + ".")

                            //设置每个item的宽高
                            var itemWidth = ScreenUtil.getScreenWidth(context).toDouble() * 0.602
                            // Each card is 0.602 of the screen width, about 650px at 1080px, with
                            // wrap-content height and a 5dp gap on its right.
                            val params = ViewGroup.MarginLayoutParams(itemWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.rightMargin = ScreenUtil.dp2px(context, 5f)//设置item的距离
                            val fl_scenic_person_container = helper.itemView.findViewById<FrameLayout>(R.id.fl_scenic_person_container)
                            fl_scenic_person_container.layoutParams = params
                            //上面的进度条
                            val progress_in: CircleProgressBar = helper.itemView.findViewById<CircleProgressBar>(R.id.progress_in)
                            // item.color tints the ring start, the level badge, the current count
                            // and the name.
                            progress_in.setProgressStartColor(Color.parseColor(item.color))
                            // The ring shows countPre rounded with roundToInt, which rounds halves
                            // upward: 72.5 shows as 73 on the ring while the percent text keeps
                            // 72.5%.
                            helper.itemView.findViewById<CircleProgressBar>(R.id.progress_in).progress = item.countPre.roundToInt()//当前景区人流量占最大承载量百分比（int）
                            //景区级别
                            val tv_scenic_level = helper.itemView.findViewById<TextView>(R.id.tv_scenic_level)
                            // The level view's background must be a GradientDrawable for this
                            // cast; its fill color is changed and assigned back.
                            val drawable = tv_scenic_level.background  as GradientDrawable
                            drawable.setColor(Color.parseColor(item.color))
                            helper.itemView.findViewById<TextView>(R.id.tv_scenic_level).background = drawable
                            helper.itemView.findViewById<TextView>(R.id.tv_current_scenic_person).setTextColor(Color.parseColor(item.color))
                            //景区人数
                            helper.itemView.findViewById<TextView>(R.id.tv_current_scenic_person).text = "实时客流量" + item.count + "人" //当前景区人数
                            helper.itemView.findViewById<TextView>(R.id.tv_scenic_max_person).text = "最大承载量" + item.maxPersonNum + "人" //景区最大承载人数
                            helper.itemView.findViewById<TextView>(R.id.tv_scenic_state).text = item.state//当前景区人流流通状态
                            helper.itemView.findViewById<TextView>(R.id.tv_scenic_persent).text = "${item.countPre}%"
                            helper.itemView.findViewById<TextView>(R.id.tv_scenic_name).text = item.name//景区名称
                            helper.itemView.findViewById<TextView>(R.id.tv_scenic_name).setTextColor(Color.parseColor(item.color))//景区名称的颜色
                            //景区级别
                            helper.itemView.findViewById<TextView>(R.id.tv_scenic_level).text = item.level//景区级别
                        }
                    }
                } catch (e: Exception) {
                }

            }
        }

        // The last adapter position is the more entry and opens the crowd overview; other
        // positions open the scenic detail with the item's objectId as id. This matches the type
        // marking above as long as the adapter's item count equals the list size.
        val IndexSecnicPersonsItemChildClickListener = object : OnItemClickListener<IndexScenicPersonBean.Data> {
            override fun itemClickListener(item: IndexScenicPersonBean.Data, position: Int) {
                //点击最后一项“更多”进入景区人流页面
                if (holder.itemView.findViewById<EasyRecyclerView>(R.id.recycler_wisdom_tourism).adapter!!.itemCount - 1 == position) {
                    AnkoInternals.internalStartActivity(context!!, AttractionsTrafficActivity::class.java, emptyArray<Pair<String, Any?>>())
                } else {
                    AnkoInternals.internalStartActivity(context!!, AttractionsDetailActivity::class.java, arrayOf("id" to item.objectId))//传景区id的在景区详情页面
                }
            }
        }

        //初始化景区人流列表，子控件点击不做处理
        holder.itemView.findViewById<EasyRecyclerView>(R.id.recycler_wisdom_tourism).initMulti(IndexSecnicPersonsListener, IndexSecnicPersonsItemChildClickListener, OnChildItemClickListener<IndexScenicPersonBean.Data> { _, _, _ -> }, IndexSecnicPersonsTypeArr,sceniPersonLayoutArr)
        // initMulti has already set up the adapter with the types and layouts and ignores child
        // clicks; the list then scrolls horizontally and setNewData supplies the marked list.
        holder.itemView.findViewById<EasyRecyclerView>(R.id.recycler_wisdom_tourism).layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        holder.itemView.findViewById<EasyRecyclerView>(R.id.recycler_wisdom_tourism).setNewData(scenicPersons.list)
    }

    /**
     * 智慧旅游
     *
     * @param isReload   是否重新加载
     * @param scenicMode   数据源
     */
    fun initIndexScenicMenu(scenicMode: IndexWisdomScenic,
                            holder: RecyclerView.ViewHolder,
                            isReload: Boolean = true) {

        val indexButtons = scenicMode.firstPageAudio
        // The payload and holder are stored before any layout work, so the fields are set even if
        // the button loop below throws.
        indexWisdomScenic = scenicMode
        videoHolder = holder
        //智慧旅游按钮的宽高
        holder.itemView.findViewById<CardView>(R.id.img_global_map).layoutParams =
                RelativeLayout.LayoutParams((ScreenUtil.getScreenWidth(context).toDouble() * 0.69).toInt(), (ScreenUtil.getScreenWidth(context).toDouble() * 0.4053).toInt())
        // Sizes are fractions of the screen width: the map card 0.69 x 0.4053, the voice and
        // scenic guide images 0.304 x 0.2, and the impression image 0.304 x 0.4053; at 1080px that
        // is 745 x 437, 328 x 216 and 328 x 437.
        holder.itemView.findViewById<RoundedImageView>(R.id.img_voice_guide).layoutParams =
                RelativeLayout.LayoutParams((ScreenUtil.getScreenWidth(context).toDouble() * 0.304).toInt(), (ScreenUtil.getScreenWidth(context).toDouble() * 0.2).toInt())
        holder.itemView.findViewById<RoundedImageView>(R.id.img_scenic_guide).layoutParams =
                RelativeLayout.LayoutParams((ScreenUtil.getScreenWidth(context).toDouble() * 0.304).toInt(), (ScreenUtil.getScreenWidth(context).toDouble() * 0.2).toInt())
        //印象成都按钮的宽高
        holder.itemView.findViewById<ImageView>(R.id.img_impress_chengdu).layoutParams =
                LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(context).toDouble() * 0.304).toInt(), (ScreenUtil.getScreenWidth(context).toDouble() * 0.4053).toInt())
        // Opens a fixed page with a fixed title; context?.let skips the call when context is null.
        holder.itemView.findViewById<ImageView>(R.id.img_impress_chengdu).setOnClickListener {
            context?.let { AnkoInternals.internalStartActivity(it, WebActivity::class.java, arrayOf("url" to "https://page.example/s/impress-city", "title" to "印象成都")) }
        }
        //绑定智慧旅游按钮
        for (v in indexButtons!!.withIndex()) {
            // firstPageAudio must be non-null. Positions 0, 1 and 2 set the live-video,
            // voice-guide and scenic-guide entries and later items are ignored; with fewer than
            // three items, the later entries' clicks are not set by this call.
            when (v.index) {
                0 -> {
                    //直播导览
                    if (!(v.value.icon_url.isNullOrEmpty()!!)) {
                        // An icon is loaded only when icon_url is non-empty; otherwise the
                        // layout's own image stays.
                        ImageLoaderUtils.display(context, holder.itemView.findViewById<RImageView>(R.id.img_scenic_video), v.value.icon_url)
                    }
                    // For position 0 the tap target is the text button btn_video_list_travel, not
                    // the image, and it opens LiveVideoActivity.
                    holder.itemView.findViewById<TextView>(R.id.btn_video_list_travel).setOnClickListener {
                        //跳转视频直播
                        AnkoInternals.internalStartActivity(context!!, LiveVideoActivity::class.java, emptyArray<Pair<String, Any?>>())
                    }
                }
                1 -> {
                    //语音导览
                    if (!(v.value.icon_url.isNullOrEmpty()!!)) {
                        ImageLoaderUtils.display(context, holder.itemView.findViewById<RoundedImageView>(R.id.img_voice_guide), v.value.icon_url)
                    }
                    holder.itemView.findViewById<RoundedImageView>(R.id.img_voice_guide).setOnClickListener {
                        AnkoInternals.internalStartActivity(context!!, VoicesGuideActivity::class.java, emptyArray<Pair<String, Any?>>())
                    }
                }
                2 -> {
                    //景区导览
                    if (!(v.value.icon_url.isNullOrEmpty()!!)) {
                        ImageLoaderUtils.display(context, holder.itemView.findViewById<RoundedImageView>(R.id.img_scenic_guide), v.value.icon_url)
                    }
                    holder.itemView.findViewById<RoundedImageView>(R.id.img_scenic_guide).setOnClickListener {
                        AnkoInternals.internalStartActivity(context!!, ScenicTourActivity::class.java, emptyArray<Pair<String, Any?>>())//景区导览
                    }
                }
            }
        }
    }


    /**
     * Inflates each row against parent without attaching it, so the root gets layout params suited
     * to the outer RecyclerView.
     */
    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // values()[viewType] throws ArrayIndexOutOfBoundsException for any number outside the
        // enum's ordinals, so every view type that reaches this method must come from a
        // ChenDuTypes ordinal.
        val type = ChenDuTypes.values()[viewType]
        when (type) {
            ChendDuListAdapter.ChenDuTypes.TOP -> {
                val view = inflater!!.inflate(R.layout.item_index_top_video_search, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.BANNER -> {
                val view = inflater!!.inflate(R.layout.chendutop_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.ATTRACTIONS -> {
                val view =
                    inflater!!.inflate(R.layout.homeattractions_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.TOURISMINFORMATION -> {
                val view =
                    inflater!!.inflate(R.layout.attractionsnews_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.H5TYPE -> {
                val view = inflater!!.inflate(R.layout.guidetype_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.MUSTGO -> {
                val view = inflater!!.inflate(R.layout.mustgo_item_layout, parent, false)
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.PUSH -> {
                val view = inflater!!.inflate(R.layout.chendupush_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.LINES -> {
                val view = inflater!!.inflate(R.layout.chenduways_item_layout, parent, false)
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.SHOPPUSH -> {
                val view =
                    inflater!!.inflate(R.layout.chengdushoppush_item_layout, parent, false)
                return CustomVhoder(view)

            }
            // HOTELS, LOCALFOOD and LEISURE inflate the same layout; bindVH recolors and relabels
            // it per type.
            ChendDuListAdapter.ChenDuTypes.HOTELS -> {
                val view = inflater!!.inflate(R.layout.hotelpush_item_layout, parent, false)
                return CustomVhoder(view)

            }

            ChendDuListAdapter.ChenDuTypes.LOCALFOOD -> {
                val view = inflater!!.inflate(R.layout.hotelpush_item_layout, parent, false)
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.LEISURE -> {
                val view = inflater!!.inflate(R.layout.hotelpush_item_layout, parent, false)
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.XFOOD -> {
                val view = inflater!!.inflate(R.layout.xfood_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.VIDOE -> {
                val view = inflater!!.inflate(R.layout.video_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.H5 -> {
                val view = inflater!!.inflate(R.layout.h5_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.NEWPLAY -> {
                val view = inflater!!.inflate(R.layout.newplay_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.ACTIVITYS -> {
                val view =
                    inflater!!.inflate(R.layout.activitysitem_item_layout, parent, false)
                return CustomVhoder(view)
            }

            ChendDuListAdapter.ChenDuTypes.ACTIVITYS_TOP -> {
                val view =
                    inflater!!.inflate(R.layout.chenduactivitys_item_layout, parent, false)
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.MUNICIPALTOURISM -> {
                val view = inflater!!.inflate(
                    R.layout.chendutourism_item_layout,
                    parent, false
                )
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.ADS -> {
                val view = inflater!!.inflate(R.layout.ads_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.MAP -> {
                val view = inflater!!.inflate(R.layout.map_item_layout, parent, false)
                return CustomVhoder(view)
            }

            ChendDuListAdapter.ChenDuTypes.WISDOM_TOURISM -> {
                val view =
                    inflater!!.inflate(R.layout.item_wisdom_tourism, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.COUNTY -> {
                val view = inflater!!.inflate(R.layout.item_index_county, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.GOLDTRAVEL -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_gold_travel, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.PRESENT -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_chengdu_present, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.CULTURE -> {
                val view =
                    inflater!!.inflate(R.layout.index_culture_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.SPECIAL_OFFER -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_special_hotel, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.BUSINESS_CARD -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_business_card, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.TRAVEL_HOME -> {
                val view = inflater!!.inflate(R.layout.item_index_hometown, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.HOLIDAY -> {
                val view = inflater!!.inflate(R.layout.item_index_holidays, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.STUDY_TRAVEL -> {
                val view =
                    inflater!!.inflate(R.layout.item_travel_study_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.TRAVEL_GUIDE -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_travel_guide_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.CALL_FOR_CHENGDU -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_get_call_layout, parent, false)
                return CustomVhoder(view)
            }
            else -> {
                // Every ChenDuTypes entry has a branch above, so this is reached only if an entry
                // is added without one.
                throw NoWhenBranchMatchedException()
            }
        }
    }


    /**
     * Positions below count report the row's type ordinal and any later position reports the
     * inherited LOADMORE value; type!! throws if a data row has no type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < count -> {
                list!![position].type!!.ordinal;
            }
            else -> {
                LOADMORE
            }
        }
    }
}
