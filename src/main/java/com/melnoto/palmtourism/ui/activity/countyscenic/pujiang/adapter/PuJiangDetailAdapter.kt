/*
 * Binds each row of a multi-type county detail list, where the row's view type picks both a layout
 * and the branch in convert that casts the row's data. Types 1 to 4 fill a horizontal RecyclerView
 * with a child adapter that is built on the first bind and refilled through setNewData on later
 * binds. Type 0 fills the header: weather, a collapsible description handled by textExpand, video
 * thumbnails, a banner and up to two culture pictures. Type 5 fills a news list that does not
 * scroll on its own. Taps on scenic items open AttractionsDetailActivity with the item's objectId;
 * every other tap passes a target and description to startToDetail.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.adapter

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyIndexViewHolder
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.adapter.CZRedCardListAdapter
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.bean.PuJiangCountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseMultiDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.util.LeftSnapHelper
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RTextView
import com.wj.ktutils.startActivity
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.enums.IndicatorStyle
import com.zhpan.bannerview.holder.HolderCreator

/*
 * 蒲江县窗口
 *
 * */

class PuJiangDetailAdapter :
    BaseMultiDataBindingAdapter<PuJiangCountyDetailBean>(
        ArrayList(),
        PuJiangCountyDetailBean.types,
        PuJiangCountyDetailBean.layouts
    ) {
    /**
     * Holds the news adapter created the first time a type 5 row is bound. Later type 5 binds
     * refill this adapter instead of reading the RecyclerView's adapter, so it must be set before
     * the else branch runs.
     */
    var newsListAdapter: PJNewsAdapter? = null

    /**
     * Picks a branch by view type; item.data has to match the type. The generic list casts only
     * check for ArrayList, so a wrong element type fails later, when an element is read. Child
     * adapters are stored on the reused RecyclerView, so the null-adapter check tells a first bind
     * apart from a rebind.
     */
    override fun convert(helper: BaseDataBindingViewHolder, item: PuJiangCountyDetailBean) {
        super.convert(helper, item)
        when (helper.itemViewType) {
            1 -> {
                // This cast is unchecked: a list holding other element types passes here and fails
                // only when the scenic adapter reads an item.
                val data = item.data as ArrayList<CountyDetailBean.ScenicList.Item>
                // Sets binding variable 5 to this row's label text; types 2, 3 and 4 use the same
                // variable id with their own text.
                helper.binding.setVariable(5, "旅游景区")
                val recyclerDatas =
                    helper.itemView.findViewById<RecyclerView>(R.id.recycler_horizontal)
                // On a rebind the existing adapter is refilled, so the click listener attached
                // below is set only once per RecyclerView.
                if (recyclerDatas.adapter != null) {
                    (recyclerDatas.adapter as PuJiangScenicAdapter).setNewData(data)
                } else {
                    val scenicAdapter = PuJiangScenicAdapter()
                    recyclerDatas.adapter = scenicAdapter
                    scenicAdapter.setNewData(data)
                    scenicAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                            view: View,
                            position: Int
                        ) {
                            // Reads the tapped item from scenicAdapter, which is the adapter the
                            // listener was attached to, so position indexes the current data. The
                            // !! throws if getItem returns null for that position.
                            mContext!!.startActivity<AttractionsDetailActivity>(
                                "id" to scenicAdapter.getItem(
                                    position
                                )!!.objectId
                            )
                        }

                    })
                }
            }
            3 -> {
                val data = item.data as ArrayList<CountyBannerBean>
                helper.binding.setVariable(5, "舌尖蒲江")
                val recyclerDatas =
                    helper.itemView.findViewById<RecyclerView>(R.id.recycler_horizontal)
                // The snap helper is attached only when the adapter is first created, so a
                // recycled row never gets a second snap helper attached.
                if (recyclerDatas.adapter == null) {
                    val foodAdapter = CZRedCardListAdapter()
                    recyclerDatas.adapter = foodAdapter
                    foodAdapter.setNewData(data)
                    val snapHelper = LeftSnapHelper()
                    snapHelper.attachToRecyclerView(recyclerDatas)
                    foodAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                            view: View,
                            position: Int
                        ) {
                            // Looks the item up in foodAdapter.data at tap time, so after
                            // setNewData the tap uses the refreshed list.
                            startToDetail(foodAdapter.data[position].target, foodAdapter.data[position].description)
                        }
                    })
                } else {
                    (recyclerDatas.adapter as CZRedCardListAdapter).setNewData(data)
                }
            }
            2 -> {
                val data = item.data as ArrayList<CountyBannerBean>
                helper.binding.setVariable(5, "旅游线路")
                val recyclerDatas =
                    helper.itemView.findViewById<RecyclerView>(R.id.recycler_horizontal)

                // Uses the same first-bind check as the scenic row. The cast assumes this
                // RecyclerView only ever holds a PJTravelRouteLineAdapter.
                if (recyclerDatas.adapter != null) {
                    (recyclerDatas.adapter as PJTravelRouteLineAdapter).setNewData(data)
                } else {
                    val routeLineAdapter = PJTravelRouteLineAdapter()

                    recyclerDatas.adapter = routeLineAdapter
                    routeLineAdapter.setNewData(data)
                    routeLineAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                            view: View,
                            position: Int
                        ) {
                            startToDetail(
                                routeLineAdapter.data[position].target,
                                routeLineAdapter.data[position].description
                            )
                        }
                    })
                }
            }
            0 -> {
                // The header row expects a TopBean; siteDetail, videos and cultureHistory are
                // dereferenced with !! below, so a null in any of them throws during binding.
                val data = item.data as PuJiangCountyDetailBean.TopBean
                // Nine fixed thumbnail slots, matched to videos by index: video 0 goes to the
                // first slot and video 8 to the ninth.
                val videos = arrayOf<ImageView?>(
                    helper.itemView.findViewById(R.id.video_pj_1),
                    helper.itemView.findViewById(R.id.video_pj_2),
                    helper.itemView.findViewById(R.id.video_pj_3),
                    helper.itemView.findViewById(R.id.video_pj_4),
                    helper.itemView.findViewById(R.id.video_pj_5),
                    helper.itemView.findViewById(R.id.video_pj_6),
                    helper.itemView.findViewById(R.id.video_pj_7),
                    helper.itemView.findViewById(R.id.video_pj_8),
                    helper.itemView.findViewById(R.id.video_pj_9)
                )
                // Binds siteDetail to binding variable 21 before the weather picture and the
                // description are filled by hand.
                helper.binding.setVariable(21, data.siteDetail)
                ImageLoaderUtils.display(
                    mContext,
                    helper.getView<ImageView>(R.id.img_weather_pic),
                    data.siteDetail!!.weatherInfo.weatherPic
                )
                // Runs before the video loop, so the description is set even if the loop below
                // throws.
                textExpand(data, helper)
                try {
                    // withIndex pairs each video with its slot. A tenth video makes videos[9]
                    // throw, which ends the loop in the catch, so the first nine are shown. A null
                    // videos list also lands in the catch.
                    for (x in data.videos!!.withIndex()) {
                        ImageLoaderUtils.display(mContext, videos[x.index]!!, x.value.thumbnail)
                        // Each click lambda captures its own indexed value, so every slot opens
                        // its own video's target.
                        videos[x.index]!!.setOnClickListener {
                            startToDetail(x.value.target, x.value.description)
                        }
                    }
                } catch (e: Exception) {
                    // videos that have no image slot are skipped
                }
                // The banner is configured and rebuilt on every header bind. Pages come from
                // data.banners, with CountyIndexViewHolder created per page.
                val pjBanner = helper.itemView.findViewById<View>(R.id.vp_banner_pj)
                        as BannerViewPager<CountyDetailBean.BannerBean, CountyIndexViewHolder>
                // Loops pages with a 3000 ms interval and 1000 ms scroll duration, with autoplay
                // off, and shows dash indicators in two colors.
                pjBanner.showIndicator(true)
                    .setInterval(3000)
                    .setCanLoop(true)
                    .setAutoPlay(false)
                    .setIndicatorStyle(IndicatorStyle.DASH)
                    .setIndicatorColor(Color.parseColor("#935656"), Color.parseColor("#FF4C39"))
                    .setScrollDuration(1000)
                    .setHolderCreator(HolderCreator { CountyIndexViewHolder() })
                    .create(data.banners)
                // Culture pictures are filled by count: zero entries set neither image, one entry
                // sets only the first, and two or more set both. Extra entries are ignored.
                if (data.cultureHistory!!.size > 0) {
                    ImageLoaderUtils.display(
                        mContext,
                        helper.itemView.findViewById<ImageView>(R.id.img_culture_pic1),
                        data.cultureHistory!![0].thumbnail
                    )
                    helper.itemView.findViewById<ImageView>(R.id.img_culture_pic1).setOnClickListener {
                        startToDetail(
                            data.cultureHistory!![0].target,
                            data.cultureHistory!![0].description
                        )
                    }
                }
                // The second picture is only touched when at least two entries exist, so index 1
                // is never read from a shorter list.
                if (data.cultureHistory!!.size > 1) {
                    ImageLoaderUtils.display(
                        mContext,
                        helper.itemView.findViewById<ImageView>(R.id.img_culture_pic2),
                        data.cultureHistory!![1].thumbnail
                    )
                    helper.itemView.findViewById<ImageView>(R.id.img_culture_pic2).setOnClickListener {
                        startToDetail(
                            data.cultureHistory!![1].target,
                            data.cultureHistory!![1].description
                        )
                    }
                }
            }
            // Same first-bind pattern as the other horizontal rows, here with PJSpecialAdapter.
            // Taps pass the tapped item's target and description to startToDetail.
            4 -> {
                helper.binding.setVariable(5, "当地特产")
                val data = item.data as ArrayList<CountyBannerBean>
                val recyclerDatas =
                    helper.itemView.findViewById<RecyclerView>(R.id.recycler_horizontal)
                if (recyclerDatas.adapter != null) {
                    (recyclerDatas.adapter as PJSpecialAdapter).setNewData(
                        data
                    )
                } else {
                    val pjSpecialAdapter = PJSpecialAdapter()
                    recyclerDatas.adapter = pjSpecialAdapter
                    pjSpecialAdapter.setNewData(data)
                    pjSpecialAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                            view: View,
                            position: Int
                        ) {
                            startToDetail(
                                pjSpecialAdapter.data[position].target,
                                pjSpecialAdapter.data[position].description
                            )
                        }
                    })
                }
            }
            5 -> {
                val newData = item.data as ArrayList<NewItem>
                val recyclerTips = helper.itemView.findViewById<RecyclerView>(R.id.recycler_tips)
                // A new layout manager is assigned on every bind. Refusing vertical scrolling lets
                // the list lay out in full and scroll with the outer page.
                recyclerTips.layoutManager = object : LinearLayoutManager(mContext) {
                    override fun canScrollVertically(): Boolean {
                        //重写该方法，不滚动
                        return false
                    }
                }
                if (recyclerTips.adapter == null) {
                    newsListAdapter = PJNewsAdapter()
                    helper.itemView.findViewById<RecyclerView>(R.id.recycler_tips).adapter =
                        newsListAdapter
                    newsListAdapter!!.setNewData(newData)
                    newsListAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                            view: View,
                            position: Int
                        ) {
                            // Reads the item through the adapter passed to the callback and casts
                            // it to NewItem, passing its url and title to startToDetail.
                            startToDetail((adapter.data[position] as NewItem).url, (adapter.data[position] as NewItem).title)
                        }

                    })
                } else {
                    newsListAdapter!!.setNewData(newData)
                }
            }

        }
    }

    /**
     * Fills the description and resets the expand toggle on every header bind, so a recycled row
     * starts collapsed. Throws if data or siteDetail is null.
     */
    @Suppress("DEPRECATION")
    private fun textExpand(data: PuJiangCountyDetailBean.TopBean?, helper: BaseDataBindingViewHolder) {
        // prefer the full description, fall back to the summary
        val summary = if (data!!.siteDetail!!.describe == null) {
            data.siteDetail!!.summary
        } else {
            data.siteDetail!!.describe
        }
        // FROM_HTML_MODE_LEGACY is used from API 24 (N) on; older devices use the single-argument
        // form, which is why the deprecation warning is suppressed.
        val result: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(summary, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(summary)
        }
        // Lifts the line limit before new text is set, so lineCount in the posted block counts the
        // full text, not lines cut off by a previous bind.
        helper.itemView.findViewById<TextView>(R.id.tv_test).maxLines = Int.MAX_VALUE
        helper.getView<RTextView>(R.id.btn_expand).isSelected = false
        helper.getView<RTextView>(R.id.btn_expand).text = "展开"
        // once laid out, collapse long text to three lines and show the expand button
        helper.itemView.findViewById<TextView>(R.id.tv_test).post {
            val btnExpand = helper.getView<RTextView>(R.id.btn_expand)
            btnExpand.visibility =
                if (helper.itemView.findViewById<TextView>(R.id.tv_test).lineCount > 3) View.VISIBLE else View.INVISIBLE
            if (helper.itemView.findViewById<TextView>(R.id.tv_test).lineCount > 3) {
                helper.itemView.findViewById<TextView>(R.id.tv_test).maxLines = 3
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tv_test).text = result
        // Toggles the selected state: selected shows the whole text with the collapse label,
        // unselected clips back to 3 lines with the expand label. The listener is replaced on each
        // bind.
        helper.itemView.findViewById<RTextView>(R.id.btn_expand).setOnClickListener {
            val btnExpand = helper.itemView.findViewById<RTextView>(R.id.btn_expand)
            btnExpand.isSelected = !btnExpand.isSelected
            if (btnExpand.isSelected) {
                btnExpand.text = "收起"
                helper.itemView.findViewById<TextView>(R.id.tv_test).maxLines = Int.MAX_VALUE
            } else {
                btnExpand.text = "展开"
                helper.itemView.findViewById<TextView>(R.id.tv_test).maxLines = 3
            }
        }
    }
}
