/*
 * Binds each OrderItem to one row of orderlist_item_layout for a BaseQuickAdapter list. It fills
 * the text fields, resets the action views, then uses the order's status code to choose which
 * actions are shown. Each shown view gets a click handler that either opens another activity with
 * order data in its extras or calls an HttpManager action with the order number. The callbacks of
 * those HttpManager calls show a toast and then call the OrderStateChangeListener supplied at
 * construction, which is the adapter's only way to report a change back to its owner.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.widget.TextView
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.OrderItem
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.hotel.HotelDetailActivity
import com.melnoto.palmtourism.ui.activity.hotel.OrderDetailActivity
import com.melnoto.palmtourism.ui.activity.hotel.PlayActivity
import com.ruffian.library.widget.RTextView
import com.wj.ktutils.startActivity

/**
 * changeListener is held for the adapter's whole life and is called after the cancel, refund and
 * delete requests, so the owner must supply it when creating the adapter.
 */
class OrderListAdapter(val changeListener:OrderStateChangeListener) : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.orderlist_item_layout) {

    /**
     * Runs for every bind, including when a recycled row is rebound to another order, so every
     * view whose state depends on the order is set again here.
     */
    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        helper.itemView.findViewById<TextView>(R.id.order_name).text = item.hotelName
        helper.itemView.findViewById<TextView>(R.id.order_address).text = item.address
        // The payable amount is shown through its toString() result, with no formatting or
        // currency sign added.
        helper.itemView.findViewById<TextView>(R.id.bed_price).text = item.payable.toString()

        // These five lines set a default state before the status branches run, because a reused
        // row still has the visibility left by its previous order. The default shows det, again
        // and pay and hides cancel and tk, and each branch only overrides what differs.
        helper.itemView.findViewById<TextView>(R.id.cancel).visibility=View.GONE

        helper.itemView.findViewById<TextView>(R.id.det).visibility=View.VISIBLE
        helper.itemView.findViewById<RTextView>(R.id.again).visibility=View.VISIBLE
        helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.VISIBLE
        helper.itemView.findViewById<TextView>(R.id.tk).visibility=View.GONE



        // Worked outcomes after the defaults: code 100 shows pay, cancel and again is hidden; code
        // 200 hides pay and det and shows tk and again; code 410 shows det, again and nothing
        // else; any code with no branch gets the last label and shows only again.
        when(item.orderStatusCode){
            100->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "待支付"
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
                helper.itemView.findViewById<RTextView>(R.id.again).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE

                helper.itemView.findViewById<TextView>(R.id.cancel).visibility=View.VISIBLE
            }

            110->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "已支付"
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE

                helper.itemView.findViewById<TextView>(R.id.cancel).visibility=View.VISIBLE
            }

            500->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "已完成"
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
            }

            120->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "已取消"
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
            }
            200->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "商家已确认"

                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.tk).visibility=View.VISIBLE

                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
            }

            300->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "已入住"
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE

                helper.itemView.findViewById<TextView>(R.id.cancel).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.tk).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
            }
            310->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "未入住"
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE

                helper.itemView.findViewById<TextView>(R.id.cancel).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.tk).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
            }

            210->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "确认无房退款中"
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE

                helper.itemView.findViewById<TextView>(R.id.cancel).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.tk).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
            }

            400->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "已申请退款"
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE

                helper.itemView.findViewById<TextView>(R.id.cancel).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.tk).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
            }
            405->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "退款中"
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE

                helper.itemView.findViewById<TextView>(R.id.cancel).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.tk).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
            }

            410->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "退款成功"
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE

                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.VISIBLE
            }

            500->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "已完成"
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE

                helper.itemView.findViewById<TextView>(R.id.cancel).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.tk).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
            }
            else->{
                helper.itemView.findViewById<TextView>(R.id.pay_state).text = "退款失败"
                helper.itemView.findViewById<TextView>(R.id.pay).visibility=View.GONE

                helper.itemView.findViewById<TextView>(R.id.cancel).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.tk).visibility=View.GONE
                helper.itemView.findViewById<TextView>(R.id.det).visibility=View.GONE
            }
        }



        // The order date is prefixed with a fixed label, while the line below joins check-in and
        // check-out with a separator and ends with nights and rooms, so 2 days and 1 room renders
        // as "2晚/1间".
        helper.itemView.findViewById<TextView>(R.id.order_time).text = "预定日期:${item.orderDate}"
        helper.itemView.findViewById<TextView>(R.id.order_date).text = "${item.checkInDate} 至 ${item.checkOutDate} ${item.days}晚/${item.roomCount}间"


        // Tapping anywhere else on the row opens the detail screen with the whole item serialised
        // by GsonUtil.gson2String under the "data" key.
        helper.itemView.setOnClickListener {
            mContext.startActivity<OrderDetailActivity>("data" to GsonUtil.gson2String(item))
        }
        // Listeners are set again on every bind, which replaces the previous one, so each lambda
        // captures the item this row currently shows rather than an older one.
        helper.itemView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            // The toast and changeState() run only inside the HttpManager callback, so nothing
            // changes in the list until that callback fires.
            HttpManager.cancleOrder(item.orderNo) {
                ToastUtil.showTip(mContext,"取消成功")
                changeListener.changeState()
            }
        }

        helper.itemView.findViewById<TextView>(R.id.pay).setOnClickListener {
            // The pay screen receives the hotel and the order as separate serialised strings, the
            // check-in and check-out dates as date0 and date1, and an empty type string.
            mContext.startActivity<PlayActivity>("data" to  GsonUtil.gson2String(item.hotelObject),"order" to GsonUtil.gson2String(item),"date0" to item.checkInDate,"date1" to item.checkOutDate,"type" to "")
        }



        helper.itemView.findViewById<RTextView>(R.id.again).setOnClickListener {
            // The again action sends only the hotel's objectId, so the hotel detail screen has to
            // load the rest by that id.
            mContext.startActivity<HotelDetailActivity>(Pair("id", item.hotelObject.objectId))
        }

        helper.itemView.findViewById<TextView>(R.id.tk).setOnClickListener {
            // This follows the same pattern as cancel: HttpManager.tkOrder with the order number,
            // then a toast and changeState() in its callback.
            HttpManager.tkOrder(item.orderNo) {
                ToastUtil.showTip(mContext,"退款成功")
                changeListener.changeState()
            }
        }

        helper.itemView.findViewById<TextView>(R.id.det).setOnClickListener {
            // Delete uses HttpManager.delSuccess and the same callback pattern; the det view that
            // triggers it stays visible only for code 410.
            HttpManager.delSuccess(item.orderNo) {
                ToastUtil.showTip(mContext,"删除成功")
                changeListener.changeState()
            }
        }

    }

    /**
     * The owner implements this single callback to react to cancel, refund or delete actions taken
     * from a row.
     */
    interface OrderStateChangeListener{
        fun changeState()
    }
}
