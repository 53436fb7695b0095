/*
 * Banner page holder for the zhpan banner view: createView inflates the page and keeps its
 * ImageView in img, and onBind, called later for each position, loads data.thumbnail into that
 * view with Glide and sets a click handler that passes target and an id to ViewControl.jumpTo.
 */
package com.melnoto.palmtourism.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.index.hometown.IndexHomeTownBean
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.zhpan.bannerview.holder.ViewHolder

/**
 * A "call for Chengdu" banner page: its picture opens the linked target.
 */
class CallForIndexViewHolder : ViewHolder<IndexHomeTownBean> {
    /**
     * Set only by createView, and onBind dereferences it with !!, so createView must run first.
     */
    private var img: ImageView? = null

    override fun createView(parent: ViewGroup?, context: Context?, position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_pj_index_top_banner, null)
        img = view.findViewById(R.id.img_banner)
        return view
    }

    override fun onBind(context: Context?, data: IndexHomeTownBean?, position: Int, size: Int) {
        if (data == null) return
        Glide.with(context!!).load(data.thumbnail).into(img!!)
        img!!.setOnClickListener {
            // A linkType of 30 gets no click action. The id passed is categoryObjectId, or
            // objectId when categoryObjectId is empty.
            if (data.linkType != 30)
                ViewControl.jumpTo(context, data.target, if (data.categoryObjectId.isEmpty()) data.objectId else data.categoryObjectId)
        }
    }
}
