/*
 * Shows a set of photos in a two-column vertical staggered grid. initData chooses the source from
 * the intent's "type": for 0 and 2 the list comes from HttpManager.attractionphotos using the "id"
 * extra, and for 1 and 3 it is parsed from the "photos" JSON extra. Each branch creates the
 * adapter first, then initHights gives every item a random height, and only after that are the
 * adapter and layout manager set on photos_list. The order matters because initHights reads
 * adapter!!.list.
 */
package com.melnoto.palmtourism.ui.activity.comm

import com.abase.util.AbViewUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.comm.PhotosAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.android.synthetic.main.activity_photos.*
import java.util.Random

class PhotosActivity : PtBaseActivity() {


    /**
     * Stays null until a photo list is available; the network branches check it so the grid is
     * built only on the first response.
     */
    private var adapter: PhotosAdapter? = null
    /**
     * Read from the intent's "type" extra, defaulting to 0; any value other than 0 to 3 leaves
     * photos_list without an adapter.
     */
    private var type = 0

    override
    fun bindLayout(): Int {
        return  R.layout.activity_photos
    }


    override
    fun initData() {
        type = intent.getIntExtra("type", 0)
        // Types 1 and 3 keep this title, while types 0 and 2 replace it below with the fixed
        // attractions-photos string.
        if (intent.hasExtra("title"))
            title_content.setText(intent.getStringExtra("title"))
        when (type) {
            0 -> {
                title_content.setText(getString(R.string.attractionsphotos))
                HttpManager.attractionphotos(intent.getStringExtra("id")
                ) {
                    if (adapter == null) {
                        adapter = PhotosAdapter(it.photos)
                        adapter!!.isFinsh = true
                        initHights()
                        photos_list.setAdapter(adapter)
                        val layoutManager = StaggeredGridLayoutManager(2,
                                StaggeredGridLayoutManager.VERTICAL)
                        photos_list.setLayoutManager(layoutManager)
                    }
                }
            }
            2 -> {
                title_content.setText(getString(R.string.attractionsphotos))
                HttpManager.attractionphotos(intent.getStringExtra("id")
                ) {
                    if (adapter == null) {
                        adapter = PhotosAdapter(it.photos)
                        adapter!!.isFinsh = true
                        initHights()
                        photos_list.setAdapter(adapter)
                        val layoutManager = StaggeredGridLayoutManager(2,
                                StaggeredGridLayoutManager.VERTICAL)
                        photos_list.setLayoutManager(layoutManager)
                    }
                }
            }
            1 -> {
                // The "photos" extra holds a JSON array that is parsed into ImgAdMode items, so no
                // request is made for these types.
                val list = HttpManager.jsonToArrayList(intent.getStringExtra("photos"), ImgAdMode::class.java)
                adapter = PhotosAdapter(list)
                adapter!!.isFinsh = true
                initHights()
                photos_list.setAdapter(adapter)
                val layoutManager = StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL)
                photos_list.setLayoutManager(layoutManager)
            }
            3 -> {
                val list = HttpManager.jsonToArrayList(intent.getStringExtra("photos"), ImgAdMode::class.java)
                adapter = PhotosAdapter(list)
                adapter!!.isFinsh = true
                initHights()
                photos_list.setAdapter(adapter)
                val layoutManager = StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL)
                photos_list.setLayoutManager(layoutManager)
            }
        }
    }

    // Random heights give the staggered grid its uneven layout
    private fun initHights(){
        val random = Random()
        for (imgAdMode in adapter!!.list){
            // nextInt(300) adds 0 to 299 to the pixel value returned for 150dp; for example, if
            // that value is 300, heights fall between 300 and 599.
            imgAdMode.height=random.nextInt(300)+AbViewUtil.dip2px(this, 150f).toInt()
        }

    }
}
