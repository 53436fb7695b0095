/*
 * Shows a list of menu entries, each bound to an icon and a title, and turns a tap on an entry
 * into a screen launch. The entries are copied once at construction. Binding reads one
 * MoreTypeItemMode per row and picks a click behaviour in order. The phone-complaint key is handed
 * to ViewControl.playPhone. Any other entry with a non-empty link opens WebActivity. Otherwise the
 * key string chooses an activity, and unmatched keys fall back to WebActivity. The context, glide
 * and inflater come from BaseAdapter and are asserted non-null wherever they are used.
 */
package com.melnoto.palmtourism.ui.adapter.moretype

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.MoreTypeItemMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.im.messages.MessageListActivity
import com.melnoto.palmtourism.ui.activity.ActivitysActivity
import com.melnoto.palmtourism.ui.activity.RecommendOneActivity
import com.melnoto.palmtourism.ui.activity.ScenicTourActivity
import com.melnoto.palmtourism.ui.activity.TouristInformationActivity
import com.melnoto.palmtourism.ui.activity.VoicesGuideActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsNewsActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsTrafficActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.ChongZhouCountyDetailActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.PuJiangDetailActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.WuHouCountyDetailActivity
import com.melnoto.palmtourism.ui.activity.culturalinnovation.CulturalInnovationListActivity
import com.melnoto.palmtourism.ui.activity.culture.CultureOneActivity
import com.melnoto.palmtourism.ui.activity.findtravelagency.FindTravelAgencyActivity
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity
import com.melnoto.palmtourism.ui.activity.generated.GeneratedListActivity
import com.melnoto.palmtourism.ui.activity.hotel.HomeHotelListActivity
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.NewLeiSureListActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.activity.qa.InputComplaintActivity
import com.melnoto.palmtourism.ui.activity.short_video.TravelShortVideosActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.RouteListActivity
import com.melnoto.palmtourism.ui.activity.trave_vr.TravelVrListActivity
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.moretypelist_item_layout.view.*

class MoreTypeListAdapter() : BaseAdapter() {

    // Backing rows for the adapter; nothing in this class adds to or removes from it after
    // construction, so the no-arg constructor leaves the adapter with zero rows.
    private val list = ArrayList<MoreTypeItemMode>()

    // The row count follows the backing list, so positions passed to onBindViewHolder range from 0
    // to list.size - 1.
    override fun getItemCount(): Int = list.size

    // Copies the caller's entries into the private list with addAll, so later changes to the
    // caller's list do not reach the adapter.
    constructor(list: ArrayList<MoreTypeItemMode>) : this() {
        this.list.addAll(list)
    }


