package com.melnoto.palmtourism.data.mode

// 调用方未读取任何字段
class MoreTypeBanner
