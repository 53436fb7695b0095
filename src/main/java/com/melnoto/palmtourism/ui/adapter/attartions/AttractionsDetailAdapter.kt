/*
 * Shows an attraction's detail screen as one RecyclerView whose rows are typed sections. The host
 * supplies a list of AttractionsDetailTypeMode. getItemViewType turns each row's type into its
 * enum ordinal, onCreateViewHolder maps that ordinal back to a layout, and onBindViewHolder casts
 * the row's mode to the data class that section expects. The photos, voice and comment sections
 * read list[0] as an AttractionsDetailMode, so the banner row must come first. Several sections
 * keep expand/collapse state in fields or child adapters, call scrollTo when they collapse, and
 * fill their nested lists only on a holder's first bind.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.annotation.SuppressLint
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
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
import com.abase.util.AbViewUtil
import com.abase.util.GsonUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.module.banner.Banner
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
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsActivity
import com.melnoto.palmtourism.ui.activity.comm.CommentListActivity
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.activity.comm.PhotosActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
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
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

/**
 * The list must be set before the adapter is attached: getItemCount, getItemViewType and
 * onBindViewHolder all dereference it with !!, so a null list throws instead of showing an empty
 * screen.
 */
class AttractionsDetailAdapter(var list: ArrayList<AttractionsDetailTypeMode>? = null) : BaseAdapter() {
    /**
     * className and id are not read by the adapter itself; they are only handed to
     * ViewControl.bindPlayStarts when a SERVICER row binds.
     */
    var className = ""
    var id = ""
    /**
     * Must be assigned before any LIVEVIDEO row binds, because that branch dereferences it with !!
     * to read the player's play position.
     */
    var smallVideoHelper: GSYVideoHelper? = null
    /**
     * Host callback used to bring a section back into view after it collapses; it receives a
     * throwaway View and the row position, and every call site tolerates it being null.
     */
    var scrollTo: RecyerViewItemListener? = null
    /**
     * One RecyclerSpace(5) created lazily on the first PHOTOS bind and reused as the decoration of
     * both photo grids.
     */
    private var recySpace: RecyclerSpace? = null
    /**
     * Remembers whether the banner's link grid was open, because opening it calls
     * notifyDataSetChanged and the rebind would otherwise reset the grid's visibility.
     */
    private var typeListShown = false
    var gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder? = null

    /**
     * Assigning any value, even the same one, rebinds every row through notifyDataSetChanged.
     */
    var stop: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Throws a NullPointerException when list is null, so an empty screen needs an empty list
     * rather than null.
     */
    override fun getItemCount(): Int = list!!.size


