/*
 * Loads images into ImageView widgets through Glide from URLs, files, drawable resource ids or
 * ready bitmaps, and also downloads a remote image as a Bitmap. Each display method calls
 * Glide.with(context), optionally narrows the result with asBitmap or asGif, then loads the source
 * and calls into(imageView). Most requests apply centerCrop with default_image_loading as both the
 * placeholder and the error image. A null imageView raises IllegalArgumentException and a null
 * context raises NullPointerException through !!. Only the first three methods catch these and log
 * them; the others pass them to the caller.
 */
package com.melnoto.palmtourism.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.mvvm.aop.aspect.SingleClickAspect
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Keeps no state. Each call builds a new Glide request tied to the given context, and Glide
 * replaces any earlier request still pending on the same ImageView.
 */
object ImageLoaderUtils {
    /**
     * Loads without asBitmap, so Glide produces a Drawable and the cross-fade transition can run
     * between the placeholder and the image.
     */
    fun display(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        placeholder: Int,
        error: Int
    ) {
        // The null check sits inside the try, so a null imageView ends as a log entry and the call
        // returns normally.
        try {
            if (imageView == null) {
                throw IllegalArgumentException("argument error")
            }

            // A null context fails here with NullPointerException, and the catch below logs it.
            Glide.with(context!!).load(url)
                .apply(
                    RequestOptions().centerCrop()
                        .placeholder(R.drawable.default_image_loading)
                        .error(R.drawable.default_image_loading)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        } catch (e: Exception) {
            Log.d("ImageLoading_Error", e.message)
        }
    }

    /**
     * 根据ImageView等比例显示图片
     */
    fun display(
        context: Context?,
        imageView: ImageView?,
        url: String?
    ) {
        try {
            if (imageView == null) {
                throw IllegalArgumentException("argument error")
            }
            // asBitmap decodes only a still Bitmap, so no cross-fade is applied. centerCrop scales
            // the image to fill the view and crops the overflow, which keeps the aspect ratio.
            Glide.with(context!!)
                .asBitmap()
                .load(url)
                .apply(
                    RequestOptions().centerCrop()
                        .placeholder(R.drawable.default_image_loading)
                        .error(R.drawable.default_image_loading)
                )
                .into(imageView)
        } catch (e: Exception) {
            Log.d("ImageLoading_Error", e.message)
        }
    }

    /**
     * 根据ImageView原始大小显示
     */
    fun displayNotCenter(
        context: Context?,
        imageView: ImageView?,
        url: String?
    ) {
        try {
            if (imageView == null) {
                throw IllegalArgumentException("argument error")
            }
            // No centerCrop is applied here, so scaling follows the ImageView's own scaleType.
            Glide.with(context!!)
                .asBitmap()
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.default_image_loading)
                        .error(R.drawable.default_image_loading)
                )
                .into(imageView)
        } catch (e: Exception) {
            Log.d("ImageLoading_Error", e.message)
        }
    }

    /**
     * The null check runs before the try, so a null imageView throws to the caller. Failures while
     * building the request are only logged under SingleClickAspect.TAG.
     */
    fun displayHead(context: Context?, imageView: ImageView?, url: String?) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        try {
            Glide.with(context!!)
                .asBitmap()
                .load(url)
                .apply(
                    RequestOptions().centerCrop()
                        .placeholder(R.drawable.default_image_loading)
                        .error(R.drawable.default_image_loading)
                )
                .into(imageView)
        } catch (e: Exception) {
            Log.d(SingleClickAspect.TAG, "displayHead: $e")
        }
    }

    /**
     * asGif makes Glide fail the load, and show the error drawable, when the source is not a GIF.
     * Nothing is caught here.
     */
    fun displayGif(context: Context?, imageView: ImageView?, url: String?) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!)
            .asGif()
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .into(imageView)
    }

    /**
     * Same request shape as the String display overload with cross-fade, but it reads a local
     * File. Exceptions propagate to the caller.
     */
    fun display(context: Context?, imageView: ImageView?, url: File?) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!).load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    /**
     * Builds exactly the same request as displayBigPhoto and displayHead. Nothing here changes
     * size handling.
     */
    fun displaySmallPhoto(context: Context?, imageView: ImageView?, url: String?) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .into(imageView)
    }

    fun displayBigPhoto(context: Context?, imageView: ImageView?, url: String?) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .into(imageView)
    }

    /**
     * Treats the Int as a drawable resource id, and uses the cross-fade transition because it does
     * not call asBitmap.
     */
    fun display(context: Context?, imageView: ImageView?, url: Int) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!)
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    /**
     * Only centerCrop is applied. No rounding transformation is added, so the corners stay as they
     * are in the source.
     */
    fun displayCorner(context: Context?, imageView: ImageView?, url: Int) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .into(imageView)
    }

    /**
     * Same request as the Int overload, but it loads from a String source. As there, no corner
     * shaping is applied.
     */
    fun displayCorner(context: Context?, imageView: ImageView?, url: String?) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .into(imageView)
    }

    /**
     * Identical request to displayCorner(String) and displayIndexSecondCorner.
     */
    fun displayIndexOneCorner(context: Context?, imageView: ImageView?, url: String?) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .into(imageView)
    }

    /**
     * A plain centerCrop bitmap load. Nothing here is specific to a player.
     */
    fun displayPlayer(context: Context?, imageView: ImageView?, url: String?) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .into(imageView)
    }

    fun displayIndexSecondCorner(context: Context?, imageView: ImageView?, url: String?) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .into(imageView)
    }

    /**
     * Loads as a Drawable without a transition. No circle or rounding transform is applied.
     */
    fun displayRound(context: Context?, imageView: ImageView?, url: String?) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!).load(url)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .into(imageView)
    }

    /**
     * 直接通过bitmap显示图片
     */
    fun displayBitmap(context: Context?, imageView: ImageView, bitmap: Bitmap?) {
        // Wraps the bitmap so it can go through Glide. No options are set, so there is no crop,
        // placeholder or error image, and the view is a non-null parameter here.
        val drawable: Drawable = BitmapDrawable(bitmap)
        Glide.with(context!!).load(drawable).into(imageView)
    }

    /**
     * Resource-id counterpart of displayRound(String), with the same options.
     */
    fun displayRound(
        context: Context?,
        imageView: ImageView?,
        resId: Int
    ) {
        if (imageView == null) {
            throw IllegalArgumentException("argument error")
        }
        Glide.with(context!!).load(resId)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.default_image_loading)
                    .error(R.drawable.default_image_loading)
            )
            .into(imageView)
    }

    /**
     * 得到网络图片bitmap对象
     */
    fun getImageBitmap(url: String?): Bitmap? {
        // Delegates to getBitMBitmap, so it performs a blocking download on the calling thread.
        return getBitMBitmap(url)
    }

    /**
     * 根据请求的网址获取到bitmap对象
     */
    fun getBitMBitmap(urlpath: String?): Bitmap? {
        // Stays null unless decoding succeeds, so any caught failure returns null.
        var map: Bitmap? = null
        try {
            // A null or malformed urlpath throws MalformedURLException, an IOException, which the
            // catch below turns into a null result. Running this on Android's main thread throws
            // NetworkOnMainThreadException, which is not caught.
            val url = URL(urlpath)
            val conn = url.openConnection()
            conn.connect()
            val input = conn.getInputStream()
            // The finally block closes the stream and drops an HTTP connection even when decoding
            // throws.
            try {
                // decodeStream returns null when the bytes are not a decodable image.
                map = BitmapFactory.decodeStream(input)
            } finally {
                input.close()
                (conn as? HttpURLConnection)?.disconnect()
            }
        } catch (e: IOException) {
            // Only IOException is handled. Runtime exceptions still reach the caller.
            e.printStackTrace()
        }
        return map
    }
}
