/*
 * Builds a new question from a title, content, optional photo paths and optional flags, and sends
 * it once a location is known. Invoking the action with latitude and longitude packs all of these
 * into one JSON object, which goes as a string under the info parameter in a POST to the
 * question-add endpoint. The reply is routed by code: 1000 calls onSuccess, 1102 and 1103 handle
 * the phone-state and login-expired cases, other codes become a toast, and onFinish is passed on
 * as the finish hook.
 */
package com.melnoto.palmtourism.http

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.qa.FlagMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http
import org.json.JSONObject

/**
 *  http添加问题逻辑
 * 1. 定义http请求的url
 * 2. 组装请求的参数
 * 3. 定义成功的逻辑处理回调
 * 4. 定义异常回调
 *
 */

class AddQuestionAction(private val title: String
                        , private val content: String
                        , private val imgs: ArrayList<String>?
                        , private val flags: ArrayList<FlagMode>?
                        , private val onSuccess: () -> Unit
                        , private val onFinish: () -> Unit
) : (Double, Double) -> Unit {

    /**
     * Latitude comes first, matching the (Double, Double) function type; a caller passing
     * longitude first would store the coordinates swapped without any error.
     */
    override fun invoke(latitude: Double, longitude: Double) {
        // The base parameters come from HttpManager; the only entry this action adds is info.
        val ohHttpParams = HttpManager.params

        val _contentJo = JsonObject()
        _contentJo.addProperty("longitude", longitude)
        _contentJo.addProperty("latitude", latitude)
        _contentJo.addProperty("title", title)
        _contentJo.addProperty("content", content)
        // A null photo list leaves the photos key out of the JSON entirely, while an empty list
        // sends an empty array.
        if (imgs != null) {
            val _photos = JsonArray()
            for (i in imgs.indices) {
                val _photosJo = JsonObject()
                // The photo name is the part after the last backslash or slash, so "dir\pic.jpg"
                // and "dir/pic.jpg" give "pic.jpg". A path with neither is used whole as its name.
                val strs = imgs[i].split("\\", "/")
                _photosJo.addProperty("name", strs[strs.size - 1])
                // fullUrl keeps the path exactly as given, so each photo carries both its short
                // name and the original string.
                _photosJo.addProperty("fullUrl", imgs[i])
                // Every photo gets the same sort value, the string "0", so no order is sent beyond
                // the position in the array.
                _photosJo.addProperty("sort", "0")
                _photos.add(_photosJo)
            }
            _contentJo.add("photos", _photos)
        }
        // Flags follow the same rule as photos: null omits the key and an empty list sends [];
        // each entry carries only objectId and name from its FlagMode.
        if (flags != null) {
            val _flags = JsonArray()
            for (i in flags.indices) {
                val _flagsJo = JsonObject()
                _flagsJo.addProperty("objectId", flags[i].objectId)
                _flagsJo.addProperty("name", flags[i].name)
                _flags.add(_flagsJo)
            }
            _contentJo.add("flags", _flags)
        }
        // The whole object is serialized into one string, and it has to be put before the http
        // block below hands ohHttpParams to the request.
        ohHttpParams.put("info", _contentJo.toString())


        http {
            url = Api.QUESTION_ADD
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    var basemode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (basemode.code == 1000) {//返回数据成功
                        if (String::class.java != String::class.java) {
                            try {
                                val json = basemode.data
                                val t = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json), String::class.java)
                                onSuccess()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                System.out.println("$result ----------------------------")
                            }
                        } else {

                            // If the body has no data field, getString throws, the outer catch
                            // logs the body and onSuccess is not called.
                            val jsonObject = JSONObject(result)
                            val str = jsonObject.getString("data")

                            onSuccess()
                        }

                    } else if (basemode.code == 1102) {
                        // With READ_PHONE_STATE not granted, a 1102 reply is dropped without any
                        // message.
                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                    } else if (basemode.code == 1103) {//登录过期，跳转登录页
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        // NEW_TASK is required when the launching context is not an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        Statices.userInfoMode = null
                    } else {//返回错误码
                        // Example: a 250-character message shows the generic tip; one of 200
                        // characters or fewer is shown unchanged.
                        if (basemode.message.length > 200) {//消息过长时显示通用提示

                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        } else {
                            ToastUtil.showTip(MyApplication.context!!.get(), basemode.message)
                        }
                    }
                } catch (e: Exception) {//数据解析异常
                    // A body that fails to parse ends here, so only the log records it and no
                    // success callback runs.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            // onFinish is given to the request as its finish hook and is not called from the
            // success handler itself.
            finsh = onFinish
            fail = { code, message, ex ->
                HttpManager.fail_(code, message, ex)
            }
        }
    }

}