    /**
     * Dispatches on the row's type and casts mode to the section's own class. A row whose mode
     * does not match its type fails with a ClassCastException. Listeners are re-created on every
     * bind and capture the holder, so they always act on the views of the holder being bound.
     */
    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list!![position]
        when (mode.type) {
            AttractionsType.BANNER -> {
                val data = mode.mode as AttractionsDetailMode
                val layoutParams = holder.itemView.findViewById<RelativeLayout>(R.id.view).layoutParams
                // The banner area's height is half of the first value returned by
                // Tools.getScreenWH; for example, 1080 gives a height of 540.
                layoutParams.height = Tools.getScreenWH(context!!)[0] / 2
                holder.itemView.findViewById<RelativeLayout>(R.id.view).layoutParams = layoutParams
                holder.itemView.findViewById<TextView>(R.id.attractions_name).text = data.name

                // The level label is hidden when the level value is null, empty, or contains "非"
                // or "小景点"; otherwise it shows levelText.
                if (data.level.value == null || AbStrUtil.isEmpty(data.level.value.toString()) || data.level.value.contains("非") || data.level.value.contains("小景点")) {
                    holder.itemView.findViewById<TextView>(R.id.desc).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.desc).text = data.levelText
                }
                if (data.weatherModel != null) {
                    // This weather text is overwritten further down by the temperature, so after a
                    // bind attractions_wd ends up showing the temperature.
                    holder.itemView.findViewById<TextView>(R.id.attractions_wd).text = data.weatherModel.weather
                    glide!!.load(data.weatherModel.weather_pic).into(holder.itemView.findViewById<ImageView>(R.id.img0))
                    ImageLoaderUtils.display(context, holder.itemView.findViewById(R.id.img0), data.weatherModel.weather_pic)
                }
                // The marquee scrolls the notice titles. A tap maps the marquee position back to
                // the same index in businessNotice, so titles and notices must stay in the same
                // order.
                val marqueeView = holder.itemView.findViewById<MarqueeView>(R.id.businessnotice)
                // The marquee is started only when there are business notices.
                if (data.businessNotice.isNotEmpty()) {
                    var info = arrayListOf<String>()
                    data.businessNotice.forEach {
                        info.add(it.title)
                    }
                    holder.itemView.findViewById<MarqueeView>(R.id.businessnotice).startWithList(info)
                    holder.itemView.findViewById<MarqueeView>(R.id.businessnotice).setOnItemClickListener(object : MarqueeView.OnItemClickListener {
                        override fun onItemClick(position: Int, textView: TextView?) {
                            val notice = data.businessNotice[position]
                            // The page URL is the notice url with "?id=" and the notice's objectId
                            // appended.
                            context!!.startActivity<WebActivity>("url" to notice.url + "?id=" + notice.objectId)
                        }
                    })
                }

                if (data.supportItem != null) {
                    // The support items strip scrolls horizontally, but its manager has scrolling
                    // disabled, so it shows only what fits in the row.
                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_supportitem).adapter = SupportItemsAdapter(data.supportItem)
                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_supportitem).layoutManager = CustomLinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false).setScrollEnabled(false)
                }
                holder.itemView.findViewById<TextView>(R.id.address).text = data.address
                holder.itemView.findViewById<TextView>(R.id.area).text = data.areaCodePathText
                holder.itemView.findViewById<TextView>(R.id.distance).text = data.distanceText
                ViewControl.playPhone(context!!, holder.itemView.findViewById<LinearLayout>(R.id.payphone), data.scenicPhone)
                holder.itemView.findViewById<TextView>(R.id.openinghour).text = data.openingHours

                if (!TextUtils.isEmpty(data.summaryText)) {
                    // Html.fromHtml renders summaryText as HTML. An empty summary leaves the text
                    // view as it was, and for small scenic spots the digest below replaces it.
                    holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).text = Html.fromHtml(data.summaryText)
                }

                if (data.weatherModel != null) {
                    // Runs after the weather text is set, so this value with "℃" appended is what
                    // stays visible.
                    holder.itemView.findViewById<TextView>(R.id.attractions_wd).text = data.weatherModel.temperature + "℃"
                }

                // Small scenic spots use a reduced layout: support items, notices, dividers and
                // the link grid are hidden, the description block shows the digest, and the banner
                // cycles through all photos. Every other level gets the link grid and a one-image
                // banner built from the thumbnail.
                if (data.level.key == "scenic.small") {
                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_supportitem).visibility = View.GONE
                    holder.itemView.findViewById<LinearLayout>(R.id.tongz).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.view1).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.view2).visibility = View.GONE

                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_typelist).visibility = View.GONE
                    holder.itemView.findViewById<LinearLayout>(R.id.tongz).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.banner_tv).visibility = View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.attraction_desc).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv).text = data.digest

                    // Toggles the description between 9999 lines and 3 lines. The 9999 value
                    // doubles as the "expanded" marker, so the check and the assignment must use
                    // the same number. The button's selected state flips with it.
                    holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(it: View?) {
                            val html_tv = holder.itemView.findViewById<TextView>(R.id.attraction_desc_tv)
                            if (html_tv.maxLines != 9999) {
                                html_tv.maxLines = 9999
                            } else {
                                html_tv.maxLines = 3
                            }
                            it!!.isSelected = !it.isSelected
                        }
                    })

                    var photos = data.photos
                    // The banner takes the whole photos list, and its click listener is left empty
                    // so taps do nothing.
                    ViewControl.setBanner(photos, holder.itemView.findViewById(R.id.icon), holder.itemView.findViewById(R.id.banner_tv), glide!!)
                    holder.itemView.findViewById<Banner>(R.id.icon).setOnBannerListener { }
                } else {
                    var list = data.h5UrlList
                    // The link grid gets the h5UrlList entries plus the attraction's objectId, and
                    // lays them out five per row with scrolling disabled.
                    var attractionDetailLinkAdapter = AttractionDetailLinkAdapter(list)
                    attractionDetailLinkAdapter.id = data.objectId
                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_typelist).adapter = attractionDetailLinkAdapter
                    holder.itemView.findViewById<RecyclerView>(R.id.attraction_typelist).layoutManager = CustomGrideManager(context!!, 5).setScrollEnabled(false)
                    // Wraps the single thumbnail in an ImgAdMode so ViewControl.setBanner can take
                    // it as a one-item list.
                    val imgAdMode = ImgAdMode("", "", 0, "")
                    imgAdMode.thumbnail = data.thumbnail
                    var arrayListOf = arrayListOf(imgAdMode)
                    ViewControl.setBanner(arrayListOf, holder.itemView.findViewById(R.id.icon), holder.itemView.findViewById(R.id.banner_tv), glide!!)
                    holder.itemView.findViewById<Banner>(R.id.icon).setOnBannerListener { }

                }
                holder.itemView.findViewById<LinearLayout>(R.id.dhdw).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        // The map screen gets the position as "latitude,longitude" in one string,
                        // along with the name and address.
                        context!!.startActivity<MapActivity>(
                                "data" to data.latitude.toString() + "," + data.longitude,
                                "name" to data.name,
                                "address" to data.address
                        )
                    }
                })
                // Every bind restores the link grid's last shown state.
                holder.itemView.findViewById<RecyclerView>(R.id.attraction_typelist).visibility = if (typeListShown) View.VISIBLE else View.GONE
                // For levels other than small, the expand button toggles the link grid instead of
                // the description. Opening it stores the state and rebinds every row. Closing it
                // asks scrollTo to return to this row, and uses adapterPosition so the value is
                // current at click time.
                if (data.level.key != "scenic.small") holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        val typeList = holder.itemView.findViewById<RecyclerView>(R.id.attraction_typelist)
                        typeList.visibility = if (typeList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        typeListShown = typeList.visibility == View.VISIBLE
                        if (typeList.visibility == View.VISIBLE) {
                            notifyDataSetChanged()
                        } else {
                            if (scrollTo != null) {
                                scrollTo!!.click(View(context), holder.adapterPosition)
                            }
                        }

                    }
                })
                // The YdBtn receives the attraction's name and objectid as request parameters.
                var params = OhHttpParams()
                params.put("name", data.name)
                params.put("objectid", data.objectId)
                holder.itemView.findViewById<YdBtn>(R.id.ydbtn).setData(params)
            }
            AttractionsType.PHOTOS -> {
                // The photos section is built once per holder; once the first grid has an adapter,
                // later binds return here and keep any expanded state.
                if (holder.itemView.findViewById<RecyclerView>(R.id.photos_list).adapter != null) return
                val data = mode.mode as java.util.ArrayList<ImgAdMode>
                // The decoration is added only when the grid has none, so repeated binds do not
                // stack spacing.
                if (recySpace == null) recySpace = RecyclerSpace(5)
                if (holder.itemView.findViewById<RecyclerView>(R.id.photos_list).itemDecorationCount < 1) {
                    holder.itemView.findViewById<RecyclerView>(R.id.photos_list).addItemDecoration(recySpace!!)
                }
                var list: ArrayList<ImgAdMode>
                // The first grid shows at most the first three photos. With three or fewer it gets
                // data itself, not a copy.
                if (data.size > 3) {
                    list = ArrayList(data.subList(0, 3))
                } else {
                    list = data
                }

                var adapter = ImgsAdapter(list)
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list).adapter = adapter
                var gridlayoutmanager = CustomGrideManager(context!!, 3).setScrollEnabled(false)
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list).layoutManager = gridlayoutmanager
                holder.itemView.findViewById<RecyclerView>(R.id.photos_list).isSelected = false

                // Shared expanded/collapsed state of both photo grids
                var isClick = false

                adapter!!.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(view: View?, position: Int) {
                        isClick = !isClick
                        // The flag flips before this check, so with fewer than seven photos a tap
                        // only changes the flag and nothing on screen.
                        if (data.size < 7) return
                        val photosAdapter = holder.itemView.findViewById<RecyclerView>(R.id.photos_list).adapter as ImgsAdapter
                        if (isClick) {
                            // Expanding swaps the first grid's list for a full copy of data.
                            // Selecting the adapter and notifying redraws it in the expanded
                            // state.
                            photosAdapter.list = ArrayList(data)
                            photosAdapter.isSelected = true
                            photosAdapter.notifyDataSetChanged()
                        } else {
                            // Collapsing restores the first three and asks the host to scroll to
                            // this row.
                            photosAdapter.list = ArrayList(data.subList(0, 3))
                            photosAdapter.isSelected = false
                            photosAdapter.notifyDataSetChanged()


                            scrollTo?.click(View(context), holder.adapterPosition)
                        }
                    }

                })
                // The second grid is built only when there are at least seven photos and shows
                // photos 3 to 6 in four columns. For example, with ten photos the grids show
                // indexes 0–2 and 3–6 until one of them is tapped.
                if (data.size >= 7) {
                    val list = ArrayList(data.subList(3, 7))
                    var adapter1 = ImgsAdapter(list)
                    if (holder.itemView.findViewById<RecyclerView>(R.id.photos_list1).itemDecorationCount < 1)
                        holder.itemView.findViewById<RecyclerView>(R.id.photos_list1).addItemDecoration(recySpace!!)
                    holder.itemView.findViewById<RecyclerView>(R.id.photos_list1).adapter = adapter1
                    var gridlayoutmanager = CustomGrideManager(context!!, 4).setScrollEnabled(false)
                    holder.itemView.findViewById<RecyclerView>(R.id.photos_list1).layoutManager = gridlayoutmanager


                    adapter1!!.setOnItemClickListener(object : RecyerViewItemListener {
                        override fun click(view: View?, position: Int) {
                            isClick = !isClick
                            val moreAdapter = holder.itemView.findViewById<RecyclerView>(R.id.photos_list1).adapter as ImgsAdapter
                            if (isClick) {
                                // Expanding from the second grid gives it every photo and only
                                // marks the first grid as selected; the first grid keeps its three
                                // photos.
                                moreAdapter.list = ArrayList(data)
                                adapter!!.isSelected = true
                                adapter.notifyDataSetChanged()
                                moreAdapter.isSelected = true
                                moreAdapter.notifyDataSetChanged()
                            } else {
                                // Collapsing from the second grid restores both grids to their 3–6
                                // and 0–2 slices and asks the host to scroll back to this row.
                                moreAdapter.list = ArrayList(data.subList(3, 7))
                                moreAdapter.isSelected = false
                                moreAdapter.notifyDataSetChanged()

                                adapter!!.list = ArrayList(data.subList(0, 3))
                                adapter!!.isSelected = false
                                adapter!!.notifyDataSetChanged()

                                scrollTo?.click(View(context), holder.adapterPosition)
                            }
                        }

                    })
                }
                // Reads the banner row's data for its objectId, so list[0] must hold an
                // AttractionsDetailMode.
                var params = this.list!![0].mode as AttractionsDetailMode
                val id1 = params.objectId
                holder.itemView.findViewById<ImageView>(R.id.photos).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        context!!.startActivity<PhotosActivity>("id" to id1)
                    }

                })
            }
            AttractionsType.SERVICER -> {
                var params = mode.mode as ServiceMode
                // Rendering of this row is left entirely to ViewControl.bindPlayStarts, together
                // with the adapter's className and id fields.
                ViewControl.bindPlayStarts(context!!, holder, className, id, params)
            }
            AttractionsType.RENLIU -> {
                var peoples = mode.mode as TrafficMode
                // Both counts are shown with "人" appended.
                holder.itemView.findViewById<TextView>(R.id.zjrll_tv).text = peoples.betterPersonNum.toString() + "人"
                holder.itemView.findViewById<TextView>(R.id.zjrll_tv1).text = peoples.maxPersonNum.toString() + "人"

                // 20dp is converted to pixels and used as a text size, not a color, in the spans
                // below.
                var height = AbViewUtil.dip2px(context, 20f)


                var ssb = SpannableStringBuilder("最佳承载量")
                // TextAppearanceSpan with a null family, style 0, the computed size and null
                // colors changes only the text size. Covering indexes 1 to 2, it enlarges just the
                // second character of the label.
                var redSpan = TextAppearanceSpan(null, 0, height.toInt(), null, null)
                ssb.setSpan(redSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.itemView.findViewById<TextView>(R.id.zjrll).text = ssb

                // Builds the second label the same way, with a fresh span, because one span object
                // stays attached to the first builder.
                ssb = SpannableStringBuilder("最大承载量")
                redSpan = TextAppearanceSpan(null, 0, height.toInt(), null, null)
                ssb.setSpan(redSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.itemView.findViewById<TextView>(R.id.zdrll).text = ssb
            }
            AttractionsType.LIVEVIDEO -> {


                val gsyVideoPlayer = smallVideoHelper!!.gsyVideoPlayer
                // When the helper's player reports a playPosition above zero, binding stops here
                // and the row's views are left untouched.
                if (gsyVideoPlayer!!.playPosition > 0) {
                    return
                }
                holder.itemView.findViewById<FrameLayout>(R.id.framelayout).visibility = View.GONE
                var data = mode.mode as Video


                val videoview_image = ImageView(context)
                videoview_image.scaleType = ImageView.ScaleType.CENTER_CROP
                videoview_image.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The player's cover image is loaded from coverUrl with R.color.black passed
                // alongside the URL.
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).loadCoverImage(data.coverUrl, R.color.black)

                ImageLoaderUtils.display(context, videoview_image, data.coverUrl)
                holder.itemView.findViewById<TextView>(R.id.textview).text = data.name
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).setHideShow()
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).isShowTitle = false
                // Sets the player up with the video's url and an empty title; the title view
                // itself is turned off on the line above.
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).setUp(data.url, true, "")
                // Looks up the player's own start button by the library's id and makes it visible.
                // The row's separate start ImageView is the one given the click listener that
                // starts playback.
                var start: View = holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).findViewById<View>(com.wjabase.R.id.start)
                start.visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.start).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).startPlayLogic()
                    }
                })
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).onStartPlay = { }
            }
            AttractionsType.VOICE -> {
                var voicesList = holder.itemView.findViewById<VoicesViewPager>(R.id.voices_list)
                // The pager's objectid works as a "not yet filled" marker: it is filled only while
                // objectid is "-1", and the big-type branch sets it to the attraction's id so
                // later binds return here. The small-type branch leaves objectid unchanged, so
                // that branch runs again on every bind.
                if (voicesList.objectid != "-1") return
                val params = list!![0].mode as AttractionsDetailMode
                val listAudioTourist = mode.mode as java.util.ArrayList<Audio>
                var audios = listAudioTourist
                // At most three audios are shown inline; for example, five audios become the first
                // three.
                if (audios.size > 3) audios = ArrayList(listAudioTourist.subList(0, 3))


                // The paged big-type layout is used for every level except "scenic.small"; small
                // spots show only the first audio's access count and a play button.
                if (mode.mode != null && params.level.key != "scenic.small") {
                    holder.itemView.findViewById<VoicesViewPager>(R.id.voices_list).objectid = params.objectId
                    holder.itemView.findViewById<VoicesViewPager>(R.id.voices_list).setData(audios, null, 3)
                    holder.itemView.findViewById<LinearLayout>(R.id.smalltype_voice).visibility = View.GONE
                    holder.itemView.findViewById<LinearLayout>(R.id.bigtype_voice).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.smalltype_voice).visibility = View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.bigtype_voice).visibility = View.GONE
                    if (audios!!.size > 0) {
                        holder.itemView.findViewById<TextView>(R.id.smalltype_tv).text = audios[0].accessCountText
                        // Plays the first audio's voiceUrl through ViewControl with an empty
                        // callback, and does nothing when the trimmed list is empty.
                        ViewControl.voicePlay(holder.itemView.findViewById<ImageView>(R.id.smalltype_play), audios[0].voiceUrl, { }, null, null)
                    }
                }

                holder.itemView.findViewById<ImageView>(R.id.voice_indicator).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        // The full list screen receives every audio from the banner data as JSON,
                        // not the trimmed list of three shown here.
                        context!!.startActivity<VoicesListActivity>("data" to GsonUtil.gson2String(params.audioTourist.audio), "id" to params.objectId)
                    }
                })
            }
            AttractionsType.GUIDE -> {
                // Expects at least two strings: index 1 is the image shown in the row, and index 0
                // is the tap target.
                val list1 = mode.mode as java.util.ArrayList<String>
                ImageLoaderUtils.display(context, holder.itemView.findViewById(R.id.guide_img), list1!![1])
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        // A target ending in ".jpg" or ".png" opens in the photo viewer as a
                        // one-image list; any other target opens as a web page with an empty
                        // title.
                        if (list1!![0].endsWith(".jpg") || list1[0].endsWith(".png")) {
                            val imgs = arrayListOf<ImgAdMode>()
                            val imgAdMode = ImgAdMode("", "", 0, "")
                            imgAdMode.thumbnail = list1[0]
                            imgs.add(imgAdMode)
                            ViewControl.photoViewr(context!!, imgs)
                        } else {
                            context!!.startActivity<WebActivity>("url" to list1!![0], "title" to "")
                        }
                    }

                })
            }
            AttractionsType.TICKETPRICE -> {
                val ticket = holder.itemView.findViewById<RecyclerView>(R.id.ticked_list)
                // The ticket list is built once per holder; later binds return here, which keeps
                // any expanded count and visible toggle.
                if (ticket.adapter != null) return
                val list1 = mode.mode as java.util.ArrayList<TicketPrice>
                var tickedadapter = TickedAdapter(list1)
                // Shows at most three prices at first. For example, five prices give a count of 3
                // with the "more" link shown, a tap raises the count to 5, and collapsing sets it
                // back to 3.
                if (list1!!.size > 3) tickedadapter.count = 3
                else tickedadapter.count = list1.size
                holder.itemView.findViewById<RecyclerView>(R.id.ticked_list).adapter = tickedadapter
                holder.itemView.findViewById<RecyclerView>(R.id.ticked_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
                val vislight = holder.itemView.findViewById<LinearLayout>(R.id.tick_more_)
                // The "more" link appears only while the collapse link is hidden and there are
                // more than three prices, so only one of the two links is visible at a time.
                if (vislight.visibility == View.GONE) {
                    if (list1.size > 3) {
                        holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.GONE
                    }
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.GONE
                }

                holder.itemView.findViewById<LinearLayout>(R.id.tick_more).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        tickedadapter.count = list1.size
                        tickedadapter.notifyDataSetChanged()
                        holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).visibility = View.VISIBLE
                        holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.GONE
                    }
                })
                // Collapsing restores the three-item cap and scrolls to the position captured at
                // bind time, not the holder's current adapterPosition.
                holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).visibility = View.GONE
                        holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.VISIBLE
                        tickedadapter.count = if (list1!!.size > 3) 3 else list1!!.size
                        tickedadapter.notifyDataSetChanged()
                        if (scrollTo != null) {
                            scrollTo!!.click(View(context), position)
                        }
                    }
                })
            }
            AttractionsType.COMMENT -> {
                val list1 = mode.mode as CommentMode
                val params = list!![0].mode as AttractionsDetailMode
                var commentAdapter = CommentAdapter()
                // The comment list always receives all items, and count limits how many rows it
                // shows.
                commentAdapter.list = list1.commentList.items
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).adapter = commentAdapter
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
                // The cap compares commentList.count rather than items.size: below 3 it shows
                // every item, otherwise exactly 3 rows.
                if (list1.commentList.count < 3) {
                    commentAdapter.count = commentAdapter.list.size
                } else {
                    commentAdapter.count = 3
                }
                // With no items, the "more" link is hidden and the no-data text shows instead.
                if (list1.commentList.items.size > 0) {
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.VISIBLE
                }

                holder.itemView.findViewById<TextView>(R.id.comment_more).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        // The list screen receives the whole CommentMode as JSON plus the banner's
                        // id, name and className.
                        context!!.startActivity<CommentListActivity>(
                                "data" to GsonUtil.gson2String(list1),
                                "id" to params.objectId,
                                "name" to params.name,
                                "className" to params.className)
                    }
                })

                holder.itemView.findViewById<TextView>(R.id.count).text = "(" + list1.commentCount + ")"
                holder.itemView.findViewById<TextView>(R.id.input_comment).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        // Writing a comment needs a logged-in user: when Statices.userInfoMode is
                        // null, the login screen opens instead.
                        if (Statices.userInfoMode == null) {
                            context!!.startActivity<LoginActivity>()
                        } else {
                            context!!.startActivity<InputCommentActivity>("id" to params.objectId, "name" to params.name, "className" to params.className)
                        }
                    }
                })

            }
            AttractionsType.NEARATTRACTIONS -> {
                var list = holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list)
                // The three nearby sections are built once per holder. Each adds a
                // RecyclerSpace(5) only if its list has no decoration yet, and each "more" button
                // opens its list screen with type 1.
                if (list.adapter != null) return
                val list1 = mode.mode as ArrayList<AttartionsMode>
                holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).adapter = NearAttractionsAdapter(list1)
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).itemDecorationCount < 1)
                    holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).addItemDecoration(RecyclerSpace(5))
                // The nearby attractions run horizontally and the hotel and food lists vertically;
                // all three have scrolling disabled, so the outer list does all the scrolling.
                holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).setScrollEnabled(false)
                holder.itemView.findViewById<ImageView>(R.id.more).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        context!!.startActivity<AttractionsActivity>("type" to 1)
                    }

                })
            }
            AttractionsType.NEARHOTEL -> {
                var list = holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list)
                if (list.adapter != null) return
                val list1 = mode.mode as ArrayList<HotelDataItem>
                holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).adapter = NearHotelAdapter(list1)
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).itemDecorationCount < 1)
                    holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).addItemDecoration(RecyclerSpace(5))
                holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
                holder.itemView.findViewById<ImageView>(R.id.hotel_more).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        context!!.startActivity<HotelListActivity>("type" to 1)
                    }

                })
            }
            AttractionsType.NEARFOOD -> {
                var list = holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list)
                if (list.adapter != null) return
                val list1 = mode.mode as ArrayList<FoodItem>
                holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).adapter = NearFoodAdapter(list1)
                if (holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).itemDecorationCount < 1)
                    holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).addItemDecoration(RecyclerSpace(5))
                holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
                holder.itemView.findViewById<ImageView>(R.id.food_more).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        context!!.startActivity<NewFoodListActivity>("type" to 1)
                    }

                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // viewType is the ordinal that getItemViewType returned, so values()[viewType] recovers
        // the same enum constant; both sides must use the same enum.
        val type = AttractionsType.values()[viewType]
        when (type) {
            AttractionsType.BANNER -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_top, parent, false))
            AttractionsType.PHOTOS -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_photos, parent, false))
            AttractionsType.SERVICER -> return CustomVhoder(inflater!!.inflate(R.layout.commentservice_item_layout, parent, false))
            AttractionsType.RENLIU -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_renliu, parent, false))
            AttractionsType.LIVEVIDEO -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_livevideo, parent, false))
            AttractionsType.VOICE -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_voice, parent, false))
            AttractionsType.GUIDE -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_guide, parent, false))
            AttractionsType.TICKETPRICE -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_ticket, parent, false))
            AttractionsType.COMMENT -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_comment, parent, false))
            AttractionsType.NEARATTRACTIONS -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_nearattractins, parent, false))
            AttractionsType.NEARHOTEL -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_nearhotel, parent, false))
            AttractionsType.NEARFOOD -> return CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_nearfood, parent, false))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Rows with a null type throw here, since the type is dereferenced with !! to take its
     * ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val it = list!!.get(position)
        return it.type!!.ordinal
    }

    companion object {
        /**
         * TAG is the class's toString text, which includes the "class " prefix before the
         * qualified name.
         */
        val TAG = AttractionsDetailAdapter::class.java.toString()
    }

    /**
     * The order of these constants sets the view-type integers. Layouts are chosen by constant
     * rather than by number, so reordering them changes the numbers but not which layout each
     * section gets.
     */
    enum class AttractionsType {
        BANNER,
        PHOTOS,
        RENLIU,
        LIVEVIDEO,
        VOICE,
        GUIDE,
        TICKETPRICE,
        COMMENT,
        SERVICER,
        NEARATTRACTIONS,
        NEARHOTEL,
        NEARFOOD
    }
}
