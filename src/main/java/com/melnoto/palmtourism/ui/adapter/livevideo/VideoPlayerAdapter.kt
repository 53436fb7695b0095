/*
 * Binds LiveVideoTypeMode rows into videoplaylist_item_layout items for a RecyclerView. Each row's
 * type picks the cover image, label and play icon: 0 is live, 1 is video and 2 is a 720° panorama.
 * onCreateViewHolder inflates items through the inherited inflater. onBindViewHolder fills them
 * using the inherited context, glide and onItemClickListener, and each item's click reports its
 * bound position.
 */
package com.melnoto.palmtourism.ui.adapter.livevideo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Video
import com.melnoto.palmtourism.data.mode.Vr
import com.melnoto.palmtourism.data.mode.type.LiveVideoTypeMode
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class VideoPlayerAdapter(var list:ArrayList<LiveVideoTypeMode>,var objectid:String) : BaseAdapter() {
      var type=0;
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val listMode=list[position]
        val itemView=holder.itemView
        val gifView=itemView.findViewById<ImageView>(R.id.gif)
        // Hidden on every bind because a recycled view may still show the gif from an earlier live
        // row; only type 0 shows it again.
        gifView.visibility=View.GONE
        // A type outside 0..2 leaves the label, cover and icon as the recycled view last had them.
        when(listMode.type){
            0->{  //直播
                // The cast throws ClassCastException if mode is not a Video; live rows use
                // video.cover, while type 1 reads video.coverUrl.
                val video=listMode.mode as Video
                //加载图片
                ImageLoaderUtils.display(context,itemView.findViewById(R.id.voice_img),video.cover)
                itemView.findViewById<TextView>(R.id.text1).text="直播"
                itemView.findViewById<ImageView>(R.id.voice_play).setImageResource(R.drawable.gray_back)
                glide!!.asGif().load(R.drawable.playing_gif).into(itemView.findViewById<ImageView>(R.id.gif))
                itemView.findViewById<ImageView>(R.id.gif).visibility=View.VISIBLE
            }
            1->{
                val video=listMode.mode as Video
                //加载图片
                ImageLoaderUtils.display(context,itemView.findViewById(R.id.voice_img),video.coverUrl)
                itemView.findViewById<TextView>(R.id.text1).text="视频"
                itemView.findViewById<ImageView>(R.id.voice_play).setImageResource(R.drawable.selector_playstop)
            }
            2->{//全景
                val vr=listMode.mode as Vr
                glide!!.load(vr.thumbnail).into(itemView.findViewById<ImageView>(R.id.voice_img))
                itemView.findViewById<TextView>(R.id.text1).text="720°全景"
                itemView.findViewById<ImageView>(R.id.voice_play).setImageResource(R.drawable.selector_playstop2)
            }
        }
        // Set again on each bind, so a click reports this bind's position and not one from an
        // earlier row.
        holder.itemView.setOnClickListener {
           if(onItemClickListener!=null){
               onItemClickListener!!.click(it,position)
           }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The super call runs before inflater is dereferenced with !!.
        super.onCreateViewHolder(parent, viewType)
        val itemView=inflater!!.inflate(R.layout.videoplaylist_item_layout,parent,false)
        return  CustomVhoder(itemView)
    }
}
