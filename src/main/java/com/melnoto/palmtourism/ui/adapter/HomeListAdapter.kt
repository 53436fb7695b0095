/*
 * Feeds a RecyclerView home screen built from a list of HomeTypeMode entries, where each entry's
 * type picks both the row layout and how that row is filled. getItemViewType turns the entry's
 * HomeTypes value into its ordinal, onCreateViewHolder turns that ordinal back into a HomeTypes
 * value to inflate a layout, and onBindViewHolder switches on the same type to fill the row.
 * Several rows host their own nested RecyclerView, which gets a fresh child adapter, a grid or
 * linear layout manager and an item decoration. Two decoration instances are cached in fields and
 * shared across binds and rows. context, glide and inflater are inherited from BaseAdapter and
 * must be non-null before binding, or the !! calls throw.
 */
package com.melnoto.palmtourism.ui.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.AbViewUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttartionsMode
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.Video
import com.melnoto.palmtourism.data.mode.type.HomeTypeMode
import com.melnoto.palmtourism.ui.adapter.attartions.AttartionsAdapter
import com.melnoto.palmtourism.ui.adapter.attartions.ShopsAdapter
import com.melnoto.palmtourism.ui.adapter.comm.LocalAdapter
import com.melnoto.palmtourism.ui.adapter.comm.RecommendAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.DividerGridItemDecoration
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.activitys_item_layout.view.*
import kotlinx.android.synthetic.main.guidetype_item_layout.view.*
import kotlinx.android.synthetic.main.homeattractions_item_layout.view.*
import kotlinx.android.synthetic.main.hometop_item_layout.view.*
import kotlinx.android.synthetic.main.item_old_video_layout.view.*
import kotlinx.android.synthetic.main.local_item_layout.view.*
import kotlinx.android.synthetic.main.mustgo_item_layout.view.*
import kotlinx.android.synthetic.main.shoppush_item_layout.view.*
import kotlinx.android.synthetic.main.userpush_item_layout.view.*
import kotlinx.android.synthetic.main.ways_item_layout.view.*

class HomeListAdapter():BaseAdapter() {
    // The declaration order matters: ordinals serve as view types and are mapped back with
    // values()[viewType], so reordering constants changes which number stands for which row, while
    // both directions stay consistent within one build.
    enum class HomeTypes{
        BANNER,//顶部广告
        ATTRACTIONS,//景点列表
        H5TYPE,//h5个小栏目
        TOURISMINFORMATION,//旅游资讯
        MUSTGO,//必游景点
        PUSH,//推荐
        LOCAL,//本地特色
        LINES,//攻略
        SHOPPUSH,//购物
        VIDOE,//视频
        ACTIVITYS,//好评盛典
        MUNICIPALTOURISM//市州旅游
    }
    // Nullable and set by the secondary constructor; getItemCount, onBindViewHolder and
    // getItemViewType all dereference it with !!, so an adapter built with the no-arg constructor
    // throws once the RecyclerView queries it unless the list is assigned first.
    var list: ArrayList<HomeTypeMode>?=null;


    // Keeps a reference to the caller's list, not a copy, so later changes to that list show up
    // here after the caller notifies the adapter.
    constructor(list: ArrayList<HomeTypeMode>):this(){
        this.list=list;
    }

