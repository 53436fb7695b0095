/*
 * Shows a list of rooms as bookable rows. Each row gets the room's thumbnail, name, cancellation
 * rule and starting price. Its booking button either sends a signed-out user to the login screen
 * or opens the room's purchase URL in the web screen, with the user's token added. The item count
 * follows the list given to the constructor.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.AbStrUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Room
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * 床型的
 */
class OldBedAdapter(var list: ArrayList<Room>) : BaseAdapter() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list.get(position)

        ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.icon), mode.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.bed_name).text = mode.name
        holder.itemView.findViewById<TextView>(R.id.bed_desc).text = mode.cancelRule
        // Example: a price of 299 is shown as "￥299起".
        holder.itemView.findViewById<TextView>(R.id.bed_price).text = "￥${mode.price}起"

        holder.itemView.findViewById<TextView>(R.id.bed_yd).setOnClickListener {

            // The sign-in state is read when the button is tapped, not when the row is bound, so
            // signing in after the row appears takes effect on the next tap.
            if (Statices.userInfoMode == null) {
                context!!.startActivity<LoginActivity>()
                return@setOnClickListener
            }
            // The web screen opens only when buyUrl's string form is not empty. The token is
            // joined with "&", so buyUrl must already carry a query string: "...?id=5" becomes
            // "...?id=5&dcpt_token=abc".
            if (!AbStrUtil.isEmpty(mode.buyUrl.toString())) {
                context!!.startActivity<WebActivity>(
                    "url" to "${mode.buyUrl}&dcpt_token=${Statices.userInfoMode!!.token}",
                    "title" to "",
                    "close" to true
                )
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // Passing false lets the row take layout params from the parent without attaching it;
        // RecyclerView adds the row itself.
        return CustomVhoder(inflater!!.inflate(R.layout.bed_item_layout, parent, false))
    }


}
