/*
 * Adapter that shows a list of Audio entries and gives each bound position its own MP3 stream
 * player created through ViewControl.voicePlay. One item layout serves two looks: type 0 is a card
 * with a cover image and a scrolling title, and any other type is a tile about a quarter of the
 * screen wide. playMap and playView are filled on the first bind of each position. playItem
 * records the position that is playing and decides, on every bind, whether that row shows its
 * progress ring. stopPlay, destoryPlay and setList stop players, and an event-bus STOP message
 * calls stopPlay.
 */
package com.melnoto.palmtourism.ui.adapter.voices

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.Tools
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Audio
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.dinuscxj.progressbar.CircleProgressBar
import com.gcssloop.widget.RCRelativeLayout
import com.piterwilson.audio.MP3RadioStreamPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.sunfusheng.marqueeview.ScrollTextView
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import kotlin.math.roundToInt

class VoiceItemAdapter(private var list: ArrayList<Audio>, var objectid: String) : BaseAdapter() {
    /**
     * Players keyed by adapter position; one is created on a position's first bind and is kept
     * until setList clears the map.
     */
    val playMap = HashMap<Int, MP3RadioStreamPlayer>()
    private val playView = HashMap<Int, View>()
    /**
     * Position whose player last reported playing, or -1 when none is playing.
     */
    var playItem = -1
    /**
     * Sent to the click listener when playback starts, in place of the item position.
     */
    var listPosition: Int = 0
    var type = 0
    var width: Int = 0

    fun getList(): ArrayList<Audio> {
        return list
    }

    fun setList(list: ArrayList<Audio>) {
        // Players are stopped and released before the maps are cleared, because once the
        // references are gone nothing here could stop them.
        destoryPlay()
        playMap.clear()
        playView.clear()
        playItem = -1
        this.list = list
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> list.size
            else -> {
                list.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // width is 0 only before the first bind, so the width calculation and the STOP
        // subscription run once per adapter. Example: a 1080 px wide screen gives 1080 / 3.9 =
        // 276.9, rounded to 277.
        if (width == 0) {
            width = (Tools.getScreenWH(context)[0] / 3.9).roundToInt()
            //停止播放
            WjEventBus.getInit().subscribe(EventCodes.STOP, Int::class.java, object : EventLister<Any> {
                override fun postResult(result: Any?) {
                    // A payload of 0 stops every player except the one at playItem. Any other
                    // value passes -1, which matches no key, so every active player stops.
                    if ((result as Int) == 0) {
                        stopPlay(playItem)
                    } else {
                        stopPlay(-1)
                    }
                }
            })
        }
        val mode = list[position]
        if (type == 0) {
            glide!!.load(mode.thumbUrl)
                    .into(holder.itemView.findViewById<ImageView>(R.id.voice_img))
            holder.itemView.findViewById<RCRelativeLayout>(R.id.contentview).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.voice_rs).text = "(" + mode.accessCount + "次播放)"
            holder.itemView.findViewById<ScrollTextView>(R.id.voice_name1).text = mode.name
            holder.itemView.findViewById<TextView>(R.id.voice_name).visibility = View.GONE
            holder.itemView.findViewById<ScrollTextView>(R.id.voice_name1).visibility = View.VISIBLE
            if (!AbStrUtil.isEmpty(mode.thumbUrl.toString())) {
                glide!!.load(mode.thumbUrl).apply(RequestOptions().circleCrop()).into(holder.itemView.findViewById<ImageView>(R.id.image))
            }
        } else {
            // The layout params are replaced only when the width differs, so a recycled tile that
            // already has the right width keeps its params.
            if (holder.itemView.layoutParams?.width != width) {
                holder.itemView.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            holder.itemView.findViewById<RCRelativeLayout>(R.id.contentview).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.voice_rs).text = "(" + mode.accessCount + "次播放)"
            holder.itemView.findViewById<TextView>(R.id.voice_name).text = mode.name
            if (!AbStrUtil.isEmpty(mode.thumbUrl.toString())) {
                glide!!.load(mode.thumbUrl).apply(RequestOptions().circleCrop()).into(holder.itemView.findViewById<ImageView>(R.id.image))
            }
        }
        // The lambdas below capture this holder and this position, so later callbacks update the
        // views of the holder that was bound first.
        if (!playMap.containsKey(position)) {
            playMap[position] = ViewControl.voicePlay(holder.itemView.findViewById(R.id.voice_play),
                    mode.voiceUrl, { duration ->
                holder.itemView.findViewById<CircleProgressBar>(R.id.rll).max = duration
            }, { progress ->
                if (progress != -1)
                    // A progress value of -1 hides the ring; any other value sets how far the ring
                    // is filled, against the max set from the duration.
                    holder.itemView.findViewById<CircleProgressBar>(R.id.rll).progress = progress!!
                else
                    holder.itemView.findViewById<CircleProgressBar>(R.id.rll).visibility = View.GONE
            }, { playing ->
                if (playing) {
                    playItem = position
                    // The play count is reported each time the player reports that playback has
                    // started.
                    HttpManager.audiocount(objectid, mode.audioObjectId)
                    holder.itemView.findViewById<CircleProgressBar>(R.id.rll).visibility = View.VISIBLE
                    if (onItemClickListener != null)
                        onItemClickListener!!.click(View(context), listPosition)

                    GSYVideoManager.onPause()//暂停视频播放
                } else {
                    holder.itemView.findViewById<CircleProgressBar>(R.id.rll).visibility = View.GONE
                    playItem = -1
                }
                // A full refresh makes every visible row reread playItem and show or hide its
                // ring.
                notifyDataSetChanged()
            })
            playView[position] = holder.itemView.findViewById(R.id.voice_play)
        }
        // Rows that are not playing are reset, because a recycled view may still show the ring or
        // the selected button of another position.
        if (playItem != position) {
            holder.itemView.findViewById<CircleProgressBar>(R.id.rll).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.voice_play).isSelected = false
        } else {
            holder.itemView.findViewById<CircleProgressBar>(R.id.rll).visibility = View.VISIBLE
        }
    }


    /**
     * 停止播放
     */
    fun stopPlay(position: Int) {
        for (i in playMap.keys) {
            // Only players in the Playing or Retrieving state are stopped and released, and their
            // button is deselected through the view stored in playView.
            if (i != position && (playMap[i]!!.state != null && (playMap[i]!!.state == MP3RadioStreamPlayer.State.Playing || playMap[i]!!.state == MP3RadioStreamPlayer.State.Retrieving))) {
                playMap[i]!!.stop()
                playMap[i]!!.release()
                playView[i]!!.isSelected = false
            }
        }
    }

    /**
     * 销毁方法
     */
    fun destoryPlay() {
        for (i in playMap.keys) {
            // Every player whose state is not null is stopped and released, whatever that state
            // is.
            if (playMap[i]!!.state != null) {
                playMap[i]!!.stop()
                playMap[i]!!.release()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.voicespager_item_layout, null)
        return CustomVhoder(view)
    }
}
