/*
 * Feeds a list of HomeHotelTypeBean rows to BaseMultiItemQuickAdapter, which picks each row's
 * layout from its item type as registered in init. Type 0 rows use homehotel_choose_layout and get
 * no binding in convert. Type 1 rows expect a HotelDataItem in data and become hotel cards with
 * stars that open OldHotelDetailActivity when tapped.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.HotelDataItem
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals

import kotlinx.android.synthetic.main.nearhotel_item_layout.view.*

import java.util.ArrayList

/**
 * Name: NewHotelHomeListAdapter
 * PackageName: com.melnoto.palmtourism.ui.adapter.hotel
 */
class NewHotelHomeListAdapter(data: ArrayList<HomeHotelTypeBean>?,tabChangeListener: View) : BaseMultiItemQuickAdapter<HomeHotelTypeBean, BaseViewHolder>(data) {

    var tabChangeListener: View? = tabChangeListener

    init {
        // Types 0 and 1 are the only item types given layouts here, and convert switches on the
        // same two numbers.
        addItemType(0, R.layout.homehotel_choose_layout)
        addItemType(1, R.layout.nearhotel_item_layout)
    }

    override fun convert(helper: BaseViewHolder, item: HomeHotelTypeBean?) {
        when (helper.itemViewType) {
            0 ->{
            }
            1 ->{
                // Both the null assertion and the cast throw if a type 1 bean is null or carries
                // another data class.
                val data = item!!.data as HotelDataItem
               ImageLoaderUtils.display(mContext, helper.getView<ImageView>(R.id.hotal_icon), data.thumbnail)
                helper.getView<TextView>(R.id.hotal_name).text = data.name
                helper.itemView.comment.text = "  ${data.commentCount}"
                helper.itemView.priced.text = data.minTicketPrice
                helper.getView<TextView>(R.id.areaaddress).text = "${data.distanceText} • ${data.subTitle}"
                helper.getView<TextView>(R.id.tags).text = data.categorys

                // Every star view is hidden first because row views are recycled, and then the
                // first starCount are shown; e.g. a starCount of 3 leaves children 0 to 2 visible
                // and the rest gone.
                for (x in 0 until helper.itemView.ln_starts.childCount) {
                    helper.itemView.ln_starts.getChildAt(x).visibility = View.GONE
                }

                for (x in 0 until data.starCount) {
                    helper.itemView.ln_starts.getChildAt(x).visibility = View.VISIBLE
                }
                helper.itemView.setOnClickListener {
                    // The detail screen gets both the hotel id and its provider, which is passed
                    // as the company extra.
                    AnkoInternals.internalStartActivity(mContext!!, OldHotelDetailActivity::class.java,
                            arrayOf("id" to data.objectId,"company" to  data.provider))
                }

            }
        }
    }



}
