/*
 * Fills BaseActivity's hooks: initView binds the view model and the title, loadData opens the url
 * in webAboutDetail, and onClick closes the screen on btn_finish.
 */
package melnoto.ui.userprivate.about

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import melnoto.ui.module_core.view.base.BaseActivity
import melnoto.ui.userprivate.R
import melnoto.ui.userprivate.about.viewmodel.AboutDetailViewModel
import melnoto.ui.userprivate.databinding.AboutDetailActivityBinding
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * A rule or agreement page: extras "url" and "title".
 */
@Route(path = "/private_rule/about_detail")
class AboutDetailActivity : BaseActivity<AboutDetailActivityBinding>() {
    /**
     * Koin's viewModel delegate resolves this lazily on first use.
     */
    private val mViewModel: AboutDetailViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.about_detail_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.title = intent.getStringExtra("title")
    }

    override fun loadData(isRefresh: Boolean) {
        // Without a url extra nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let { mBinding.webAboutDetail.loadUrl(it) }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_finish) finish()
    }
}
