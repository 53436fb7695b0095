/*
 * Shows a nullable list of CulturalInnovationItem entries as RecyclerView rows, using the
 * inflater, context and onItemClickListener provided by BaseAdapter. The row count depends on
 * type: a nonzero type shows the whole list, and otherwise a single row. Binding joins the item's
 * areas into one line and wires the phone view. For items whose type is 10 it also fills in the
 * extra museum fields.
 */
package com.melnoto.palmtourism.ui.adapter.culturalinnovationlist

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CulturalInnovationItem
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.culturalinnovationlist_item_layout.view.*

class CulturalInnovationlistAdapter() : BaseAdapter() {
    // The default of 0 limits the adapter to one row. Any other value shows every entry of list.
    var type: Int = 0
    var list: ArrayList<CulturalInnovationItem>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(
                inflater!!.inflate(
                        R.layout.culturalinnovationlist_item_layout,
                        parent,
                        false
                )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // With type 0 and an empty list, getItemCount still reports one row. That row returns here
        // and keeps whatever it showed before.
        if (list.isNullOrEmpty()) {
            return
        }
        val mode = list!![position]

        if(mode.areas.isNotEmpty()){
            // The areas are joined with three spaces between them and none before the first, so
            // ["A", "B", "C"] becomes "A   B   C".
            var addStr = ""
            for (i in 0 until mode.areas.size) {
                addStr += if (i == 0) {
                    mode.areas[i]
                } else {
                    "   " + mode.areas[i]
                }
            }
            viewHolder.itemView.address_area.text = addStr
        } else {
            viewHolder.itemView.address_area.text = ""
        }

        viewHolder.itemView.address.text = mode.address
        // A non-empty phone string hands phonenum to ViewControl.playPhone. Otherwise tapping
        // phonenum only shows a tip saying the number is empty.
        if (!AbStrUtil.isEmpty(mode.phone.toString())) {
            ViewControl.playPhone(
                context!!,
                viewHolder.itemView.phonenum, mode.phone
            )
        } else {
            viewHolder.itemView.phonenum.setOnClickListener {
                ToastUtil.showTip(
                    context!!,
                    "电话号码为空"
                )
            }
        }

        // museumInfo is read only for type 10. Those rows show the two extra views, and their name
        // gets natureInfo in parentheses, so name "X" and natureInfo "Y" give "X(Y)".
        if(mode.type != 10){
            viewHolder.itemView.chenglie.visibility =  View.GONE
            viewHolder.itemView.store.visibility  = View.GONE
            viewHolder.itemView.name.text = mode.name
        }else{
            viewHolder.itemView.chenglie.visibility =  View.VISIBLE
            viewHolder.itemView.store.visibility  = View.VISIBLE
            viewHolder.itemView.name.text = mode.name+"("+ mode.museumInfo.natureInfo+")"

            viewHolder.itemView.chenglie.text = "基本成列: "+mode.museumInfo.baseInfo
            viewHolder.itemView.store.text = "主要藏品: "+mode.museumInfo.mainInfo
        }

        // The listener reports the position captured at bind time. Nothing is called when no
        // onItemClickListener is set.
        viewHolder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.click(
                    it,
                    position
                )
            }
        }
    }

    // With type 0 only a single item is shown
    override fun getItemCount(): Int {
        // If list has 4 entries, type 2 gives 4 rows and type 0 gives 1 row. A null list gives 0
        // rows.
        return if (list != null && type != 0) {
            list!!.size
        } else if (list != null) {
            1
        } else {
            0
        }
    }

    // Lets callers pass the list at creation while type keeps its default of 0.
    constructor(list: ArrayList<CulturalInnovationItem>?) : this() {
        this.list = list
    }
}
