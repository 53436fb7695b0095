/*
 * Endless list: LoopAdapter reports Int.MAX_VALUE items when it has more than one and maps each
 * position back with modulo. setAdapter then jumps to a multiple of the data size near the middle
 * of that range, so the first item shows with room to scroll both ways.
 */
package com.melnoto.palmtourism.ui.widget.looprecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.data.mode.ImgAdMode

/**
 * A RecyclerView whose LoopAdapter repeats its items endlessly; it starts in the middle so it
 * can be scrolled both ways.
 */
class RLoopRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        val size = (adapter as? LoopAdapter<*>)?.datas?.size ?: 0
        // With 3 items the start is 1073741823, which is divisible by 3 and so shows item 0.
        if (size > 1) scrollToPosition(Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % size)
    }

    abstract class LoopAdapter<VH : ViewHolder> : Adapter<VH>() {
        /**
         * Must be filled before the adapter is passed to setAdapter for the start jump to happen.
         */
        var datas: ArrayList<ImgAdMode>? = null

        abstract fun onBindLoopViewHolder(holder: VH?, position: Int)

        override fun getItemCount(): Int {
            val size = datas?.size ?: 0
            return if (size > 1) Int.MAX_VALUE else size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            onBindLoopViewHolder(holder, position % datas!!.size)
        }
    }
}
