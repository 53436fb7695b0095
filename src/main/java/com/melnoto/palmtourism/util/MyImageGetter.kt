/*
 * Html.fromHtml calls getDrawable for each image and keeps the returned drawable in its image
 * span, so the method returns an empty LevelListDrawable at once and fills that same object when
 * Glide delivers the picture.
 */
package com.melnoto.palmtourism.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads each <img> of the HTML with Glide and re-sets the text once it arrives, scaled to the
 * TextView's width.
 */
class MyImageGetter(private val context: Context, private val textView: TextView) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable {
        val drawable = LevelListDrawable()
        Glide.with(context).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val space = textView.width - textView.paddingLeft - textView.paddingRight
                val width = if (space > 0) space else resource.intrinsicWidth
                // Keeps the aspect ratio: with a 1080 px TextView and 40 px padding on each side,
                // width is 1000, so a 500×300 image gets height 600; a non-positive intrinsic
                // width skips the division.
                val height = if (resource.intrinsicWidth > 0) resource.intrinsicHeight * width / resource.intrinsicWidth else resource.intrinsicHeight
                drawable.addLevel(1, 1, resource)
                drawable.setBounds(0, 0, width, height)
                drawable.level = 1
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        return drawable
    }
}
