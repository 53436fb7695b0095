/*
 * Fills the About screen: the title, the app version in two places, and the label texts of the
 * check-version, share, rule and customer-service rows. No listeners are set here, so the rows
 * show text only.
 */
package com.melnoto.palmtourism.ui.activity.user

import android.annotation.SuppressLint
import com.abase.util.Tools
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : PtBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_about
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        title_content.text = getString(R.string.aboutus)
        version.text = Tools.getAppVersionName(activity)
        // getDesc and getDesc_more may return null; the !! makes a missing view throw a
        // NullPointerException at startup rather than fail silently.
        check_version.getDesc()!!.text = getString(R.string.check_version)
        check_version.getDesc_more()!!.text = Tools.getAppVersionName(activity)
        share.getDesc()!!.text = getString(R.string.share2friends)
        rule.getDesc()!!.text = getString(R.string.rule)
        customer_service.getDesc()!!.text = getString(R.string.customer_servicephone)
        customer_service.getDesc_more()!!.text = "123545441414"
    }
}
