package com.melnoto.palmtourism.data.mode

import java.io.Serializable

//房态
data class RoomStatusData(val objectId: String) : Serializable
