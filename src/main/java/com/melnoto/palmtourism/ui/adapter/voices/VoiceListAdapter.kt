/*
 * Shows a list of audio items, each row with a thumbnail, name, access count, duration and a play
 * button wired to a stream player that is created once per position and cached in playMap.
 * playItem holds the playing row; player callbacks update a row's progress bar and elapsed time
 * only while its view still shows that position and it is the playing row. Starting playback sets
 * playItem and reports the play through HttpManager; stopping resets it to -1, and both redraw the
 * list.
 */
package com.melnoto.palmtourism.ui.adapter.voices

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Audio
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.PalmtourismUtils
import com.piterwilson.audio.MP3RadioStreamPlayer
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.runOnUiThread
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class VoiceListAdapter(
    var list: ArrayList<Audio>, var objectid: String
) : BaseAdapter() {
    /**
     * Players keyed by adapter position, so a player belongs to a position, not to a recycled view
     * holder.
     */
    val playMap = HashMap<Int, MP3RadioStreamPlayer>()

    init {
        WjEventBus.getInit().subscribe(
            EventCodes.STOP,
            Int::class.java,
            object : EventLister<Int> {
                override fun postResult(it: Int?) {
                    // A payload of 0 keeps the playing row's player and stops all others; any
                    // other value passes -1, which matches no key, so every player stops.
                    when (it as Int) {
                        0 -> stopPlay(playItem)
                        else -> stopPlay(-1)
                    }
                    notifyDataSetChanged()
                }
            })
        setHasStableIds(true)
    }

    /**
     * Position of the playing row, or -1 when nothing plays.
     */
    internal var playItem = -1
    /**
     * Ids are the positions themselves, matching the stable ids set in init.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.voicelist_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var mode = list[position]
        glide!!.load(mode.thumbUrl).into(holder.itemView.findViewById<ImageView>(R.id.voice_img))
        holder.itemView.findViewById<TextView>(R.id.voice_name).text = mode.name
        holder.itemView.findViewById<TextView>(R.id.count).text = mode.accessCountText
        // The tag records which position this view shows now; callbacks compare it so a recycled
        // view ignores another row's updates.
        holder.itemView.tag = position

        // Duration is scaled by 1000 before formatting, e.g. 95 becomes 95000.
        holder.itemView.findViewById<TextView>(R.id.end_time).text =
            PalmtourismUtils.toTime(mode.duration * 1000.toLong()!!)

        // Only the first bind of a position creates a player; its callbacks keep the holder from
        // that bind, so they rely on the tag check.
        if (!playMap.containsKey(position))
            playMap[position] = ViewControl.voicePlay(
                holder.itemView.findViewById<ImageView>(R.id.voice_play),
                mode.voiceUrl,
                {
                    if (holder.itemView.tag == position)
                        if (playItem == position)
                            holder.itemView.findViewById<ProgressBar>(R.id.progress)!!.max = it
                },
                {
                    // A value of -1 is ignored; any other value sets the progress bar and the
                    // elapsed-time text.
                    when (it) {
                        -1 -> {
                        }
                        else -> {
                            if (holder.itemView.tag == position)
                                if (playItem == position) {
                                    holder.itemView.findViewById<ProgressBar>(R.id.progress)!!.progress =
                                        it!!
                                    holder.itemView.findViewById<TextView>(R.id.start_time).text =
                                        PalmtourismUtils.toTime(it.toLong())
                                }
                        }
                    }

                },
                {
                    // True means playback began: record the position and report the play with
                    // objectid and the item's audioObjectId; false clears playItem.
                    if (it) {
                        playItem = position
                        context!!.runOnUiThread {
                            HttpManager.audiocount(objectid, mode.audioObjectId)
                        }
                    } else
                        playItem = -1
                    notifyDataSetChanged()
                })

        // Non-playing rows have their play button deselected on each bind.
        if (playItem != position)
            holder.itemView.findViewById<ImageView>(R.id.voice_play)!!.isSelected = false
    }

    // Stops and releases every player except the one at [position].
    fun stopPlay(position: Int) {
        // Each player in the map is visited through its position key.
        for ((i, player) in playMap) {
            if (i != position) {
                player.stop()
                player.release()
            }
        }
    }
}
