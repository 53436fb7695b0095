/*
 * Adapts the banner module's ImageLoader by passing path.toString() to ImageLoaderUtils.display
 * for the view.
 */
package com.melnoto.palmtourism.util

import android.content.Context
import android.widget.ImageView
import com.melnoto.module.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        ImageLoaderUtils.display(context, imageView, path.toString())

    }
}
