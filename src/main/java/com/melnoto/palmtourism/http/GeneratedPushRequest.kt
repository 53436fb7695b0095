/*
 * Builds a paged query near the given coordinates for one agritourism object and one special
 * service, then sends it through GeneratedPushHttpSetup.
 */
package com.melnoto.palmtourism.http

import com.melnoto.palmtourism.data.mode.GeneratedMode
import com.melnoto.palmtourism.data.statices.Statices
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.wj.ktutils.http

/**
 * Location callback requesting pages of 5 items.
 */
public class GeneratedPushRequest(private val agritourismObjectId: String?, private val specialServiceObjectId: String?, private val page: Int,
                                  internal val success: (GeneratedMode) -> Unit, internal val finsh: () -> Unit) : (Double, Double) -> Unit {
   override fun invoke(latitude: Double, longitude: Double) {
      val params = HttpManager.getParams()
      var info = JsonObject()
      info.addProperty("longitude", longitude)
      info.addProperty("latitude", latitude)
      info.addProperty("agritourismObjectId", agritourismObjectId)
      // The area is read from shared Statices state each time invoke runs, not fixed in the
      // constructor.
      info.addProperty("areaCodePath", Statices.areaCodePath)
      // The single service id is wrapped in a one-element array; a null id becomes an array
      // holding JSON null.
      var jsonArray =JsonArray()
      jsonArray.add(specialServiceObjectId)
      info.add("specialServiceObjectId", jsonArray)
      params.put("info", info.toString())

      info= JsonObject()
      info.addProperty("page", page)
      // Size is fixed at 5, and unlike the list query, no outMax or paging flags are sent.
      info.addProperty("size", 5)
      params.put("paging", info.toString())
      http(GeneratedPushHttpSetup(this, params))
   }

}
