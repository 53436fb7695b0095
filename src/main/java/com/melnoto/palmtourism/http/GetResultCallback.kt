/*
 * Empty no-argument callback that GetResultRunnable passes to HttpManager.soskey.
 */
package com.melnoto.palmtourism.http

internal object GetResultCallback : () -> Unit {
    override fun invoke() {
    }
}
