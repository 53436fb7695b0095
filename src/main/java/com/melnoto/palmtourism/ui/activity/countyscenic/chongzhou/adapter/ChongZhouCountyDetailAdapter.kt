/*
 * Binds the sections of a county detail page into one multi-type RecyclerView list. convert picks
 * a branch by item view type and casts item.data to the shape that type carries: a TopBean, a list
 * of CountyBannerBean or a list of NewItem. Sections that hold nested RecyclerViews create the
 * inner adapter, snap helper and listeners only on the first bind of a holder, and on later binds
 * only replace the inner data with setNewData. The recommendation sections keep a tag row and a
 * card row in step by sharing indexes. Clicks open details through startToDetail,
 * ViewControl.jumpTo or an activity launch carrying the item id.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.adapter

import android.os.Build
import android.text.Html
import android.text.SpannedString
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.bean.ChongZhouCountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.util.CZCountyTopScrollListener
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.util.CZGalleryItemDecoration
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseMultiDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.util.LeftSnapHelper
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import com.wj.ktutils.AnkoInternals

/**
 * The adapter starts with an empty list and takes its view types and layouts from
 * ChongZhouCountyDetailBean.types and ChongZhouCountyDetailBean.layouts, so every view type
 * handled in convert must have an entry there.
 */
class ChongZhouCountyDetailAdapter : BaseMultiDataBindingAdapter<ChongZhouCountyDetailBean>(
    arrayListOf(),
    ChongZhouCountyDetailBean.types,
    ChongZhouCountyDetailBean.layouts
) {

    /**
     * Holds the news section's inner adapter so that later binds of that section can reach it; it
     * is set when a news RecyclerView first gets an adapter and then refers to the most recently
     * created one.
     */
    var newsListAdapter: CZActivityNewsListAdapter? = null
    var position = 0

    /**
     * Each branch casts item.data without a check, so an item whose data does not match its view
     * type throws ClassCastException here. Type 0 also force-unwraps scenics and siteDetail, so a
     * null in either throws.
     */
    override fun convert(helper: BaseDataBindingViewHolder, item: ChongZhouCountyDetailBean) {
        when (helper.itemViewType) {
            0 -> {
                val data = item.data as ChongZhouCountyDetailBean.TopBean
                // Runs on every bind, before the scenics reach the scenic list, so that list
                // starts with item 0 in the selected state.
                if (data.scenics!!.size > 0) data.scenics!![0].isSelected = true
                helper.binding.setVariable(21, data.siteDetail)
                ImageLoaderUtils.display(
                    mContext,
                    helper.getView(R.id.img_weather_pic),
                    data.siteDetail!!.weatherInfo.weatherPic
                )
                ImageLoaderUtils.display(
                    mContext,
                    helper.getView(R.id.img_cz_top_back),
                    data.siteDetail!!.describeThumbnail
                )
                //首页描述
                textExpand(data, helper)
                //首页景点跟背景
                topScenicAndBack(helper, data)
            }
            // One list feeds this whole section: indexes 0 and 1 fill the two guide images, and
            // every later index becomes a route card.
            1 -> {
                val data = item.data as ArrayList<CountyBannerBean>
                // The guide images and their clicks are set only when there are at least two
                // items; with one or none, both image views are left as they are.
                if (data.size > 1) {
                    ImageLoaderUtils.display(
                        mContext,
                        helper.getView(R.id.img_travel_guide_1),
                        data[0].thumbnail
                    )
                    helper.getView<RImageView>(R.id.img_travel_guide_1).setOnClickListener {
                        startToDetail(data[0].target, data[0].description)
                    }
                    helper.getView<RImageView>(R.id.img_travel_guide_2).setOnClickListener {
                        startToDetail(data[1].target, data[1].description)
                    }
                    ImageLoaderUtils.display(
                        mContext,
                        helper.getView(R.id.img_travel_guide_2),
                        data[1].thumbnail
                    )
                }
                //路线
                helper.itemView.findViewById<RecyclerView>(R.id.recycler_route_line).layoutManager =
                        LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false)
                // The inner adapter and its click listener are created only on the first bind of
                // this holder, while the layout manager above is replaced on every bind.
                if (helper.itemView.findViewById<RecyclerView>(R.id.recycler_route_line).adapter == null) {
                    val linesAdapter = CZTravelRouteLineAdapter()
                    helper.itemView.findViewById<RecyclerView>(R.id.recycler_route_line).adapter =
                            linesAdapter
                    // Route cards start at index 2 because the first two items fill the guide
                    // images. The list is only filled when there are at least three items.
                    if (data.size > 2) linesAdapter.setNewData(data.subList(2, data.size))
                    // The position indexes the adapter's own data, which is the sublist, so route
                    // card 0 is item 2 of the section list.
                    linesAdapter.setOnItemClickListener { _, view, position ->
                        startToDetail(
                            linesAdapter.data[position].target,
                            linesAdapter.data[position].description
                        )
                    }
                } else {
                    // Same rule as the first bind: with two or fewer items the route list is
                    // cleared.
                    (helper.itemView.findViewById<RecyclerView>(R.id.recycler_route_line).adapter as CZTravelRouteLineAdapter).setNewData(
                        if (data.size > 2) data.subList(2, data.size) else arrayListOf()
                    )
                }
            }
            // Types 2 and 3 share the same helper and layout and differ only in the title string
            // put into the binding.
            2 -> {
                val data = item.data as ArrayList<CountyBannerBean>
                helper.binding.setVariable(5, "精品推荐")
                redCardAndRecoomend(helper, data)
            }
            3 -> {
                val data = item.data as ArrayList<CountyBannerBean>
                helper.binding.setVariable(5, "网红打卡")
                redCardAndRecoomend(helper, data)
            }
            4 -> {
                val data = item.data as ArrayList<CountyBannerBean>
                localSpecial(helper, data)
            }
            5 -> {
                newsList(item, helper)
            }
        }
    }

    /**
     * Fills five fixed local-special slots, each made of an image, a title and a clickable
     * container that share one index.
     */
    private fun localSpecial(helper: BaseDataBindingViewHolder, data: ArrayList<CountyBannerBean>) {
        val imgs = arrayOf(
            helper.itemView.findViewById<RoundedImageView>(R.id.img_localfood_1),
            helper.itemView.findViewById<RoundedImageView>(R.id.img_localfood_2),
            helper.itemView.findViewById<RoundedImageView>(R.id.img_localfood_3),
            helper.itemView.findViewById<RoundedImageView>(R.id.img_localfood_4),
            helper.itemView.findViewById<RoundedImageView>(R.id.img_localfood_5)
        )
        val btns = arrayOf(
            helper.itemView.findViewById<RelativeLayout>(R.id.btn_localfood_1),
            helper.itemView.findViewById<RelativeLayout>(R.id.btn_localfood_2),
            helper.itemView.findViewById<RelativeLayout>(R.id.btn_localfood_3),
            helper.itemView.findViewById<RelativeLayout>(R.id.btn_localfood_4),
            helper.itemView.findViewById<RelativeLayout>(R.id.btn_localfood_5)
        )
        val tvTitles = arrayOf(
            helper.itemView.findViewById<TextView>(R.id.tv_localfood_1),
            helper.itemView.findViewById<TextView>(R.id.tv_localfood_2),
            helper.itemView.findViewById<TextView>(R.id.tv_localfood_3),
            helper.itemView.findViewById<TextView>(R.id.tv_localfood_4),
            helper.itemView.findViewById<TextView>(R.id.tv_localfood_5)
        )
        // Rows are chosen by count: 0 items hide the whole block, 1 or 2 show only the first row,
        // and 3 or more show both rows. For 4 items both rows show, slots 0 to 3 are filled, and
        // slot 4 is not changed by this bind.
        if (data.size == 0) {
            helper.itemView.findViewById<LinearLayout>(R.id.ln_localfood_total).visibility =
                    View.GONE
        } else if (data.size <= 2) {
            helper.itemView.findViewById<LinearLayout>(R.id.ln_localfood_total).visibility =
                    View.VISIBLE
            helper.itemView.findViewById<LinearLayout>(R.id.ln_localfood_line1).visibility =
                    View.VISIBLE
            helper.itemView.findViewById<LinearLayout>(R.id.ln_localfood_line2).visibility =
                    View.GONE
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.ln_localfood_total).visibility =
                    View.VISIBLE
            helper.itemView.findViewById<LinearLayout>(R.id.ln_localfood_line1).visibility =
                    View.VISIBLE
            helper.itemView.findViewById<LinearLayout>(R.id.ln_localfood_line2).visibility =
                    View.VISIBLE
        }
        // Each item goes into the slot with the same index. There are only five slots, so items
        // beyond the fifth are not shown.
        var i = 0
        data.take(imgs.size).forEach {
            ImageLoaderUtils.display(mContext, imgs[i], it.thumbnail)
            tvTitles[i].text = it.description
            // Each listener captures its own item through the lambda, so a slot opens the target
            // of the item it was filled with.
            btns[i].setOnClickListener { _ ->
                mContext?.let { it1 ->
                    ViewControl.jumpTo(it1, "", it.target)
                }
            }
            i++
        }
    }

    /**
     * Shows the news items in a nested list. The inner adapter is created once per RecyclerView,
     * and later binds go through the newsListAdapter field.
     */
    private fun newsList(item: ChongZhouCountyDetailBean, helper: BaseDataBindingViewHolder) {
        val data = item.data as ArrayList<NewItem>
        helper.itemView.findViewById<RecyclerView>(R.id.recycler_cz_activity_news).layoutManager =
                object : LinearLayoutManager(mContext) {
                    // With vertical scrolling turned off, the news list does not scroll on its own
                    // inside the outer list.
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
        if (helper.itemView.findViewById<RecyclerView>(R.id.recycler_cz_activity_news).adapter == null) {
            newsListAdapter = CZActivityNewsListAdapter()
            helper.itemView.findViewById<RecyclerView>(R.id.recycler_cz_activity_news).adapter =
                    newsListAdapter
            newsListAdapter!!.setNewData(data)
            // The news is read from the adapter's current data when the tap happens, so it
            // reflects later setNewData calls.
            newsListAdapter!!.setOnItemClickListener { adapter, view, position ->
                val news = adapter.data[position] as NewItem
                startToDetail(news.url, news.title)
            }
        } else {
            newsListAdapter!!.setNewData(data)
        }
    }

    /**
     * Sets up the top section's two horizontal rows: a background row of banners and a scenic card
     * row that snaps one page at a time.
     */
    private fun topScenicAndBack(
        helper: BaseDataBindingViewHolder,
        data: ChongZhouCountyDetailBean.TopBean
    ) {
        val recyclerSceniclist = helper.getView<RecyclerView>(R.id.recycler_county_scenic)
        val recyclerScenicBack =
            helper.getView<RecyclerView>(R.id.recycler_cz_top_back)

        /*滚动回调*/
        val listener = object : CZCountyTopScrollListener.ScrollFinishListener {
            override fun scrollPostion(position: Int) {

            }

        }
        // The null layout manager marks the first bind of this holder; later binds only swap in
        // the new banners.
        if (recyclerScenicBack.layoutManager == null) {
            // With canScrollHorizontally false, a user's drag does not move the background row,
            // and the PagerSnapHelper aligns it to a single page.
            recyclerScenicBack.layoutManager = object :
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            val pagerSnapHelper2 = PagerSnapHelper()
            pagerSnapHelper2.attachToRecyclerView(recyclerScenicBack)
            val adapter = CZTopScenicBackAdapter()
            recyclerScenicBack.adapter = adapter
            adapter.setNewData(data.banners)

        } else {
            (recyclerScenicBack.adapter as CZTopScenicBackAdapter).setNewData(data.banners)
        }
        // The snap helper, gallery decoration and scroll listener are attached only here, because
        // each call to addItemDecoration or addOnScrollListener adds one more, and they would pile
        // up on every rebind.
        if (recyclerSceniclist.layoutManager == null) {
            recyclerSceniclist.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            val pagerSnapHelper =
                PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(recyclerSceniclist)


            recyclerSceniclist.addItemDecoration(CZGalleryItemDecoration(mContext))

            recyclerSceniclist.addOnScrollListener(
                CZCountyTopScrollListener(
                    mContext,
                    listener
                )
            )
        }
        // The adapter is checked separately from the layout manager, so a holder that has a layout
        // manager but no adapter still gets an adapter and a click handler.
        if (recyclerSceniclist.adapter == null) {
            val scenicAdapter = ChongZhouScenicAdapter()
            recyclerSceniclist.adapter = scenicAdapter
            scenicAdapter.setNewData(data.scenics)
            // Opens AttractionsDetailActivity with the tapped scenic's objectId as the "id" extra;
            // getItem and mContext are force-unwrapped.
            scenicAdapter.setOnItemClickListener { _, view, position ->
                AnkoInternals.internalStartActivity(
                    mContext!!,
                    AttractionsDetailActivity::class.java,
                    arrayOf("id" to scenicAdapter.getItem(position)!!.objectId)
                )
            }
        } else {
            val scenicAdapter =
                recyclerSceniclist.adapter as ChongZhouScenicAdapter
            scenicAdapter.setNewData(data.scenics)
        }
    }

    /**
     * Shows the HTML description clamped to three lines, with a toggle button that appears only
     * when the text is longer than that.
     */
    private fun textExpand(
        data: ChongZhouCountyDetailBean.TopBean,
        helper: BaseDataBindingViewHolder
    ) {
        // The description is parsed with FROM_HTML_MODE_LEGACY on API 24 and later and with the
        // one-argument form before that. Any exception, including one from a null siteDetail,
        // gives empty text.
        val result = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                data.siteDetail!!.describe,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(data.siteDetail!!.describe)
        } catch (e: Exception) {
            SpannedString("")
        }

        // Clears the clamp and the button state before the new text goes in, so that a recycled
        // holder measures the full line count and not the limit left by an earlier bind.
        helper.itemView.findViewById<TextView>(R.id.tv_test).maxLines = Int.MAX_VALUE
        helper.itemView.findViewById<RTextView>(R.id.btn_expand).isSelected = false
        helper.itemView.findViewById<RTextView>(R.id.btn_expand).text = "展开"
        //展开按钮
        helper.itemView.findViewById<TextView>(R.id.tv_test).post {
            helper.itemView.findViewById<RTextView>(R.id.btn_expand).visibility =
                    if (helper.itemView.findViewById<TextView>(R.id.tv_test).lineCount > 3) android.view.View.VISIBLE else android.view.View.INVISIBLE
            if (helper.itemView.findViewById<TextView>(R.id.tv_test).lineCount > 3) helper.itemView.findViewById<TextView>(
                R.id.tv_test
            ).maxLines = 3
        }
        helper.itemView.findViewById<TextView>(R.id.tv_test).text = result
        // The button's selected state records expansion: selected removes the line limit, and
        // unselected clamps the text back to 3 lines.
        helper.itemView.findViewById<RTextView>(R.id.btn_expand).setOnClickListener {
            helper.itemView.findViewById<RTextView>(R.id.btn_expand).isSelected =
                    !helper.itemView.findViewById<RTextView>(R.id.btn_expand).isSelected
            if (helper.itemView.findViewById<RTextView>(R.id.btn_expand).isSelected) {
                helper.itemView.findViewById<RTextView>(R.id.btn_expand).text = "收起"
                helper.itemView.findViewById<TextView>(R.id.tv_test).maxLines = Int.MAX_VALUE
            } else {
                helper.itemView.findViewById<RTextView>(R.id.btn_expand).text = "展开"
                helper.itemView.findViewById<TextView>(R.id.tv_test).maxLines = 3
            }
        }
    }

    /**
     * Builds a tag row and a card row from the same list, so tag i and card i always refer to the
     * same item and selection can be matched by index in both directions.
     */
    private fun redCardAndRecoomend(
        helper: BaseDataBindingViewHolder,
        data: ArrayList<CountyBannerBean>
    ) {
        val recyclerTags = helper.itemView.findViewById<RecyclerView>(R.id.recycler_recommend_type)
        val recyclerDatas =
            helper.itemView.findViewById<RecyclerView>(R.id.recycler_recommend_scenic)
        // Runs on every bind, so the first tag starts out selected even after new data arrives.
        if (data.size > 0) data[0].isSelected = true
        recyclerTags.layoutManager = LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false)
        if (recyclerTags.adapter == null) {
            val tagAdapter = CZRedCardTagAdapter()
            recyclerTags.adapter = tagAdapter
            tagAdapter.setNewData(data)
            // A tag tap selects that tag and smooth-scrolls the card row to the card with the same
            // index.
            tagAdapter.setOnItemClickListener { _, view, position ->
                tagAdapter.setCurrentSelected(position)
                recyclerDatas.smoothScrollToPosition(position)
            }
        } else {
            val tagAdapter = recyclerTags.adapter as CZRedCardTagAdapter
            tagAdapter.setNewData(data)
        }
        recyclerDatas.layoutManager = LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false)
        if (recyclerDatas.adapter == null) {
            val redCardAdapter = CZRedCardListAdapter()
            recyclerDatas.adapter = redCardAdapter
            redCardAdapter.setNewData(data)
            // The LeftSnapHelper and the scroll listener are attached only when the card adapter
            // is first created, so a rebind does not add them a second time.
            val snapHelper = LeftSnapHelper()
            snapHelper.attachToRecyclerView(recyclerDatas)
            redCardAdapter.setOnItemClickListener { _, view, position ->
                startToDetail(
                    redCardAdapter.data[position].target,
                    redCardAdapter.data[position].description
                )
            }
            // The listener captures redCardAdapter and recyclerTags from the first bind; later
            // binds reuse the same adapter, so its data size stays current.
            recyclerDatas.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // When scrolling stops, the tag of the first visible card is selected,
                        // unless the final card is fully visible, in which case the final tag is
                        // selected. With 6 cards and card 3 as the last fully visible one, tag 2
                        // is chosen if card 2 is first visible; once card 5 is fully visible, tag
                        // 5 is chosen even though card 3 may be first.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val position =
                                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            val lastPosition =
                                (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                            if (lastPosition != redCardAdapter.data.size - 1) {
                                recyclerTags.scrollToPosition(position)
                                (recyclerTags.adapter as CZRedCardTagAdapter).setCurrentSelected(
                                    position
                                )
                            } else {
                                recyclerTags.scrollToPosition(lastPosition)
                                ((recyclerTags.adapter as CZRedCardTagAdapter).setCurrentSelected(
                                    lastPosition
                                ))
                            }

                        }
                    }
                }
            })
        } else {
            val redCardAdapter = recyclerDatas.adapter as CZRedCardListAdapter
            redCardAdapter.setNewData(data)
        }
    }
}
