/*
 * Gives the hotel list screen two requests, a filtered and paged hotel list and the banner list.
 * Each is passed straight to SpecialRepository with the same threading: the work runs on io and
 * results arrive on the main thread.
 */
package melnoto.ui.module_special_offer.hotel.viewmodel

import melnoto.ui.module_core.viewmodel.BaseViewModel
import melnoto.ui.module_special_offer.hotel.bean.HotelListBean
import melnoto.ui.module_special_offer.hotel.bean.HotelListPageBean
import melnoto.ui.module_special_offer.hotel.bean.HotelListPostBean
import melnoto.ui.module_special_offer.hotel.bean.SpecialBannerBean
import melnoto.ui.module_special_offer.repository.SpecialRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *  文件名： HotelListViewModel
 *  描述: 特色优惠
 *
 */
class HotelListViewModel(val repository: SpecialRepository): BaseViewModel() {

    /**
     * Both beans reach the repository unchanged and are turned into JSON form fields there, so any
     * filter or paging change must be made on these objects before the call.
     */
    fun getHotelList(info:HotelListPostBean,page: HotelListPageBean):Single<HotelListBean>{
        return repository.getHotelList(info,page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * This call takes no arguments; an empty list from the server reaches the subscriber as a
     * normal success.
     */
    fun getHotelBanner():Single<ArrayList<SpecialBannerBean>>{
       return repository.getHotelBanner()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
