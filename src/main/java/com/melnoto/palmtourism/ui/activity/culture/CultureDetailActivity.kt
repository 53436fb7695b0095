/*
 * Shows one culture item looked up by an id, which comes from the intent extra "id" or from the
 * "id" query parameter of a link URI. resh() shows a loading dialog and asks
 * HttpManager.culturedetail for the item. Its callback runs bindData(), which fills the text, HTML
 * content, image, map link and phone views, then cancels the dialog. The store button saves the id
 * and the title captured in bindData() as a favourite. Lifecycle callbacks post EventCodes.STOP
 * through WjEventBus.
 */
package com.melnoto.palmtourism.ui.activity.culture

import android.view.View
import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.data.mode.type.AttractionsDetailTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.comm.MapActivity
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_culturedetail.*

class CultureDetailActivity : PtBaseActivity(), View.OnClickListener {
    override fun bindLayout(): Int {
        return R.layout.activity_culturedetail
    }


    private var isFrist = true
    private var objectId = ""
    private var name = ""
    override fun initData() {

        // The link parameter, when present, replaces the extra; with neither, id stays an empty
        // string.
        id = intent.getStringExtra("id") ?: ""
        val uri = intent.data
        val id = uri?.getQueryParameter("id")
        id?.also {
            this.id = it
        }
        store.setOnClickListener(this)
        resh()

    }


    private var id = ""

    override fun resh() {
        // The dialog lives in a shared ViewControl field, so any earlier one is cancelled before a
        // new one is shown and repeated refreshes do not stack dialogs.
        ViewControl.loadingDialog?.cancel()
        ViewControl.loadingDialog(this)
        HttpManager.culturedetail(id) {
            this.bindData(it)
            ViewControl.loadingDialog?.cancel()
        }


    }

    fun bindData(data: AttractionsDetailMode) {
        attractions_name.text = data.title
        // Keep the title here, since the store click sends it with the id.
        name = data.title
        // With no opening-hours text the whole view2 row is hidden instead of showing a blank
        // value.
        if (AbStrUtil.isEmpty(data?.openingHourText.toString())){
            view2.visibility=View.GONE
        }else{
            yysj.text = data.openingHourText
        }

        generated_address.text = data.address
        generated_jl.text = data.distanceText
        RichText.fromHtml(data.content).into(desc)

        mapView.setOnClickListener {
           // Coordinates go as one "latitude,longitude" string, for example "30.5,114.3", together
           // with the name and address.
           AnkoInternals.internalStartActivity(this, MapActivity::class.java, arrayOf("data" to "${data.latitude},${data.longitude}", "name" to data.name, "address" to data.address))
        }
        // The thumbnail is centre-cropped first and then rounded with a 10-pixel corner radius.
        requestManager.load(data.thumbnail).apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10))).into(imageView)

       // Without a phone number, both the divider line and the phone view are hidden.
       if (data.phone ==null || AbStrUtil.isEmpty(data.phone.toString())){
            line.visibility=View.GONE
            phonenum.visibility=View.GONE
        }else{
           ViewControl.playPhone(activity!!, phonenum, data.phone)
       }
        isFrist = false
    }


    // After each add, the list is sorted by the ordinal of the type enum, so items keep the enum's
    // declaration order; an item with a null type throws.
    fun ArrayList<AttractionsDetailTypeMode>.addSort(mode: AttractionsDetailTypeMode) {
        this.add(mode)
        this.sortWith(Comparator { o1, o2 -> o1?.type?.ordinal!!.compareTo(o2.type?.ordinal!!) })
    }


    override fun onPause() {
        WjEventBus.getInit().post(EventCodes.STOP, 1)
        super.onPause()
    }

    override fun onStop() {
        WjEventBus.getInit().post(EventCodes.STOP, 1)
        super.onStop()

    }

    override fun onDestroy() {
        // On destroy, STOP is posted with 0 instead of 1 and then removed from the bus.
        WjEventBus.getInit().post(EventCodes.STOP, 0)
        WjEventBus.getInit().remove(EventCodes.STOP)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // On success, show a toast and mark the button selected; before bindData runs, name is
            // still empty.
            R.id.store -> HttpManager.addsc(id, name) {ToastUtil.showTip(this,getString(R.string.storesuccess))
            store.isSelected = true }
        }
    }


}
