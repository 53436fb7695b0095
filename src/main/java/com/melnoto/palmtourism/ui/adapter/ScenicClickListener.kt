/*
 * Opens the attraction detail screen for one of five scenic tiles and passes the tapped tile's
 * fromObjectId as the id extra. A flag shared by reference drops repeat taps for half a second.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ScenicSpot
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.wj.ktutils.AnkoInternals
import kotlin.jvm.internal.Ref

class ScenicClickListener(
    private val adapter: ChendDuListAdapter,
    private val isClick: Ref.BooleanRef,
    private val holder: RecyclerView.ViewHolder,
    private val mode: ArrayList<*>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (isClick.element)
            return
        // The flag is set right after the reset is scheduled, so any tap within the next 500 ms
        // returns early.
        holder.itemView.postDelayed({
            isClick.element = false
        }, 500)
        isClick.element = true
        // Four known tile ids map to spots 0 to 3; any other view uses spot 4, so mode must hold
        // five ScenicSpot items.
        val id = when (v!!.id) {
            R.id.ziran_jd -> (mode[0] as ScenicSpot).fromObjectId
            R.id.tz_zywh -> (mode[1] as ScenicSpot).fromObjectId
            R.id.xs_hsyl -> (mode[2] as ScenicSpot).fromObjectId
            R.id.lishiwh_js -> (mode[3] as ScenicSpot).fromObjectId
            else -> (mode[4] as ScenicSpot).fromObjectId
        }
        // Starts AttractionsDetailActivity from the adapter's context, with the chosen id under
        // the key "id".
        AnkoInternals.internalStartActivity(
            adapter.context!!,
            AttractionsDetailActivity::class.java,
            arrayOf("id" to id)
        )
    }

}
