/*
 * Sends a paged POST query to Api.ATTRACTIONTYPELIST once a latitude and longitude arrive, because
 * the class itself is the (Double, Double) -> Unit callback. The constructor filters go into an
 * info JSON string and the page settings into a paging JSON string, and both are put on
 * HttpManager.params. The response envelope is parsed as BaseMode. Code 1000 turns its data into
 * an AttartionsTypeListMode for success_, while other codes start a permission-gated runnable,
 * open the login screen, or show a toast. Transport failures go to HttpManager.fail_, and finsh_
 * is handed to the request as its finish hook.
 */
package com.melnoto.palmtourism.http

import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.abase.util.AbLogUtil
import com.abase.util.AbStrUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.type.AttartionsTypeListMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import org.json.JSONObject

/**
 * Holds the query filters until invoke receives coordinates; callers choose only page, since the
 * page size is fixed at 10.
 */
class AttractionTypeListCall(private val key: String?, private val type: String?, private val search: String?,
                             private val topicTypeObjectId: String?, private val categoryCodePath: String?, private val page: Int,
                             private val success_: (AttartionsTypeListMode) -> Unit, private val finsh_: () -> Unit) :
    (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        var ohHttpParams = HttpManager.params
        var jsonObject = JsonObject()
        jsonObject.addProperty("longitude", longitude)
        jsonObject.addProperty("latitude", latitude)
        jsonObject.addProperty("areaCodePath", Statices.areaCodePath)
        // key is added even when null, and Gson then stores it as a JSON null.
        jsonObject?.addProperty("key", key)
        // Only whether type is non-null matters: its value is never sent, and listType always gets
        // the same fixed string.
        type?.let {
            jsonObject?.addProperty("listType", "ic_new.travel.list")
        }
        search?.let {
            // An empty search string is left out rather than sent as a blank value.
            if (it.length > 0) {
                jsonObject.addProperty("search", search)
            }
        }
        if (!AbStrUtil.isEmpty(topicTypeObjectId.toString())) {
            val jsonArray = JsonArray()
            // The single id is wrapped in a one-element JSON array under topicTypeObjectId.
            jsonArray.add(topicTypeObjectId)
            jsonObject.add("topicTypeObjectId", jsonArray)
        }
        if (!AbStrUtil.isEmpty(categoryCodePath.toString())) {
            jsonObject.addProperty("categoryCodePath", categoryCodePath)
        }
        // info is serialized here, before jsonObject is reassigned, so the paging object built
        // next cannot end up inside it.
        ohHttpParams.put("info", jsonObject.toString())
        //分页条件
        jsonObject = JsonObject()
        jsonObject.addProperty("page", page)
        jsonObject.addProperty("size", 10)
        jsonObject.addProperty("outMax", true)
        jsonObject.addProperty("paging", true)
        ohHttpParams.put("paging", jsonObject.toString())

        http {
            this.url = Api.ATTRACTIONTYPELIST
            this.requestType = HttpRequests.POST
            this.ohhttpparams = ohHttpParams
            success = {
                HttpManager.run {
                    val result = it as String
                    try {
                        val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                        // Local helper that is called once below with AttartionsTypeListMode; code
                        // 1000 counts as success, and every other code goes to the error handling.
                        fun <T> when_(c: Class<T>) {
                            if (baseMode?.code == 1000) {
                                if (c != String::class.java) {
                                    try {
                                        // data is written back to JSON and parsed again as c,
                                        // which turns whatever Gson built for BaseMode.data into a
                                        // typed instance.
                                        val dataStr = GsonUtil.getGson().toJson(baseMode.data)
                                        val t = baseMode.run {
                                            val data = GsonUtil.getGson().fromJson(dataStr, c)
                                            data
                                        }
                                        success_(t as AttartionsTypeListMode)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        System.out.println(result + " ----------------------------")
                                    }
                                } else {
                                    val datastr = JSONObject(result).getString("data")
                                    val mode = (datastr ?: "") as AttartionsTypeListMode
                                    success_(mode)
                                }
                            } else {
                                when (baseMode?.code) {
                                    // 1102 posts GetResultRunnable, but only when READ_PHONE_STATE
                                    // is already granted; otherwise nothing happens.
                                    1102 -> {
                                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!,
                                                "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                                            MyApplication.mHandler.post(GetResultRunnable)
                                        }
                                    }
                                    // 1103 sends the user to LoginActivity and clears
                                    // Statices.userInfoMode; FLAG_ACTIVITY_NEW_TASK lets
                                    // startActivity run from a context that is not an Activity.
                                    1103 -> {
                                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        MyApplication.context!!.get()?.startActivity(intent)
                                        Statices.userInfoMode = null
                                    }
                                    else -> {
                                        // Messages over 200 characters are replaced by a fixed
                                        // generic service-error tip, so long server text is never
                                        // shown in a toast.
                                        if (baseMode.message.length > 200) {
                                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                        } else {
                                            ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                                        }
                                    }
                                }

                            }
                        }
                        when_(AttartionsTypeListMode::class.java)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        AbLogUtil.e(" -----------", result)
                    }
                }
            }
            finsh = finsh_
            // Network and HTTP failures are passed to the shared HttpManager.fail_ handler.
            fail = { code, message, exception ->
                HttpManager.fail_(code, message, exception)
            }
        }
    }

}
