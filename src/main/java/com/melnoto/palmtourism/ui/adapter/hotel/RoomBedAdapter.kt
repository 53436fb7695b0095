/*
 * Shows guesthouse rooms as rows: thumbnail, name, room and toilet counts, type and area,
 * capacity, and bed type and size. Tapping a row opens the hotel detail screen with that item's
 * objectId under "id". Two caller-set labels appear unchanged on every row. The row count comes
 * from count rather than from the list directly.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.RoomItem
import com.melnoto.palmtourism.ui.activity.hotel.HomeHotelDetailActivity
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class RoomBedAdapter(var list: ArrayList<RoomItem>) : BaseAdapter() {

    /**
     * Shared by all rows; a new value shows only on rows bound after the change.
     */
    var canCookDinnerName  = ""
    var canIncreasePersonName = ""

    /**
     * Taken once from list.size when the adapter is built. Items added to list later stay hidden
     * until count is reassigned. If count is larger than list.size, list.get throws
     * IndexOutOfBoundsException during binding.
     */
    var count  = list.size


    override fun getItemCount(): Int {
        return count
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = list.get(position)
        glide!!.load(data.thumbnail).into(holder.itemView.findViewById<ImageView>(R.id.hotal_icon))
        holder.itemView.findViewById<TextView>(R.id.hotal_name).text = data.name
        holder.itemView.findViewById<TextView>(R.id.text).text = "${data.roomNum}室 ${data.toiletNum}卫"
        holder.itemView.findViewById<TextView>(R.id.text1).text = "${data.guesthouseType.name}/${data.area}㎡"
        holder.itemView.findViewById<TextView>(R.id.text2).text = canCookDinnerName
        // Example: drawingRoomNum 4 and bedNum 2 give "可住4人 2床".
        holder.itemView.findViewById<TextView>(R.id.text3).text = "可住${data.drawingRoomNum}人 ${data.bedNum}床"
        // Example: bedSpecification 1.8 gives "(1.8米)1张"; the bed count is always written as one.
        holder.itemView.findViewById<TextView>(R.id.text4).text = "${data.bedType.name}(${data.bedSpecification}米)1张"
        holder.itemView.findViewById<TextView>(R.id.text5).text = canIncreasePersonName

        holder.itemView.setOnClickListener {
            context!!.startActivity<HomeHotelDetailActivity>("id" to data.objectId)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.roombed_item_layout, parent, false))
    }

}
