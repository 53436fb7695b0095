/*
 * Binds reply comments into rows of replaycomment_item_layout, rendering each as HTML text with
 * tinted user names. A row click is split by author. Rows written by someone other than the user
 * in Statices.userInfoMode go to the inherited onItemClickListener. The user's own rows open a
 * confirmation dialog whose positive button asks HttpManager.delcomment to delete the reply, and
 * the callback passed to that call removes it from list and redraws.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.content.DialogInterface
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ReplayComment
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class CommentReplayAdapter : BaseAdapter() {
    /**
     * Backing data read directly by getItemCount and onBindViewHolder; the delete callback changes
     * it in place, and callers that change it must notify the adapter themselves.
     */
    var list = ArrayList<ReplayComment>()
    override fun getItemCount() = list.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var mode = list.get(position)
        holder.itemView.apply {
            findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
            // When ownerObjectId differs from commentObjectId the text names both users as "from
            // 回复 to: content"; otherwise only the sender's name and a colon precede the content.
            if (mode.ownerObjectId != mode.commentObjectId) findViewById<TextView>(R.id.content).text =
                    Html.fromHtml("<font color='#14B6BB'>${mode.from_userName}</font>回复<font color='#14B6BB'>${mode.to_userName}:</font>${mode.content}")
            else findViewById<TextView>(R.id.content).text =
                    Html.fromHtml("<font color='#14B6BB'>${mode.from_userName}:</font>${mode.content}")

            // Other users' replies go to the item listener; the user's own reply can be deleted
            setOnClickListener {
                // Both branches dereference Statices.userInfoMode with !!, so it must be non-null
                // when a row is clicked; with no onItemClickListener set neither branch runs, so
                // the delete dialog also needs a listener to be present.
                if (mode.from_userObjectId != Statices.userInfoMode!!.userObjectId && onItemClickListener != null)
                    onItemClickListener!!.click(it, position)
                else if (mode.from_userObjectId == Statices.userInfoMode!!.userObjectId && onItemClickListener != null) {
                    // The dialog uses the adapter's context, which must be non-null here because
                    // of the !!.
                    AlertDialog.Builder(this@CommentReplayAdapter.context!!).setTitle("删除评论").setMessage("是否删除该条回复？")
                        .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                            override fun onClick(p0: DialogInterface, p1: Int) {
                                HttpManager.delcomment(mode.objectId) {
                                    // Removes by equality rather than by the bound position, so
                                    // the row found in list at callback time is the one dropped.
                                    list.remove(mode)
                                    notifyDataSetChanged()
                                }
                            }
                        }).setNegativeButton("取消", object : DialogInterface.OnClickListener {
                            // Empty body: AlertDialog dismisses itself after any button press.
                            override fun onClick(p0: DialogInterface, p1: Int) {

                            }
                        }).create().show()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // Inflated with attachToRoot false so RecyclerView attaches the row itself; the inherited
        // inflater must be non-null.
        return CustomVhoder(inflater!!.inflate(R.layout.replaycomment_item_layout, parent, false))
    }
}
