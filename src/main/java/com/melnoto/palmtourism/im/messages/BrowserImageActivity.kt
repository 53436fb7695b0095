/*
 * Builds a full-screen ViewPager in code with one Glide-loaded ImageView per path, then jumps to a
 * start page found through a parallel id list.
 */
package com.melnoto.palmtourism.im.messages

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

/** Pages through the sent images ("pathList"), starting at the one whose id in "idList" is "msgId". */
class BrowserImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty lists, so the pager shows zero pages instead of failing.
        val paths = intent.getStringArrayListExtra("pathList") ?: arrayListOf()
        val ids = intent.getStringArrayListExtra("idList") ?: arrayListOf()
        val pager = ViewPager(this)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = paths.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            // Pages are created on demand and added to the container, and the view itself is
            // returned so isViewFromObject can match it by identity.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                Glide.with(this@BrowserImageActivity).load(paths[position]).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        setContentView(pager)
        // indexOf gives -1 when msgId is absent or not in ids, and coerceAtLeast turns that into
        // page 0. For example, with ids [a, b, c], "b" opens page 1 and "z" opens page 0.
        pager.currentItem = ids.indexOf(intent.getStringExtra("msgId")).coerceAtLeast(0)
    }
}
