/*
 * Shows the screen after an account cancellation request succeeds and returns to the main activity
 * through ARouter when it closes. Both buttons call finish, and the overridden finish starts that
 * navigation before the activity ends, so every exit through finish lands on the main route.
 */
package melnoto.ui.userprivate.cancel

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import melnoto.ui.module_core.view.base.BaseActivity
import melnoto.ui.userprivate.R
import melnoto.ui.userprivate.cancel.viewmodel.CancelSuccessViewModel
import melnoto.ui.userprivate.databinding.CancelSuccessActivityBinding

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 申请注销成功文件
 */
@Route(path = "/private_rule/cancel_success")
class CancelSuccessActivity: BaseActivity<CancelSuccessActivityBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.cancel_success_activity
    }

    override fun initView() {
        mBinding.vm = mViewModel
    }

    /**
     * Koin supplies the view model lazily; it is first read in initView, where it is bound to the
     * layout.
     */
    private val mViewModel:CancelSuccessViewModel by viewModel()

    override fun loadData(isRefresh: Boolean) {

    }

    override fun onClick(v: View?) {
        // v is force-unwrapped, so a null view throws here; click ids other than the two buttons
        // are ignored.
        when(v!!.id){
            R.id.btn_finish ->{
                this@CancelSuccessActivity.finish()
            }
            R.id.btn_know ->{
                this@CancelSuccessActivity.finish()
            }
        }
    }

    /**
     * Navigation starts before super.finish, so the main route opens while this activity closes.
     */
    override fun finish() {
        ARouter.getInstance().build("/main/main_activity").navigation()
        super.finish()
    }
}
