/*
 * Binds each row of a multi-type county detail list by its view type. Type 0 is a header with a
 * scenic carousel, type 1 is a video with an expandable description, type 2 is a featured card
 * with a card grid and a play row, type 3 is a horizontal news list, and type 4 is a paged
 * travel-strategy list with dot indicators. Each nested RecyclerView is configured only when its
 * adapter or layout manager is missing; later binds of a recycled holder just replace its data.
 * Most clicks open WebActivity with the clicked bean's url and title, while the scenic carousel
 * and the main-scenic button open attraction screens.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.adapter

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.WuHouCountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.util.CountyTopScrollListener
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseMultiDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.util.GalleryItemDecoration
import com.melnoto.palmtourism.ui.widget.indexrecyclerview.FeedRootRecyclerView
import com.melnoto.palmtourism.ui.widget.video.SampleCoverVideo
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RTextView
import com.wj.ktutils.startActivity

import kotlin.collections.withIndex

import module.ui.dropmenu.ScreenUtil

/**
 * Starts with an empty list; WuHouCountyDetailBean.types and layouts tell the base adapter which
 * layout to inflate for each view type.
 */
class CountyDetailAdapter : BaseMultiDataBindingAdapter<WuHouCountyDetailBean>(ArrayList(), WuHouCountyDetailBean.types,
        WuHouCountyDetailBean.layouts){

    /**
     * Holds the video view from the first type-1 bind; once it is non-null, videoInfo skips the
     * player setup, so setup runs at most once per adapter instance.
     */
    var player: SampleCoverVideo? = null

    /**
     * Dispatches on the holder's view type and casts item.data to the bean that type expects; a
     * bean of another class throws ClassCastException, and types outside 0 to 4 get only the super
     * binding.
     */
    override fun convert(helper: BaseDataBindingViewHolder, item: WuHouCountyDetailBean) {
        super.convert(helper, item)

        when (helper.itemViewType) {
            0 -> initTop(item, helper)
            1 -> videoInfo(helper, item.data as CountyDetailBean.SiteDetail)
            2 -> redCardSpecial(item.data as WuHouCountyDetailBean.PlayAndCard, helper)
            3 -> {
                val data = item.data as ArrayList<CountyDetailBean.NewsList.Item>
                // A non-null adapter means this holder was already set up, so only the news data
                // is swapped.
                if (helper.itemView.findViewById<RecyclerView>(R.id.recycler_culture_travel).adapter != null){
                    (helper.itemView.findViewById<RecyclerView>(R.id.recycler_culture_travel).adapter as CountyCultureAdapter).setNewData(data)
                }else{
                    // First bind of this holder: a horizontal LinearLayoutManager and a fresh
                    // CountyCultureAdapter are attached before the data is set.
                    helper.itemView.findViewById<RecyclerView>(R.id.recycler_culture_travel).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                    val adapter = CountyCultureAdapter()
                    helper.itemView.findViewById<RecyclerView>(R.id.recycler_culture_travel).adapter = adapter
                    adapter.setNewData(data)
                }

                (helper.itemView.findViewById<RecyclerView>(R.id.recycler_culture_travel).adapter as CountyCultureAdapter).setOnItemClickListener{adapter, view, position ->
                    mContext!!.startActivity<WebActivity>("url" to (adapter.data[position] as CountyDetailBean.NewsList.Item).url,
                            "title" to (adapter.data[position] as CountyDetailBean.NewsList.Item).title)
                }
            }
            4 -> {
                travelStrategy(helper, item.data as ArrayList<CountyBannerBean>)
            }
        }
    }

    /**
     * Configures the strategy pager once per holder, then rebuilds its dot indicator and click
     * listener on every bind, so both always match the current list.
     */
    private fun travelStrategy(helper: BaseDataBindingViewHolder, datas : ArrayList<CountyBannerBean>){
        if (helper.itemView.findViewById<RecyclerView>(R.id.recycler_travel_strategy).adapter != null){
            (helper.itemView.findViewById<RecyclerView>(R.id.recycler_travel_strategy).adapter as CountyTravelStrategyAdapter).setNewData(datas)
        }else{
            helper.itemView.findViewById<RecyclerView>(R.id.recycler_travel_strategy).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            // The PagerSnapHelper settles each fling on a single card, so the first visible
            // position is the card being shown.
            val snapHelper = PagerSnapHelper()
            val adapterStrategy = CountyTravelStrategyAdapter()
            helper.itemView.findViewById<RecyclerView>(R.id.recycler_travel_strategy).adapter = adapterStrategy
            snapHelper.attachToRecyclerView(helper.itemView.findViewById<RecyclerView>(R.id.recycler_travel_strategy))

            // This listener is added only in the first-time branch, so rebinds do not stack
            // copies. When scrolling stops, the first visible index selects the dot at the same
            // index. For example, settling on the third card gives firstVisitItem 2, which checks
            // child 2 of the RadioGroup.
            helper.itemView.findViewById<RecyclerView>(R.id.recycler_travel_strategy).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //获取Recyclerview滚动时的第一个条目的位置
                        val firstVisitItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        //通过条目位置，选中对应的指示点
                        helper.itemView.findViewById<RadioGroup>(R.id.rg_travel_strategy).check(helper.itemView.findViewById<RadioGroup>(R.id.rg_travel_strategy).getChildAt(firstVisitItem).id)
                    }
                }
            })

            // The data is set after the snap helper and listener are attached, so the first scroll
            // is already tracked.
            adapterStrategy.setNewData(datas)

        }

        (helper.itemView.findViewById<RecyclerView>(R.id.recycler_travel_strategy).adapter as CountyTravelStrategyAdapter).apply {
            // Runs after the data is set in both branches, so the dot count equals the new item
            // count, which the scroll listener's getChildAt lookup relies on.
            initTravelStrategyRG(this, helper)

            setOnItemClickListener { adapter, view, position ->
                mContext!!.startActivity<WebActivity>("url" to (adapter.data[position] as CountyBannerBean).target,
                        "title" to (adapter.data[position] as CountyBannerBean).description)
            }
        }
    }

    /**
     * Clears the old dots and adds one 7dp round button with a 5dp right margin per adapter item;
     * for example, four items give four dots.
     */
    private fun initTravelStrategyRG(adapter: CountyTravelStrategyAdapter, helper: BaseDataBindingViewHolder){
        helper.itemView.findViewById<RadioGroup>(R.id.rg_travel_strategy).removeAllViews()

        for (item in adapter.data.withIndex()) {
            val radioBtn = RadioButton(mContext)
            radioBtn.setButtonDrawable(R.drawable.rb_county_bottom_scenic)
            val params = LinearLayout.LayoutParams(ScreenUtil.dp2px(mContext, 7f), ScreenUtil.dp2px(mContext, 7f))
            params.rightMargin = ScreenUtil.dp2px(mContext, 5f)
            radioBtn.layoutParams = params
            helper.itemView.findViewById<RadioGroup>(R.id.rg_travel_strategy).addView(radioBtn)
        }

        // An empty list leaves the group with no children, so nothing is checked; otherwise the
        // first dot is selected to match position 0.
        if (helper.itemView.findViewById<RadioGroup>(R.id.rg_travel_strategy).childCount > 0) {
            helper.itemView.findViewById<RadioGroup>(R.id.rg_travel_strategy).check(helper.itemView.findViewById<RadioGroup>(R.id.rg_travel_strategy).getChildAt(0).id)
        }
    }

    /**
     * Binds the type-2 row: an optional top card image plus two nested lists built with the same
     * set-up-once, then swap-data pattern.
     */
    private fun redCardSpecial(data: WuHouCountyDetailBean.PlayAndCard, helper: BaseDataBindingViewHolder){
        // The image and its click listener are bound only when hotCardTop is non-null.
        data.hotCardTop?.let {
            ImageLoaderUtils.display(mContext, helper.getView(R.id.img_special_street), data.hotCardTop!!.thumbnail)
            helper.getView<ImageView>(R.id.img_special_street).setOnClickListener {
                mContext!!.startActivity<WebActivity>("url" to data.hotCardTop!!.target,
                        "title" to data.hotCardTop!!.description)
            }
        }

        if (helper.itemView.findViewById<RecyclerView>(R.id.recycler_hot_card).adapter != null){
            (helper.itemView.findViewById<RecyclerView>(R.id.recycler_hot_card).adapter as CountyCardAdapter).setNewData(data.hotCard)
        }else{
            // Two columns, so for example five hot cards fill three rows with one card in the last
            // row.
            helper.itemView.findViewById<RecyclerView>(R.id.recycler_hot_card).layoutManager = GridLayoutManager(mContext, 2)
            val cardAdapter = CountyCardAdapter()
            helper.itemView.findViewById<RecyclerView>(R.id.recycler_hot_card).adapter = cardAdapter
            cardAdapter.setNewData(data.hotCard)
        }

        (helper.itemView.findViewById<RecyclerView>(R.id.recycler_hot_card).adapter as CountyCardAdapter).let {cardAdapter ->
            cardAdapter.setOnItemClickListener{adapter, view, position ->
                mContext!!.startActivity<WebActivity>("url" to (cardAdapter.data[position] as CountyBannerBean).target,
                        "title" to (cardAdapter.data[position] as CountyBannerBean).description)
            }
        }

        // The relax-play list scrolls horizontally; its click listener is reset on every bind,
        // like the card grid's.
        if (helper.itemView.findViewById<RecyclerView>(R.id.recycler_county_play).adapter != null){
            (helper.itemView.findViewById<RecyclerView>(R.id.recycler_county_play).adapter as CountyRelaxPlayAdapter).setNewData(data.relaxe_play)
        }else{
            helper.itemView.findViewById<RecyclerView>(R.id.recycler_county_play).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val relaxAdapter = CountyRelaxPlayAdapter()
            helper.itemView.findViewById<RecyclerView>(R.id.recycler_county_play).adapter = relaxAdapter
            relaxAdapter.setNewData(data.relaxe_play)
        }

        (helper.itemView.findViewById<RecyclerView>(R.id.recycler_county_play).adapter as CountyRelaxPlayAdapter).let {relaxadapter ->
            relaxadapter.setOnItemClickListener{adapter, view, position ->
                mContext!!.startActivity<WebActivity>("url" to (relaxadapter.data[position] as CountyBannerBean).target,
                        "title" to (relaxadapter.data[position] as CountyBannerBean).description)
            }
        }
    }

    /**
     * Sets up the player once, then renders the HTML description collapsed to three lines with a
     * toggle button.
     */
    private fun videoInfo(helper: BaseDataBindingViewHolder, data: CountyDetailBean.SiteDetail){

        if (player == null){
            player = helper.itemView.findViewById(R.id.video_county_info)
            // setUp gets the video URL, true as its second argument, and a fixed title; the three
            // player calls below run once, right after the cover is loaded.
            player!!.setUp(data.videoURL, true, "武侯区简介")

            ImageLoaderUtils.display(mContext, player!!.mCoverImage!!, data.videoCoverUrl)

            player!!.setHideShow()
            player!!.hideBottom()
            player!!.onVideoPause()
        }

        // On API 24 (N) and above the flagged fromHtml overload is used, and below it the
        // single-argument form; any exception during parsing yields empty text instead of a crash.
        val htmlText: Spanned = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(data.describe, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(data.describe)
            }
        } catch (e: Exception) {
            SpannedString("")
        }

        // The posted block runs after the text below is set and laid out, when lineCount is known.
        // For example, five lines show the expand button and clamp the text to three lines, while
        // two lines hide the button.
        helper.itemView.findViewById<TextView>(R.id.tv_county_info).post {
            helper.itemView.findViewById<RTextView>(R.id.btn_expand).visibility = if (helper.itemView.findViewById<TextView>(R.id.tv_county_info).lineCount > 3) View.VISIBLE else View.GONE

            if (helper.itemView.findViewById<TextView>(R.id.tv_county_info).lineCount > 3){
                helper.itemView.findViewById<TextView>(R.id.tv_county_info).maxLines = 3
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tv_county_info).text = htmlText

        // Each tap flips the button's selected state. When selected, it shows the collapse label
        // and lifts the line limit with Int.MAX_VALUE; when not, it shows the expand label and
        // restores the three-line limit.
        helper.itemView.findViewById<RTextView>(R.id.btn_expand).setOnClickListener {
            helper.itemView.findViewById<RTextView>(R.id.btn_expand).isSelected = !helper.itemView.findViewById<RTextView>(R.id.btn_expand).isSelected
            if (helper.itemView.findViewById<RTextView>(R.id.btn_expand).isSelected){
                helper.itemView.findViewById<RTextView>(R.id.btn_expand).text = "收起"
                helper.itemView.findViewById<TextView>(R.id.tv_county_info).maxLines = Int.MAX_VALUE
            }else{
                helper.itemView.findViewById<RTextView>(R.id.btn_expand).text = "展开"
                helper.itemView.findViewById<TextView>(R.id.tv_county_info).maxLines = 3
            }
        }
    }

    /**
     * Fills the header row; siteDetail must be non-null because it is force-unwrapped for the
     * binding, the images and the button.
     */
    private fun initTop(item: WuHouCountyDetailBean, helper: BaseDataBindingViewHolder) {
        val data = item.data as WuHouCountyDetailBean.TopCountyScenicBean

        // Passes siteDetail to the layout's binding variable with id 21, so its fields bind
        // through data binding.
        helper.binding.setVariable(21, data.siteDetail)

        ImageLoaderUtils.display(mContext, helper.getView(R.id.img_weather_pic), data.siteDetail!!.weatherInfo.weatherPic)
        ImageLoaderUtils.display(mContext, helper.getView(R.id.img_county_pic), data.siteDetail!!.describeThumbnail)

        val recyclerSceniclist = helper.getView<RecyclerView>(R.id.recycler_county_scenic)

        // A null layout manager marks a fresh holder; the snap helper, gallery decoration and
        // scroll listener are attached only then, because adding them again would stack
        // decorations and listeners.
        if (recyclerSceniclist.layoutManager == null){
            recyclerSceniclist.layoutManager =  LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerSceniclist)

            recyclerSceniclist.addItemDecoration(GalleryItemDecoration(mContext))
            recyclerSceniclist.addOnScrollListener(CountyTopScrollListener(mContext))
        }

        // The click listener is installed only when the adapter is created; it reads getItem at
        // click time, so it follows later setNewData calls.
        if (recyclerSceniclist.adapter == null){
            val scenicAdapter = CountyDetailTopScenicAdapter()
            recyclerSceniclist.adapter = scenicAdapter
            scenicAdapter.setNewData(data.datas)

            scenicAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = scenicAdapter.getItem(position)!!

                mContext!!.startActivity<AttractionsDetailActivity>("id" to bean.objectId)
            }
        }else{
            (recyclerSceniclist.adapter as CountyDetailTopScenicAdapter).setNewData(data.datas)
        }

        // The listener is reset on every bind and opens the attractions list filtered by this
        // county's areaCode.
        helper.itemView.findViewById<LinearLayout>(R.id.btn_main_scenic).setOnClickListener {
            mContext!!.startActivity<AttractionsActivity>("code" to data.siteDetail!!.areaCode)
        }
    }
}
