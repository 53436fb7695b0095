/*
 * Retrofit description of the POST that returns the live video list, with both arguments sent as
 * URL-encoded form fields.
 */
package com.melnoto.palmtourism.mvvm.ui.live.service

import com.melnoto.palmtourism.mvvm.ui.live.bean.NewChengDuLiveBean
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface NewChengDuLiveService {
    /**
     * Each call yields a Single that emits one parsed NewChengDuLiveBean or an error, and nothing
     * is sent until it is subscribed.
     */
    @Headers("Domain-name:host")
    @FormUrlEncoded
    @POST("/v1/find/video/list.api")
    fun  getFindTravelList(@Field("areaCodePath")areaCodePath: String, @Field("paging")paging:String) : Single<NewChengDuLiveBean>
}
