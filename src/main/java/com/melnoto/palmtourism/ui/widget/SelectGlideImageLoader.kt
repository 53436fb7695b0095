/*
 * Lets the image picker library load thumbnails and previews through Glide. Both display methods
 * load the given path, resize it to the width and height the picker supplies, and put it in the
 * target view.
 */
package com.melnoto.palmtourism.ui.widget

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lzy.imagepicker.loader.ImageLoader

/**
 * 加载图片
 */

class SelectGlideImageLoader : ImageLoader {

    override fun displayImage(activity: Activity?, path: String?, imageView: ImageView?, width: Int, height: Int) {
        // A null activity or imageView throws at the !! checks before Glide is called.
        Glide.with(activity!!) //配置上下文
                .load(path) //设置图片路径
                .apply(RequestOptions().override(width, height))
                .into(imageView!!)
    }

    override fun displayImagePreview(activity: Activity?, path: String?, imageView: ImageView?, width: Int, height: Int) {
        // Same request as displayImage, so a preview is also scaled to the picker's width and
        // height.
        Glide.with(activity!!) //配置上下文
                .load(path) //设置图片路径
                .apply(RequestOptions().override(width, height))
                .into(imageView!!)
    }

    override fun clearMemoryCache() {

    }
}
