package com.melnoto.palmtourism.data.mode

// 车流量: 调用方未读取任何字段
class CarTrafficMode
