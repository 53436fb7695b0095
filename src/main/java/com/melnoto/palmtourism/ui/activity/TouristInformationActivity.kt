/*
 * Hosts the tourist information fragment declared in the layout, sets the screen title and
 * forwards an optional "url" intent extra to that fragment.
 */
package com.melnoto.palmtourism.ui.activity

import androidx.fragment.app.Fragment
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.fragment.TouristInformationFragment
import com.wj.eventbus.WjEventBus

//旅游资讯
 class TouristInformationActivity : PtBaseActivity() {
     private var titles = ArrayList<String>()

 private val fragments = ArrayList<Fragment>()
     override fun bindLayout(): Int =R.layout.activity_touristinformation

     override fun initData() {
         title_content.text=getString(R.string.touristinformation)
          // The fragment is looked up by id and cast, so the layout must hold a
          // TouristInformationFragment at travel_news_view.
          if(intent.getStringExtra("url")!=null){
              (supportFragmentManager.findFragmentById(R.id.travel_news_view) as TouristInformationFragment).setData(intent.getStringExtra("url"))
           }

     }

     override fun onDestroy() {
          super.onDestroy()
          // Removes the JQPLCG event registration once the activity is destroyed.
          WjEventBus.getInit().remove(EventCodes.JQPLCG)
     }
 }
