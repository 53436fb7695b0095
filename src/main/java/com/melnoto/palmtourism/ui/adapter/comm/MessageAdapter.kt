/*
 * Builds each message row in code: an 8dp red dot, then a column with a bold one-line title and a
 * grey text of up to two lines. Binding reaches these views by child index, so the order of the
 * addView calls when creating a row must match the getChildAt indices used when binding it.
 * setList replaces the list the rows are read from, and list exposes that same list.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.data.mode.PushLisData
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * Push messages: title, text, and a red dot while unread.
 */
class MessageAdapter : BaseAdapter() {
    private var items = ArrayList<PushLisData>()
    private var finsh = false
    private var type = 0

    /**
     * Returns the live list, not a copy; changes made through it show only when the rows are next
     * bound.
     */
    val list: ArrayList<PushLisData>
        get() = items

    fun setList(list: ArrayList<PushLisData>) {
        items = list
        notifyDataSetChanged()
    }

    fun setFinsh(finsh: Boolean) {
        this.finsh = finsh
    }

    fun setType(type: Int) {
        this.type = type
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val context = parent.context
        val dp = context.resources.displayMetrics.density
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding((15 * dp).toInt(), (12 * dp).toInt(), (15 * dp).toInt(), (12 * dp).toInt())
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Child 0 of the row is the unread dot, and child 1 is the text column.
        row.addView(View(context).apply {
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.RED) }
        }, LinearLayout.LayoutParams((8 * dp).toInt(), (8 * dp).toInt()).apply { rightMargin = (10 * dp).toInt() })
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        texts.addView(TextView(context).apply {
            setTextColor(Color.parseColor("#333333"))
            textSize = 15f
            typeface = Typeface.DEFAULT_BOLD
            maxLines = 1
        })
        texts.addView(TextView(context).apply {
            setTextColor(Color.parseColor("#999999"))
            textSize = 13f
            maxLines = 2
        })
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return CustomVhoder(row)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = items[position]
        val row = holder.itemView as LinearLayout
        // INVISIBLE keeps the dot's space and margin, so titles line up whether a message is read
        // or not.
        row.getChildAt(0).visibility = if (mode.isRead) View.INVISIBLE else View.VISIBLE
        val texts = row.getChildAt(1) as LinearLayout
        (texts.getChildAt(0) as TextView).text = mode.title
        (texts.getChildAt(1) as TextView).text = mode.content
        // The listener gets the position the row was bound at.
        row.setOnClickListener { onItemClickListener?.click(it, position) }
    }
}
