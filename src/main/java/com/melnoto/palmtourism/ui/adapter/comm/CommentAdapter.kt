/*
 * Lists user comments with an avatar, a name, a time, the text and an optional grid of photos.
 * Only the first count entries of list are shown, so callers keep count no larger than list.size.
 * Each bound row gets a new ImgsAdapter for its photos. A tap on one of those photos opens the
 * photo viewer with that comment's photos and the tapped index.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.view.weight.RecyclerSpace
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.CommentItem
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

class CommentAdapter():BaseAdapter(){
    var list:ArrayList<CommentItem> = ArrayList<CommentItem>()
    /**
     * Returned as the item count independently of list, so it has to be updated together with
     * list; a value above list.size makes list.get fail during binding.
     */
    var count = 0

    override fun getItemCount(): Int {
        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder,position)
        var mode = list.get(position)
        glide!!.load(mode!!.headIcon).apply(RequestOptions().circleCrop()).into(holder.itemView.findViewById<ImageView>(R.id.user_icon))
        holder.itemView.findViewById<TextView>(R.id.user_name).text = mode!!.userName
        holder.itemView.findViewById<TextView>(R.id.time).text = mode!!.createDateStr
        holder.itemView.findViewById<TextView>(R.id.comment_content).text = mode!!.content
        val imgs = mode.photos
        var imgAdapter:ImgsAdapter? = null
        if(imgs!=null){
            imgAdapter  = ImgsAdapter(imgs).setType_2(2)
            // A single RecyclerSpace of 5 is created lazily and shared by the photo lists of all
            // rows.
            if(recySpace==null){
                recySpace = RecyclerSpace(5)
            }
            // A recycled row keeps its decorations, so the spacing is added only when none is
            // present yet, which stops the gaps from stacking.
            if(holder.itemView.findViewById<RecyclerView>(R.id.comment_pic_list).itemDecorationCount<1) {
                holder.itemView.findViewById<RecyclerView>(R.id.comment_pic_list).addItemDecoration(recySpace!!)
            }
            holder.itemView.findViewById<RecyclerView>(R.id.comment_pic_list).adapter = imgAdapter
            // A three-column grid with scrolling turned off, so the photo grid does not scroll on
            // its own inside the comment row.
            holder.itemView.findViewById<RecyclerView>(R.id.comment_pic_list).
                layoutManager = CustomGrideManager(context, 3).setScrollEnabled(false)
        } else {
            // Clearing the adapter stops a recycled row from showing the photos of an earlier
            // comment.
            holder.itemView.findViewById<RecyclerView>(R.id.comment_pic_list).adapter = null
        }
        // ignores repeated taps within 500 ms
        var isClick = false
        imgAdapter?.setOnItemClickListener(object : RecyerViewItemListener{
            override fun click(view: View, position: Int) {
                if(isClick){
                    return
                }
                isClick = true
                // isClick is local to this bind, so the lock covers only taps in this row's photo
                // grid; the row's view clears it again 500 ms later.
                holder.itemView.postDelayed(object : Runnable{
                    override fun run() {
                        isClick = false
                    }

                },500)
                // position here is the index of the tapped photo within mode.photos, and it
                // shadows the row position.
                ViewControl.photoViewr(context!!, mode.photos,position)
            }

        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent,viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.comment_item_layout,parent,false))
    }

    private var recySpace: RecyclerSpace?=null


}
