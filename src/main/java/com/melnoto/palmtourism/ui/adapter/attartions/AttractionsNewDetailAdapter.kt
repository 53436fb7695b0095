/*
 * Builds a scenic-spot detail screen as a RecyclerView of mixed rows, one row for each
 * AttractionsDetailTypeMode in list. getItemViewType reports each row's
 * AttractionsDetailAdapter.AttractionsType ordinal, and onCreateViewHolder turns that ordinal back
 * into the enum to inflate the matching layout. onBindViewHolder then casts the row's mode to the
 * model that type expects and fills the views. The voice and comment sections read row 0 as the
 * AttractionsDetailMode header, so the banner must come first. Most sections check view state (the
 * selected flag, an existing adapter, the pager id or the video position) and return early on
 * later binds, so a recycled view keeps what it first showed.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.AbViewUtil
import com.abase.util.GsonUtil
import com.abase.view.weight.LoadWeb
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttartionsMode
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.data.mode.Audio
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.data.mode.HotelDataItem
import com.melnoto.palmtourism.data.mode.TicketPrice
import com.melnoto.palmtourism.data.mode.TrafficMode
import com.melnoto.palmtourism.data.mode.Video
import com.melnoto.palmtourism.data.mode.type.AttractionsDetailTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.VoicesListActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsActivity
import com.melnoto.palmtourism.ui.activity.comm.CommentListActivity
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentAdapter
import com.melnoto.palmtourism.ui.adapter.generated.GeneratedImgsAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearAttractionsAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearFoodAdapter
import com.melnoto.palmtourism.ui.adapter.near.NearHotelAdapter
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionsDetailAdapter.AttractionsType
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.VoicesViewPager
import com.melnoto.palmtourism.ui.widget.video.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener
import com.wj.eventbus.WjEventBus

/**
 * Nothing here tracks which rows are already filled; that memory lives on the item views
 * themselves, which is why several bind branches test view properties before doing any work.
 */
class AttractionsNewDetailAdapter : BaseAdapter {

    private var recySpace: RecyclerSpace? = null
    /**
     * Shared small-video helper. A LIVEVIDEO bind reads its player through !!, so this must be set
     * before that row is bound.
     */
    var smallVideoHelper: GSYVideoHelper? = null
    var gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder? = null
    /**
     * Optional callback. The ticket section calls it after collapsing, with a throwaway View and
     * the position the row had when it was bound.
     */
    var scrollTo: RecyerViewItemListener? = null
    /**
     * Every assignment, even of the same value, calls notifyDataSetChanged. Rows whose branches
     * return early on rebind will not visibly change.
     */
    var stop = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Row models in display order. getItemCount, getItemViewType and onBindViewHolder all
     * dereference it with !!, so it must be non-null before the RecyclerView queries the adapter,
     * and every element's type must be non-null.
     */
    var list: ArrayList<AttractionsDetailTypeMode>? = null

    /**
     * Leaves list null; assign list before the adapter is attached.
     */
    constructor()

    constructor(list: ArrayList<AttractionsDetailTypeMode>?) {
        this.list = list
    }

