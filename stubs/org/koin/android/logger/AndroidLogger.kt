// Stand-in for Koin 1.x AndroidLogger.
package org.koin.android.logger

import android.util.Log

class AndroidLogger(private val showDebug: Boolean) {
    fun debug(msg: String) {
        if (showDebug) Log.d("KOIN", msg)
    }
}
