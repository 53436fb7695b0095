/*
 * Shows a list of AccessType entries as text tags in a RecyclerView, each row inflated from
 * R.layout.textview and labelled with the entry's value. The adapter-wide `type` picks one styling
 * branch in onBindViewHolder for every row. Only type 2 keeps state: the selected index `choose`,
 * which its click handler updates before redrawing all rows and forwarding the click to
 * onItemClickListener. Errors inside a branch are caught and ignored, so the row keeps its text
 * and whatever styling was applied before the failure.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbViewUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.AccessType
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class TagsAdapter : BaseAdapter {
    /**
     * Holds the caller's list object itself, so changes made to it elsewhere show after a notify
     * call.
     */
    var list: ArrayList<AccessType> = ArrayList()
    /**
     * Selects the styling branch: 0 is a yellow outline, 1 and 4 are filled with the entry's
     * color, 2 is selectable, 3 is a fill plus a description and 5 is a green outline; any other
     * value applies no styling.
     */
    var type = 0

    constructor(list: ArrayList<AccessType>) {
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = list[position]
        val textView = holder.itemView.findViewById<TextView>(R.id.text)
        textView.text = bean.value
        when (type) {
            // Color.parseColor throws on a color string it cannot read, and the catch then skips
            // both the white text and the fill.
            1 -> try {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(Color.parseColor(bean.color))
                textView.setTextColor(context!!.resources.getColor(android.R.color.white))
                textView.background = gradientDrawable
            } catch (e: Exception) {

            }
            // Single choice: the row whose position equals choose is drawn selected with white
            // text and the others gray. The horizontal padding is 10dp converted to pixels, while
            // the vertical 5 is raw pixels.
            2 -> try {
                textView.setBackgroundResource(R.drawable.selector_tag)
                textView.textSize = 14f
                val padding = AbViewUtil.dp2px(context, 10f)
                textView.setPadding(padding, 5, padding, 5)
                textView.isSelected = (position == choose)
                if (position == choose) {
                    textView.setTextColor(context!!.resources.getColor(android.R.color.white))
                } else {
                    textView.setTextColor(context!!.resources.getColor(R.color.text_gray))
                }
                // The listener keeps the position from this bind, and notifyDataSetChanged rebinds
                // every row so the old selection loses its selected state.
                textView.setOnClickListener {
                    choose = position
                    notifyDataSetChanged()
                    if (onItemClickListener != null) onItemClickListener!!.click(it, position)
                }
            } catch (e: Exception) {

            }
            // A color that Color.parseColor rejects is caught here as in type 1, and the rest of
            // this branch is skipped. The layout must also contain R.id.textview.
            3 -> try {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(Color.parseColor(bean.color))
                textView.setTextColor(context!!.resources.getColor(android.R.color.white))
                textView.background = gradientDrawable
                holder.itemView.findViewById<TextView>(R.id.textview).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.textview).text = bean.desc
            } catch (e: Exception) {

            }
            4 -> try {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(Color.parseColor(bean.color))
                textView.setTextColor(context!!.resources.getColor(android.R.color.white))
                textView.background = gradientDrawable
                textView.textSize = 13f
            } catch (e: Exception) {

            }
            5 -> try {
                val gradientDrawable = GradientDrawable()
                // setStroke takes pixels, so this border is 1px wide, unlike the 1dp border in
                // type 0.
                gradientDrawable.setStroke(1, context!!.resources.getColor(R.color.green))
                textView.setTextColor(context!!.resources.getColor(R.color.text_gray))
                textView.background = gradientDrawable
                textView.textSize = 12f
            } catch (e: Exception) {

            }
            0 -> try {
                val shape = GradientDrawable()
                shape.setStroke(AbViewUtil.dp2px(context, 1f), Color.parseColor("#FFDC02"))
                textView.background = shape
                textView.setTextColor(Color.parseColor("#FFDC02"))
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Starts at 0, so the first tag shows as selected before any click under type 2.
     */
    private var choose = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.textview, parent, false))
    }

}