    // Fills one row and attaches its tap behaviour; the whole routing decision is made inside the
    // click lambda, so it uses the mode captured for this position at bind time.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class binding runs before this row's own views are filled.
        super.onBindViewHolder(holder, position)
        val mode = list[position]
        // Loads the entry's icon URL into the row image; glide is asserted non-null, so a null
        // glide throws NullPointerException here.
        glide!!.load(mode.icon_url)
            .into(holder.itemView.image)
        holder.itemView.title.text = mode.name
        // The key check comes before the link check, so a phone-complaint entry is handled by
        // ViewControl.playPhone even if it also carries a link.
        if ("target.phoneComplaint.list" == mode.key) {
            // Passes the shared Statices.phone number together with the row view, and no click
            // listener is set on this branch.
            ViewControl.playPhone(context!!, holder.itemView, Statices.phone)
        } else {
            holder.itemView.setOnClickListener {
                // The link is turned into a string before the emptiness test, so the test is
                // applied to that string form rather than to the raw field.
                if (!AbStrUtil.isEmpty(mode.link.toString())) {
                    //1 链接
                    AnkoInternals.internalStartActivity(
                        context!!,
                        WebActivity::class.java,
                        arrayOf("url" to mode.link, "title" to "")
                    )
                } else {
                    // Key-based routing is reached only when the link string is empty; most
                    // branches start an activity with no extras.
                    when (mode.key) {
                        "target.scenic.list" -> { //景点列表
                            AnkoInternals.internalStartActivity(context!!, AttractionsActivity::class.java, arrayOf())
                        }
                        "target.agritourism.list" -> { //乡村列表
                            AnkoInternals.internalStartActivity(context!!, GeneratedListActivity::class.java, arrayOf())
                        }
                        "target.hotel.list" -> { //酒店列表
                            AnkoInternals.internalStartActivity(context!!, HotelListActivity::class.java, arrayOf())
                        }
                        "target.gourmet.list" -> { //美食列表
                            AnkoInternals.internalStartActivity(context!!, NewFoodListActivity::class.java, arrayOf())
                        }
                        "target.route.list" -> { //  路线列表
                            AnkoInternals.internalStartActivity(context!!, RouteListActivity::class.java, arrayOf())
                        }
                        "target.tourist.travel.ic_new.list${mode.link}" -> { //  旅游资讯列表
                            AnkoInternals.internalStartActivity(context!!, AttractionsNewsActivity::class.java, arrayOf())
                        }
                        "target.cultural.list" -> { // 文化列表
                            // The cultural, recommend and activity lists all receive
                            // categoryObjectId under the extra name "type".
                            AnkoInternals.internalStartActivity(
                                context!!,
                                CultureOneActivity::class.java,
                                arrayOf("type" to mode.categoryObjectId)
                            )
                        }
                        "target.tourist.recommend.list" -> { //  推荐列表
                            AnkoInternals.internalStartActivity(
                                context!!,
                                RecommendOneActivity::class.java,
                                arrayOf("type" to mode.categoryObjectId)
                            )
                        }
                        "target.activity.list" -> { //  活动列表
                            AnkoInternals.internalStartActivity(
                                context!!,
                                ActivitysActivity::class.java,
                                arrayOf("type" to mode.categoryObjectId)
                            )
                        }
                        "target.culturalMap.list" -> { //  文创地图
                            AnkoInternals.internalStartActivity(context!!, CulturalInnovationListActivity::class.java, arrayOf())
                        }
                        "target.live.list" -> { //  直播列表
                            AnkoInternals.internalStartActivity(context!!, LiveVideoActivity::class.java, arrayOf())
                        }
                        "target.travelAgency.list" -> { //  旅行社列表
                            AnkoInternals.internalStartActivity(context!!, FindTravelAgencyActivity::class.java, arrayOf())
                        }
                        "target.wuhou.detail" -> { //  武侯详情
                            // The Wuhou, Chongzhou and Pujiang detail screens receive
                            // categoryObjectId under the extra name "id" instead of "type".
                            AnkoInternals.internalStartActivity(
                                context!!,
                                WuHouCountyDetailActivity::class.java,
                                arrayOf("id" to mode.categoryObjectId)
                            )
                        }
                        "target.chongzhou.detail" -> { //  崇州
                            AnkoInternals.internalStartActivity(
                                context!!,
                                ChongZhouCountyDetailActivity::class.java,
                                arrayOf("id" to mode.categoryObjectId)
                            )
                        }
                        "target.pujiang.detail" -> { //  浦江
                            AnkoInternals.internalStartActivity(
                                context!!,
                                PuJiangDetailActivity::class.java,
                                arrayOf("id" to mode.categoryObjectId)
                            )
                        }
                        "target.scenic.audio.list" -> { //  语音导览
                            AnkoInternals.internalStartActivity(context!!, VoicesGuideActivity::class.java, arrayOf())
                        }
                        "target.scenic.guide.list" -> { //  景区导览
                            AnkoInternals.internalStartActivity(context!!, ScenicTourActivity::class.java, arrayOf())
                        }
                        "target.info.list" -> { //  旅游信息
                            AnkoInternals.internalStartActivity(context!!, TouristInformationActivity::class.java, arrayOf())
                        }
                        "target.onlineComplaint.list" -> { //  在线投诉
                            AnkoInternals.internalStartActivity(context!!, InputComplaintActivity::class.java, arrayOf())
                        }
                        "target.homeStay.list" -> { //  民宿列表
                            AnkoInternals.internalStartActivity(context!!, HomeHotelListActivity::class.java, arrayOf())
                        }
                        "target.relax.list" -> { //  休闲娱乐列表
                            AnkoInternals.internalStartActivity(context!!, NewLeiSureListActivity::class.java, arrayOf())
                        }
                        "target.video.list" -> { //  短视频列表
                            AnkoInternals.internalStartActivity(context!!, TravelShortVideosActivity::class.java, arrayOf())
                        }
                        "target.vr.list" -> { //  VR列表
                            AnkoInternals.internalStartActivity(context!!, TravelVrListActivity::class.java, arrayOf())
                        }
                        "target.voiceComplaint.list" -> { //  语音投诉
                            // The login state is read from Statices.userInfoMode when the row is
                            // tapped, not when it is bound. A null value opens LoginActivity, and
                            // any value opens MessageListActivity.
                            if (Statices.userInfoMode == null) {
                                AnkoInternals.internalStartActivity(context!!, LoginActivity::class.java, arrayOf())
                            } else {
                                AnkoInternals.internalStartActivity(context!!, MessageListActivity::class.java, arrayOf())
                            }
                        }
                        "target.scenic.passengerFlow.list" -> { //  景区人流量
                            AnkoInternals.internalStartActivity(context!!, AttractionsTrafficActivity::class.java, arrayOf())
                        }

                        else -> {
                            // Any key not listed above opens WebActivity with the entry's link and
                            // an empty title, the same extras used by the non-empty-link path.
                            AnkoInternals.internalStartActivity(
                                context!!,
                                WebActivity::class.java,
                                arrayOf("url" to mode.link, "title" to "")
                            )
                        }
                    }
                }
            }
        }
    }

    // Every viewType gets the same layout, so all rows share one holder type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The base implementation runs first and its returned holder is discarded.
        super.onCreateViewHolder(parent, viewType)
        // The inflater is asserted non-null. Inflating with attachToRoot false lets RecyclerView
        // attach the row itself while still applying the parent's layout params.
        val view = inflater!!.inflate(R.layout.moretypelist_item_layout, parent, false)
        // CustomVhoder wraps the inflated view, and onBindViewHolder reaches the row's image and
        // title views through holder.itemView.
        return CustomVhoder(view)
    }

}
