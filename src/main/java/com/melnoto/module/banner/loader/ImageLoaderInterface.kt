/*
 * Loader contract for Banner: createImageView makes each page view, and displayImage then fills
 * it.
 */
package com.melnoto.module.banner.loader

import android.content.Context
import android.view.View

interface ImageLoaderInterface<T : View> {
    fun displayImage(context: Context, path: Any, imageView: T)

    fun createImageView(context: Context): T
}
