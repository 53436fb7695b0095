package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.widget.video.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager

// This class represents a listener for toggling video playback in Attractions details
internal class ToggleVideoPlaybackListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    // Override the onClick method to handle click events
    override fun onClick(v: View) {
        // Find the start button in the holder's item view
        val start = holder.itemView.findViewById<ImageView>(R.id.start)
        // Toggle the selected state of the start button
        start.isSelected = !start.isSelected
        // Check if the start button is now selected (playing)
        if (start.isSelected) {
            // A progress time of 0 means playback has not been started yet
            if (holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).progressTime == 0) {
                // Start playing the video logic
                holder.itemView.findViewById<SampleCoverVideo>(R.id.view_content).startPlayLogic()
            } else {
                // Resume video playback if it was paused
                GSYVideoManager.onResume()
            }
        } else {
            // Pause video playback if the start button is not selected
            GSYVideoManager.onPause()
        }
    }
}
