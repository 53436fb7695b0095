/*
 * Shows complaint and suggestion records in a RecyclerView built on FootAdapter, choosing icon and
 * text by each record's typeCode, and plays a record's audio through one shared
 * MP3RadioStreamPlayer. Tapping play stops any current stream, marks that row in playIndex and
 * redraws, then starts streaming after 500 ms while the row shows an animated GIF. A timer started
 * by startTimer checks the player once a second; once isPlay is set and the player has left the
 * Playing state, it resets playIndex and redraws on the UI thread so every icon turns static
 * again. playIndex and isPlay are shared between the click handlers and the timer thread.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.SuggestionMode
import com.melnoto.palmtourism.ui.activity.qa.InputComplaintActivity
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.piterwilson.audio.MP3RadioStreamPlayer
import com.wj.ktutils.runOnUiThread
import com.wj.ktutils.startActivity
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.mycomplaints_layout.view.*

import java.util.Timer
import java.util.TimerTask

class MyComplaintsAdapter : FootAdapter() {

    /**
     * Backing data for the rows; getItemCount copies its size into count before the base class
     * works out the total.
     */
    var list = arrayListOf<SuggestionMode>()

    val player = MP3RadioStreamPlayer()
    /**
     * Position of the row whose audio was last started, with -1 meaning none; every other row gets
     * the static voice icon when bound.
     */
    var playIndex = -1
    /**
     * Set when playback starts and cleared by the timer task after it resets the rows, so the
     * reset runs once per playback.
     */
    @JvmField
    var isPlay = true

    val timer = Timer()

    //定时器
    val timerTask = object : TimerTask() {
        override fun run() {
            if (isPlay) {
                // A null state is skipped, so nothing is reset before the player has any state.
                if (player.state != null && player.state != MP3RadioStreamPlayer.State.Playing) {
                    // TimerTask runs on the Timer's own thread, so the adapter changes are posted
                    // to the UI thread.
                    context!!.runOnUiThread {
                        playIndex = -1
                        notifyDataSetChanged()
                        isPlay = false
                    }
                }
            }
        }
    }

    fun startTimer() {
        // First check after 1 s, then every 1 s; a TimerTask can be scheduled only once, so a
        // second call throws IllegalStateException.
        timer.schedule(timerTask, 1000, 1000)
    }


    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CustomVhoder(inflater!!.inflate(R.layout.mycomplaints_layout, parent, false))
    }

    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list.get(position)
        // "onlineComplaint" and "suggest" rows hide the voice controls; any other typeCode is
        // shown as a voice complaint with its audio length.
        when (item.typeCode) {
            "onlineComplaint" -> {
                holder.itemView.apply {
                    findViewById<ImageView>(R.id.imgView).setImageResource(R.drawable.zxts)
                    tsbh.text = "投诉编号: " + item.sysNo
                    tssj.text = "投诉时间: " + item.createDateText

                    voices_list.setVisibility(View.GONE)
                    setOnClickListener {
                        this@MyComplaintsAdapter.context!!.startActivity<InputComplaintActivity>(
                            "title" to "投诉详情",
                            "id" to item.objectId
                        )
                    }
                }
            }
            "suggest" -> {
                holder.itemView.apply {
                    findViewById<ImageView>(R.id.imgView).setImageResource(R.drawable.yjyjy_)
                    tsbh.text = item.suggestContent
                    tssj.text = "提交时间: " + item.createDateText
                    voices_list.setVisibility(View.GONE)

                }
            }
            else -> {
                holder.itemView.apply {
                    findViewById<ImageView>(R.id.imgView).setImageResource(R.drawable.yyts_)
                    tsbh.text = "投诉编号: " + item.sysNo
                    tssj.text = "投诉时间: " + item.createDateText
                    time.text = item.audioTime.toString()
                    voices_list.setVisibility(View.VISIBLE)
                }
            }
        }
        holder.itemView.apply {
            title.text = item.type

            voices_play.setOnClickListener {
                // Disabled for 500 ms so quick repeat taps are ignored.
                voices_play.isEnabled = false
                voices_play.postDelayed({
                    voices_play.isEnabled = true
                }, 500)
                // The shared player is stopped and released before a new stream is started.
                if (player.state == MP3RadioStreamPlayer.State.Playing || player.state == MP3RadioStreamPlayer.State.Retrieving) {
                    player.stop()
                    player.release()
                }
                // Playback starts 500 ms later, while playIndex and the redraw below take effect
                // at once.
                postDelayed({
                    player.setLoop(false)
                    glide!!
                        .asGif()
                        .load(R.drawable.playingv)
                        .into(voices_play_img)
                    isPlay = true
                    player.setUrlString(MyApplication.context!!.get(), false, item.audioUrl + "?action=stream")
                    player.play()

                }, 500)
                playIndex = position
                notifyDataSetChanged()
            }
            // Views are recycled, so rows other than the playing one must have the GIF replaced by
            // the static image.
            if (position != playIndex)
                voices_play_img.setImageResource(R.drawable.aurora_sendvoice_send_3)
        }
    }

    override fun getItemCount(): Int {
        count = list.size
        return super.getItemCount()
    }
}
