/*
 * Shows the images of a list of ImgAdMode in rows sized from the screen, loading each entry's url
 * with Glide. A tap first notifies the base adapter's onItemClickListener, if one is set. It then
 * hands the whole list and the tapped position to ViewControl.photoViewr.
 */
package com.melnoto.palmtourism.ui.adapter.generated

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.Tools
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class GeneratedImgsAdapter(val list: ArrayList<ImgAdMode>) : BaseAdapter() {
    override fun getItemCount(): Int {
        return list.size;
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list.get(position);
        // Width is the first value from Tools.getScreenWH minus 100 pixels, so 1080 gives 980.
        // Height fills the parent.
        holder.itemView.setLayoutParams(RelativeLayout.LayoutParams(Tools.getScreenWH(context)[0] - 100, RelativeLayout.LayoutParams.MATCH_PARENT));

        val icon = holder.itemView.findViewById<ImageView>(R.id.icon)
        if (!AbStrUtil.isEmpty(mode.url.toString()))
            glide!!.load(mode.url).apply(RequestOptions().dontAnimate().centerCrop()).into(icon);
        else
            glide!!.clear(icon)
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null)
                onItemClickListener!!.click(it, position)
            ViewControl.photoViewr(context!!, list, position);
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.generated_imageview_layout, parent, false);
        return CustomVhoder(view);
    }
}
