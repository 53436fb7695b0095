package com.melnoto.palmtourism.data.mode

// 更多图片: 调用方未读取任何字段
class PhotoMore
