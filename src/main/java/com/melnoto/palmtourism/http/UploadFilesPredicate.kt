/*
 * Tells Luban which files to compress: every non-empty path except GIFs, with the extension
 * matched regardless of case.
 */
package com.melnoto.palmtourism.http

import android.text.TextUtils

import top.zibin.luban.CompressionPredicate

/**
 * 描述：压缩文件（gif 不压缩）
 */
object UploadFilesPredicate : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return if (TextUtils.isEmpty(path)) false else !path!!.toLowerCase().endsWith(".gif")//压缩
    }

}
