/*
 * Shows the account cancellation notice for the phone number received in the "phone" extra and
 * sends the user on through ARouter routes. The agreement button opens the about_detail route with
 * the cancellation rules URL. The next button opens cancel_check with the same phone only when the
 * rule checkbox is ticked, and then finishes this screen.
 */
package melnoto.ui.userprivate.cancel

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import melnoto.ui.module_core.view.base.BaseActivity
import melnoto.ui.module_core.widget.ToastUtil
import melnoto.ui.userprivate.FirstPermissionUtil
import melnoto.ui.userprivate.R
import melnoto.ui.userprivate.cancel.viewmodel.CancelNoticeViewModel
import melnoto.ui.userprivate.databinding.CancelNoticeActivityBinding
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 注销须知: the rules must be accepted before the check step.
 */
@Route(path = "/private_rule/cancel_notice")
class CancelNoticeActivity : BaseActivity<CancelNoticeActivityBinding>() {
    private val mViewModel: CancelNoticeViewModel by viewModel()
    /**
     * Stays empty until initView reads the extra. A missing extra leaves it empty, and that empty
     * value is still forwarded to the check route.
     */
    private var phone = ""

    override fun getLayoutId(): Int = R.layout.cancel_notice_activity

    override fun initView() {
        mBinding.vm = mViewModel
        phone = intent.getStringExtra("phone") ?: ""
        mBinding.tvUserPhone.text = phone
        mBinding.btnAboutUs.setOnClickListener(this)
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_finish -> finish()
            R.id.btn_about_us -> ARouter.getInstance().build("/private_rule/about_detail")
                .withString("title", "注销协议")
                .withString("url", FirstPermissionUtil.CANCEL_RULE_URL)
                .navigation()
            R.id.btn_cancel_next -> {
                // When the box is unticked, an error toast shows and nothing else happens.
                // Finishing after navigating keeps this screen off the back stack.
                if (!mBinding.ckUserCancelRule.isChecked) {
                    ToastUtil.newInstance(this).toastError("请先阅读并同意注销协议")
                    return
                }
                ARouter.getInstance().build("/private_rule/cancel_check").withString("phone", phone).navigation()
                finish()
            }
        }
    }
}
