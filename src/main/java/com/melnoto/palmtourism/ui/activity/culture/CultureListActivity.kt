/*
 * Builds a tabbed culture screen. It fetches the culture types from HttpManager.culturetype and,
 * for the types it loops over, adds a title and a CultureFragment carrying that type's value. The
 * fragments are then placed in a ViewPager through TabAdapter, and the tab strip is bound to it.
 */
package com.melnoto.palmtourism.ui.activity.culture

import androidx.fragment.app.Fragment
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.comm.TabAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.fragment.CultureFragment
import kotlinx.android.synthetic.main.activity_culturelist.*

/**
 *
 * 文化
 */
class CultureListActivity : PtBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_culturelist
    }

    private var titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    override fun initData() {
        title_content.text=getString(R.string.culture)
        //加载数据
        HttpManager.culturetype {
            // An empty type list leaves the screen without tabs.
            if (it.isEmpty()||it.size<1){
                return@culturetype
            }
            //设置标题
            for (i in 0..(it.size-1-1)) {
               titles.add(it[i]!!.description)
                val fragment=CultureFragment()
                fragment.type=it[i]!!.value
               fragments.add(fragment)
            }
            // The adapter is set only once, so a later callback does not replace the pages already
            // shown.
            if (viewPager?.adapter == null){
                val mAdapter = TabAdapter(supportFragmentManager, fragments.toTypedArray())
                // The limit equals the page count, so every fragment stays alive while the user
                // swipes.
                viewPager.offscreenPageLimit = fragments.size
                viewPager?.adapter = mAdapter
                tab.setViewPager(viewPager, titles.toTypedArray())
            }
        }

    }



}
