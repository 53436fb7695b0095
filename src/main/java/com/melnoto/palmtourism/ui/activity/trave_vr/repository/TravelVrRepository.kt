/*
 * Builds the request arguments for the VR list and short-video list calls and hands them to
 * RecommendService, returning its Single unchanged. Both methods send the same two JSON strings,
 * paging then coordinates, so a change to one format usually belongs in both.
 */
package com.melnoto.palmtourism.ui.activity.trave_vr.repository

import com.melnoto.palmtourism.ui.activity.recommend.service.RecommendService
import com.melnoto.palmtourism.ui.activity.short_video.bean.ShortVideoListBean
import com.melnoto.palmtourism.ui.activity.trave_vr.bean.NewVrListBean
import io.reactivex.Single

class TravelVrRepository constructor(
    val service: RecommendService
) {
    /**
     * The JSON is built by string templates, not a serializer: page 2 gives {"page": 2, "size":
     * 15}. The page size is fixed at 15, and the doubles appear in their Kotlin toString form.
     */
    fun getTravelVrList(page:Int,latitude: Double, longitude: Double): Single<NewVrListBean> {
        return service.getTravelVrList(
            "{\n" +
                    "    \"page\": $page,\n" +
                    "    \"size\": 15\n" +
                    "}",
            "{\n" +
                    "    \"longitude\": $longitude,\n" +
                    "    \"latitude\": $latitude\n" +
                    "}"
        )
    }
    fun getShortVideoList(page:Int,latitude: Double, longitude: Double): Single<ShortVideoListBean> {
        return service.getShortVideoList(
            "{\n" +
                    "    \"page\": $page,\n" +
                    "    \"size\": 15\n" +
                    "}",
            "{\n" +
                    "    \"longitude\": $longitude,\n" +
                    "    \"latitude\": $latitude\n" +
                    "}"
        )
    }
}
