/*
 * Adapts view-model calls to the form parameters of SpecialService. For list requests, Gson turns
 * both beans into JSON strings; detail and banner calls pass their values straight through. No
 * threading or caching is added here, because the view models apply the schedulers.
 */
package melnoto.ui.module_special_offer.repository

import com.google.gson.Gson

import melnoto.ui.module_special_offer.hotel.bean.HotelDetailBean
import melnoto.ui.module_special_offer.hotel.bean.HotelListBean
import melnoto.ui.module_special_offer.hotel.bean.HotelListPageBean
import melnoto.ui.module_special_offer.hotel.bean.HotelListPostBean
import melnoto.ui.module_special_offer.hotel.bean.SpecialBannerBean
import melnoto.ui.module_special_offer.service.SpecialService

import io.reactivex.Single

/**
 *  文件名： SpecialRepository
 *  描述: 特色
 *
 */
class SpecialRepository(val specialService: SpecialService) {


    /**
     * info goes through toJson and page through an inline Gson instance; they are sent as the info
     * and paging form fields.
     */
    fun getHotelList(info: HotelListPostBean,page: HotelListPageBean):Single<HotelListBean>{
        return specialService.getHotelList(toJson(info), Gson().toJson(page))
    }

    private fun toJson(info: HotelListPostBean):String{
        return Gson().toJson(info)
    }

    fun getHotelDetail(objectid:String,longitude: Double,latitude: Double):Single<HotelDetailBean>{
        return specialService.getHotelDetail(objectid,longitude,latitude,null)
    }

    fun getHotelBanner():Single<ArrayList<SpecialBannerBean>>{
        return  specialService.getHotelBanner()
    }
}
