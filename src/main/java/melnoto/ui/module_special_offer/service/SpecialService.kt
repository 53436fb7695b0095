/*
 * Declares the Retrofit endpoints used by SpecialRepository. Each POSTs to a sales path and
 * returns a Single that parses the response into the given bean. Every call carries the header
 * Domain-name with the value host; what that header does is settled outside these declarations.
 */
package melnoto.ui.module_special_offer.service

import melnoto.ui.module_special_offer.hotel.bean.HotelDetailBean
import melnoto.ui.module_special_offer.hotel.bean.HotelListBean
import melnoto.ui.module_special_offer.hotel.bean.SpecialBannerBean

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 *  文件名： SpecialService
 *  描述: 特惠接口
 *
 */
interface SpecialService {
    /**
     * FormUrlEncoded sends info and paging as form fields; paging is nullable, and Retrofit leaves
     * out a null field.
     */
    @POST("/v1/sales/hotel/list.api")
    @Headers("Domain-name:host")
    @FormUrlEncoded
    fun getHotelList(@Field("info") info: String, @Field("paging") paging: String?): Single<HotelListBean>

    /**
     * The Double coordinates are converted to strings in the form body.
     */
    @POST("/v1/sales/hotel/detail.api")
    @Headers("Domain-name:host")
    @FormUrlEncoded
    fun getHotelDetail(@Field("objectId")objectId:String,@Field("longitude")longitude:Double, @Field("latitude") latitude:Double, @Field("distance") distance:String?): Single<HotelDetailBean>

    /**
     * There is no FormUrlEncoded here because this request has no fields.
     */
    @POST("/v1/sales/banner/topOrList.api")
    @Headers("Domain-name:host")
    fun getHotelBanner():Single<ArrayList<SpecialBannerBean>>
}
