/*
 * Declares the Retrofit endpoints for recommended content: travel lines, VR lists, business-card
 * banners and short videos. Each method POSTs its arguments as form-encoded fields and returns an
 * RxJava Single that emits the parsed response body once. Every call carries the same
 * "Domain-name:host" header. The paged lists take a separate "paging" field next to the "info"
 * JSON string.
 */
package com.melnoto.palmtourism.ui.activity.recommend.service

import com.melnoto.palmtourism.ui.activity.business_card.bean.BusinessCardBean
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean
import com.melnoto.palmtourism.ui.activity.short_video.bean.ShortVideoListBean
import com.melnoto.palmtourism.ui.activity.trave_vr.bean.NewVrListBean

import io.reactivex.Single

import java.util.ArrayList

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface RecommendService {

    /**
     * Sends only the "info" field and receives a bare list of lines rather than a paged wrapper
     * bean.
     */
    @FormUrlEncoded
    @Headers("Domain-name:host")
    @POST("/v1/content/line/findByDays.api")
    fun getRecommendLines(@Field("info") info: String): Single<ArrayList<RecommendListBean>>

    /*
    * 获取旅游VR列表
    * paging         分页
    * info           请求参数json串
    * pagecount      总页数
    * currpage       当前页数，从0开始
    */
    @POST("/v1/content/recommend/VRList.api")
    @FormUrlEncoded
    @Headers("Domain-name:host")
    fun getTravelVrList(@Field("paging") paging: String, @Field("info") info: String): Single<NewVrListBean>

    /*
   * 获取名片轮播图列表
   * target    名片针对对象
   */
    @POST("/v1/content/sichuan/chengdu/banner/list.api")
    @FormUrlEncoded
    @Headers("Domain-name:host")
    fun getBusinessCardList(@Field("target") target: String): Single<ArrayList<BusinessCardBean>>

    /*
   * 获取旅游短视频列表
   * paging         分页
   * info           请求参数json串
   * pagecount      总页数
   * currpage       当前页数，从0开始
   */
    @POST("/v1/content/recommend/VideoList.api")
    @FormUrlEncoded
    @Headers("Domain-name:host")
    fun getShortVideoList(@Field("paging") paging: String, @Field("info") info: String): Single<ShortVideoListBean>
}
