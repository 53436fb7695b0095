/*
 * Binds FamilyTrip entries to rows showing a thumbnail, a name, and view and comment counts, and
 * remembers which row was clicked last. A click stores that position in choose, increments the
 * item's browseCount, updates its label and passes the click on to onItemClickListener. The JQPLCG
 * listener set up in the no-argument constructor then uses choose to increment that same item's
 * commentCount and redraw only its row. This keeps both counts current without reloading the list.
 */
package com.melnoto.palmtourism.ui.adapter.recommend

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FamilyTrip
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class FamilyTravelAdapter:BaseAdapter {

    var list = ArrayList<FamilyTrip>()
    /**
     * -1 means no row has been clicked yet, and the event listener ignores events until a click
     * sets a real position.
     */
    var choose=-1;
    constructor(){

        WjEventBus.getInit().remove(EventCodes.JQPLCG)

        // A successful comment post bumps the comment count of the last clicked item
        WjEventBus.getInit().subscribe(EventCodes.JQPLCG,Int::class.java,object :EventLister<Any>{
            override fun postResult(t: Any) {
                if (choose!=-1){
                    var item=list[choose]
                    item.commentCount++;
                    notifyItemChanged(choose)
                }
            }
        })
    }

    /**
     * Delegating to this() means the event subscription is also set up when a list is passed in.
     */
    constructor(list: ArrayList<FamilyTrip>):this(){
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var mode=list.get(position)
        ImageLoaderUtils.display(context,holder.itemView.findViewById(R.id.image),mode.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.name).text=mode.name
        holder.itemView.findViewById<TextView>(R.id.browseCount).text="${mode.browseCount}浏览"
        holder.itemView.findViewById<TextView>(R.id.commentCount).text="${mode.commentCount}评论"
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(it: View?) {
                choose=position
                mode.browseCount++;
                // The label is written directly on this row's view, so the new count shows at once
                // without rebinding.
                holder.itemView.findViewById<TextView>(R.id.browseCount).text="${mode.browseCount}浏览"
                onItemClickListener?.click(it!!,position)
            }
        })




    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var view=inflater!!.inflate(R.layout.cd_recommend_travel_family_item,parent,false)
        return CustomVhoder(view)
    }
}
