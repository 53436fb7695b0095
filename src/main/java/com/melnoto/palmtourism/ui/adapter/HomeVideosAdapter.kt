/*
 * Turns a list of Video records into fixed-size cards that show a name, an image, an optional
 * duration and a play-type icon, and opens one of three screens on tap. The fields isShowTime,
 * videoType and type are set after construction, or videoType through the second constructor. They
 * are read both when a row is bound and when it is tapped, so they shape both the card and where
 * the tap leads. Each bind sizes the row from the screen width and fills every view it owns.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.AbViewUtil
import com.abase.util.GsonUtil
import com.abase.util.Tools
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Video
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.video.LiveVideoDetailActivity
import com.melnoto.palmtourism.ui.activity.video.VideoPlayActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import java.util.Date

class HomeVideosAdapter(var list: ArrayList<Video>) : BaseAdapter() {
    var isShowTime = false
    var videoType = 0
    var type = 0

    init {
        this.list = list
    }

    /**
     * Lets a caller set videoType at construction. That value picks the play icon and decides
     * whether a tap opens the web page.
     */
    constructor(list: ArrayList<Video>, videoType: Int) : this(list) {
        this.videoType = videoType
    }


    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var mode = list[position]
        val layoutParams = holder.itemView.layoutParams
        // The width is the screen width minus 80dp, and the height is the screen width divided by
        // 2.3, so a 1080px-wide screen gives a row 469px tall.
        layoutParams.width = Tools.getScreenWH(context)[0] - AbViewUtil.dp2px(context, 80f)
        layoutParams.height =
            (Tools.getScreenWH(context!!)[0] / 2.3).toInt()
        holder.itemView.layoutParams = layoutParams
        holder.itemView.findViewById<TextView>(R.id.video_name).text = mode.name
        // Uses the thumbnail when it is present and not empty; otherwise it falls back to
        // coverUrl.
        if (mode.thumbnail != null && !AbStrUtil.isEmpty(mode.thumbnail.toString())) {
            ImageLoaderUtils.display(
                context,
                holder.itemView.findViewById<ImageView>(R.id.videoView),
                mode.thumbnail
            )
        } else {
            ImageLoaderUtils.display(
                context,
                holder.itemView.findViewById<ImageView>(R.id.videoView),

                mode.coverUrl
            )
        }
        // length is taken as seconds and split into minutes and seconds. For example, 125 becomes
        // "02:05" and 3725 becomes "62:05", since hours are not split out.
        if (isShowTime && mode.length != null) {
            holder.itemView.findViewById<TextView>(R.id.video_time).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.video_time).text =
                String.format("%02d:%02d", mode.length!!.toLong() / 60, mode.length!!.toLong() % 60)
        } else {
            // Hides the duration explicitly so that a recycled row that showed one before does not
            // keep it.
            holder.itemView.findViewById<TextView>(R.id.video_time).visibility = View.GONE
        }
        ViewControl.playTypeImg(this.videoType, holder.itemView.findViewById<ImageView>(R.id.voice_play))
        // Debounces repeated taps for 500 ms
        var click = false
        // The click flag is a local captured by this listener, so each bound row has its own
        // debounce state.
        holder.itemView.setOnClickListener {
            if (click) return@setOnClickListener
            click = true
            holder.itemView.postDelayed({
                click = false
            }, 500)
            // The routing order is that isShowTime takes precedence over videoType. After that,
            // videoType 2 opens WebActivity with the item's link, and any other value opens the
            // live detail screen.
            if (isShowTime) {
                AnkoInternals.internalStartActivity(
                    context!!,
                    VideoPlayActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "name" to mode.name,
                        "img_index_present_1" to mode.coverUrl,
                        "url" to mode.url
                    )
                )
            } else if (videoType != 2) {
                AnkoInternals.internalStartActivity(
                    context!!,
                    LiveVideoDetailActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "data" to GsonUtil.gson2String(
                            list[position]
                        ),
                        "id" to (mode.fromObjectId ?: mode.objectId),
                        "name" to mode.name,
                        "type" to 1,
                        "datatype" to type
                    )
                )
            } else {
                AnkoInternals.internalStartActivity(
                    context!!,
                    WebActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "url" to list[position].link,
                        "title" to mode.name
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // Every row uses the same layout, so viewType is not consulted.
        var view = inflater!!.inflate(R.layout.videoplay_item_layout, parent, false)
        return CustomVhoder(view)
    }
}
