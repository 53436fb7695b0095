/*
 * Shows one hotel's details. loadData asks the view model for the detail by objectId and
 * coordinates, binds the result into the layout and loads its url into the embedded web view. The
 * result is also kept in detailBean for the call and go-to-hotel buttons, which do nothing until
 * it has arrived. The route fields must be filled by the generated injector before loadData reads
 * them.
 */
package melnoto.ui.module_special_offer.hotel

import android.content.Intent
import android.net.Uri
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient

import melnoto.ui.module_core.aop.annotation.SingleClick
import melnoto.ui.module_core.helper.extens.bindLifeCycle
import melnoto.ui.module_core.view.base.BaseActivity
import melnoto.ui.module_core.widget.ToastUtil
import melnoto.ui.module_special_offer.R
import melnoto.ui.module_special_offer.databinding.HotelDetailActivityBinding
import melnoto.ui.module_special_offer.hotel.bean.HotelDetailBean
import melnoto.ui.module_special_offer.hotel.viewmodel.HotelDetailViewModel

import kotlin.jvm.JvmField

import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/special_hotel/hotel_detail")
class HotelDetailActivity:BaseActivity<HotelDetailActivityBinding>() {

    @JvmField
    @Autowired(name = "objectId")
    var objectId:String = ""
    @JvmField
    @Autowired(name = "longitude")
    var longitude = 0.0
    @JvmField
    @Autowired(name = "latitude")
    var latitude = 0.0

    private val mViewModel:HotelDetailViewModel by viewModel<HotelDetailViewModel>()

    /**
     * This stays null until the detail request succeeds, and onClick returns early while it is
     * null.
     */
    var detailBean:HotelDetailBean? = null

    override fun getLayoutId(): Int {
        return R.layout.hotel_detail_activity
    }

    override fun initView() {
        mBinding.vm = mViewModel

        val webSettings = mBinding.webHotelDetail.settings

        // JavaScript is enabled and default clients are set so that the detail page can run its
        // scripts in this web view.
        webSettings.javaScriptEnabled = true
        mBinding.webHotelDetail.webViewClient = WebViewClient()
        mBinding.webHotelDetail.webChromeClient = WebChromeClient()

    }

    override fun loadData(isRefresh: Boolean) {
        // bindLifeCycle ties the request to this activity. On success the bean is stored, bound
        // and its url loaded. An error with a message becomes an error toast, and one without a
        // message is ignored.
        mViewModel.getHotelDetail(objectId!!, longitude, latitude)
            .bindLifeCycle(this)
            .subscribe({
                detailBean = it
                mBinding.data = it
                mBinding.webHotelDetail.loadUrl(it.url)
            },{
                it.message?.let { msg -> ToastUtil.newInstance(mContext).toastError(msg) }
            })
    }

    @SingleClick
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.btn_finish->{
                finish()
            }
            R.id.btn_call->{
                if (detailBean == null) return
                val uri = Uri.parse("tel:" + detailBean!!.phone);
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                val intent = Intent(Intent.ACTION_DIAL, uri);
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                startActivity(intent)
            }
            R.id.btn_goto_hotel->{
                if (detailBean == null) return
                // This opens a separate route with the bean's fromObjectId, not with this screen's
                // objectId.
                ARouter.getInstance().build("/main/main_hotel_detail").withString("objectId",detailBean!!.fromObjectId).navigation()
            }
        }
    }

}
