package com.melnoto.palmtourism.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.data.mode.ChenDuMode
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.data.mode.HotelDataItem
import com.melnoto.palmtourism.data.mode.LeisureItem
import com.melnoto.palmtourism.data.mode.PlayerPushType
import com.melnoto.palmtourism.data.mode.index.scenic.IndexWisdomScenic
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.dueeeke.videoplayer.exo.ExoMediaPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.sunfusheng.marqueeview.MarqueeView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class ChendDuListAdapter : FootAdapter {
    var list: ArrayList<ChenDuMode>? = null
    var indexWisdomScenic: IndexWisdomScenic? = null
    var businessnotice: MarqueeView? = null
    var activityslistadapter: ActivitysItemAdapter? = null

    constructor() {
    }

    constructor(list: ArrayList<ChenDuMode>) : this() {
        this.list = list
    }

    var playerPushTypes: ArrayList<PlayerPushType> = arrayListOf()
    var foodList: ArrayList<FoodItem> = arrayListOf()
    var hotelPushList: ArrayList<HotelDataItem> = arrayListOf()
    var relaxRelaxEntertainList: ArrayList<LeisureItem> = arrayListOf()
    var liveType: ArrayList<PlayerPushType> = arrayListOf()
    var videoView_travel: VideoView<ExoMediaPlayer>? = null
    var videoView: VideoView<ExoMediaPlayer>? = null
    var videoHolder: RecyclerView.ViewHolder? = null
    var travelActivityUrl = " "
    var videoUrl: String? = null
    override fun getItemCount(): Int {
        // Throws NullPointerException if list was never set, as after the no-arg constructor;
        // count is refreshed from list before delegating to super.
        count = list!!.size
        return super.getItemCount()
    }

    private var recySpace = RecyclerSpace(20)

    /**
     * 将assets目录下的文件复制到缓存目录（已存在则跳过），返回缓存文件路径
     */
    fun getAssetsFile(context: Context, fileName: String?): String? {
        val file = File(context.cacheDir, fileName)
        // An existing cache file is reused without comparing it to the asset, so a partial copy
        // left by an earlier failure is returned as is.
        if (!file.exists()) {
            try {
                val `in`: InputStream = context.assets.open(fileName)
                try {
                    val out = FileOutputStream(file)
                    try {
                        val buffer = ByteArray(1024)
                        var readBytes: Int
                        // read() returns -1 at end of stream, ending the loop; writing only
                        // readBytes keeps the last short chunk exact.
                        while (`in`.read(buffer).also { readBytes = it } > 0) {
                            out.write(buffer, 0, readBytes)
                        }
                    } finally {
                        out.close()
                    }
                } finally {
                    `in`.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file.absolutePath
    }

}
