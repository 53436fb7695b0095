/*
 * Handles taps on the image tiles of a county banner row. It maps the tapped view to one of the
 * first five list items and opens that item's target through ViewControl. A flag shared by
 * reference drops repeat taps for one second.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import kotlin.jvm.internal.Ref

class CountyBannerClickListener(
    private val adapter: ChendDuListAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val items: ArrayList<*>,
    private val click: Ref.BooleanRef
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Four image ids map to items 0 to 3; any other view falls to item 4, so items must hold
        // five CountyBannerBean entries for that case.
        val mode = when (v!!.id) {
            holder.itemView.findViewById<ImageView>(R.id.newplay_img1)
                .id -> items[0] as CountyBannerBean
            holder.itemView.findViewById<ImageView>(R.id.newplay_img2)
                .id -> items[1] as CountyBannerBean
            holder.itemView.findViewById<ImageView>(R.id.newplay_img3)
                .id -> items[2] as CountyBannerBean
            holder.itemView.findViewById<ImageView>(R.id.newplay_img4)
                .id -> items[3] as CountyBannerBean
            else -> items[4] as CountyBannerBean
        }
        // A linkType of 30 opens nothing, and a set flag means an earlier tap is still inside its
        // one-second window.
        if (mode.linkType == 30 || click.element) return
        // The reset is scheduled before the flag is set, and it clears the flag 1000 ms later.
        holder.itemView.postDelayed({
            click.element = false
        }, 1000)
        click.element = true
        // With linkType 20 the target is passed again as the id; any other type passes
        // fromObjectId.
        ViewControl.jumpTo(
            adapter.context!!,
            mode.target,
            if (mode.linkType == 20) mode.target else mode.fromObjectId
        )
    }
}
