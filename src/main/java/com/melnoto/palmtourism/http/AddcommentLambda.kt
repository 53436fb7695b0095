/*
 * Builds and sends a comment once a location is known. invoke takes latitude and longitude and
 * gathers the target ids, area code, text, class name, optional grade and image paths into one
 * JSON object. It stores that object as the "info" parameter on HttpManager.params and hands the
 * request to http through AddCommentRequestConfig, with AddCommentAction wrapping the two
 * callbacks.
 */
package com.melnoto.palmtourism.http

import com.abase.util.AbStrUtil
import com.melnoto.palmtourism.data.statices.Statices
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.wj.ktutils.http

internal class AddcommentLambda (private val objectId: String, private val ownerObjectId: String?, private val content: String, private val className: String, private val grade: JsonArray?, private val imgs: ArrayList<String>?, val success_: () -> Unit, val finsh_: () -> Unit) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        var ohHttpParams = HttpManager.params
        var json = JsonObject()
        json.addProperty("objectId", objectId)
        json.addProperty("areaCode", Statices.areaCodePath)
        json.addProperty("longitude", longitude)
        json.addProperty("latitude", latitude)
        // A null or empty ownerObjectId falls back to objectId, so the ownerObjectId field is
        // always present in the payload.
        if (ownerObjectId == null || AbStrUtil.isEmpty(ownerObjectId)) {
            json.addProperty("ownerObjectId", objectId)
        } else {
            json.addProperty("ownerObjectId", ownerObjectId)
        }
        json.addProperty("content", content)
        json.addProperty("className", className)
        if (grade != null)
            json.add("grade", grade)
        if (imgs != null) {
            var jsonArray = JsonArray()
            // Each image path becomes a photo entry. For example, "a\\b\\c.jpg" and "a/b/c.jpg"
            // give name "c.jpg", and a path without a separator keeps the whole string as name.
            for (mid in imgs) {
                var jsonObject = JsonObject()
                // name is the part after the last backslash or slash
                jsonObject.addProperty("name", mid.split("\\", "/")[mid.split("\\", "/").size - 1])
                jsonObject.addProperty("fullUrl", mid)
                jsonObject.addProperty("url", mid)
                jsonObject.addProperty("sort", "0")
                jsonArray.add(jsonObject)
            }

            // An empty imgs list sends no photos key at all, the same as a null list.
            if (jsonArray.size() > 0) {
                json.add("photos", jsonArray)
            }
        }
        ohHttpParams.put("info", json.toString())
        ohHttpParams.put("access_type", "123456")
        // success_ and finsh_ are not called here; they travel with the request inside
        // AddCommentAction.
        http(AddCommentRequestConfig(AddCommentAction(success_, finsh_), ohHttpParams))
    }
}
