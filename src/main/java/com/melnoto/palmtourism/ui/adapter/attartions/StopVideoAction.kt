package com.melnoto.palmtourism.ui.adapter.attartions

import com.melnoto.palmtourism.data.statices.EventCodes
import com.wj.eventbus.WjEventBus

// This action is responsible for stopping a video using the WjEventBus.
internal object StopVideoAction : () -> Unit {
    /**
     * Every call posts the same STOP event with the fixed -1 payload.
     */
    override fun invoke() {
        // Post a "STOP" event with a code of -1 to the WjEventBus.
        WjEventBus.getInit().post(EventCodes.STOP, -1)
    }
}
