package com.melnoto.palmtourism.data.mode

//可用支付方式: 非 0 即开启
data class PayTypeMode(val alipay_2_0: Int, val unionPay: Int)
