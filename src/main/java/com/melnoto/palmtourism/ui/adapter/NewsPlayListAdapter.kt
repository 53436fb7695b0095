/*
 * Shows a list of ImgAdMode items as thumbnail rows and turns a tap into a navigation call through
 * ViewControl.jumpTo. The list comes from the constructor or the public list property, and
 * getItemCount and onBindViewHolder both read it, so a replaced list needs an adapter refresh
 * before the rows match it.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class NewsPlayListAdapter : BaseAdapter {
    var list: ArrayList<ImgAdMode> = ArrayList()

    constructor()

    constructor(list: ArrayList<ImgAdMode>) {

        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list[position]

        ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.activitys_img), mode.thumbnail)

        // The flag is local to this bind, so each bound row gets its own one-second tap lock,
        // which the Runnable posted on that row's view resets.
        var click = false
        holder.itemView.setOnClickListener(object : View.OnClickListener {

            override fun onClick(it: View?) {
                // Items with linkType 30 do nothing when tapped.
                if (mode.linkType == 30) {

                } else {
                    if (!click) {
                        // Ignore further clicks for one second
                        click = true
                        holder.itemView.postDelayed(object : Runnable {
                            override fun run() {
                                click = false
                            }

                        }, 1000)

                        // For linkType 20 the target string is passed both as the route and as the
                        // id, while any other type sends fromObjectId as the id, e.g. linkType 10
                        // sends target and fromObjectId.
                        ViewControl.jumpTo(context!!, mode.target, if (mode.linkType == 20) mode.target else mode.fromObjectId)
                    }
                }
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // Each row inflates newplay_layout, which must contain an ImageView with id activitys_img
        // for onBindViewHolder to fill.
        return CustomVhoder(inflater!!.inflate(R.layout.newplay_layout, parent, false))
    }


}
