package com.melnoto.palmtourism.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnoto.module.actionmenu.ScreenUtil
import com.melnoto.module.easyrecyclerview.EasyRecyclerLoadDataListener
import com.melnoto.module.easyrecyclerview.EasyRecyclerView
import com.melnoto.module.easyrecyclerview.OnChildItemClickListener
import com.melnoto.module.easyrecyclerview.OnItemClickListener
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.index.scenic.IndexScenicPersonBean
import com.melnoto.palmtourism.data.mode.index.scenic.IndexWisdomScenic
import com.melnoto.palmtourism.ui.activity.ScenicTourActivity
import com.melnoto.palmtourism.ui.activity.VoicesGuideActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsTrafficActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.dinuscxj.progressbar.CircleProgressBar
import com.makeramen.roundedimageview.RoundedImageView
import com.ruffian.library.widget.RImageView
import com.wj.ktutils.AnkoInternals
import kotlin.math.roundToInt

class ChendDuListAdapter(context: Context) : FootAdapter(context) {

    private var indexWisdomScenic: IndexWisdomScenic? = null
    private var videoHolder: RecyclerView.ViewHolder? = null

    /**
     * 打开网页
     */
    private fun startWebActivity(url: String, name: String) {
        AnkoInternals.internalStartActivity(context!!, WebActivity::class.java, arrayOf("url" to url, "title" to name))
    }

