/*
 * Runnable posted on code 1102 that calls HttpManager.soskey with GetResultCallback.
 */
package com.melnoto.palmtourism.http

import com.melnoto.palmtourism.app.MyApplication

internal object GetResultRunnable : Runnable {
    override fun run() {
        HttpManager.soskey(MyApplication.context!!.get()!!, GetResultCallback)
    }
}
