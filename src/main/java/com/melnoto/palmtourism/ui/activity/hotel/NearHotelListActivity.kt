/*
 * Inflates the nearby-hotel layout only; initData is empty, so nothing is loaded or bound.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.base.PtBaseActivity

class NearHotelListActivity : PtBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_nearhotellist
    }

    override fun initData() {
    }
}