    /**
     * The enum ordinal is the view type; onCreateViewHolder indexes AttractionsType.values() with
     * it, so both sides stay consistent if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return this.list!!.get(position).type!!.ordinal
    }

    override fun getItemCount(): Int {
        return list!!.size
    }


    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val element = list!!.get(position)
        // Each branch casts element.mode to the model its type carries; a mode of the wrong class
        // throws ClassCastException here.
        when (element.type) {
            AttractionsType.BANNER -> {
                // The item view's selected flag marks the banner as filled. Once it is set, later
                // binds of this view return at once, so text, web content and listeners are set up
                // once per view instance.
                if (holder.itemView.isSelected) {
                    return
                }
                holder.itemView.isSelected = true
                val element_ = element.mode as AttractionsDetailMode
                holder.itemView.findViewById<TextView>(R.id.attractions_name).text = element_.name
                holder.itemView.findViewById<TextView>(R.id.address).text =
                    element_.areaCodePathText
                holder.itemView.findViewById<TextView>(R.id.yysj).text =
                    element_.openingHourText
                holder.itemView.findViewById<TextView>(R.id.generated_address).text =
                    element_.address
                holder.itemView.findViewById<TextView>(R.id.generated_jl).text =
                    element_.distanceText
                holder.itemView.findViewById<LoadWeb>(R.id.desc).setUrl(element_.newTravelUrl)


                val weatherModel = element_.weatherModel
                // Temperature and weather icon appear together only when a weather model exists
                // and its temperature text is not empty; otherwise both views are hidden rather
                // than left blank.
                if (weatherModel != null && !AbStrUtil.isEmpty(weatherModel.temperature.toString())) {
                    holder.itemView.findViewById<TextView>(R.id.attractions_wd).text =
                        weatherModel.temperature + "℃"
                    glide!!.load(weatherModel.weather_pic)
                        .into(holder.itemView.findViewById<ImageView>(R.id.img0))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.attractions_wd).visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.img0).visibility = View.GONE
                }
                val scenicPhone = element_.scenicPhone
                // With a phone number, ViewControl.playPhone wires the phone icon; without one,
                // the divider line and the icon are both hidden.
                if (scenicPhone != null && !AbStrUtil.isEmpty(scenicPhone.toString())) {
                    ViewControl.playPhone(context!!, holder.itemView.findViewById<ImageView>(R.id.phonenum), scenicPhone)
                } else {
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.phonenum).visibility = View.GONE
                }

                val photos = element_.photos
                // Any non-null photo list shows the strip, even an empty one. The label formats
                // the list size into the watchphotos1 string, so an empty list shows a count of 0.
                if (photos != null) {
                    holder.itemView.findViewById<FrameLayout>(R.id.photos).visibility = View.VISIBLE
                    holder.itemView.findViewById<RecyclerView>(R.id.recy_list)
                        .adapter = GeneratedImgsAdapter(photos)
                    holder.itemView.findViewById<RecyclerView>(R.id.recy_list)
                        .layoutManager =
                        CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // The spacing decoration is added only when none exists, so rebinding does not
                    // stack extra 20-unit gaps between thumbnails.
                    if (holder.itemView.findViewById<RecyclerView>(R.id.recy_list).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.recy_list).addItemDecoration(
                            RecyclerSpace(
                                20
                            )
                        )
                    }
                    holder.itemView.findViewById<TextView>(R.id.photos_list).text =
                        String.format(
                            context!!.resources.getString(R.string.watchphotos1),
                            photos.size
                        );
                } else {
                    holder.itemView.findViewById<FrameLayout>(R.id.photos).visibility = View.GONE
                }
                // Debounce flag local to this bind. A tap sets it and a 500 ms postDelayed clears
                // it, so a second tap inside that window is ignored and the viewer opens once. The
                // click re-reads photos and does nothing when the list is null or empty.
                var isClick = false;
                holder.itemView.findViewById<TextView>(R.id.photos_list)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(it: View) {
                            if (isClick) {
                                return
                            }
                            isClick = true;
                            holder.itemView.postDelayed({ isClick = false }, 500);
                            val photos = element_.photos
                            if (photos != null && photos.size > 0) {
                                ViewControl.photoViewr(context!!, photos)
                            }
                        };
                    });
                holder.itemView.findViewById<LinearLayout>(R.id.mapView)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(it: View) {
                            // Coordinates go to MapActivity as one comma-joined string; latitude
                            // 30.5 and longitude 114.3 give "30.5,114.3".
                            context!!.startActivity<MapActivity>("data" to "${element_.latitude},${element_.longitude}", "address" to element_.address, "name" to element_.name);
                        };
                    });


            }
            AttractionsType.RENLIU -> {
                val element_ = element.mode as TrafficMode

                // Both capacity values are shown as the number followed by a unit character.
                holder.itemView.findViewById<TextView>(R.id.zjrll_tv).text =
                    element_.getBetterPersonNum().toString() + "人"
                holder.itemView.findViewById<TextView>(R.id.zjrll_tv1).text =
                    element_.getMaxPersonNum().toString() + "人"
                // dip2px turns 20 dp into pixels, so the enlarged character scales with screen
                // density.
                val size = AbViewUtil.dip2px(context, 20F)
                var spannableStringBuilder = SpannableStringBuilder("最佳承载量");
                val redSpan = TextAppearanceSpan(null, Typeface.NORMAL, size.toInt(), null, null);
                // The span covers index 1 only (start 1 inclusive, end 2 exclusive), so only the
                // second character of this five-character label takes the larger size. The second
                // label below gets the same treatment.
                spannableStringBuilder.setSpan(redSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.itemView.findViewById<TextView>(R.id.zjrll).text = spannableStringBuilder;
                spannableStringBuilder = SpannableStringBuilder("最大承载量");
                val redSpan1 = TextAppearanceSpan(null, Typeface.NORMAL, size.toInt(), null, null);
                spannableStringBuilder.setSpan(redSpan1, 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.itemView.findViewById<TextView>(R.id.zdrll).text = spannableStringBuilder;
            }
            AttractionsType.LIVEVIDEO -> {
                // A positive playPosition on the shared player skips the rest of this bind, so
                // setUp and the listeners are not applied again to the player.
                val gsyVideoPlayer: StandardGSYVideoPlayer = smallVideoHelper!!.gsyVideoPlayer;
                if (gsyVideoPlayer.playPosition > 0) {
                    return;
                }
                holder.itemView.findViewById<FrameLayout>(R.id.framelayout).visibility = View.GONE;
                val element_ = element.mode as Video
                val videoviewImage = ImageView(context);

                videoviewImage.scaleType = ImageView.ScaleType.CENTER_CROP;
                videoviewImage.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                );
                // The cover image loads into the player, with black as the placeholder color.
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content)
                    .loadCoverImage(element_.coverUrl, R.color.black);
                glide!!.load(element_.coverUrl).into(videoviewImage);
                holder.itemView.findViewById<TextView>(R.id.textview).text = element_.name;

                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content)
                    .setHideShow();
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content)
                    .isShowTitle = false;
                // GSY setUp gets the stream URL, true to cache while playing, and an empty title,
                // matching the hidden title set just above.
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content)
                    .setUp(element_.url, true, "");
                // The player's own start control (com.wjabase.R.id.start) is forced visible.
                // Playback is toggled by the row's separate start ImageView below.
                val start_ = holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content)
                    .findViewById<View>(com.wjabase.R.id.start) as View;
                start_.visibility = View.VISIBLE;
                holder.itemView.findViewById<ImageView>(R.id.start)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(it: View) {

                            // The button's selected state is the play/pause toggle. Selecting it
                            // with progressTime 0 starts from the beginning through
                            // startPlayLogic. Selecting it with progress already made resumes
                            // through GSYVideoManager.onResume. Deselecting it pauses through
                            // onPause.
                            holder.itemView.findViewById<ImageView>(R.id.start).isSelected =
                                !holder.itemView.findViewById<ImageView>(R.id.start).isSelected

                            if (holder.itemView.findViewById<ImageView>(R.id.start).isSelected) {
                                if (holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).progressTime == 0) {
                                    holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content)
                                        .startPlayLogic()
                                } else {

                                    GSYVideoManager.onResume();
                                }

                            } else {
                                GSYVideoManager.onPause();
                            }

                        };
                    });

                // Each time playback starts, EventCodes.STOP is posted on WjEventBus with -1 as
                // the payload for any subscriber.
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content)
                    .onStartPlay = {
                        WjEventBus.getInit()!!
                            .post(EventCodes.STOP, -1);
                    };

            }
            AttractionsType.VOICE -> {
                // The pager's objectid marks the row as bound. Binding goes on only while it is
                // still "-1". The big-type branch sets it to the spot's objectId, and later binds
                // then return here. The small-type branch never sets it, so that layout is
                // refilled on each bind.
                if (holder.itemView.findViewById<VoicesViewPager>(R.id.voices_list).objectid != "-1") {
                    return
                }
                // Header model from row 0, which must be the banner's AttractionsDetailMode.
                val uitinfo_ = list!!.get(0).mode as AttractionsDetailMode
                // A null mode becomes an empty list. More than three audios are cut to the first
                // three, so 5 items keep indices 0 to 2.
                var data = (element.mode as ArrayList<Audio>?) ?: ArrayList<Audio>()
                if (data.size > 3) {
                    data = data.subList(0, 3).toList() as ArrayList<Audio>
                }

                // The small layout is used when there is no audio mode or the spot's level key is
                // "scenic.small". It shows only the first audio's access count and wires that
                // audio's play button. With an empty list both stay unset.
                if (element.mode == null || uitinfo_!!.level.key == "scenic.small") {
                    holder.itemView.findViewById<LinearLayout>(R.id.smalltype_voice).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.bigtype_voice).visibility =
                        View.GONE
                    if (data.size > 0) {
                        holder.itemView.findViewById<TextView>(R.id.smalltype_tv).text =
                            data.get(0).accessCountText
                        ViewControl.voicePlay(
                            holder.itemView.findViewById<ImageView>(R.id.smalltype_play),
                            data.get(0).voiceUrl,
                            {

                            },
                            null,
                            null
                        )
                    }
                } else {
                    // Big layout: the pager gets up to three audios with a limit of 3 and records
                    // objectId, so this view is not bound again.
                    holder.itemView.findViewById<VoicesViewPager>(R.id.voices_list).objectid =
                        uitinfo_.objectId
                    holder.itemView.findViewById<VoicesViewPager>(R.id.voices_list)
                        .setData(data, null, 3)
                    holder.itemView.findViewById<LinearLayout>(R.id.smalltype_voice).visibility =
                        View.GONE
                    holder.itemView.findViewById<LinearLayout>(R.id.bigtype_voice).visibility =
                        View.VISIBLE
                }

                // The indicator opens the full audio list serialized to JSON from the header's
                // audioTourist.audio, not the three-item subset, together with the spot's
                // objectId.
                holder.itemView.findViewById<ImageView>(R.id.voice_indicator)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(it: View) {
                            context!!.startActivity<VoicesListActivity>(
                                "data" to GsonUtil.gson2String(uitinfo_.audioTourist.audio),
                                "id" to uitinfo_.objectId
                            )
                        };
                    });
            }
            AttractionsType.GUIDE -> {
                // The mode is a string list: index 1 is the image URL and index 0 is the page
                // WebActivity opens on tap. It needs at least two entries, or indexing throws.
                val element_ = element.mode as ArrayList<String>

                glide!!.load(element_[1]).into(holder.itemView.findViewById<ImageView>(R.id.guide_img))

                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View) {
                        context!!.startActivity<WebActivity>("url" to element_[0])
                    }

                });

            }
            AttractionsType.TICKETPRICE -> {

                // The ticket section is built once per view; an adapter already on ticked_list
                // means it is set up.
                if (holder.itemView.findViewById<RecyclerView>(R.id.ticked_list).adapter != null) {
                    return
                }
                val element_ = element.mode as ArrayList<TicketPrice>
                val tickedadapter = TickedAdapter(element_)

                // The collapsed count is min(size, 3): 5 prices show 3, and 2 prices show 2.
                if (element_.size > 3) {
                    tickedadapter.count = 3
                } else {
                    tickedadapter.count = element_.size
                }

                holder.itemView.findViewById<RecyclerView>(R.id.ticked_list).adapter = tickedadapter
                holder.itemView.findViewById<RecyclerView>(R.id.ticked_list).layoutManager =
                    CustomLinearLayoutManager(context).setScrollEnabled(false)
                //列表
                if (holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).visibility == View.GONE) {
                    // Reached while the collapse control is hidden, so the list is collapsed. The
                    // expand control shows only with more than three prices: 4 prices show it, 3
                    // hide it.
                    if (element_.size > 3) {
                        holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility =
                            View.VISIBLE
                    } else {
                        holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility =
                            View.GONE
                    }
                } else {
                    // The collapse control is visible, so the list is expanded and the expand
                    // control stays hidden.
                    holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility =
                        View.GONE
                }
                holder.itemView.findViewById<LinearLayout>(R.id.tick_more)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(it: View) {
                            //展开
                            holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility =
                                View.GONE
                            // Expanding swaps the controls, raises count to the full size and
                            // redraws the inner list so every price appears.
                            holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).visibility =
                                View.VISIBLE
                            tickedadapter.count = element_.size;
                            tickedadapter.notifyDataSetChanged();
                        };
                    });
                holder.itemView.findViewById<LinearLayout>(R.id.tick_more_)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(it: View) {
                            //收起
                            holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).visibility =
                                View.GONE
                            holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility =
                                View.VISIBLE
                            // Collapsing restores min(size, 3) and then passes the row's bind-time
                            // position to scrollTo, if one is set.
                            tickedadapter.count = if (element_.size > 3) 3 else element_.size;
                            tickedadapter.notifyDataSetChanged();
                            if (scrollTo != null) {
                                scrollTo!!.click(View(context), position)
                            }
                        };
                    });


            }
            AttractionsType.COMMENT -> {
                // Unlike the sections around it, comments have no already-bound guard, so a new
                // CommentAdapter and layout manager are made on every bind.
                val element_ = element.mode as CommentMode

                val uitinfo_ = list!!.get(0).mode as AttractionsDetailMode
                val commentAdapter = CommentAdapter();
                commentAdapter.list = element_.commentList.items
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).adapter =
                    commentAdapter
                holder.itemView.findViewById<RecyclerView>(R.id.comment_list).layoutManager =
                    CustomLinearLayoutManager(context).setScrollEnabled(false)
                // commentList.count sets the cap. Below 3, the adapter shows every loaded item;
                // otherwise it shows 3. A count of 10 shows 3, and a count of 2 shows items.size.
                if (element_.commentList.count < 3) {
                    commentAdapter.count = commentAdapter.list.size
                } else {
                    commentAdapter.count = 3
                }
                // With at least one loaded item, the more link shows and the empty label hides;
                // with none, it is the other way round.
                if (element_.commentList.items.size > 0) {
                    holder.itemView.findViewById<TextView>(R.id.comment_more).visibility =
                        View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.nodata).setVisibility(View.GONE);
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.comment_more).visibility = View.GONE
                        holder.itemView.findViewById<TextView>(R.id.nodata).setVisibility(View.VISIBLE);
                    }
                    holder.itemView.findViewById<TextView>(R.id.comment_more)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(it: View) {
                                // The list screen gets the whole comment mode serialized to JSON,
                                // along with the spot's objectId, name and className.
                                context!!.startActivity<CommentListActivity>(
                                    "data" to GsonUtil.gson2String(element_),
                                    "id" to uitinfo_.objectId, "name" to uitinfo_.name,
                                    "className" to uitinfo_.className
                                )
                            };
                        });

                    // The total comment count is shown in parentheses; 12 becomes "(12)".
                    holder.itemView.findViewById<TextView>(R.id.count).text =
                        "(" + element_.commentCount + ")";
                    holder.itemView.findViewById<TextView>(R.id.input_comment)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(it: View) {
                                // Writing a comment needs a logged-in user. When Statices has no
                                // userInfoMode, the login screen opens instead of the input
                                // screen.
                                if (Statices!!.userInfoMode == null) {
                                    context!!.startActivity<LoginActivity>()
                                    return;
                                } else {
                                    context!!.startActivity<InputCommentActivity>(
                                        "id" to uitinfo_.objectId, "name" to uitinfo_.name,
                                        "className" to uitinfo_.className
                                    )
                                }
                            };
                        });

                }
                AttractionsType.NEARATTRACTIONS -> {
                    // Nearby attractions are bound once per view; an adapter already present means
                    // the row is set.
                    if (holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).adapter != null) {
                        return
                    }
                    val data = element.mode as ArrayList<AttartionsMode>
                    holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).adapter =
                        NearAttractionsAdapter(data);
                    // The decoration is added only if none exists, so the spacing of 5 is not
                    // stacked when the row is rebound.
                    if (holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).addItemDecoration(
                            RecyclerSpace(5)
                        )
                    }
                    // Horizontal layout with scrolling turned off through setScrollEnabled(false).
                    holder.itemView.findViewById<RecyclerView>(R.id.nearattractions_list).layoutManager =
                        CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false).setScrollEnabled(
                            false
                        )

                    //更多景点列表
                    holder.itemView.findViewById<ImageView>(R.id.more)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(it: View) {
                                // The more button opens the attractions list with type 1.
                                context!!.startActivity<AttractionsActivity>("type" to 1);
                            };
                        });
                }
                AttractionsType.NEARHOTEL -> {
                    // Same once-only pattern as nearby attractions, but with a vertical,
                    // non-scrolling list of hotels.
                    if (holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).adapter != null) {
                        return
                    }
                    val data = element.mode as ArrayList<HotelDataItem>
                    holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).adapter =
                        NearHotelAdapter(data);
                    if (holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).addItemDecoration(
                            RecyclerSpace(5)
                        )
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.nearhotel_list).layoutManager =
                        CustomLinearLayoutManager(context).setScrollEnabled(
                            false
                        )
                    //更多推荐酒店
                    holder.itemView.findViewById<ImageView>(R.id.hotel_more)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(it: View) {
                                // Opens the hotel list with type 1.
                                context!!.startActivity<HotelListActivity>("type" to 1);
                            };
                        });
                }
                AttractionsType.NEARFOOD -> {
                    // Same once-only guard for nearby food; the decoration check and the vertical
                    // non-scrolling layout follow the hotel section.
                    if (holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).adapter != null) {
                        return
                    }
                    val data = element.mode as ArrayList<FoodItem>
                    holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).adapter =
                        NearFoodAdapter(data);
                    if (holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).itemDecorationCount <1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).addItemDecoration(RecyclerSpace(5))
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.nearfood_list).layoutManager =
                        CustomLinearLayoutManager(context).setScrollEnabled(
                            false
                        )
                    //更多推荐美食
                    holder.itemView.findViewById<ImageView>(R.id.food_more).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(it: View) {
                            // Opens the food list with type 1.
                            context!!.startActivity<NewFoodListActivity>("type" to 1);
                        };
                    });

                }
                else -> {
                }
            }
        }

        /**
         * Reverses getItemViewType: viewType is an enum ordinal used to index
         * AttractionsType.values(), so it must lie inside the enum's range.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            super.onCreateViewHolder(parent, viewType);
            val type = AttractionsDetailAdapter.AttractionsType.values()[viewType]
            // This when is an expression with no else, so it must cover all twelve constants
            // listed; a new enum constant needs a branch here.
            return when (type) {
                // SERVICER and PHOTOS get layouts here but have no branch in onBindViewHolder, so
                // they fall into its empty else case there.
                AttractionsDetailAdapter.AttractionsType.SERVICER -> {
                    CustomVhoder(inflater!!.inflate(R.layout.commentservice_item_layout, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.BANNER -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsnewdetail_top, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.PHOTOS -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_photos, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.RENLIU -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_renliu, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.LIVEVIDEO -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_livevideo, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.VOICE -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_voice, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.GUIDE -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_guide, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.TICKETPRICE -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_ticket, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.COMMENT -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_comment, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.NEARATTRACTIONS -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_nearattractins, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.NEARHOTEL -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_nearhotel, parent, false));
                }
                AttractionsDetailAdapter.AttractionsType.NEARFOOD -> {
                    CustomVhoder(inflater!!.inflate(R.layout.attractionsdetail_nearfood, parent, false));
                }
            };
        }

}
