/*
 * Binds hotel_item_layout rows in a RecyclerView from a list of LeisureItem, showing each item's
 * thumbnail, name and distance text. Tapping a row opens LeiSureDetailActivity with that item's
 * id. The type field, set through the chainable setType_2, controls whether line1 shows on every
 * bind. While the list is empty, five rows are created but left unfilled.
 */
package com.melnoto.palmtourism.ui.adapter.leisure

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.LeisureItem
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import kotlinx.android.synthetic.main.hotel_item_layout.view.*

class LeisurePushAdapter:BaseAdapter{

    var list:ArrayList<LeisureItem> = ArrayList()
    constructor():super()
    constructor (list: ArrayList<LeisureItem>):this(){
        this.list = list
    }

    // 0 hides line1, 1 shows it, and any other value shows line1 and hides priced.
    var type = 0

    // Returns the same adapter so it can be chained after construction. It takes effect on the
    // next bind.
    fun setType_2(typeInt:Int):LeisurePushAdapter{
        this.type = typeInt
        return this;
    }

    // Shows placeholder rows while the list is still empty
    override fun getItemCount(): Int {
        return if(list.size >0) list.size else 5
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Needed because getItemCount reports 5 for an empty list: positions 0 to 4 then return
        // here and keep their inflated layout.
        if(position >= list.size){
            return
        }
        val mode = list[position]

        when(type){
            0->{
                holder.itemView.line1.visibility = View.GONE
            }
            1->{
                holder.itemView.line1.visibility = View.VISIBLE
            }
            else->{
                holder.itemView.line1.visibility = View.VISIBLE
                holder.itemView.priced.visibility = View.GONE
            }
        }


        ImageLoaderUtils.display(context,holder.itemView.image,mode.thumbnail)

        holder.itemView.name.text = mode.name

        //酒店的价格?
        holder.itemView.priced.visibility = View.GONE

        holder.itemView.distance.text = mode.distanceText

        holder.itemView.setOnClickListener {

            // Block repeated taps for a short moment
            holder.itemView.isEnabled= false
            holder.itemView.postDelayed(object :Runnable{
                override fun run() {
                    holder.itemView.isEnabled = true
                }
            },500)
            // Sends fromObjectId when it is non-null, otherwise objectId, so an item with
            // fromObjectId "a" and objectId "b" opens "a".
            context!!.startActivity<LeiSureDetailActivity>("id" to (mode.fromObjectId ?: mode.objectId))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.hotel_item_layout,parent,false))
    }

}
