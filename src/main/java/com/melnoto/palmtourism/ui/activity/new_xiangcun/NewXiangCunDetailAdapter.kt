/*
 * Builds the rows of a rural attraction's detail page inside a RecyclerView. Each entry of `list`
 * pairs a type with a payload: getItemViewType turns the type into its ordinal, onCreateViewHolder
 * maps that ordinal back through AttractionsDetailAdapter.AttractionsType to inflate a layout, and
 * onBindViewHolder casts the payload to that type's model and fills the views. The PHOTOS, VOICE
 * and COMMENT branches read entry 0 as AttractionsDetailMode, so the banner entry must sit at
 * position 0. Most list-based rows fill their inner lists only on a holder's first bind, and taps
 * open other screens through AnkoInternals.internalStartActivity with key/value extras.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.annotation.SuppressLint
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.okhttp.OhHttpParams
import com.abase.util.AbStrUtil
import com.abase.util.AbViewUtil
import com.abase.util.GsonUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.module.banner.Banner
import com.melnoto.module.banner.listener.OnBannerListener
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttartionsMode
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.data.mode.Audio
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.data.mode.HotelDataItem
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.ServiceMode
import com.melnoto.palmtourism.data.mode.TicketPrice
import com.melnoto.palmtourism.data.mode.TrafficMode
import com.melnoto.palmtourism.data.mode.Video
import com.melnoto.palmtourism.data.mode.type.AttractionsDetailTypeMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.VoicesListActivity
import com.melnoto.palmtourism.ui.activity.comm.CommentListActivity
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.activity.comm.PhotosActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionDetailLinkAdapter
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionsDetailAdapter
import com.melnoto.palmtourism.ui.adapter.attartions.TickedAdapter
import com.melnoto.palmtourism.ui.adapter.comm.CommentAdapter
import com.melnoto.palmtourism.ui.adapter.comm.ImgsAdapter
import com.melnoto.palmtourism.ui.adapter.hotel.SupportItemsAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearAttractionsAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearFoodAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearHotelAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.VoicesViewPager
import com.melnoto.palmtourism.ui.widget.YdBtn
import com.melnoto.palmtourism.ui.widget.video.SampleCoverVideo
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.sunfusheng.marqueeview.MarqueeView
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

/**
 * 乡村游景点详情
 */
public class NewXiangCunDetailAdapter : BaseAdapter {
    /**
     * In this adapter className and id are only read by the SERVICER branch, which passes them to
     * ViewControl.bindPlayStarts, so set both before that row binds.
     */
    public  var className :String ="" //页面类别
    public  var id :String ="" //id
    companion object {
        val TAG: String = NewXiangCunDetailAdapter::class.java.toString()
    }

    /**
     * Optional callback. The ticket row's collapse handler calls it with a throwaway View and the
     * row position captured at bind time, so the host can scroll back to that row after the list
     * shrinks.
     */
    var scrollTo :RecyerViewItemListener? = null


    var gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder? = null    //视频詳情
    /**
     * Must be set before any LIVEVIDEO row binds, because that branch dereferences it with !!. Its
     * player's playPosition decides whether the row is rebound at all.
     */
    var smallVideoHelper: GSYVideoHelper? = null

    /**
     * Every assignment, even of the same value, rebinds all rows through notifyDataSetChanged.
     */
    var stop: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The no-argument constructor leaves list null. getItemCount, getItemViewType and
     * onBindViewHolder all use list!!, so list must be assigned before the RecyclerView first asks
     * for the item count.
     */
    constructor()

    /**
     * Keeps the caller's list reference rather than a copy, so changes the caller makes to that
     * list show up after the next notify.
     */
    constructor(list: ArrayList<AttractionsDetailTypeMode>?) : this() {
        this.list = list
    }

    //data
    var list: ArrayList<AttractionsDetailTypeMode>? = null

    /**
     * Throws a NullPointerException while list is still null.
     */
    override fun getItemCount(): Int {
        return (list!!.size)
    }

    /**
     * A single RecyclerSpace(5) decoration, created lazily by the PHOTOS branch and shared by both
     * of that row's photo grids.
     */
    private var recySpace: RecyclerSpace? = null


