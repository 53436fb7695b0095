/*
 * Binds a RecyclerView of voice-guide rows. Each VoiceGuideTypeMode row is either a banner
 * carousel or a scenic-spot audio row, picked by the ordinal of its HomeTypes value. For an audio
 * row, the first audio gets a main MP3RadioStreamPlayer stored in playMap under the row's
 * position, and the remaining audios go into a nested horizontal VoiceItemAdapter kept in
 * playMapAll. When a main player starts, playItem records its row, all nested players are stopped,
 * and the whole list is rebound so only that row shows its progress bar and selected state; a STOP
 * event, stopPlay and destoryPlay let outside code halt or release the main players.
 */
package com.melnoto.palmtourism.ui.adapter.voices

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.abase.util.AbStrUtil
import com.abase.util.AbViewUtil
import com.abase.util.Tools
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Audio
import com.melnoto.palmtourism.data.mode.AudioListMode
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.type.VoiceGuideTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.piterwilson.audio.MP3RadioStreamPlayer
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import kotlinx.android.synthetic.main.voiceguide_item_layout.view.*
import kotlinx.android.synthetic.main.voiceguidetop_item_layout.view.*

class VoiceGuideAdapter() : BaseAdapter() {
    // Nested per-row adapters keyed by adapter position; only the first adapter stored for a
    // position is kept.
    val playMapAll = HashMap<Int, VoiceItemAdapter>()
    // Main players keyed by adapter position; once a key is present, later binds of that position
    // skip creating a player.
    val playMap = HashMap<Int, MP3RadioStreamPlayer>()
    // The voice_play view of each row with a player, deselected by stopPlay when that row's player
    // is stopped.
    private val playView = HashMap<Int, View>()
    // Position of the row whose main player last reported a start, or -1 when none has.
    private var playItem = -1
    // Set on the first audio-row bind so repeated binds register the event bus listener only once.
    private var stopSubscribed = false
    var list: ArrayList<VoiceGuideTypeMode>? = null

    enum class HomeTypes{
        BANNER,LIST
    }

