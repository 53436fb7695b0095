/*
 * Exposes image-viewing calls to JavaScript in a WebView. Each call turns one or more image URLs
 * into ImgAdMode entries and opens ViewControl.photoViewr on the held activity's UI thread.
 */
package com.melnoto.palmtourism.util

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl

class Methond {
    private var activity: Activity? = null
    constructor(activity: Activity?){
        this.activity = activity
    }
    @JavascriptInterface
    fun photos(img: String,position:String) {
        // WebView bridge methods run on a background thread, so the viewer is opened through
        // runOnUiThread. A null activity throws here.
        activity!!.runOnUiThread {
            var photos = arrayListOf<ImgAdMode>()
            // For example, "a.jpg,b.jpg" with position "1" yields two entries and opens the
            // second.
            var array = img.split(",")
            for (index in array){
                val imgAdMode = ImgAdMode("","",0,"")
                imgAdMode.url = index
                photos.add(imgAdMode)
            }

            val imgAdMode = ImgAdMode("","",0,"")
            imgAdMode.url = img
            // A non-numeric position makes toInt throw NumberFormatException inside the UI-thread
            // block.
            ViewControl.photoViewr(activity as Context,photos,position.toInt())
        }
    }
    @JavascriptInterface
    fun photos(img: String) {
        activity!!.runOnUiThread {
            val imgAdMode = ImgAdMode("","",0,"")
            imgAdMode.url = img
            ViewControl.photoViewr(activity as Context, arrayListOf(imgAdMode), 0)
        }
    }
}
