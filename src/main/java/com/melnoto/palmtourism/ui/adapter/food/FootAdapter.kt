/*
 * Base adapter that adds one footer row after the data rows and shows a loading or a finished
 * state in it. Subclasses keep count in step with their data and supply creatdVH and bindVH.
 * Positions below count go to those methods, and the last position goes to the footer through the
 * LOADMORE view type. Changing isFinsh refreshes only the footer.
 */
package com.melnoto.palmtourism.ui.adapter.food

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

abstract class FootAdapter : BaseAdapter() {
    val LOADMORE = -1
    /**
     * Must match the subclass's data size, because it alone decides getItemCount and which
     * position is the footer.
     */
    var count = 0 //数据数量
    var isFinsh = false
        set(value) {
            field = value
            // itemCount is either 0 or count + 1, so this holds only when there is data, and so a
            // footer, to refresh. With count 0 nothing is notified.
            if (itemCount > 1) {
                notifyItemChanged(itemCount - 1)
            }
        }

    override fun getItemCount(): Int {
        // With count 3 this gives 4: positions 0 to 2 are data rows and position 3 is the footer.
        // With no data, the footer is not shown either.
        return if (count > 0) count + 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val holder = when (viewType) {
            LOADMORE -> {
                val footView = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
                if (isFinsh) {
                    footView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                    footView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
                } else {
                    footView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                    footView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
                }
                CustomVhoder(footView)
            }
            else -> {
                creatdVH(parent, viewType)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // The footer position is left out, so a tap on the loading or finished row never
            // reaches the listener.
            if (onItemClickListener != null && position < itemCount - 1) {
                onItemClickListener!!.click(holder.itemView, position);
            }

        }
        if (position < itemCount - 1) {
            bindVH(holder, position)
        } else {
            // The state is set again on bind because a recycled footer holder may have been
            // created under the other isFinsh value.
            if (isFinsh) {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < count) super.getItemViewType(position) else LOADMORE
    }


    abstract fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun bindVH(holder: RecyclerView.ViewHolder, position: Int)


}
