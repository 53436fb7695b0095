package com.melnoto.palmtourism.ui.activity.new_xiangcun

import com.melnoto.palmtourism.data.statices.EventCodes
import com.wj.eventbus.WjEventBus

/**
 * 通知停止播放
 */
val StopPlayAction={
    WjEventBus.getInit().post<Int>(EventCodes.STOP,-1)
}
