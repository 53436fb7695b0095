/*
 * Binds HotelDataItem entries into a RecyclerView of cards with an image, name, distance and an
 * optional price, and opens OldHotelDetailActivity for the tapped hotel. The list comes from the
 * secondary constructor or from assigning the list property. The display mode should be set
 * through setType before binding, because onBindViewHolder reads type on every bind to decide
 * whether line1 and the price are visible. Rows past the end of the list are created but get no
 * data or click handler.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.HotelDataItem
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import kotlinx.android.synthetic.main.hotel_item_layout.view.*

import java.util.ArrayList

class HotelPushAdapter() : BaseAdapter() {

    init {
        // Item ids are declared unstable, so RecyclerView does not match rows by getItemId when
        // the data changes.
        setHasStableIds(false)
    }

    var list = ArrayList<HotelDataItem>()

    constructor(list: ArrayList<HotelDataItem>) : this() {
        this.list = list
    }


    var type = 0

    /**
     * Returns the adapter itself so the call can be chained after construction; it does not
     * refresh rows that are already shown.
     */
    fun setType(typeInt: Int):HotelPushAdapter {
        this.type = typeInt
        return this
    }

    fun setType_2(typeInt: Int) = setType(typeInt)

    // While the list is empty, 5 empty items are shown as placeholders
    override fun getItemCount() = if (list.size > 0) list.size else 5

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position >= list.size)
            return;
        val mode = list[position]
        // type 0 hides line1, type 1 shows it, any other type shows it and hides the price
        when (type) {
            0 -> holder.itemView.line1.visibility = View.GONE
            1 -> holder.itemView.line1.visibility = View.VISIBLE
            else -> {
                holder.itemView.line1.visibility = View.VISIBLE
                holder.itemView.priced.visibility = View.GONE
            }
        }
        ImageLoaderUtils.display(context, holder.itemView.image, mode.thumbnail)
        holder.itemView.name.text = mode.name
        // The price is shown only for types 0 and 1, so a non-0/1 type keeps it hidden.
        if (mode.minTicketPrice != null && (type == 0 || type == 1)) {
            holder.itemView.priced.visibility = View.VISIBLE
            holder.itemView.priced.text =
                if (mode.avgTicketPrice > 0) {
                    Html.fromHtml("<font color='#8A84D7'>￥" + mode.avgTicketPrice + "</font> 起")
                } else
                    Html.fromHtml("<font color='#8A84D7'>￥" +
                            mode.minTicketPrice + "</font> 起")
        } else holder.itemView.priced.visibility = View.GONE
        holder.itemView.distance.text = mode.distanceText
        holder.itemView.setOnClickListener {
            // The detail screen receives id as fromObjectId, or as objectId when fromObjectId is
            // null.
            AnkoInternals.internalStartActivity(context!!, OldHotelDetailActivity::class.java,
                    arrayOf("id" to (mode.fromObjectId
                    ?: mode.objectId)))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.hotel_item_layout, parent
                , false)
        return CustomVhoder(view)
    }
}
