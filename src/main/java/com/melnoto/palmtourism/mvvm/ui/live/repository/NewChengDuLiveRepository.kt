/*
 * Fetches one page of the live video list by turning the paging bean into JSON and passing it with
 * the area code path to the service.
 */
package com.melnoto.palmtourism.mvvm.ui.live.repository

import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.mvvm.ui.live.bean.NewChengDuLiveBean
import com.melnoto.palmtourism.mvvm.ui.live.service.NewChengDuLiveService
import com.google.gson.Gson
import melnoto.ui.module_special_offer.hotel.bean.HotelListPageBean
import io.reactivex.Single

class NewChengDuLiveRepository(
    private val liveService: NewChengDuLiveService
){

    fun getNewChengDuLiveList(page:HotelListPageBean): Single<NewChengDuLiveBean> {
        // The whole paging bean goes out as one JSON string in the paging form field, so its
        // property names become the keys the server sees.
        return liveService.getFindTravelList(Statices.areaCodePath, Gson().toJson(page))
    }
}
