/*
 * Binds one scenic stop of a recommended route to its list row. It loads the photo, renders the
 * HTML summary and instructions, and puts a fee text into the row's binding. Each bind also builds
 * new food and hotel adapters from the item's trip records. Each starts with only the first record
 * of its kind, and its checkbox switches between all records and the first one. The click handlers
 * capture the adapters and item of that bind, so they always act on the row's current data.
 */
package com.melnoto.palmtourism.ui.activity.recommend.adapter

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.food.FoodDetailActivity
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.melnoto.palmtourism.util.MyImageGetter
import com.ruffian.library.widget.RCheckBox
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import com.wj.ktutils.startActivity

import melnoto.ui.module_core.view.base.BaseDataBindingAdapter
import melnoto.ui.module_core.view.base.BaseDataBindingViewHolder

/**
 * Wraps one element in a single-item list and passes it to the list form of addData, so the nested
 * adapters can add records one at a time.
 */
private fun <T> BaseDataBindingAdapter<T>.addData(data: T) = addData(listOf(data))

class RecommendDaySecnicAdapter :
    BaseDataBindingAdapter<RecommendListBean.Item>(R.layout.item_recommend_list_scenic) {

    // Runs on every bind, so the nested adapters, counts and listeners below are rebuilt each time
    // and earlier expanded lists do not carry over.
    override fun convert(helper: BaseDataBindingViewHolder, item: RecommendListBean.Item) {
        super.convert(helper, item)
        ImageLoaderUtils.display(mContext,  helper.itemView.findViewById<RImageView>(R.id.img_scenic_photo),item.scenic.thumbnail)
        // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument form; a null
        // summary throws here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.itemView.findViewById<TextView>(R.id.tv_summry).text =
                Html.fromHtml(
                    item.scenic.summary!!, Html.FROM_HTML_MODE_COMPACT
                )
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_summry).text =
                Html.fromHtml(
                    item.scenic.summary!!
                )
        }
        // The fee text is a header line, then either a line saying there is none, or the scenic
        // name followed by one line per ticket of name, description and discounted price. The name
        // has no line break before the first ticket line.
        helper.binding.setVariable(16, buildString {
            append("景区自理费用：\r\n")
            append(if (item.scenic.ticketPrice.size <= 0) "无\r\n" else buildString {
                append(item.scenic.name)
                item.scenic.ticketPrice.forEach {
                    append("${it.ticketName}，${it.ticketDesc}${it.afterDiscountPrice}元/人\r\n")
                }
            })
        })


    // Traffic info is hidden when instructions are null or empty, but its text is still set below.
    if (TextUtils.isEmpty(item.scenic.instructions)) {
            helper.itemView.findViewById<TextView>(R.id.tv_trafic_info).visibility = View.GONE
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_trafic_info).visibility = View.VISIBLE
         }
        // MyImageGetter is given the target TextView for images embedded in the HTML; no tag
        // handler is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.itemView.findViewById<TextView>(R.id.tv_trafic_info).text =
                Html.fromHtml(item.scenic.instructions, Html.FROM_HTML_MODE_COMPACT,
                    MyImageGetter(mContext, helper.itemView.findViewById<TextView>(R.id.tv_trafic_info)), null)
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_trafic_info).text =
                Html.fromHtml(
                   item.scenic.instructions,
                    MyImageGetter(mContext, helper.itemView.findViewById<TextView>(R.id.tv_trafic_info)),
                    null
                )
        }


        // The click listeners read the adapter's item at click time, so they match whatever the
        // checkbox toggles have loaded.
        val foodAdapter = RecommendFoodAdapter()
        helper.itemView.findViewById<RecyclerView>(R.id.recycler_food_list).adapter = foodAdapter
        foodAdapter.setOnItemClickListener { _, _, position ->
            mContext!!.startActivity<FoodDetailActivity>("id" to  foodAdapter.getItem(position)!!.objectId)
        }
        val hotelAdapter = RecommendHotelAdapter()
        helper.itemView.findViewById<RecyclerView>(R.id.recycler_hotel_list).adapter = hotelAdapter
        hotelAdapter.setOnItemClickListener { _, _, position ->
            mContext!!.startActivity<OldHotelDetailActivity>("id" to hotelAdapter.getItem(position)!!.objectId)
        }
        helper.itemView.findViewById<RLinearLayout>(R.id.btn_scenic_detail).setOnClickListener {
            mContext.startActivity<AttractionsDetailActivity>("id" to item.scenicObjectId)
        }
        // Records with targetType 2 count as food and any other value counts as hotel. Example:
        // records [food, hotel, food] give foodCounts 2 and hotelCounts 1, with one entry shown in
        // each list.
        var foodCounts = 0
        var hotelCounts = 0
        item.lineTripRecords.forEach {
            if (it.targetType == 2) {
                foodCounts += 1
                // Only the first record of each kind is added here; the rest appear only after the
                // checkbox expands the list.
                if (foodAdapter.data.size < 1) {
                    foodAdapter.addData(it.food!!)
                    foodAdapter.notifyDataSetChanged()
                }
            } else {
                hotelCounts += 1
                if (hotelAdapter.data.size < 1) {
                    hotelAdapter.addData(it.hotel!!)
                    hotelAdapter.notifyDataSetChanged()
                }
            }
        }
        // A section is hidden when the row has no record of its kind.
        if (foodAdapter.data.size == 0) {
            helper.itemView.findViewById<LinearLayout>(R.id.ln_food_recommend).visibility = View.GONE
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.ln_food_recommend).visibility =
                View.VISIBLE
        }
        // With exactly one record there is nothing more to expand, so the checkbox is hidden; with
        // zero records the whole section is already gone.
        if (foodCounts == 1) {
            helper.itemView.findViewById<RCheckBox>(R.id.ck_recommend_food).visibility = View.GONE
        } else {
            helper.itemView.findViewById<RCheckBox>(R.id.ck_recommend_food).visibility =
                View.VISIBLE
        }

        if (hotelAdapter.data.size == 0) {
            helper.itemView.findViewById<LinearLayout>(R.id.ln_hotel_recommend).visibility =
                View.GONE
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.ln_hotel_recommend).visibility =
                View.VISIBLE
        }
        if (hotelCounts == 1) {
            helper.itemView.findViewById<RCheckBox>(R.id.ck_recommend_hotel).visibility = View.GONE
        } else {
            helper.itemView.findViewById<RCheckBox>(R.id.ck_recommend_hotel).visibility =
                View.VISIBLE
        }

        // Selected shows every record of its kind, otherwise only the first one
        helper.itemView.findViewById<RCheckBox>(R.id.ck_recommend_hotel).setOnClickListener {
            // Selection is flipped by hand and kept only on the view, so it decides which branch
            // below runs.
            helper.itemView.findViewById<RCheckBox>(R.id.ck_recommend_hotel).isSelected =
                !helper.itemView.findViewById<RCheckBox>(
                    R.id.ck_recommend_hotel
                ).isSelected
            if (helper.itemView.findViewById<RCheckBox>(R.id.ck_recommend_hotel).isSelected) {
                // The list is cleared before it is refilled, so repeated toggles never duplicate
                // entries; this branch adds every record with targetType 1.
                hotelAdapter!!.data!!.clear()
                item.lineTripRecords.forEach {
                    if (it.targetType == 1) {
                        hotelAdapter.addData(it.hotel!!)
                    }
                }
            } else {
                // The first hotel is added and the loop continues; at the next hotel the size is
                // 1, so it breaks, leaving only the first one.
                hotelAdapter!!.data!!.clear()
                for (it in item.lineTripRecords) {
                    if (it.targetType == 1) {
                        if (hotelAdapter.data.size < 1) {
                            hotelAdapter.addData(it.hotel!!)
                            continue
                        } else {
                            break
                        }
                    }
                }
            }
            // A single notify after the list is rebuilt refreshes the nested RecyclerView.
            hotelAdapter.notifyDataSetChanged()
        }
        // Mirrors the hotel toggle for records with targetType 2, filling the food adapter.
        helper.itemView.findViewById<RCheckBox>(R.id.ck_recommend_food).setOnClickListener {
            helper.itemView.findViewById<RCheckBox>(R.id.ck_recommend_food).isSelected =
                !helper.itemView.findViewById<RCheckBox>(
                    R.id.ck_recommend_food
                ).isSelected
            if (helper.itemView.findViewById<RCheckBox>(R.id.ck_recommend_food).isSelected) {
                foodAdapter!!.data!!.clear()
                item.lineTripRecords.forEach {
                    if (it.targetType == 2) {
                        foodAdapter.addData(it.food!!)
                    }
                }
            } else {
                foodAdapter!!.data!!.clear()
                for (it in item.lineTripRecords) {
                    if (it.targetType == 2) {
                        if (foodAdapter.data.size < 1) {
                            foodAdapter.addData(it.food!!)
                            continue
                        } else {
                            break
                        }
                    }
                }
            }
            foodAdapter.notifyDataSetChanged()
        }
    }


}
