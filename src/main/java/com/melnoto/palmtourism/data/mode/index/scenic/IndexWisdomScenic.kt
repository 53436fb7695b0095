package com.melnoto.palmtourism.data.mode.index.scenic

import com.melnoto.palmtourism.data.mode.FirstPageAudio
import com.melnoto.palmtourism.data.mode.GlobalTourMapUrl

/**
 * 首页智慧景区
 */
data class IndexWisdomScenic(
    val indexPersons: IndexScenicPersonBean,
    val firstPageAudio:ArrayList<FirstPageAudio>,
    val globalTourMapUrl:GlobalTourMapUrl


)