    /**
     * 景区人流列表初始化
     */
    private fun initIndexSecnicPersons(scenicPersons: IndexScenicPersonBean, holder: RecyclerView.ViewHolder) {
        //景区人流数据类型标识，最后一项为“更多”入口
        for (item in scenicPersons.list.withIndex()) {
            // Only the final entry becomes the "more" type, so a one-item list shows just the
            // "more" entry, and an empty list is left unchanged. The beans are modified in place.
            if (item.index < scenicPersons.list.size - 1) {
                item.value.mItemType = IndexScenicPersonBean.TYPE_SCENIC_PERSON
            } else {
                item.value.mItemType = IndexScenicPersonBean.TYPE_SCENIC_MORE
            }
        }
        //景区人流每个Item的布局
        var IndexSecnicPersonsTypeArr = intArrayOf(IndexScenicPersonBean.TYPE_SCENIC_PERSON, IndexScenicPersonBean.TYPE_SCENIC_MORE)
        // Each layout sits at the same index as its item type in the array above, so keep both
        // arrays in the same order.
        val sceniPersonLayoutArr = intArrayOf(R.layout.item_scenic_person_volume, R.layout.item_index_scenic_more)

        val IndexSecnicPersonsListener = object : EasyRecyclerLoadDataListener<IndexScenicPersonBean.Data> {
            /**
             * @param item    实体数据
             * @param position  位置
             * @param helper    元素的ViewHolder
             */
            override fun loadData(item: IndexScenicPersonBean.Data, position: Int, helper: BaseViewHolder) {
                // Any exception from binding is caught and ignored, and the row stays partly
                // filled. This covers a color string that Color.parseColor rejects, a background
                // that is not a GradientDrawable, or a NaN countPre in roundToInt.
                try {
                    /*景区人流*/
                    when (helper.itemViewType) {
                        // Only the person type is bound here. The "more" entry shows its layout
                        // unchanged.
                        IndexScenicPersonBean.TYPE_SCENIC_PERSON -> {
                            glide!!.load(item.thumbnail).into(helper.itemView.findViewById<RoundedImageView>(R.id.img_scenic_head))
                            // The rank is 1-based, so position 0 shows "1.".
                            helper.setText(R.id.tv_scenic_number, (position + 1).toString() + ".")

                            //设置每个item的宽高
                            var itemWidth = ScreenUtil.getScreenWidth(context).toDouble() * 0.602
                            // The item width is 60.2% of the screen width. For example, a 1080 px
                            // screen gives 650.16, which truncates to 650 px. Items are separated
                            // by a 5 dp right margin.
                            val params = ViewGroup.MarginLayoutParams(itemWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.rightMargin = ScreenUtil.dp2px(context, 5f)//设置item的距离
                            val fl_scenic_person_container = helper.itemView.findViewById<FrameLayout>(R.id.fl_scenic_person_container)
                            fl_scenic_person_container.layoutParams = params
                            //上面的进度条
                            val progress_in: CircleProgressBar = helper.itemView.findViewById<CircleProgressBar>(R.id.progress_in)
                            progress_in.setProgressStartColor(Color.parseColor(item.color))
                            // The percentage is rounded for the progress bar, so 45.5 becomes 46.
                            // The text below shows the unrounded value.
                            helper.itemView.findViewById<CircleProgressBar>(R.id.progress_in).progress = item.countPre.roundToInt()//当前景区人流量占最大承载量百分比（int）
                            //景区级别
                            val tv_scenic_level = helper.itemView.findViewById<TextView>(R.id.tv_scenic_level)
                            // The level background is recolored through this cast, so the
                            // tv_scenic_level background must be a GradientDrawable.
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

        val IndexSecnicPersonsItemChildClickListener = object : OnItemClickListener<IndexScenicPersonBean.Data> {
            override fun itemClickListener(item: IndexScenicPersonBean.Data, position: Int) {
                //点击最后一项“更多”进入景区人流页面
                if (holder.itemView.findViewById<EasyRecyclerView>(R.id.recycler_wisdom_tourism).adapter!!.itemCount - 1 == position) {
                    // Throws if context is null when tapped.
                    AnkoInternals.internalStartActivity(context!!, AttractionsTrafficActivity::class.java, emptyArray<Pair<String, Any?>>())
                } else {
                    AnkoInternals.internalStartActivity(context!!, AttractionsDetailActivity::class.java, arrayOf("id" to item.objectId))//传景区id的在景区详情页面
                }
            }
        }

        //初始化景区人流列表，子控件点击不做处理
        holder.itemView.findViewById<EasyRecyclerView>(R.id.recycler_wisdom_tourism).initMulti(IndexSecnicPersonsListener, IndexSecnicPersonsItemChildClickListener, OnChildItemClickListener<IndexScenicPersonBean.Data> { _, _, _ -> }, IndexSecnicPersonsTypeArr,sceniPersonLayoutArr)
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
        indexWisdomScenic = scenicMode
        videoHolder = holder
        //智慧旅游按钮的宽高
        holder.itemView.findViewById<CardView>(R.id.img_global_map).layoutParams =
                RelativeLayout.LayoutParams((ScreenUtil.getScreenWidth(context).toDouble() * 0.69).toInt(), (ScreenUtil.getScreenWidth(context).toDouble() * 0.4053).toInt())
        holder.itemView.findViewById<RoundedImageView>(R.id.img_voice_guide).layoutParams =
                RelativeLayout.LayoutParams((ScreenUtil.getScreenWidth(context).toDouble() * 0.304).toInt(), (ScreenUtil.getScreenWidth(context).toDouble() * 0.2).toInt())
        holder.itemView.findViewById<RoundedImageView>(R.id.img_scenic_guide).layoutParams =
                RelativeLayout.LayoutParams((ScreenUtil.getScreenWidth(context).toDouble() * 0.304).toInt(), (ScreenUtil.getScreenWidth(context).toDouble() * 0.2).toInt())
        //印象成都按钮的宽高
        holder.itemView.findViewById<ImageView>(R.id.img_impress_chengdu).layoutParams =
                LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(context).toDouble() * 0.304).toInt(), (ScreenUtil.getScreenWidth(context).toDouble() * 0.4053).toInt())
        holder.itemView.findViewById<ImageView>(R.id.img_impress_chengdu).setOnClickListener {
            // When context is null, the click does nothing instead of throwing.
            context?.let { AnkoInternals.internalStartActivity(it, WebActivity::class.java, arrayOf("url" to "https://page.example/s/impress-city", "title" to "印象成都")) }
        }
        //绑定智慧旅游按钮
        for (v in indexButtons!!.withIndex()) {
            when (v.index) {
                0 -> {
                    //直播导览
                    if (!(v.value.icon_url.isNullOrEmpty()!!)) {
                        ImageLoaderUtils.display(context, holder.itemView.findViewById<RImageView>(R.id.img_scenic_video), v.value.icon_url)
                    }
                    // The live video click is attached to the text button, not to the
                    // img_scenic_video image.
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
}
