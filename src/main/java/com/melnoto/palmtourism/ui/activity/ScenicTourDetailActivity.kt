/*
 * Shows a fixed scenic page in a web view with the title hidden. It also passes the web view a
 * ForWebMethons, built from this activity and the web view, under the name "pt".
 */
package com.melnoto.palmtourism.ui.activity

import android.view.View
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.util.ForWebMethons
import kotlinx.android.synthetic.main.activity_scenicspottour.*

class ScenicTourDetailActivity : PtBaseActivity() {

    override fun bindLayout(): Int = R.layout.activity_scenicspottour
    override fun initData() {
        title.visibility = View.GONE
        webview.setUrl("https://h5.app.example/GdPic/jieziguzhen.html")
        webview.setJavaToJs(ForWebMethons(this, webview), "pt")

    }

}
