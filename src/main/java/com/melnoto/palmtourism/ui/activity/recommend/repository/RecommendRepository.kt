/*
 * Wraps RecommendService calls. Itinerary requests send a JSON string built from the day count and
 * preference type. Both business card queries use one service method with different keys.
 */
package com.melnoto.palmtourism.ui.activity.recommend.repository

import com.melnoto.palmtourism.ui.activity.business_card.bean.BusinessCardBean
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean
import com.melnoto.palmtourism.ui.activity.recommend.service.RecommendService
import io.reactivex.Single
import java.util.ArrayList

class RecommendRepository(val service: RecommendService) {//注入一个service


    fun getRecommendTravelList(day: String, type: String): Single<ArrayList<RecommendListBean>> {

        // day and type are inserted unquoted, so they must be numeric text: "3" and "1" give
        // {"day":3,"preferenceType": 1}.
        val data = "{\"day\":$day,\"preferenceType\": $type}"
         return service.getRecommendLines(data)

    }

    fun getBusinessCardList():Single<ArrayList<BusinessCardBean>>{
        return service.getBusinessCardList("app.banner.visitingcard.list")
    }

    fun getBusinessCardTop():Single<ArrayList<BusinessCardBean>>{
        return service.getBusinessCardList("app.banner.visitingcard")
    }

}
