/*
 * Loads banner images with Glide, accepting any path Glide can load and drawing it center-cropped
 * over a plain placeholder colour.
 */
package melnoto.ui.module_special_offer.helper

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melnoto.module.banner.loader.ImageLoader

import melnoto.ui.module_special_offer.R

class GlideImageLoader : ImageLoader(){
    override fun displayImage(context:Context, path:Any, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // dontAnimate makes the loaded image replace the placeholder with no cross-fade.
        Glide.with(context).load(path).apply(RequestOptions().dontAnimate().placeholder(R.color.default_background_color)).into(imageView)

    }
}
