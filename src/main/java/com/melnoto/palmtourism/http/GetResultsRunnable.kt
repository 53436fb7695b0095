/*
 * Runnable that calls HttpManager.soskey with GetResultsCallback only when OhHttpClient's
 * isHaveUrl returns false for Api.SOSKEY.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpClient
import com.melnoto.palmtourism.app.MyApplication

internal object GetResultsRunnable : Runnable {
    override fun run() {
        if (!OhHttpClient.getInit().isHaveUrl(Api.SOSKEY))
            HttpManager.soskey(MyApplication.context!!.get()!!,GetResultsCallback)
    }
}
