package com.melnoto.palmtourism.data.mode.tourism

import com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean

//旅行社信息
typealias TravelAgency = TravelDetailbean
