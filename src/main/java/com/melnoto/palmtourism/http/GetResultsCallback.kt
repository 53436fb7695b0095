/*
 * Empty no-argument callback that GetResultsRunnable hands to HttpManager.soskey.
 */
package com.melnoto.palmtourism.http

internal object GetResultsCallback : () -> Unit {
    override fun invoke() {
    }

}
