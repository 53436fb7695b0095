/*
 * Wraps the two PrivateService cancellation calls so that each request runs on the IO scheduler
 * and delivers its result on the Android main thread. Callers must subscribe to the returned
 * Single to start the request.
 */
package melnoto.ui.userprivate.cancel.viewmodel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import melnoto.ui.module_core.viewmodel.BaseViewModel
import melnoto.ui.userprivate.cancel.bean.PhoneCodeBean
import melnoto.ui.userprivate.service.PrivateService

class CancelCheckViewModel(val service: PrivateService) : BaseViewModel() {
    fun sendCode(phone: String): Single<PhoneCodeBean> =
        service.sendCancelCode(phone).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    fun cancelUser(token: String?, phone: String, code: String): Single<Any> =
        service.cancelUser(token, phone, code).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
}