    // getItemCount, onBindViewHolder and getItemViewType all dereference list with !!, so it must
    // be set before the adapter is attached.
    constructor(list:ArrayList<VoiceGuideTypeMode>):this(){
        this.list=list
    }
    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = list!![position]
        when (item.type) {
            HomeTypes.BANNER -> {
                val list = item.mode as ArrayList<ImgAdMode>
                val itemView = holder.itemView
                val layoutParams = itemView.banner.layoutParams
                // Banner height is two fifths of element [0] of getScreenWH, using integer
                // division: 1080 gives 1080 / 5 * 2 = 432.
                layoutParams.height = Tools.getScreenWH(this.context!!)[0] / 5 * 2
                itemView.layoutParams = layoutParams

                // setBanner runs before the indicator is wired, because the indicator attaches to
                // the ViewPager inside the banner view.
                ViewControl.setBanner(list, itemView.banner, null, glide!!)
                itemView.indicator.setType(1)
                itemView.indicator.setViewPager(itemView.banner.findViewById<ViewPager>(R.id.bannerViewPager))

            }
            HomeTypes.LIST -> {
                val mode = item.mode as AudioListMode
                val itemView = holder.itemView
                itemView.name.text=mode.name
                itemView.jl.text="  "+mode.distanceText
                itemView.city.text=mode.subAreas
                // The play count comes from the first audio's accessCount and falls back to 0 when
                // the audio list is null or empty.
                itemView.count.text="("+(mode.audioTourist.audio?.firstOrNull()?.accessCount?:0)+"次播放)"

                // The level label is shown, with a suffix appended, only when the text is
                // non-empty; otherwise it is hidden so recycled views drop an old label.
                if (!AbStrUtil.isEmpty(mode.levelText.toString())){
                    itemView.level.text=mode.levelText+"景区"
                    itemView.level.visibility=View.VISIBLE
                }else{
                    itemView.level.visibility=View.GONE
                }
                glide!!.load(mode.audioTourist.cover.url).into(itemView.icon)
                (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    // Only the last row gets a 10dp bottom margin; every other row is reset to 0
                    // because recycled views keep their previous params.
                    if (position==itemCount-1){
                        this.bottomMargin= AbViewUtil.dp2px(context, 10f)
                    }else{
                        this.bottomMargin=0
                    }
                }
                try {
                    // Subscribes to STOP once per adapter. A
                    // payload of 0 stops every player except the row in playItem; any other value
                    // stops them all.
                    if (!stopSubscribed){
                        stopSubscribed = true
                        WjEventBus.getInit().subscribe(EventCodes.STOP,Int::class.java, object : EventLister<Any> {
                            override fun postResult(it: Any?) {
                                if (it as Int == 0){
                                    stopPlay(playItem)
                                }else{
                                    stopPlay(-1)
                                }

                            }
                        })
                    }
                }catch (e:Exception){

                }
                // The second-to-last row gets a white background and every other row gets orange2.
                if (position==itemCount-2){
                    itemView.setBackgroundResource(R.color.white)
                }else{
                    itemView.setBackgroundResource(R.color.orange2)
                }
                itemView.recy_list.setItemViewCacheSize(20)
                // Player setup is skipped when the row has no audio or already has a player at
                // this position; the selection state below still runs on every bind.
                if (mode.audioTourist.audio==null || mode.audioTourist.audio.isEmpty() || playMap.containsKey(position)){
                }else{

                        val listAll = ArrayList<Audio>()
                        // The first audio is the main track and the rest fill the nested list.
                        // With five audios, listAll holds audios 1 to 4; with one audio, the
                        // nested list and its divider are hidden.
                        if (mode.audioTourist.audio.size>1){
                            listAll.addAll(mode.audioTourist.audio)
                            listAll.removeAt(0)
                            val adapter = VoiceItemAdapter(listAll,mode.objectId?:"")
                            adapter.type = 1
                            adapter.listPosition=position
                            adapter.onItemClickListener=onItemClickListener
                            itemView.recy_list.adapter = adapter
                            itemView.recy_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            if (!playMapAll.containsKey(position)){
                                playMapAll[position]=adapter
                            }

                            itemView.view.visibility=View.VISIBLE
                            itemView.recy_list.visibility=View.VISIBLE
                        }else {
                            itemView.view.visibility=View.GONE
                            itemView.recy_list.visibility=View.GONE
                        }
                    // image1 appears only when there are more than four audios, for example five.
                    if (mode.audioTourist.audio.size>4){
                        itemView.image1.visibility=View.VISIBLE
                    }else{
                        itemView.image1.visibility=View.GONE
                    }

                    // The first callback sets the progress bar maximum from the value it receives.
                    // The last callback gets true on start, which makes this row playItem and
                    // stops every nested player with -1. It gets false otherwise, which clears
                    // playItem. Either way, the full rebind updates every visible row's bar and
                    // selection.
                    val player1 = ViewControl.voicePlay(itemView.voices_play_img, mode.audioTourist.audio[0]!!.voiceUrl, {
                        itemView.rll.max=it
                    }, {
                    }) {
                        if (it) {
                            playItem=position
                            itemView.rll.visibility=View.VISIBLE
                            playMapAll.values.forEach {
                                it.stopPlay(-1)

                            }
                        } else {
                            itemView.rll.visibility=View.GONE
                            playItem=-1
                        }
                        notifyDataSetChanged()
                    }
                    // Storing the player and its view by position lets stopPlay and destoryPlay
                    // reach them after the row scrolls away.
                    playMap[position]=player1
                    playView[position] = itemView.voice_play
                }
                // This runs on each bind so a recycled view takes on the playing state of the row
                // it now shows.
                if (playItem!=position){
                    itemView.rll.visibility=View.GONE
                    itemView.voice_play.isSelected=false
                }else{
                    itemView.rll.visibility=View.VISIBLE
                    itemView.voice_play.isSelected=true
                }

            }
        }
    }

    // Looks up every key in playMap. A player is stopped and released only while Playing or
    // Retrieving, and the key equal to position is left alone. -1 exempts none.
    fun stopPlay(position: Int) {
        for (i in playMap.keys) {
            if (i!=position)
                playMap[i]!!.apply {
                    if (this.state==MP3RadioStreamPlayer.State.Playing||this.state==MP3RadioStreamPlayer.State.Retrieving){
                        playMap[i]!!.stop()
                        playMap[i]!!.release()
                        playView[i]!!.isSelected=false
                    }

                }
        }
    }

    // Stops and releases every main player whose state is non-null, whichever row is playing; it
    // leaves playView selection and playItem unchanged.
    fun destoryPlay(){
        for (i in playMap.keys) {
            playMap[i]!!.apply {
                if (this.state!=null){
                    playMap[i]!!.stop()
                    playMap[i]!!.release()
                }
            }
        }
    }

    // viewType is the HomeTypes ordinal returned by getItemViewType: BANNER inflates the top
    // layout and LIST inflates the item layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val holder: RecyclerView.ViewHolder
        holder = if (HomeTypes.values()[viewType] == HomeTypes.BANNER) {
            val view = inflater!!.inflate(R.layout.voiceguidetop_item_layout, parent, false)
            CustomVhoder(view)

        } else if (HomeTypes.values()[viewType] == HomeTypes.LIST) {
            val view = inflater!!.inflate(R.layout.voiceguide_item_layout, parent, false)
            CustomVhoder(view)

        } else {
            val view = inflater!!.inflate(R.layout.hometop_item_layout, parent, false)
            CustomVhoder(view)

        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // The row's type must be non-null; its ordinal indexes HomeTypes.values() in
        // onCreateViewHolder.
        return list!![position].type!!.ordinal
    }
}
