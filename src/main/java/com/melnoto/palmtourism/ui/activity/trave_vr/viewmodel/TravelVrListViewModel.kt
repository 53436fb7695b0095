/*
 * Passes list requests from the screen to TravelVrRepository and sets their threads: the network
 * work runs on the io scheduler and results arrive on the Android main thread. Nothing is
 * subscribed here, so the caller must subscribe and keep the Disposable.
 */
package com.melnoto.palmtourism.ui.activity.trave_vr.viewmodel

import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel
import com.melnoto.palmtourism.ui.activity.short_video.bean.ShortVideoListBean
import com.melnoto.palmtourism.ui.activity.trave_vr.bean.NewVrListBean
import com.melnoto.palmtourism.ui.activity.trave_vr.repository.TravelVrRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TravelVrListViewModel constructor(val repository: TravelVrRepository) :
    BaseViewModel() {
    /**
     * subscribeOn moves the upstream request to io wherever it sits in the chain, while observeOn
     * makes success and error callbacks run on the main thread, where views may be touched.
     */
    fun getTravelVrList(page:Int,latitude: Double, longitude: Double): Single<NewVrListBean> {
        return repository.getTravelVrList(page,latitude, longitude).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    fun getShortVideoList(page:Int,latitude: Double, longitude: Double): Single<ShortVideoListBean> {
        return repository.getShortVideoList(page,latitude, longitude).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
