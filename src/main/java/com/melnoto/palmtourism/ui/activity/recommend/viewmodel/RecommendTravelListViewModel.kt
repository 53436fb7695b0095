/*
 * Exposes recommended lines and business-card data to the UI by delegating each call to
 * RecommendRepository. Every returned Single runs its upstream work on the io scheduler and
 * delivers its result on the Android main thread, so callers can subscribe and touch views
 * directly.
 */
package com.melnoto.palmtourism.ui.activity.recommend.viewmodel

import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel
import com.melnoto.palmtourism.ui.activity.business_card.bean.BusinessCardBean
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean
import com.melnoto.palmtourism.ui.activity.recommend.repository.RecommendRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class RecommendTravelListViewModel(val repository: RecommendRepository) : BaseViewModel() {


    /**
     * subscribeOn is after observeOn, but for a Single its position does not matter; observeOn
     * alone moves the emission to the main thread.
     */
    fun getRecommendLineList(day: String, type: String): Single<ArrayList<RecommendListBean>> {
        return repository.getRecommendTravelList(day, type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }


    fun getBusinessCardList(): Single<ArrayList<BusinessCardBean>> {
        return repository.getBusinessCardList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Same threading as getBusinessCardList, but it reads the repository's top entries instead of
     * the full list.
     */
    fun getBusinessCardTop(): Single<ArrayList<BusinessCardBean>> {
        return repository.getBusinessCardTop().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }


}
