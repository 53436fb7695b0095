/*
 * Binds FoodItem rows into the item_new_food_list layout through the data-binding base adapter,
 * then loads each item's thumbnail into its head image view.
 */
package com.melnoto.palmtourism.ui.activity.food.adapter

import android.widget.ImageView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils

class NewFoodAdapter : BaseDataBindingAdapter<FoodItem>(
    R.layout.item_new_food_list,
    ArrayList()
) {


    /**
     * The base class handling runs first, and then ImageLoaderUtils loads the thumbnail into
     * img_new_food_head.
     */
    override fun convert(helper: BaseDataBindingViewHolder, item: FoodItem) {
        super.convert(helper, item)

        ImageLoaderUtils.display(
            mContext,
            helper.getView<ImageView>(R.id.img_new_food_head),
            item.thumbnail
        )


    }







}
