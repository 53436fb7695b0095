/*
 * Shows service entries, each with a name and a drawable resource id for its icon. A tap picks a
 * screen by the entry's displayed name, and names without a matching case open nothing. The item
 * click listener is called on every tap, after any screen has been started.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttartionsMode
import com.melnoto.palmtourism.ui.activity.ScenicTourActivity
import com.melnoto.palmtourism.ui.activity.VoicesGuideActivity
import com.melnoto.palmtourism.ui.activity.comm.TouristComplaintsActivity
import com.melnoto.palmtourism.ui.activity.findtravelagency.FindTravelAgencyActivity
import com.melnoto.palmtourism.ui.activity.qa.QAListActivity
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * The service icon grid: icon and name; the services that have a screen open it.
 */
class RecommendAdapter(private val list: ArrayList<AttartionsMode>) : BaseAdapter() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.attartions_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list[position]
        holder.itemView.findViewById<TextView>(R.id.attractions_name).text = mode.name
        // img is a drawable resource id, not a URL.
        holder.itemView.findViewById<ImageView>(R.id.attractions_icon).setImageResource(mode.img)
        holder.itemView.setOnClickListener {
            val context = context!!
            // The match is on the exact displayed name, so renaming an entry in the data changes
            // which screen, if any, it opens.
            when (mode.name) {
                "景区直播" -> context.startActivity<LiveVideoActivity>()
                "景区导览" -> context.startActivity<ScenicTourActivity>()
                "语音导游" -> context.startActivity<VoicesGuideActivity>()
                "找旅行社" -> context.startActivity<FindTravelAgencyActivity>()
                "旅游问答" -> context.startActivity<QAListActivity>()
                "旅游投诉" -> context.startActivity<TouristComplaintsActivity>()
            }
            // Runs for every entry, matched or not.
            onItemClickListener?.click(it, position)
        }
    }
}