    override fun getItemCount():Int {
        return list!!.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position);
        // The entry at this position supplies both the type, which chooses the branch, and
        // mode.mode, a payload whose element type depends on that branch.
        val mode = list!!.get(position);
        // TOURISMINFORMATION and MUNICIPALTOURISM have no branch and fall into the empty else, so
        // their inflated layouts are left as inflated.
        when(mode.type){
            HomeTypes.BANNER -> {
                // Generics are erased, so this cast only checks that the payload is an ArrayList;
                // a list holding other element types fails later, when its items are used as
                // ImgAdMode.
                val list=mode.mode as ArrayList<ImgAdMode>;
                val layoutParams = holder.itemView.banner.layoutParams;
                // The height is half of the first value returned by Tools.getScreenWH, using
                // integer division: 1080 gives 540, and 1081 also gives 540.
                layoutParams.height=Tools.getScreenWH(context!!)[0]/2;
                // The banner's own LayoutParams object, now carrying the new height, is also
                // assigned to the row's root view.
                holder.itemView.layoutParams=layoutParams;
                ViewControl.setBanner(list, holder.itemView.banner, null, glide!!);
                holder.itemView.banner.setOnBannerListener {

                }
            }
            HomeTypes.ATTRACTIONS-> {
                val list=mode.mode as ArrayList<AttartionsMode>;
                // A new AttartionsAdapter is built on every bind, so each rebind replaces the
                // child adapter and its items.
                val attartionsAdapter = AttartionsAdapter(list);
                holder.itemView.attractions.adapter=attartionsAdapter;
                // The spacing decoration is created lazily, once per adapter, and the VIDOE branch
                // reuses the same instance.
                if (recySpace==null){
                    recySpace=  RecyclerSpace(AbViewUtil.dp2px(context!!,3f));
                }
                // Removing before adding keeps exactly one copy of this decoration on a recycled
                // list; addItemDecoration alone would stack another copy on every rebind and widen
                // the gaps.
                holder.itemView.attractions.removeItemDecoration(recySpace!!);
                holder.itemView.attractions.addItemDecoration(recySpace!!);
                // Uses a four-column CustomGrideManager; setScrollEnabled(false) is chained and
                // its return value becomes the layout manager.
                holder.itemView.attractions.layoutManager=
                    CustomGrideManager(context!!,4).setScrollEnabled(false);
            }
            // Five fixed cards, mustgo_1 to mustgo_5, are filled with the same image URL, a text
            // and a two-digit ordinal from 01 to 05.
            HomeTypes.MUSTGO->{
                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.mustgo_1.img!!);
                holder.itemView.mustgo_1.text!!.setText("九寨沟");
                holder.itemView.mustgo_1.xh!!.setText("01");

                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.mustgo_2.img!!);
                holder.itemView.mustgo_2.text!!.setText("黄龙");
                holder.itemView.mustgo_2.xh!!.setText("02");


                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.mustgo_3.img!!);
                holder.itemView.mustgo_3.text!!.setText("泸沽湖");
                holder.itemView.mustgo_3.xh!!.setText("03");

                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.mustgo_4.img!!);
                holder.itemView.mustgo_4.text!!.setText("都江堰");
                holder.itemView.mustgo_4.xh!!.setText("04");

                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.mustgo_5.img!!);
                holder.itemView.mustgo_5.text!!.setText("九寨沟");
                holder.itemView.mustgo_5.xh!!.setText("05");


            }
            // Three recommendation cards share one image URL and text, followed by a row of tag
            // views whose selected state works like a single choice.
            HomeTypes.PUSH -> {
                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.push1.img!!);
                holder.itemView.push1.text!!.setText("峨眉山");
                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.push2.img!!);
                holder.itemView.push2.text!!.setText("峨眉山");
                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.push3.img!!);
                holder.itemView.push3.text!!.setText("峨眉山");

                holder.itemView.tag1.setText("当季游玩");
                holder.itemView.tag2.setText("亲子游");
                // The selection is reset on every bind, so a recycled row always starts with tag1
                // selected whatever was clicked before.
                holder.itemView.tag1.isSelected=true;
                holder.itemView.tag2.isSelected=false;
                holder.itemView.tag3.isSelected=false;
                // Each listener marks its own tag as selected and clears the others, so at most
                // one of tag1, tag2 and tag3 is selected after a click.
                holder.itemView.tag1.setOnClickListener {
                    holder.itemView.tag1.isSelected=true;
                    holder.itemView.tag2.isSelected=false;
                    holder.itemView.tag3.isSelected=false;
                }

                holder.itemView.tag2.setOnClickListener {
                    holder.itemView.tag2.isSelected=true;
                    holder.itemView.tag1.isSelected=false;
                    holder.itemView.tag3.isSelected=false;
                }
            }
            // Sets price text and backgrounds on the two shop cards, then fills the nested shop
            // grid.
            HomeTypes.SHOPPUSH->{
                holder.itemView.shoppush.text!!.setText("￥399");
                holder.itemView.shoppush.frameLayout!!.setBackgroundResource(R.drawable.shape_green);

                holder.itemView.shoppush1.text!!.setText("￥399");
                holder.itemView.shoppush1.frameLayout!!.setBackgroundResource(R.drawable.shape_green);

                holder.itemView.shoppush.text!!.setText("￥399");
                holder.itemView.shoppush.frameLayout!!.setBackgroundResource(R.drawable.shape_green);
                holder.itemView.shoppush.img!!.setBackgroundResource(R.color.div);
                holder.itemView.shoppush1.text!!.setText("￥399");
                holder.itemView.shoppush1.frameLayout!!.setBackgroundResource(R.drawable.shape_green);
                holder.itemView.shoppush1.img!!.setBackgroundResource(R.color.div);

                // Instead of a cached instance, a new 10dp RecyclerSpace is added only while the
                // list has no decorations, so rebinding never adds a second one.
                if (holder.itemView.shop_recylist.itemDecorationCount<1)
                holder.itemView.shop_recylist.addItemDecoration(RecyclerSpace(AbViewUtil.dp2px(context!!,10f)));
                // A new ShopsAdapter and four-column layout manager are assigned on every bind.
                holder.itemView.shop_recylist.adapter=ShopsAdapter();
                holder.itemView.shop_recylist.layoutManager= CustomGrideManager(context!!,4).setScrollEnabled(false);
            }
            // Builds a fixed menu of ten entries, each with an icon resource, the same colour and
            // a label, shown in a five-column grid.
            HomeTypes.H5TYPE->{
                // Once a holder's grid has an adapter, later binds of that holder return here, so
                // the menu list and decoration are built only once per view holder.
                if (holder.itemView.recommend_type.adapter!=null)return;
                val list=ArrayList<AttartionsMode>();
                list.add(AttartionsMode(R.drawable.zb, Color.parseColor("#ffc525"),"景区直播"));
                list.add(AttartionsMode(R.drawable.dl, Color.parseColor("#ffc525"),"景区导览"));
                list.add(AttartionsMode(R.drawable.yydy, Color.parseColor("#ffc525"),"语音导游"));
                list.add(AttartionsMode(R.drawable.dzdy, Color.parseColor("#ffc525"),"定制服务"));
                list.add(AttartionsMode(R.drawable.yxdy, Color.parseColor("#ffc525"),"优选导游"));
                list.add(AttartionsMode(R.drawable.skpt, Color.parseColor("#ffc525"),"散客拼团"));
                list.add(AttartionsMode(R.drawable.lxms, Color.parseColor("#ffc525"),"智能秘书"));
                list.add(AttartionsMode(R.drawable.cxfa, Color.parseColor("#ffc525"),"找旅行社"));
                list.add(AttartionsMode(R.drawable.dt, Color.parseColor("#ffc525"),"旅游问答"));
                list.add(AttartionsMode(R.drawable.lyts, Color.parseColor("#ffc525"),"旅游投诉"));
                holder.itemView.recommend_type.adapter=RecommendAdapter(list);
                // The divider decoration is created once and shared by every H5TYPE row this
                // adapter binds; removing and then adding it keeps one copy per list.
                if (gride_line==null){
                    gride_line=DividerGridItemDecoration(context);
                }
                holder.itemView.recommend_type.removeItemDecoration(gride_line!!);
                holder.itemView.recommend_type.addItemDecoration(gride_line!!);
                // Unlike the other grids here, this layout manager is used without calling
                // setScrollEnabled.
                holder.itemView.recommend_type.layoutManager= CustomGrideManager(context!!,5);

            }
            // Fills three fixed route cards, each with an image loaded through glide and two text
            // lines.
            HomeTypes.LINES -> {
                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.way_image);
                holder.itemView.way_text.setText("水电费是的范德萨");
                holder.itemView.way_text1.setText("1天,6个景点");

                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.way_image1);
                holder.itemView.way_text2.setText("水电费是的范德萨");
                holder.itemView.way_text3.setText("1天,6个景点");

                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.way_image2);
                holder.itemView.way_text4.setText("水电费是的范德萨");
                holder.itemView.way_text5.setText("1天,6个景点");
            }
            HomeTypes.LOCAL -> {
                // A new LocalAdapter with a CustomLinearLayoutManager is assigned on every bind;
                // both are built without data from this row's entry.
                val localadapter=LocalAdapter();
                holder.itemView.local_list.adapter=localadapter;
                holder.itemView.local_list.layoutManager=
                    CustomLinearLayoutManager(context!!).setScrollEnabled(false);
            }
            HomeTypes.VIDOE -> {
                // Same guard as H5TYPE: a holder whose video list already has an adapter skips
                // this branch, so the six Video items are built once per holder.
                if (holder.itemView.video_list.adapter!=null)return;
                val videos=ArrayList<Video>();
                videos.add(Video("","","https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg","","",0))
                videos.add(Video("","","https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg","","",0))
                videos.add(Video("","","https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg","","",0))
                videos.add(Video("","","https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg","","",0))
                videos.add(Video("","","https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg","","",0))
                videos.add(Video("","","https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg","","",0))
                // Shares the lazily created 3dp spacing with ATTRACTIONS; one decoration instance
                // can be attached to several RecyclerViews at once.
                if (recySpace==null){
                    recySpace=  RecyclerSpace(AbViewUtil.dp2px(context!!,3f));
                }
                holder.itemView.video_list.removeItemDecoration(recySpace!!);
                holder.itemView.video_list.addItemDecoration(recySpace!!);
                holder.itemView.video_list.adapter=HomeVideosAdapter(videos);
                // Two-column grid for the six videos, so they appear as three rows of two.
                holder.itemView.video_list.layoutManager=
                    CustomGrideManager(context!!,2).setScrollEnabled(false);
            }
            HomeTypes.ACTIVITYS->{
                // Returns early when activitys_list already has an adapter; otherwise it loads an
                // image and sets a title on the activitys_img card.
                if (holder.itemView.activitys_list.adapter!=null)return;
                mode.mode
                glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.activitys_img.img!!);
                holder.itemView.activitys_img.text!!.setText("乐山博览会");
            }
            else->{

            }
        }
    }

    // The viewType received here is an ordinal from getItemViewType, so values()[viewType]
    // recovers the HomeTypes constant; a number outside the enum's range would throw
    // ArrayIndexOutOfBoundsException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        super.onCreateViewHolder(parent, viewType)
        val holder:RecyclerView.ViewHolder;
        // Each branch inflates one layout with attachToRoot false, as RecyclerView requires, and
        // wraps it in a CustomVhoder.
        if (HomeTypes.values()[viewType] ==HomeTypes.BANNER){
            val inflate = inflater!!.inflate(R.layout.hometop_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.ATTRACTIONS){
            val inflate = inflater!!.inflate(R.layout.homeattractions_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.TOURISMINFORMATION){
            val inflate = inflater!!.inflate(R.layout.attractionsnews_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.H5TYPE){
            val inflate = inflater!!.inflate(R.layout.guidetype_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.MUSTGO){
            val inflate = inflater!!.inflate(R.layout.mustgo_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.PUSH){
            val inflate = inflater!!.inflate(R.layout.userpush_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.LINES){
            val inflate = inflater!!.inflate(R.layout.ways_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.SHOPPUSH){
            val inflate = inflater!!.inflate(R.layout.shoppush_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.LOCAL){
            val inflate = inflater!!.inflate(R.layout.local_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.VIDOE){
            val inflate = inflater!!.inflate(R.layout.item_old_video_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.ACTIVITYS){
            val inflate = inflater!!.inflate(R.layout.activitys_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else if (HomeTypes.values()[viewType] == HomeTypes.MUNICIPALTOURISM){
            val inflate = inflater!!.inflate(R.layout.municipaltourism_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }else{
            // All twelve constants have branches above, so this fallback only runs for a type that
            // no earlier branch matches; it inflates the banner layout.
            val inflate = inflater!!.inflate(R.layout.hometop_item_layout, parent, false);
            holder=CustomVhoder(inflate);
        }
        return holder;
    }

    override fun getItemViewType(position: Int): Int {
        // A null type throws here because of !!, before any view is created, so every entry must
        // have its type set.
        val type=list!!.get(position).type!!;
        return type.ordinal;
    }

    // Cached divider for H5TYPE grids, created on first use from context and reused on later
    // binds.
    private var gride_line: DividerGridItemDecoration?=null;
    // Cached 3dp spacing shared by the ATTRACTIONS and VIDOE lists; it is created on first use and
    // never reset.
    private var recySpace:RecyclerSpace?=null;
}
