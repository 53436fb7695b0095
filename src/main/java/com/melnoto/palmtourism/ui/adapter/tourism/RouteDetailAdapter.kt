/*
 * Renders a route detail screen in a RecyclerView from a list of typed entries, where each entry's
 * type picks the layout and its mode payload is cast to match that type. getItemViewType turns the
 * entry's enum into its ordinal, onCreateViewHolder maps that ordinal back to a layout, and
 * onBindViewHolder fills the views and wires clicks that open map, photo, comment and input
 * screens. The comment row reads its RouteDetail from index 0, so the banner entry must be first
 * in the list. chooseIndex is shared between the tab row and the rows at positions 2 and 3, which
 * are rebound whenever a tab is clicked.
 */
package com.melnoto.palmtourism.ui.adapter.tourism

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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
import com.abase.view.weight.LoadWeb
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.mode.tourism.RouteDetail
import com.melnoto.palmtourism.data.mode.tourism.RouteDetaillTypeMode
import com.melnoto.palmtourism.ui.activity.comm.CommentListActivity
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.YdBtn
import com.melnoto.palmtourism.util.Methond
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * 介绍：旅程详情
 */
class RouteDetailAdapter: BaseAdapter {
    /**
     * Index of the selected tab among the four in the TYPE_TOP row; starting at 0 highlights the
     * first tab until a click changes it.
     */
    var chooseIndex = 0
    /**
     * Stays null until passed to the constructor or assigned; item count, binding and view types
     * all dereference it with !!, so it must be set before the adapter is attached.
     */
    var list:java.util.ArrayList<RouteDetaillTypeMode>? = null
    /**
     * The ordinals of these values serve as view type ids, and onCreateViewHolder turns them back
     * into values with values()[viewType], so both sides stay consistent as long as both use
     * ordinals.
     */
    enum class RouteDetaillType {
        BANNER,//banner数据
        COMMENT,//评论
        TYPE_TOP,
        TYPE
    }
    constructor():super()
    constructor(list:java.util.ArrayList<RouteDetaillTypeMode>?):this(){
        this.list =list
    }
    /**
     * Throws NullPointerException if list was never set.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }

    @SuppressLint("MissingPermission", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list!![position]
        when (mode.type) {
            RouteDetaillType.BANNER -> {
                var data = mode.mode as RouteDetail
                val layoutParams = holder.itemView.findViewById<ImageView>(R.id.photoCover).layoutParams
                // Integer math divides first and then multiplies, e.g. 1080 / 6 = 180, then 180 *
                // 3 = 540 pixels for the cover height.
                layoutParams.height = Tools.getScreenWH(context!!)[0]/6*3
                holder.itemView.findViewById<ImageView>(R.id.photoCover).layoutParams =layoutParams
                glide!!.load(data.thumbnail).into(holder.itemView.findViewById<ImageView>(R.id.photoCover))
                holder.itemView.findViewById<TextView>(R.id.priced).text = data.priceText//价格

                holder.itemView.findViewById<TextView>(R.id.productDesc).text = data.name//标题
                holder.itemView.findViewById<TextView>(R.id.tourism_tag).text = data.typeName//标记
                holder.itemView.findViewById<TextView>(R.id.name).text = data.travelAgency//标题1
                // Shows distance and address joined by " | ".
                holder.itemView.findViewById<TextView>(R.id.address).text = data.travelAgencyModel.distanceText+" | "+data.travelAgencyModel.address//地址

                // The map screen receives the coordinates as one "latitude,longitude" string, plus
                // the route name and the agency address.
                holder.itemView.findViewById<LinearLayout>(R.id.navi_view).setOnClickListener{
                    AnkoInternals.internalStartActivity(context!!, MapActivity::class.java,
                            arrayOf<Pair<String, Any?>>(Pair("data", "${data.travelAgencyModel.latitude},${data.travelAgencyModel.longitude}")
                            ,Pair("name",data.name)
                            ,Pair("address",data.travelAgencyModel.address)))
                }

                //打电话
                if(!AbStrUtil.isEmpty(data.travelAgencyModel.enterprisePhone.toString()))ViewControl.playPhone(context!!,holder.itemView.findViewById<ImageView>(R.id.phonenum),data.travelAgencyModel.enterprisePhone)
                // The cover is disabled for 500 ms after a tap, so a quick double tap cannot open
                // the photo viewer twice; with no photos the tap does nothing.
                holder.itemView.findViewById<ImageView>(R.id.photoCover).setOnClickListener {
                    holder.itemView.findViewById<ImageView>(R.id.photoCover).isEnabled = false
                    holder.itemView.postDelayed({
                        holder.itemView.findViewById<ImageView>(R.id.photoCover).isEnabled = true
                    },500)
                    //图片放大
                    if (data.photos != null && data.photos!!.size > 0){
                        ViewControl.photoViewr(context!!, data.photos!!)
                    }
                }
                // The booking button gets the route name and objectId as request parameters.
                val ohHttpParams = OhHttpParams()
                ohHttpParams.put("name",data.name)
                ohHttpParams.put("objectid",data.objectId)
                holder.itemView.findViewById<YdBtn>(R.id.ydbtn).setData(ohHttpParams)
            }
            RouteDetaillType.COMMENT -> {//评论信息
                val listComment  = mode.mode as CommentMode
                // Assumes entry 0 holds a RouteDetail; any other payload there makes this cast
                // throw ClassCastException.
                val data = list!![0].mode as RouteDetail
                //评论
                val commentAdapter = CommentAdapter()
                commentAdapter.list = listComment.commentList.items
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).adapter = commentAdapter
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)//禁止滑动
                // The cap is chosen by the server-side count but applied to the local items, e.g.
                // count 2 shows all items, while count 10 shows 3.
                if (listComment.commentList.count<3) {//控制最多显示3条
                    commentAdapter.count =commentAdapter.list!!.size
                }else{
                    commentAdapter.count =3
                }
                //判断是否显示更多评论入口
                if (listComment.commentList.items.size>0) {
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.GONE
                }else{
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.nodata).visibility = View.VISIBLE
                }

                //查看更多评论
                holder.itemView.findViewById<TextView>(R.id.comment_more).setOnClickListener({
                    // The whole CommentMode goes to the list screen serialized as a JSON string,
                    // so that screen can show it before loading more.
                    AnkoInternals.internalStartActivity(context!!, CommentListActivity::class.java,
                            arrayOf<Pair<String, Any?>>(Pair("data", GsonUtil.gson2String(listComment)),
                            Pair("id", data.objectId),
                            Pair("name", data.name),
                            Pair("className", data.className)))
                })
                holder.itemView.findViewById<TextView>(R.id.count).text = "("+listComment.commentCount.toString()+")"//评论总数
                //输入评论，进入输入评论页
                holder.itemView.findViewById<TextView>(R.id.input_comment).setOnClickListener({
                    AnkoInternals.internalStartActivity(context!!, InputCommentActivity::class.java,
                            arrayOf<Pair<String, Any?>>(Pair("id", data.objectId),
                            Pair("name", data.name),
                            Pair("className", data.className)))
                })
            }
            RouteDetaillType.TYPE_TOP -> {
                // tab, tab_tv and tab_line are parallel arrays of four views, so the same index i
                // refers to the same tab in each.
                val tab = arrayOf<RelativeLayout>(holder.itemView.findViewById(R.id.tab),holder.itemView.findViewById(R.id.tab1),holder.itemView.findViewById(R.id.tab2),holder.itemView.findViewById(R.id.tab3))
                val tab_tv = arrayOf<TextView>(holder.itemView.findViewById(R.id.tab_tv),holder.itemView.findViewById(R.id.tab_tv1),holder.itemView.findViewById(R.id.tab_tv2),holder.itemView.findViewById(R.id.tab_tv3))
                val tab_line = arrayOf<View>(holder.itemView.findViewById(R.id.tab_line),holder.itemView.findViewById(R.id.tab_line1),holder.itemView.findViewById(R.id.tab_line2),holder.itemView.findViewById(R.id.tab_line3))

                for (i in tab_tv.indices){
                    if (i == chooseIndex){
                        tab_tv[i].isSelected = true
                        tab_line[i].setBackgroundColor(context!!.resources.getColor(R.color.green))
                    }else{
                        tab_tv[i].isSelected = false
                        tab_line[i].setBackgroundColor(context!!.resources.getColor(R.color.gray))
                    }
                    // The listener captures i. A click stores i, rebinds positions 2 and 3 so
                    // those rows read the new chooseIndex, then passes the click and this row's
                    // position to onItemClickListener if one is set.
                    tab[i].setOnClickListener {
                        chooseIndex = i
                        notifyItemRangeChanged(2,2)
                        if (onItemClickListener!= null)  onItemClickListener!!.click(it,position)
                    }
                }
            }
            RouteDetaillType.TYPE -> {
                // In this row the payload is a String, used as the page URL.
                val listComment  = mode.mode as String
                holder.itemView.findViewById<LoadWeb>(R.id.webview).setUrl(listComment)
                // Exposes Methond to the page's JavaScript under the name "pt"; context must be an
                // Activity, or this cast throws.
                holder.itemView.findViewById<LoadWeb>(R.id.webview).setJavaToJs(Methond(context as Activity),"pt")
                // The counter is local to this bind, so each bound web view gets its own limit of
                // 30 layout callbacks.
                var count = 0
                // 按网页内容高度调整控件高度，布局回调 30 次后停止监听
                holder.itemView.findViewById<LoadWeb>(R.id.webview).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        // Every layout pass schedules a resize 500 ms later. It sets the view
                        // height from the page's contentHeight, converted from dp to px, so the
                        // page shows in full without scrolling inside the list.
                        MyApplication.mHandler.postDelayed({
                            val layoutParams = holder.itemView.findViewById<LoadWeb>(R.id.webview).layoutParams
                            layoutParams.height = AbViewUtil.dp2px(context!!,holder.itemView.findViewById<LoadWeb>(R.id.webview).mWebView.contentHeight)
                            holder.itemView.findViewById<LoadWeb>(R.id.webview).layoutParams =layoutParams
                        },500)
                        // After the 30th callback the listener removes itself, so resizing stops
                        // even if the content keeps changing; resizes already posted still run.
                        count++
                        if (count ==30)  holder.itemView.findViewById<LoadWeb>(R.id.webview).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
            else -> {}
        }
    }
    /**
     * BANNER, COMMENT and TYPE_TOP each get their own layout, and TYPE falls to the else branch
     * with the web page layout. A viewType outside the enum's range makes values()[viewType]
     * throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var vhoder:RecyclerView.ViewHolder? = null
        when {
            RouteDetaillType.values()[viewType] == RouteDetaillType.BANNER -> vhoder = CustomVhoder(inflater!!.inflate(R.layout.route_detail_top,parent,false))
            RouteDetaillType.values()[viewType] == RouteDetaillType.COMMENT -> vhoder = CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_comment,parent,false))
            RouteDetaillType.values()[viewType] == RouteDetaillType.TYPE_TOP -> vhoder = CustomVhoder(inflater!!.inflate(R.layout.route_detail_top_layout,parent,false))
            else ->vhoder = CustomVhoder(inflater!!.inflate(R.layout.route_detail_type_layout,parent,false))
        }
        return vhoder
    }

    /**
     * Every entry needs a non-null type, or the !! throws while the list is being laid out.
     */
    override fun getItemViewType(position: Int): Int {
        return list!![position].type!!.ordinal //决定调用CreateViewHolder的类型
    }
}
