package com.melnoto.palmtourism.data.mode

import java.io.Serializable

//下单结果
data class OrderMode(val orderNo: String, val payable: Double, val roomCount: Int) : Serializable
