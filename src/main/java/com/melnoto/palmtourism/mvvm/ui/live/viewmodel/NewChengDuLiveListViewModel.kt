/*
 * Gives the UI the live list request: the paging bean passes through the repository, and the
 * returned Single is set to run on set threads.
 */
package com.melnoto.palmtourism.mvvm.ui.live.viewmodel

import com.melnoto.palmtourism.mvvm.ui.live.bean.NewChengDuLiveBean
import com.melnoto.palmtourism.mvvm.ui.live.repository.NewChengDuLiveRepository
import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel
import melnoto.ui.module_special_offer.hotel.bean.HotelListPageBean
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewChengDuLiveListViewModel(
    private val liveRepository: NewChengDuLiveRepository
): BaseViewModel(){
    fun getLivelList(page:HotelListPageBean): Single<NewChengDuLiveBean> {
        // subscribeOn puts the request on the IO scheduler wherever it sits in the chain, while
        // observeOn moves results and errors to the main thread so subscribers can update views.
        return liveRepository.getNewChengDuLiveList(page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
