/*
 * Account-cancellation check: the phone from the launching intent is shown, the send button
 * requests an SMS code and runs a countdown, and the next button needs a typed code before
 * ImportanceDialog opens. Confirming the dialog calls cancelUser with the saved token; on success
 * it posts EXITLOGIN, opens the cancel_success route and finishes.
 */
package melnoto.ui.userprivate.cancel

import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.wj.eventbus.WjEventBus
import melnoto.ui.module_core.helper.extens.bindLifeCycle
import melnoto.ui.module_core.helper.uitls.SpUtil
import melnoto.ui.module_core.view.base.BaseActivity
import melnoto.ui.module_core.widget.ToastUtil
import melnoto.ui.userprivate.R
import melnoto.ui.userprivate.cancel.viewmodel.CancelCheckViewModel
import melnoto.ui.userprivate.databinding.CancelCheckActivityBinding
import melnoto.ui.userprivate.widget.dialog.ImportanceDialog
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 注销验证: SMS code for the account's phone, then a retyped phone confirms the cancellation.
 */
@Route(path = "/private_rule/cancel_check")
class CancelCheckActivity : BaseActivity<CancelCheckActivityBinding>() {
    companion object {
        /**
         * Event key posted with value 0 once cancellation succeeds.
         */
        const val EXITLOGIN = "exitlogin"
    }

    private val mViewModel: CancelCheckViewModel by viewModel()
    private var phone = ""
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.cancel_check_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // A missing extra leaves an empty phone, which is still shown and sent.
        phone = intent.getStringExtra("phone") ?: ""
        mBinding.tvUserPhone.text = phone
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        // v!! throws if called with a null view.
        when (v!!.id) {
            R.id.btn_finish -> finish()
            R.id.btn_send_code -> mViewModel.sendCode(phone).bindLifeCycle(this).subscribe({
                // The server's expiry is used when positive, else 60; an expired of 0 gives a
                // 60-second countdown.
                countDown(if (it.expired > 0) it.expired else 60)
            }, { ToastUtil.newInstance(this).toastError(it.message ?: "") })
            R.id.btn_check_next -> {
                val code = mBinding.editPhoneCode.text.toString()
                if (code.isEmpty()) {
                    ToastUtil.newInstance(this).toastError("请输入验证码")
                    return
                }
                ImportanceDialog(this, phone, phone, object : ImportanceDialog.SureCancelListener {
                    override fun sureCancel() = cancelUser(code)
                }).show()
            }
        }
    }

    private fun cancelUser(code: String) {
        // getString yields null when no token has been saved.
        mViewModel.cancelUser(SpUtil.prefs.getString("token", null), phone, code).bindLifeCycle(this).subscribe({
            WjEventBus.getInit().post(EXITLOGIN, 0)
            ARouter.getInstance().build("/private_rule/cancel_success").navigation()
            super.finish()
        }, { ToastUtil.newInstance(this).toastError(it.message ?: "") })
    }

    private fun countDown(seconds: Int) {
        // Disabled so no second code can be requested until the countdown ends.
        mBinding.btnSendCode.isEnabled = false
        timer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(left: Long) {
                // Shows whole seconds left, truncated: 59999 ms reads 59.
                mBinding.btnSendCode.text = "${left / 1000}秒"
            }

            override fun onFinish() {
                mBinding.btnSendCode.isEnabled = true
                mBinding.btnSendCode.text = "重新发送"
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops the timer so no tick touches the binding after the screen is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
