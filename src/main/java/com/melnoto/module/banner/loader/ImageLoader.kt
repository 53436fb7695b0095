/*
 * Base loader whose pages are ImageViews cropped to fill; subclasses only implement displayImage.
 */
package com.melnoto.module.banner.loader

import android.content.Context
import android.widget.ImageView

abstract class ImageLoader : ImageLoaderInterface<ImageView> {
    override fun createImageView(context: Context): ImageView =
        ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
}
