/*
 * Fills a strip of MustGoView cards from a list of ScenicSpot, each card sized to a fixed fraction
 * of the screen width. setList swaps the whole list and redraws. A tap on a card starts
 * AttractionsDetailActivity with the spot's fromObjectId as "id".
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.data.mode.ScenicSpot
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.widget.MustGoView
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * The "人气" strip: popular spots with picture, name and rank; a tap opens the spot.
 */
class AttractionPushRqAdapter : BaseAdapter() {
    private var list = ArrayList<ScenicSpot>()

    fun setList(list: ArrayList<ScenicSpot>) {
        // The given list is kept by reference, and every row is redrawn.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // A card is the screen width divided by 3.2; for example, 1080px gives 337px, so about
        // three cards and part of a fourth fit across.
        val width = (parent.context.resources.displayMetrics.widthPixels / 3.2).toInt()
        return CustomVhoder(MustGoView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list[position]
        val view = holder.itemView as MustGoView
        glide!!.load(mode.thumbnail).into(view.img!!)
        view.text?.text = mode.name
        // The spot's sort value is shown as its rank.
        view.xh?.text = mode.sort
        view.setOnClickListener { context!!.startActivity<AttractionsDetailActivity>("id" to mode.fromObjectId) }
    }
}
