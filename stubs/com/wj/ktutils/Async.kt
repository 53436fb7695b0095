// Stand-in for the com.wj.ktutils library's thread helpers (not served by any registry here).
package com.wj.ktutils

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

private val mainHandler = Handler(Looper.getMainLooper())
private val executor = Executors.newCachedThreadPool()

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else mainHandler.post { f() }
}

fun <T> T.doAsync(task: T.() -> Unit) {
    executor.execute { task() }
}
