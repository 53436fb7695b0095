/*
 * Lays out ClassicsRoute items as fixed-size tiles, each an ImgText with the picture on top and
 * the name as its text. The tile size is worked out from the screen measurement on every bind.
 * Only the first item carries an orange tag label, and tapping any tile opens WebActivity with the
 * item's link under the "url" key.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbViewUtil
import com.abase.util.Tools
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ClassicsRoute
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.widget.ImgText
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.transformerviewpager_itrm_layout.view.*

import java.util.ArrayList

class CzXFoodAdapter(var list: ArrayList<ClassicsRoute> = ArrayList()) : BaseAdapter() {
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * inflater!! throws if the base class has not provided an inflater by the time the item layout
     * is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(
                inflater!!.inflate(
                        R.layout.transformerviewpager_itrm_layout,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        super.onBindViewHolder(holder, position)
        list[position].run {

            // Despite its name, this value is the tile width: the first value from
            // Tools.getScreenWH divided by 2.8 and truncated. For example, 1080 / 2.8 = 385.7
            // gives 385, and the tile height is that figure minus 40dp converted to pixels.
            val height = (Tools.getScreenWH(context)[0] / 2.8).toInt()
            val params = ViewGroup.LayoutParams(
                    height,
                    height - AbViewUtil.dp2px(context, 40f)
            )
            holder.itemView.layoutParams = params
            ImageLoaderUtils.display(context, holder.itemView.transformerview.img, thumbnail)

            holder.itemView.transformerview.type = ImgText.TYPE.TOP
            holder.itemView.transformerview.text!!.text = name
            if (position==0){
                holder.itemView.transformerview.frameLayout!!.visibility = View.VISIBLE
                holder.itemView.transformerview.findViewById<TextView>(com.wj.ktutils.R.id.textview).text="热门商品"
                holder.itemView.transformerview.frameLayout!!.setBackgroundResource(R.drawable.shape_orage_tag)
                holder.itemView.transformerview.frameLayout!!.alpha=1f
            }else{
                holder.itemView.transformerview.frameLayout!!.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                context!!.startActivity<WebActivity>("url" to link)
            }
        }
    }

}
