package melnoto.cd.network

import android.content.Context

/** Settings NetMgr builds its clients with. */
open class BaseNetProvider(val context: Context) {
    open val handler: RequestHandler? get() = null
    open val timeoutSeconds: Long get() = 10
}
