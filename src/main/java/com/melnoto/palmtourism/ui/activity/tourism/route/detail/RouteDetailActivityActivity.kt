/*
 * Shows the details of one route. loadData takes the id from the launching intent or a deep-link
 * URI and fetches the detail through HttpManager. Its callback fills the binding, the header image
 * and the HTML summary, then loads the route's page into the embedded web view. initView sets up
 * the web view's JavaScript, overview-mode and zoom settings, and its touch handling. The touch
 * listener hands one-finger drags to the enclosing container and keeps multi-finger gestures in
 * the web view.
 */
package com.melnoto.palmtourism.ui.activity.tourism.route.detail

import android.text.Html
import android.view.View
import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.RouteDetailActivityActivityBinding
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.viewmodel.RouteDetailActivityViewModel
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.tencent.smtt.sdk.WebChromeClient
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * @description 游玩路线详情
 */
class RouteDetailActivityActivity : BaseActivity<RouteDetailActivityActivityBinding>() {

    private var objectId: String = ""


    override fun getLayoutId(): Int {
        return R.layout.route_detail_activity_activity
    }

    private val mViewModel: RouteDetailActivityViewModel by viewModel()


    private var isScrollX = false

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.webRouteDetail.setWebChromeClient(WebChromeClient())
        //设置是否自适应屏幕，用户自己指定缩放
        val sd = mBinding.webRouteDetail.getSettings()
        sd.setJavaScriptEnabled(true)
        sd.setLoadWithOverviewMode(true)
        sd.setUseWideViewPort(true)

        //设置出现缩放工具
        sd.setBuiltInZoomControls(true)
        // With a single pointer, the web view's grandparent may intercept, so vertical drags
        // scroll the outer page. With two or more pointers, interception is blocked so pinch zoom
        // reaches the web view.
        mBinding.webRouteDetail.setOnTouchListener { v, event ->
            if (event.getPointerCount() == 1) { //1个手指按下上下滑动
                mBinding.webRouteDetail.getParent().getParent().requestDisallowInterceptTouchEvent(false)
            } else {
                mBinding.webRouteDetail.getParent().getParent().requestDisallowInterceptTouchEvent(true) //多个手指按下 左右滑动
            }
            // The listener returns the activity's onTouchEvent result, which decides whether the
            // web view's own touch handling still runs.
            super@RouteDetailActivityActivity.onTouchEvent(event)
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // The extra "id" is read first, and a deep-link query parameter "id" overrides it when
        // present. With neither, an empty id is requested.
        objectId = intent.getStringExtra("id") ?: ""
        intent.data?.apply {
            if (getQueryParameter("id") != null) {
                objectId = getQueryParameter("id")
            }
        }

        ViewControl.loadingDialog(this)
        HttpManager.routeDetail(objectId) {
            mBinding.detail = it
            var summry = ""
            // Non-empty parts are joined without separators; for example, ["<p>a</p>", null, "b"]
            // gives "<p>a</p>b".
            it.routeSummary.forEach {
                if (!it.isNullOrEmpty()) {
                    summry += it
                }
            }
            mBinding.summry = summry
            Glide.with(this).load(it.thumbnail).into(mBinding.imgRouteDetail)
            // The fromHtml overload that takes a mode exists only from API 24; older devices use
            // the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                mBinding.tvSummry.setText(Html.fromHtml(summry, Html.FROM_HTML_MODE_LEGACY))
            } else {
                mBinding.tvSummry.setText(Html.fromHtml(summry))
            }
            ViewControl.loadingDialog?.cancel()
            // The page loads last, after the header, the summary and the loading dialog have been
            // handled.
            mBinding.webRouteDetail.loadUrl(it.url)
        }
    }

    override fun onClick(v: View?) {
        finish()
    }
}
