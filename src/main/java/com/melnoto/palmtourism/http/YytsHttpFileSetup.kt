/*
 * Configures an HttpFile upload of one local file to Api.UPLOADFILES. Success goes to
 * YytsUploadSuccess, which gets this setup as outer, and failure goes to YytsUploadFail.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpFile
import java.io.File
import kotlin.jvm.internal.Ref

class YytsHttpFileSetup internal constructor(val ohHttpParams: Ref.ObjectRef<OhHttpParams>,
                                             val file: String,
                                             val time: Long,
                                             val success: (Any) -> Unit) : (HttpFile) -> Unit {
  override fun invoke(httpRequest: HttpFile) {
    httpRequest.url = Api.UPLOADFILES
    httpRequest.requestType = HttpFile.UPLOAD
    // The params are read from the shared ObjectRef here, and YytsUploadSuccess later swaps its
    // element for the follow-up request.
    httpRequest.ohhttpparams = ohHttpParams.element

    val arrayList = ArrayList<File>()
    // Only the single path given as file is sent.
    arrayList.add(File(file))
    httpRequest.upFile = arrayList
    httpRequest.success = YytsUploadSuccess(this)
    httpRequest.fail = YytsUploadFail
  }
}
