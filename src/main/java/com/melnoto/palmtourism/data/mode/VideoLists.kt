/*
 * Short aliases so the nested video and VR list types of VideoListBean read as top-level names.
 */
package com.melnoto.palmtourism.data.mode

import com.melnoto.palmtourism.data.mode.vr.VideoListBean

typealias VideosList = VideoListBean.VideosList
typealias VrsList = VideoListBean.VrsList
