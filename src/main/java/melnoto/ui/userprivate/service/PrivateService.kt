/*
 * Declares the Retrofit calls of the cancellation flow. One form-encoded POST sends a code to a
 * mobile number, and the other submits the token, mobile and code to cancel. Both carry the
 * Domain-name header with the value host.
 */
package melnoto.ui.userprivate.service

import io.reactivex.Single
import melnoto.ui.userprivate.cancel.bean.PhoneCodeBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface PrivateService {
    @POST("/v1/user/cancel/sendCode.api")
    @Headers("Domain-name:host")
    @FormUrlEncoded
    fun sendCancelCode(@Field("mobile") mobile: String): Single<PhoneCodeBean>

    @POST("/v1/user/cancel.api")
    @Headers("Domain-name:host")
    @FormUrlEncoded
    fun cancelUser(@Field("token") token: String?, @Field("mobile") mobile: String, @Field("code") code: String): Single<Any>
}
