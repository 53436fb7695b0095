/*
 * Shows store rows and a trailing load-more footer in one RecyclerView, choosing the layout from
 * each item's StoreTypes value. getItemViewType returns the type's ordinal and onCreateViewHolder
 * maps it back through StoreTypes.values(), so the enum's order fixes the view type numbers. The
 * bj and isFinsh setters both call notifyDataSetChanged, so changing either one rebinds every row.
 * bj drives the checkbox selection mode and the hasChoose list, and isFinsh drives the footer's
 * loading or finished state.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.StoreTypeMode
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class StoreAdapter : BaseAdapter {


    /**
     * Order matters here: HOTEL is view type 0 and LOADMORE is view type 1.
     */
    enum class StoreTypes {
        HOTEL,
        LOADMORE
    }


    var list: ArrayList<StoreTypeMode> = ArrayList()

    // 0: hide choose view, 1: show choose view, 2: check all, 3: uncheck all
    var bj = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Holds adapter positions, not item ids. It is filled only while bj is 2 and emptied row by
     * row while bj is 3, and only rows that are actually bound take part.
     */
    var hasChoose: ArrayList<Int> = ArrayList()

    var isFinsh = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var recySpace: RecyclerSpace? = null

    constructor()

    constructor(list: ArrayList<StoreTypeMode>) : this() {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)

        return if (StoreTypes.values()[viewType] == StoreTypes.LOADMORE) {
            val view = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
            // The footer's loading or finished state is applied when the holder is created.
            // Binding updates it as well.
            if (isFinsh) {
                view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }
            CustomVhoder(view)
        } else {
            CustomVhoder(
                inflater!!.inflate(
                    R.layout.store_item_layout,
                    parent,
                    false
                )
            )
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Throws if an item's type is null, so each item must carry a type.
        return list[position].type!!.ordinal
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val mode = list!![position]

        val layoutIv = holder.itemView.findViewById<View>(R.id.choose)

        // Modes 2 and 3 leave the choose view's visibility as it was. Rows that never scroll into
        // view are neither added to nor removed from hasChoose.
        when (bj) {
            0 -> {
                layoutIv.visibility = View.GONE
            }
            1 -> {
                layoutIv.visibility = View.VISIBLE
            }
            2 -> {
                (holder.itemView.findViewById<View>(R.id.choose_) as CheckBox).isChecked = true
                // Positions are added when a row is bound while bj is 2, once per position.
                if (!hasChoose.contains(position)) hasChoose.add(position)
            }
            3 -> {
                (holder.itemView.findViewById<View>(R.id.choose_) as CheckBox).isChecked = false
                // On a list of Int this removes the value equal to position, not the element at
                // that index. A value that is absent is ignored.
                hasChoose.remove(position)
            }
        }

        when (mode.type) {
            StoreTypes.HOTEL -> {
                // HOTEL items must carry a String in mode, or the cast throws.
                holder.itemView.findViewById<TextView>(R.id.title).text = mode.mode as String
            }
            StoreTypes.LOADMORE -> {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility =
                    if (isFinsh) View.GONE else View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility =
                    if (isFinsh) View.VISIBLE else View.GONE
            }
        }


    }


}
