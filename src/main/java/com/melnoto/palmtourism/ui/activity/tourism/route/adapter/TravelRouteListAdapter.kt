/*
 * Binds tourism routes to tourism_item_layout: the base class applies data binding, then the
 * thumbnail is loaded and a tap opens the route detail screen. The tag label gets a two-color
 * gradient from the route's colorList. The tag's first-seen text color and background are cached
 * on the view itself. Any row that cannot build a gradient falls back to that cached style, even
 * when the view was recycled from a styled row.
 */
package com.melnoto.palmtourism.ui.activity.tourism.route.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.tourism.TourismRoute
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity

class TravelRouteListAdapter : BaseDataBindingAdapter<TourismRoute>(R.layout.tourism_item_layout, mutableListOf<TourismRoute>()) {
    override fun convert(helper: BaseDataBindingViewHolder, item: TourismRoute) {
        super.convert(helper, item)
        ImageLoaderUtils.display(mContext, helper.getView<ImageView>(com.wjabase.R.id.icon), item.thumbnail)
        // The objectId is passed under the key "id", which RouteDetailActivityActivity reads in
        // loadData.
        helper.itemView.setOnClickListener { mContext!!.startActivity<RouteDetailActivityActivity>("id" to item.objectId) }


        // The drawable is built before anything is applied. A short colorList, a non-String entry
        // or an unparsable color skips both the white text and the background, and restores the
        // tag's original text color and background.
        val tagView = helper.getView<TextView>(R.id.tourism_tag)
        // The style is cached only on the first bind of this view, while it still has its layout
        // style. A later capture could store a previous item's white text and gradient as the
        // defaults.
        if (tagView.getTag(R.id.tourism_tag) == null) {
            tagView.setTag(R.id.tourism_tag, Pair<ColorStateList, Drawable?>(tagView.textColors, tagView.background))
        }
        try {
//        设置颜色渐变

            // 创建一个两色渐变图片
            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor(item.colorList[0]),
                            Color.parseColor(item.colorList[1])))
            // 设置每个圆角的大小
            drawable.setCornerRadius(5.0f)
            // 把图片设置成某个控件的background
            helper.getView<TextView>(R.id.tourism_tag).setTextColor(mContext!!.resources.getColor(android.R.color.white))
            helper.getView<View>(R.id.tourism_tag).background = drawable
        } catch (e: Exception) {
            // 颜色缺失或无法解析时保持默认样式
            @Suppress("UNCHECKED_CAST")
            val defaults = tagView.getTag(R.id.tourism_tag) as Pair<ColorStateList, Drawable?>
            // Restoring here keeps a reused row from showing the last item's white text and
            // gradient.
            tagView.setTextColor(defaults.first)
            tagView.background = defaults.second
        }
    }

}
