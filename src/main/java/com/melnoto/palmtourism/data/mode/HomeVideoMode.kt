package com.melnoto.palmtourism.data.mode

//主页视屏对象
data class HomeVideoMode(
    val liveList: ArrayList<Video>,
    val videosList: VideosList,
    val vrsList: VrsList
)
