/*
 * Plugs Glide into the image picker's ImageLoader: preview and normal display both load the path
 * into the view, resized with override to the requested width and height, and do nothing when the
 * path is null. clearMemoryCache does nothing.
 */
package com.melnoto.palmtourism.util

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lzy.imagepicker.loader.ImageLoader

class GlideImageSelect : ImageLoader {
    override fun displayImagePreview(activity: Activity?, path: String?, imageView: ImageView?, width: Int, height: Int) {
        if (path != null) {
            Glide.with(activity!!).load(path).apply(RequestOptions().override(width, height)).into(imageView!!)

        }
    }

    override fun clearMemoryCache() {
    }

    override fun displayImage(activity: Activity?, path: String?, imageView: ImageView?, width: Int, height: Int) {
        if (path != null) {
            Glide.with(activity!!).load(path).apply(RequestOptions().override(width, height)).into(imageView!!)

        }
    }


}
