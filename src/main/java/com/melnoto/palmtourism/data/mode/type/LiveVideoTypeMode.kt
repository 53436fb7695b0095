package com.melnoto.palmtourism.data.mode.type

// type: 0 摄像头, 1 视频, 2 vr
class LiveVideoTypeMode {
    var type: Int = 0
    var mode: Any? = null
}
