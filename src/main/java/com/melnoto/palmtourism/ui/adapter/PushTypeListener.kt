/*
 * Reacts to a push-type item click by fetching the list for that type and putting it into the list
 * adapter. Both lists then return to the top.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.wj.ui.interfaces.RecyerViewItemListener

class PushTypeListener(
    private val adapter: PushSelectAdapter,
    private val listAdapter: ChenDuPushAdapter,
    private val holder: RecyclerView.ViewHolder
) : RecyerViewItemListener {

    override fun click(view: View, position: Int) {
        // The position indexes adapter.playerPushTypes, so it must lie within that list; the
        // callback receives the fetched list.
        HttpManager.pushtypelist(adapter.playerPushTypes[position].objectId) {
            listAdapter.list = it
            // Both recyclers scroll back to their first row before notifyDataSetChanged redraws
            // with the new data.
            holder.itemView.findViewById<RecyclerView>(R.id.pushtype_list)
                .scrollToPosition(0)
            holder.itemView.findViewById<RecyclerView>(R.id.recy_list).scrollToPosition(0)
            listAdapter.notifyDataSetChanged()
        }
    }
}
