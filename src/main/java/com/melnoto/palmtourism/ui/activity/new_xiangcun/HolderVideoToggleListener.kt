/*
 * Flips the start button's selected state on each click and drives playback from it: selected
 * means play, and unselected pauses through the shared GSYVideoManager.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.widget.video.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 视频播放/暂停切换
 */
class HolderVideoToggleListener(val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.itemView.findViewById<ImageView>(R.id.start).isSelected = !holder.itemView.findViewById<ImageView>(R.id.start).isSelected
        if (holder.itemView.findViewById<ImageView>(R.id.start).isSelected) {
            // A progressTime of 0 is taken as never started, so playback begins afresh; otherwise
            // the paused video is resumed.
            if (holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).progressTime==0){
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).startPlayLogic()
            }else{
                GSYVideoManager.onResume()
            }
        } else {
            GSYVideoManager.onPause()
        }

    }
}
