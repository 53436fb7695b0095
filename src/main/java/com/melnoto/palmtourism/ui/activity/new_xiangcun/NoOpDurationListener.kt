package com.melnoto.palmtourism.ui.activity.new_xiangcun

/**
 * 空操作时长回调
 */
val NoOpDurationListener: (Int) -> Unit = { duration -> }
