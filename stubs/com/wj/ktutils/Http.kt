// Stand-in for the com.wj.ktutils library's request DSL (not served by any registry here).
package com.wj.ktutils

import android.net.Uri
import com.abase.okhttp.OhHttpClient
import com.abase.okhttp.OhHttpParams
import java.io.File

class HttpRequests {
    var url: String = ""
    var requestType = POST
    var ohhttpparams: OhHttpParams? = null
    var success: (Any) -> Unit = {}
    var fail: (Int, String?, Throwable?) -> Unit = { _, _, _ -> }
    var finsh: () -> Unit = {}

    companion object {
        const val POST = 0
        const val GET = 1
    }
}

private class Back(val ok: (String) -> Unit, val no: (Int, String?, Throwable?) -> Unit, val end: () -> Unit) : OhHttpClient.Callback {
    override fun onSuccess(body: String) = ok(body)
    override fun onFail(code: Int, message: String?, throwable: Throwable?) = no(code, message, throwable)
    override fun onFinish() = end()
}

fun http(init: HttpRequests.() -> Unit) {
    val r = HttpRequests().apply(init)
    val back = Back({ r.success(it) }, { c, m, t -> r.fail(c, m, t) }, { r.finsh() })
    if (r.requestType == HttpRequests.GET) OhHttpClient.getInit().get(r.url, null, back)
    else OhHttpClient.getInit().post(r.url, r.ohhttpparams, back)
}

fun httpfile(init: HttpFile.() -> Unit) {
    val r = HttpFile().apply(init)
    val back = Back({ r.success?.invoke(it) }, { c, m, _ -> r.fail?.invoke(c.toString(), m ?: "") }, {})
    if (r.requestType == HttpFile.DOWN) {
        val ctx = r.context()
        val file = File(ctx.getExternalFilesDir(null) ?: ctx.cacheDir, Uri.parse(r.url).lastPathSegment ?: "download")
        OhHttpClient.getInit().downFile(r.url, file, { done, total ->
            r.progress?.invoke(if (total > 0) (done * 100 / total).toInt() else 0, r.url, done == total)
        }, back)
    } else OhHttpClient.getInit().upFiles(r.url, r.ohhttpparams, r.upFile, back)
}
