/*
 * Hosts a single CultureFragment. The fragment's type is parsed as an Int from the "type" string
 * extra, and the title is set from the "name" extra when that extra is present.
 */
package com.melnoto.palmtourism.ui.activity.culture

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.fragment.CultureFragment

class CultureOneActivity : PtBaseActivity() {



    override fun bindLayout(): Int {
        return R.layout.activity_cultureone
    }

    override fun initData() {
        if (intent.hasExtra("name"))  title_content.text=intent.getStringExtra("name")
        val culturefragment=CultureFragment()
        culturefragment.type=intent.getStringExtra("type").toInt()
        // commitNow adds the fragment at once, before initData returns.
        supportFragmentManager.beginTransaction().add(R.id.frameLayout,culturefragment).commitNow()
    }




}