    /**
     * The lint suppression covers the whole method. Each branch checks its payload's type by
     * casting it, so a payload of the wrong model throws ClassCastException at bind time.
     */
    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        var mode = list!!.get(position)

        when (mode.type) {
            //景点详情
            AttractionsDetailAdapter.AttractionsType.BANNER -> {
                var data = mode.mode as AttractionsDetailMode

                // Sets the header height to half of the first value from Tools.getScreenWH. For
                // example, if that value is 1080, the header is 540 pixels tall.
                var layoutParams = holder.itemView.findViewById<RelativeLayout>(R.id.view).layoutParams
                layoutParams.height = Tools.getScreenWH(context!!)[0] / 2
                holder.itemView.findViewById<RelativeLayout>(R.id.view).layoutParams = layoutParams
                //景区名称
                holder.itemView.findViewById<TextView>(R.id.attractions_name).text = data.name
                //景区等级
                if (data.level.value == null
                        || AbStrUtil.isEmpty(data.level.value.toString())
                        || data.level.value!!.contains("非")
                        || data.level.value!!.contains("小景点")
                )
                    // Reached when the level value is null, empty, or contains 非 or 小景点. In that
                    // case the level label is hidden; otherwise it shows levelText.
                    holder.itemView.findViewById<TextView>(R.id.desc).visibility = View.GONE
                else
                    holder.itemView.findViewById<TextView>(R.id.desc).text = data.levelText
                //天气
                if (data.weatherModel != null) {
                    // Whenever weatherModel is non-null, this text is overwritten further down
                    // with the temperature plus ℃, so the text the user sees is the temperature.
                    // The icon loaded here into img0 stays.
                    holder.itemView.findViewById<TextView>(R.id.attractions_wd).text = data.weatherModel.weather
                    glide!!.load(data.weatherModel.weather_pic).into(holder.itemView.findViewById<ImageView>(R.id.img0))
                }
                //更新公告
                var view1: MarqueeView = holder.itemView.findViewById(R.id.businessnotice)
                // The marquee is filled only while it has no notices, so rebinding the same holder
                // does not restart the scroll or attach a second click listener.
                if (view1.notices.isEmpty()) {
                    var info = ArrayList<String>()
                    for (notice in data.businessNotice) {
                        // Only the titles are shown. They are added in the same order as
                        // businessNotice, so a click position maps one-to-one back to a notice.
                        info.add(notice.title)
                    }
                    holder.itemView.findViewById<MarqueeView>(R.id.businessnotice).startWithList(info)
                    holder.itemView.findViewById<MarqueeView>(R.id.businessnotice).setOnItemClickListener(object : MarqueeView.OnItemClickListener {
                        override fun onItemClick(position: Int, textView: TextView) {
                            var notice = data.businessNotice.get(position)
                            // The target URL is notice.url followed by "?id=" and the objectId.
                            // For example, url "a/b" and objectId "7" give "a/b?id=7".
                            AnkoInternals.internalStartActivity(context!!, WebActivity::class.java, arrayOf(
                                    "url" to notice.url + "?id=" + notice.objectId
                            ))
                        }

                    })
                }

                //支持项目
                if (data.supportItem != null) {
                    var supportItem = data.supportItem
                    // The support items appear as a horizontal list with scrolling turned off.
                    // When supportItem is null, the list keeps whatever adapter it had before.
                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_supportitem).adapter = SupportItemsAdapter(supportItem)
                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_supportitem).layoutManager = CustomLinearLayoutManager(
                            context!!, CustomLinearLayoutManager.HORIZONTAL, false).setScrollEnabled(false)
                }

                //简介
                //地址
                holder.itemView.findViewById<TextView>(R.id.address).text = data.address

                //区域
                holder.itemView.findViewById<TextView>(R.id.area).text = data.areaCodePathText

                //距离
                holder.itemView.findViewById<TextView>(R.id.distance).text = data.distanceText

                //电话
                ViewControl.playPhone(context!!, holder.itemView.findViewById(R.id.payphone), data.scenicPhone)
                //开放时间
                holder.itemView.findViewById<TextView>(R.id.openinghour).text = data.openingHours

