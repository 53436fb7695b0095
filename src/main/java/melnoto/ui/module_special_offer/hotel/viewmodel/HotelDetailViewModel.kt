/*
 * Exposes a hotel-detail request to the UI by forwarding the object id and coordinates to
 * SpecialRepository and returning its Single with threading applied, so nothing is sent until a
 * caller subscribes.
 */
package melnoto.ui.module_special_offer.hotel.viewmodel

import melnoto.ui.module_core.viewmodel.BaseViewModel
import melnoto.ui.module_special_offer.hotel.bean.HotelDetailBean
import melnoto.ui.module_special_offer.repository.SpecialRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *  文件名： HotelDetailViewModel
 *  描述: 特色
 *
 */
class HotelDetailViewModel(val specialRepository: SpecialRepository):BaseViewModel() {

    /**
     * subscribeOn puts the request on the io scheduler and observeOn delivers the result or error
     * on the Android main thread; swapping the two operators would not change this.
     */
    fun getHotelDetail(objectId:String,longitude: Double,latitude: Double):Single<HotelDetailBean>{
        return specialRepository.getHotelDetail(objectId,longitude,latitude)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