                //简介
                holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).text = Html.fromHtml(data.summaryText)

                //天气气温
                if (data.weatherModel != null) {
                    // Runs after the weather block above and replaces its weather text with the
                    // temperature. For example, temperature "25" shows as "25℃".
                    holder.itemView.findViewById<TextView>(R.id.attractions_wd).text = data.weatherModel.temperature + "℃"
                }

                //小景点 数据展示
                if (data.level.key == "scenic.small") {
                    //支持项目
                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_supportitem).visibility = View.GONE
                    //应急提示
                    holder.itemView.findViewById<LinearLayout>(R.id.tongz).visibility = View.GONE
                    // Small spots ("scenic.small") hide the support items, the notice bar, the
                    // dividers and the type list.
                    holder.itemView.findViewById<View>(R.id.view1).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.view2).visibility = View.GONE

                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_typelist).visibility = View.GONE
                    holder.itemView.findViewById<LinearLayout>(R.id.tongz).visibility = View.GONE

                    holder.itemView.findViewById<TextView>(R.id.banner_tv).visibility = View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.attraction_desc).visibility = View.VISIBLE
                    // For small spots, the plain digest replaces the HTML summary set a few lines
                    // above.
                    holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).text = data.digest
                    holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(it: View?) {
                                    //展开/收起简介
                                    var descView = holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv)
                                    // Toggles between GONE and VISIBLE. An INVISIBLE view counts
                                    // as not GONE, so the first tap makes it GONE. The large-spot
                                    // branch further down attaches its own listener to this button
                                    // only when the level is not "scenic.small".
                                    descView.visibility = if (descView.visibility == View.GONE) View.VISIBLE else View.GONE
                                }
                            }
                    )
                    //图片
                    var photos = data.photos
                    // Small spots page through all of their photos. banner_tv is passed along with
                    // the Banner view, and ViewControl.setBanner decides how it is used.
                    ViewControl.setBanner(photos, holder.itemView.findViewById(R.id.icon), holder.itemView.findViewById(R.id.banner_tv), glide!!)
                    holder.itemView.findViewById<Banner>(R.id.icon).setOnBannerListener(OnBannerListener { })
                } else { //大景点  大景点 数据展示
                    //类别
                    var h5UrlList = data.h5UrlList
                    // Large spots get a 5-column, non-scrolling grid of links. adapter.id is set
                    // to the spot's objectId before the adapter is attached.
                    var adapter = AttractionDetailLinkAdapter(h5UrlList)
                    adapter.id = data.objectId
                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_typelist).adapter = adapter
                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_typelist).layoutManager = CustomGrideManager(context!!, 5).setScrollEnabled(false)

                    //banner 缩略图
                    var imgAdMode = ImgAdMode("", "", 0, "")
                    // For large spots, the banner gets a single page built from the thumbnail
                    // alone. The ImgAdMode's other fields keep the empty and zero values given to
                    // its constructor.
                    imgAdMode.thumbnail = data.thumbnail
                    var list = arrayListOf(imgAdMode)
                    ViewControl.setBanner(list, holder.itemView.findViewById(R.id.icon), holder.itemView.findViewById(R.id.banner_tv), glide!!)
                    holder.itemView.findViewById<Banner>(R.id.icon).setOnBannerListener(OnBannerListener { })
                }
                //跳转至  导航
                holder.itemView.findViewById<LinearLayout>(R.id.dhdw).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                var latitude = data.latitude
                                var longitude = data.longitude
                                // The map screen receives the coordinates as one string, latitude
                                // then longitude joined by a comma. For example, 30.5 and 114.3
                                // give "30.5,114.3". It also receives the spot's name and address.
                                AnkoInternals.internalStartActivity(context!!, MapActivity::class.java, arrayOf(
                                        "data" to latitude.toString() + "," + longitude,
                                        "name" to data.name,
                                        "address" to data.address
                                ))
                            }
                        }
                )

                //景点明细显示
                holder.itemView.findViewById<RecyclerView>(R.id.attraction_typelist).visibility = View.GONE
                // For large spots this listener is what the button does, and the type list starts
                // collapsed on every bind.
                if (data.level.key != "scenic.small")
                // Because this is attached only for large spots, a small spot's button keeps the
                // description toggle set earlier in this branch.
                holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                //展开/收起类别
                                var typeList = holder.itemView.findViewById<RecyclerView>(R.id.attraction_typelist)
                                // The same GONE/VISIBLE toggle, applied to the link grid instead
                                // of the description.
                                typeList.visibility = if (typeList.visibility == View.GONE) View.VISIBLE else View.GONE
                            }
                        }
                )

                //名码堂
                var params = OhHttpParams()
                // YdBtn receives the spot's name and objectId as request parameters.
                params.put("name", data.name)
                params.put("objectid", data.objectId)
                holder.itemView.findViewById<YdBtn>(R.id.ydbtn).setData(params)

            }
        //图片
            AttractionsDetailAdapter.AttractionsType.PHOTOS -> {
                //设置数据到photo
                if (holder.itemView.findViewById<RecyclerView>(R.id.photos_list).adapter != null) {
                    // Once photos_list has an adapter, this holder keeps the photos from its first
                    // bind, and later binds of the row change nothing.
                    return
                }
                // Unchecked cast of the payload to a list of ImgAdMode.
                var data = mode.mode as ArrayList<ImgAdMode>

                //添加分割线
                if (recySpace == null)
                    recySpace = RecyclerSpace(5)

                // Checking the decoration count stops a rebind from adding the spacing a second
                // time.
                if (holder.itemView.findViewById<RecyclerView>(R.id.photos_list).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.photos_list).addItemDecoration(recySpace!!)
                }
                //数据
                var list =
                        if (data.size > 3) {
                            // The first grid shows at most the first three photos. They are copied
                            // into a new ArrayList because subList returns a view backed by data.
                            ArrayList(data.subList(0, 3))
                        } else
                            data
                var adapter = ImgsAdapter(list)
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list).adapter = adapter
                // Three columns with scrolling turned off, so the three photos form one row.
                var gridlayoutmanager = CustomGrideManager(context!!, 3).setScrollEnabled(false)
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list).layoutManager = gridlayoutmanager
                /*绑定item事件*/
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list).isSelected = false
                // One flag shared by both grids' click handlers. It is set before photoViewr and
                // cleared right after, so it only blocks a click that arrives while photoViewr is
                // still running.
                var isClick: Boolean = false
                adapter.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(view: View, position: Int) {
                        if (isClick) return
                        isClick = true
                        // Passes the full photo list, not just the three shown, so the viewer can
                        // move through every photo starting at the tapped one.
                        ViewControl.photoViewr(context!!, data, position)
                        isClick = false
                    }
                })
                //如果 至少七个
                if (data.size >= 7) {
                    // Takes indices 3 through 6, exactly four photos, which matches the 4-column
                    // layout below. For example, with 9 photos the grids show 0–2 and 3–6, and
                    // photos 7 and 8 are reachable only through the viewer or PhotosActivity.
                    var list1 = ArrayList(data.subList(3, 7))
                    var adapter1 = ImgsAdapter(list1)
                    //添加分割线
                    if (holder.itemView.findViewById<RecyclerView>(R.id.photos_list1).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.photos_list1).addItemDecoration(recySpace!!)
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.photos_list1).adapter = adapter1
                    var gridlayoutmanager1 = CustomGrideManager(context!!, 4).setScrollEnabled(false)
                    holder.itemView.findViewById<RecyclerView>(R.id.photos_list1).layoutManager = gridlayoutmanager1
                    /*绑定item事件*/
                    adapter1.setOnItemClickListener(object : RecyerViewItemListener {
                        override fun click(view: View, position: Int) {
                            if (isClick) return
                            isClick = true
                            //第二行图片接在第一行之后
                            ViewControl.photoViewr(context!!, data, adapter.itemCount + position)
                            isClick = false
                        }
                    })
                }

                // Reads the spot id from entry 0. That entry must be the banner's
                // AttractionsDetailMode, or this cast throws.
                var id = (this.list!!.get(0).mode as AttractionsDetailMode).objectId
                holder.itemView.findViewById<ImageView>(R.id.photos).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                AnkoInternals.internalStartActivity(context!!, PhotosActivity::class.java, arrayOf(
                                        "id" to id
                                ))
                            }
                        }
                )

            }
        //护理服务
            AttractionsDetailAdapter.AttractionsType.SERVICER  -> {
                val data = mode.mode as ServiceMode
                // The service row's whole binding is delegated to ViewControl, together with this
                // adapter's className and id fields.
                ViewControl.bindPlayStarts(context!!, holder, className, id, data)
            }
        //人流量
            AttractionsDetailAdapter.AttractionsType.RENLIU -> {
                var data = mode.mode as TrafficMode
                //最佳人流量
                holder.itemView.findViewById<TextView>(R.id.zjrll_tv).text = data.betterPersonNum.toString() + "人"
                holder.itemView.findViewById<TextView>(R.id.zjrll_tv1).text = data.maxPersonNum.toString() + "人"
                //设置文字大小
                val height = AbViewUtil.dip2px(context, 20f)
                val text = "最佳承载量"
                val builder = SpannableStringBuilder(text)
                // With a null family, style 0 and null colors, this span changes only the text
                // size. Its range, 1 to 2, covers just the second character, 佳.
                var redSpan = TextAppearanceSpan(null, 0, height.toInt(), null, null)
                builder.setSpan(redSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.itemView.findViewById<TextView>(R.id.zjrll).text = builder

                //设置文字大小
                val text1 = "最大承载量"
                val builder1 = SpannableStringBuilder(text1)
                var redSpan1 = TextAppearanceSpan(null, 0, height.toInt(), null, null)
                // The same size-only span, applied to the second character of the second label, 大.
                builder1.setSpan(redSpan1, 1, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.itemView.findViewById<TextView>(R.id.zdrll).text = builder1

            }
            AttractionsDetailAdapter.AttractionsType.LIVEVIDEO -> {
                // When the helper's player reports a play position above 0, the branch returns
                // before touching any view, so the row stays as it was last bound.
                if (smallVideoHelper!!.gsyVideoPlayer.playPosition > 0)
                    return

                holder.itemView.findViewById<FrameLayout>(R.id.framelayout).visibility = View.GONE
                var data = mode.mode as Video
                //设置数据到view
                //封面视图
                var videoview_image = ImageView(context)
                //设置填充
                videoview_image.scaleType = ImageView.ScaleType.CENTER_CROP
                videoview_image.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

                // The cover image loads straight into the player, with the black color resource
                // used as the placeholder.
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).loadCoverImage(data.coverUrl, R.color.black)


                //封面图
                glide!!.load(data.coverUrl).into(videoview_image)
                //封面名称
                holder.itemView.findViewById<TextView>(R.id.textview).text = data.name

                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).setHideShow()
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).isShowTitle = false
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).setUp(data.url, true, "")
                // Shows the player's own start control, which comes from the com.wjabase
                // resources, in addition to the row's start button below.
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).findViewById<View>(com.wjabase.R.id.start).visibility = View.VISIBLE

                //播放
                holder.itemView.findViewById<ImageView>(R.id.start).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                // The row's own start button begins playback of the URL passed to
                                // setUp above.
                                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).startPlayLogic()
                            }
                        }
                )


                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).onStartPlay = { }
            }


            AttractionsDetailAdapter.AttractionsType.VOICE -> {
                // "-1" marks a pager that has never been filled. Once objectid is set to the spot
                // id below, later binds of this holder return here. Small spots never set it, so
                // their rows rebind every time.
                if (holder.itemView.findViewById<VoicesViewPager>(R.id.voices_list).objectid != "-1") return
                // Reads the spot from entry 0 of the adapter's list. The local `list` declared on
                // the next line shadows that field for the rest of this branch.
                var data: AttractionsDetailMode = list!!.get(0).mode as AttractionsDetailMode
                //数据
                var list = mode.mode as ArrayList<Audio>
                // Caps the preview at three audios. For example, with 5 audios only the first 3
                // reach the pager or the small layout.
                if (list.size > 3) {
                    list = ArrayList(list.subList(0, 3))
                }

                if (mode.mode != null && data.level.key != "scenic.small") {
                    holder.itemView.findViewById<VoicesViewPager>(R.id.voices_list).objectid = data.objectId
                    // Large spots show the pager with the capped list and hide the small-spot
                    // layout.
                    holder.itemView.findViewById<VoicesViewPager>(R.id.voices_list).setData(list, null, 3)
                    holder.itemView.findViewById<LinearLayout>(R.id.smalltype_voice).visibility = View.GONE
                    holder.itemView.findViewById<LinearLayout>(R.id.bigtype_voice).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.smalltype_voice).visibility = View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.bigtype_voice).visibility = View.GONE

                    if (list.size > 0) {
                        // Small spots show only the first audio's access count and a play button
                        // for its voiceUrl. With an empty list, both keep what they held before.
                        holder.itemView.findViewById<TextView>(R.id.smalltype_tv).text = list.get(0).accessCountText
                        ViewControl.voicePlay(holder.itemView.findViewById<ImageView>(R.id.smalltype_play), list.get(0).voiceUrl, { }, null, null)
                    }
                }

                holder.itemView.findViewById<ImageView>(R.id.voice_indicator).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                // The list screen receives the full audioTourist.audio list as
                                // JSON, not the three-item preview, along with the spot id.
                                AnkoInternals.internalStartActivity(context!!, VoicesListActivity::class.java, arrayOf(
                                        "data" to GsonUtil.gson2String(data.audioTourist.audio),
                                        "id" to data.objectId
                                ))
                            }
                        }
                )
            }

        //服务指南
            AttractionsDetailAdapter.AttractionsType.GUIDE -> {
                // Expects at least two strings. Index 0 is the tap target and index 1 is the image
                // shown, so a shorter list throws here.
                var list = mode.mode as ArrayList<String>
                //图片
                ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.guide_img), list.get(1))
                holder.itemView.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                // The extension check is case-sensitive. A target ending in ".jpg"
                                // or ".png" opens in the photo viewer as a single image, while one
                                // ending in ".PNG" falls through to WebActivity with an empty
                                // title.
                                if (list.get(0).endsWith(".jpg") || list.get(0).endsWith(".png")) {
                                    var list1 = ArrayList<ImgAdMode>()
                                    var mode = ImgAdMode("", "", 0, "")
                                    mode.thumbnail = list.get(0)
                                    list1.add(mode)
                                    ViewControl.photoViewr(context!!, list1)
                                } else
                                    AnkoInternals.internalStartActivity(context!!, WebActivity::class.java, arrayOf(
                                            "url" to list.get(0),
                                            "title" to ""
                                    ))
                            }
                        }
                )
            }

        //门票价格
            AttractionsDetailAdapter.AttractionsType.TICKETPRICE -> {
                // Like the other lists, the ticket list is filled only on a holder's first bind.
                if (holder.itemView.findViewById<RecyclerView>(R.id.ticked_list).adapter != null) {
                    return
                }
                //数据
                var list = mode.mode as ArrayList<TicketPrice>
                // 门票布局
                var tickedadapter = TickedAdapter(list)
                // Shows at most three tickets at first. For example, 5 tickets give a count of 3
                // with "more" available, and 2 tickets give a count of 2 with no "more".
                if (list.size > 3)
                    tickedadapter.count = 3
                else
                    tickedadapter.count = list.size
                holder.itemView.findViewById<RecyclerView>(R.id.ticked_list).adapter = tickedadapter
                holder.itemView.findViewById<RecyclerView>(R.id.ticked_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
                /*绑定门票详情展开事件*/
                if (holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).visibility == View.GONE) {
                    if (list.size > 3)
                        holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.VISIBLE
                    else
                        holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.GONE
                }
                holder.itemView.findViewById<LinearLayout>(R.id.tick_more).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.GONE
                                holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).visibility = View.VISIBLE
                                // Expanding shows every ticket and swaps the "more" control for
                                // the collapse control.
                                tickedadapter.count = list.size
                                tickedadapter.notifyDataSetChanged()
                            }
                        }
                )
                //收起
                holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).visibility = View.GONE
                                holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.VISIBLE
                                // Collapsing restores the cap of three, then asks the host through
                                // scrollTo to scroll back to this row.
                                tickedadapter.count = if (list.size > 3) 3 else list.size
                                tickedadapter.notifyDataSetChanged()
                                scrollTo?.click(View(context),position)
                            }
                        }
                )


            }
        // 游客评论
            AttractionsDetailAdapter.AttractionsType.COMMENT -> {
                //数据
                var listComment = mode.mode as CommentMode
                // Reads the spot from entry 0. Here the field `list` is not shadowed, because the
                // payload variable has a different name.
                var data: AttractionsDetailMode = list!!.get(0).mode as AttractionsDetailMode


                // 游客评论布局
                var commentAdapter = CommentAdapter()
                // Binds the loaded comment items into a list with scrolling turned off.
                commentAdapter.list = listComment.commentList.items
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).adapter = commentAdapter
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)

                // The cap depends on the total commentList.count, not on how many items were
                // loaded. A total under 3 shows every loaded item, and a total of 3 or more sets
                // the count to 3.
                if ((listComment.commentList.count) < 3) { //总评论显示
                    commentAdapter.count = commentAdapter.list.size
                } else {
                    commentAdapter.count = 3
                }

                // "More" shows whenever at least one item was loaded. Otherwise the empty-state
                // text is shown instead.
                if (listComment.commentList.items.size > 0) {
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.VISIBLE
                }
                /*绑定评论事件*/
                holder.itemView.findViewById<TextView>(R.id.comment_more).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                // The comment list screen receives the whole CommentMode as JSON,
                                // plus the spot's id, name and className.
                                AnkoInternals.internalStartActivity(context!!, CommentListActivity::class.java, arrayOf(
                                        "data" to GsonUtil.gson2String(listComment),
                                        "id" to data.objectId,
                                        "name" to data.name,
                                        "className" to data.className
                                ))
                            }
                        }
                )

                // The header shows commentCount, which is a separate field from commentList.count.
                // For example, 12 shows as "(12)".
                holder.itemView.findViewById<TextView>(R.id.count).text = "(" + listComment.commentCount + ")" //评论数量

                //发表评论
                holder.itemView.findViewById<TextView>(R.id.input_comment).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                // A null user in Statices sends the user to login, and the return
                                // keeps the comment input screen from also opening.
                                if (Statices.userInfoMode == null) {
                                    AnkoInternals.internalStartActivity(context!!, LoginActivity::class.java, arrayOf())
                                    return
                                }

                                AnkoInternals.internalStartActivity(context!!, InputCommentActivity::class.java, arrayOf(
                                        "id" to data.objectId,
                                        "name" to data.name,
                                        "className" to data.className
                                ))
                            }
                        }
                )
            }


        //附近景点
            AttractionsDetailAdapter.AttractionsType.NEARATTRACTIONS -> {
                // Like the other lists, nearby attractions are filled only on a holder's first
                // bind.
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).adapter != null) {
                    return
                }

                //数据
                var list = mode.mode as ArrayList<AttartionsMode>
                //景区
                holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).adapter = NearAttractionsAdapter(list)
                //添加分割线
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).itemDecorationCount < 1) {
                    // Each nearby list gets its own new RecyclerSpace(5) rather than the shared
                    // recySpace. The count check keeps it from being added twice.
                    holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).addItemDecoration(RecyclerSpace(5))
                }
                // Nearby attractions scroll horizontally in layout direction, but with scrolling
                // turned off on the manager.
                holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).layoutManager = CustomLinearLayoutManager(
                        context, CustomLinearLayoutManager.HORIZONTAL, false).setScrollEnabled(false)
                //查看更多
                holder.itemView.findViewById<ImageView>(R.id.more).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                // "More" opens the rural attraction list with type 1.
                                AnkoInternals.internalStartActivity(context!!, NewXiangCunListActivity::class.java, arrayOf(
                                        "type" to 1
                                ))
                            }

                        }
                )

            }

        //附近吃住
            AttractionsDetailAdapter.AttractionsType.NEARHOTEL -> {
                // Like the other lists, nearby hotels are filled only on a holder's first bind.
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).adapter != null)
                    return
                //数据
                var list = mode.mode as ArrayList<HotelDataItem>
                //酒店
                holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).adapter = NearHotelAdapter(list)
                //添加分割线
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).addItemDecoration(RecyclerSpace(5))
                }
                //布局排列
                holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
                //查看更多
                holder.itemView.findViewById<ImageView>(R.id.hotel_more).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                // "More" opens the hotel list with type 1.
                                AnkoInternals.internalStartActivity(context!!, HotelListActivity::class.java, arrayOf(
                                        "type" to 1
                                ))
                            }

                        }
                )

            }
        //附近餐饮
        // 美食绑定
            AttractionsDetailAdapter.AttractionsType.NEARFOOD -> {
                // Like the other lists, nearby food is filled only on a holder's first bind.
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).adapter != null)
                    return
                //数据
                var list = mode.mode as ArrayList<FoodItem>
                //美食
                holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).adapter = NearFoodAdapter(list)
                //添加分割线
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).addItemDecoration(RecyclerSpace(5))
                }
                holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
                //查看更多
                holder.itemView.findViewById<ImageView>(R.id.food_more).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                // "More" opens the food list with type 1.
                                AnkoInternals.internalStartActivity(context!!, NewFoodListActivity::class.java, arrayOf(
                                        "type" to 1
                                ))
                            }

                        }
                )

            }
            else -> {
            }
        }
    }


    /**
     * viewType is the ordinal returned by getItemViewType, turned back into a constant through
     * AttractionsDetailAdapter.AttractionsType.values(). An ordinal outside that enum throws.
     * Because this `when` has no else, it must cover every constant of that enum, so adding a
     * constant there requires a new branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var viewHolder: RecyclerView.ViewHolder = when (AttractionsDetailAdapter.AttractionsType.values()[viewType]) {
            AttractionsDetailAdapter.AttractionsType.BANNER -> CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_top, parent, false))

            AttractionsDetailAdapter.AttractionsType.PHOTOS -> CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_photos, parent, false))

            AttractionsDetailAdapter.AttractionsType.SERVICER -> CustomVhoder(inflater!!.inflate(R.layout.xiangcun_commentservice_item_layout, parent, false))

            AttractionsDetailAdapter.AttractionsType.RENLIU -> CustomVhoder( inflater!!.inflate(R.layout.attractionsdetail_renliu, parent, false))

            AttractionsDetailAdapter.AttractionsType.LIVEVIDEO -> CustomVhoder( inflater!!.inflate(R.layout.attractionsdetail_livevideo, parent, false))

            AttractionsDetailAdapter.AttractionsType.VOICE -> CustomVhoder( inflater!!.inflate(R.layout.attractionsdetail_voice, parent, false))

            AttractionsDetailAdapter.AttractionsType.GUIDE -> CustomVhoder( inflater!!.inflate(R.layout.attractionsdetail_guide, parent, false))

            AttractionsDetailAdapter.AttractionsType.TICKETPRICE -> CustomVhoder( inflater!!.inflate(R.layout.attractionsdetail_ticket, parent, false))

            AttractionsDetailAdapter.AttractionsType.COMMENT -> CustomVhoder( inflater!!.inflate(R.layout.xiangcun_attractionsdetail_comment, parent, false))

            AttractionsDetailAdapter.AttractionsType.NEARATTRACTIONS -> CustomVhoder( inflater!!.inflate(R.layout.attractionsdetail_nearattractins, parent, false))

            AttractionsDetailAdapter.AttractionsType.NEARHOTEL -> CustomVhoder( inflater!!.inflate(R.layout.attractionsdetail_nearhotel, parent, false))

            AttractionsDetailAdapter.AttractionsType.NEARFOOD -> CustomVhoder( inflater!!.inflate(R.layout.attractionsdetail_nearfood, parent, false))
        }


        return viewHolder
    }


    /**
     * Throws when list is null or the item's type is null. The returned ordinal has to match the
     * enum that onCreateViewHolder indexes.
     */
    override fun getItemViewType(position: Int) = list!!.get(position).type!!.ordinal

    enum class AttractionsType {
        BANNER, PHOTOS, RENLIU, LIVEVIDEO, VOICE, GUIDE, TICKETPRICE, COMMENT, SERVICER, NEARATTRACTIONS, NEARHOTEL, NEARFOOD
    }
}
